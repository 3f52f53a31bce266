/*
 * Click listener that moves the activity's detail navigation from the employee detail screen to
 * project selection, with no arguments or options.
 */
package app.employee.detail

import android.view.View
import com.bravera.dorrizo.MainActivity
import com.bravera.dorrizo.R
import com.bravera.dorrizo.view.main.employee.EmployeeDetailFragment

class ProjectSelectionNavigator(
    private val fragment: EmployeeDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.requireActivity() as MainActivity).detailNavController.navigate(R.id.action_employeeDetailFragment_to_projectSelectionFragment, null, null)
    }
}
