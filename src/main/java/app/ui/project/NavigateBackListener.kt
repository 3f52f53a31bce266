/*
 * Handles a back click on the project screen by hiding the keyboard, then navigating up one
 * destination.
 */
package app.ui.project

import android.view.View
import androidx.navigation.fragment.findNavController
import com.bravera.dorrizo.MainActivity
import com.bravera.dorrizo.view.main.project.ProjectFragment

class NavigateBackListener(
    private val fragment: ProjectFragment
) : View.OnClickListener {
    /**
     * The host activity is cast to MainActivity, so the fragment must be attached to one.
     */
    override fun onClick(view: View?) {
        (fragment.activity as MainActivity).hideKeyboard()
        fragment.findNavController().navigateUp()
    }
}
