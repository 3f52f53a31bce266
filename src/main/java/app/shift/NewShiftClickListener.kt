/*
 * Opens the shift form in the activity's detail pane when clicked, but only while the form is
 * marked closed.
 */
package app.shift

import android.view.View
import com.bravera.dorrizo.MainActivity
import com.bravera.dorrizo.R
import com.bravera.dorrizo.view.main.shift.ShiftFragment

class NewShiftClickListener(val fragment :ShiftFragment): View.OnClickListener{

    override fun onClick(v: View?) {

        // A null formOpen is not equal to false, so nothing opens until formOpen holds a value.
        // Setting it to true first makes repeated clicks do nothing.
        if(fragment.shiftFormViewModel.formOpen.value == false) {


            fragment.shiftFormViewModel.formOpen.value = true

            (fragment.requireActivity() as MainActivity).detailNavController.navigate(R.id.action_placeHolderFragment_to_shiftFormFragment)
        }
    }

}
