package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.bravera.dorrizo.R
import com.bravera.dorrizo.model.Option
import com.bravera.dorrizo.view.main.report.ReportFormFragment

/**
 * action picks the branch: 0 to 2 open a date picker, 3 and 4 open a single selection, 5 generates
 * the report, and any other value throws. Every branch casts fragment to ReportFormFragment.
 */
class ReportFormClickListener(
    val action: Int,
    val fragment: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                ReportFormFragment.showDatePicker(fragment as ReportFormFragment, 0)
            }
            1 -> {
                ReportFormFragment.showDatePicker(fragment as ReportFormFragment, 1)
            }
            2 -> {
                // Action 2 opens the same picker index as action 0.
                ReportFormFragment.showDatePicker(fragment as ReportFormFragment, 0)
            }
            3 -> {
                ReportFormFragment.viewModelOf(fragment as ReportFormFragment).selectionType.value = 2
                fragment.singleSelectionViewModel.title.value = "State"
                fragment.singleSelectionViewModel.options.value = ReportFormFragment.viewModelOf(fragment).states.value
                fragment.findNavController()
                    .navigate(R.id.action_reportFormFragment_to_singleSelectionFragment, null, null)
            }
            4 -> {
                ReportFormFragment.viewModelOf(fragment as ReportFormFragment).selectionType.value = 3
                fragment.singleSelectionViewModel.title.value = "Pin"
                // For "clock", an "All" option with id -1 goes first. If pins is null,
                // "All" is the only option.
                if (ReportFormFragment.viewModelOf(fragment).selectedOption.value?.value == "clock") {
                    val options = arrayListOf(Option(-1, "All"))
                    options.addAll(ReportFormFragment.viewModelOf(fragment).pins.value ?: emptyList())
                    fragment.singleSelectionViewModel.options.value = options

                } else
                    fragment.singleSelectionViewModel.options.value = ReportFormFragment.viewModelOf(fragment).pins.value
                fragment.findNavController()
                    .navigate(R.id.action_reportFormFragment_to_singleSelectionFragment, null, null)
            }
            5 -> {
                // storage permission is requested first when it is not yet granted
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(
                        (fragment as ReportFormFragment).requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Generation does not start here. It runs at once only below M or when the
                    // permission is already granted.
                    fragment.requestPermissions(
                        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE).toTypedArray(),
                        1000
                    )
                } else {
                    ReportFormFragment.onGenerateClick(fragment as ReportFormFragment)
                }
            }
            else -> throw NullPointerException()
        }
    }

}
