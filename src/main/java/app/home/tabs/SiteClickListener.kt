package app.home.tabs

import android.view.View
import com.bravera.dorrizo.MainActivity
import com.bravera.dorrizo.R
import com.bravera.dorrizo.view.main.home.HomeFragment

class SiteClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Navigates only when listOpen is exactly false; null also blocks. Setting it to true first
        // makes repeated taps navigate once.
        if (fragment.projectViewModel.listOpen.value == false) {
            fragment.projectViewModel.listOpen.value = true
            (fragment.requireActivity() as MainActivity).detailNavController.navigate(R.id.action_placeHolderFragment_to_siteFragment)
        }
    }
}
