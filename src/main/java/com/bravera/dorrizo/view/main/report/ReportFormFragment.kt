/*
 * Builds a report request form in which the option held by the activity-scoped ReportViewModel
 * sets the toolbar text and decides which inputs a download needs. Text fields, a shared
 * DatePickerDialog and year and month pickers collect those inputs. Clicks and LiveData changes go
 * to ReportFormClickListener and ReportFormObserver, each built with an index and this fragment,
 * and they reach private state through the companion accessors. downloadReport, reached through
 * onGenerateClick or a permission result, builds a relative URL and a PDF filename for the chosen
 * option and passes both to viewModel.download with the system DownloadManager.
 */
package com.bravera.dorrizo.view.main.report

import android.app.DatePickerDialog
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.bravera.dorrizo.R
import app.ui.base.BaseLoadingFragment
import app.data.viewmodel.ViewModelFactory
import app.report.ReportFormNavigateUpListener
import app.report.ReportViewModel
import com.bravera.dorrizo.model.Option
import app.selection.SingleSelectionViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import unnamed.ReportFormClickListener
import unnamed.ReportFormObserver

/**
 * Implements OnDateSetListener so that the single DatePickerDialog created in onViewCreated
 * reports each picked date back to onDateSet.
 */
class ReportFormFragment : BaseLoadingFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Must be injected before viewModel or singleSelectionViewModel is first read, because both
     * lazy initializers pass it to ViewModelProviders.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var toolbar: Toolbar
    private lateinit var startDate: EditText
    private lateinit var endDate: EditText
    private lateinit var dateEditText: EditText
    private lateinit var stateFields: LinearLayout
    private lateinit var pinFields: LinearLayout
    private lateinit var yearMonthPicker: LinearLayout
    private lateinit var dateFields: LinearLayout
    private lateinit var startDateFields: LinearLayout
    private lateinit var generateButton: Button
    lateinit var stateEditText: EditText
    lateinit var pinEditText: EditText
    private lateinit var yearPicker: NumberPicker
    private lateinit var monthPicker: NumberPicker
    private lateinit var datePickerDialog: DatePickerDialog

    /**
     * Scoped to the activity, so the instance and its LiveData are shared by every fragment of
     * that activity; it is created on first access, which needs an attached activity.
     */
    private val viewModel: ReportViewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory).get(ReportViewModel::class.java)
    }

    val singleSelectionViewModel: SingleSelectionViewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory).get(SingleSelectionViewModel::class.java)
    }

    /**
     * Static getters hand the private lateinit views to code outside the class; each throws
     * UninitializedPropertyAccessException if called before onViewCreated has assigned that view.
     */
    companion object {
        @JvmStatic
        fun getStateFields(fragment: ReportFormFragment) = fragment.stateFields
        @JvmStatic
        fun getPinFields(fragment: ReportFormFragment) = fragment.pinFields
        @JvmStatic
        fun getYearMonthPicker(fragment: ReportFormFragment) = fragment.yearMonthPicker
        @JvmStatic
        fun getDateFields(fragment: ReportFormFragment) = fragment.dateFields
        @JvmStatic
        fun getStartDateFields(fragment: ReportFormFragment) = fragment.startDateFields
        @JvmStatic
        fun viewModelOf(fragment: ReportFormFragment) = fragment.viewModel

        /**
         * Public entry point into the private downloadReport.
         */
        fun onGenerateClick(fragment: ReportFormFragment) {
            fragment.downloadReport()
        }

        /**
         * The date field is stored before showing, because onDateSet reads it to choose the target
         * field.
         */
        fun showDatePicker(fragment: ReportFormFragment, dateField: Int) {
            fragment.viewModel.dateField.value = dateField
            fragment.datePickerDialog.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_report_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(ReportFormNavigateUpListener(this))
        // The title is null when no option has been selected yet.
        toolbar.title = viewModel.selectedOption.value?.name
        toolbar.title = viewModel.selectedOption.value?.name
        // The subtitle is only replaced by a non-blank value; otherwise the layout's own subtitle
        // stays.
        if (!viewModel.selectedOption.value?.subtitle.isNullOrBlank()) {
            toolbar.subtitle = viewModel.selectedOption.value?.subtitle
        }

        startDate = view.findViewById(R.id.start_date)
        endDate = view.findViewById(R.id.end_date)
        dateEditText = view.findViewById(R.id.date)
        stateFields = view.findViewById(R.id.state_fields)
        pinFields = view.findViewById(R.id.pin_fields)
        yearMonthPicker = view.findViewById(R.id.year_month_picker)
        dateFields = view.findViewById(R.id.date_fields)
        startDateFields = view.findViewById(R.id.start_date_fields)
        generateButton = view.findViewById(R.id.generate)
        stateEditText = view.findViewById(R.id.state)
        pinEditText = view.findViewById(R.id.project)
        yearPicker = view.findViewById(R.id.year_picker)
        monthPicker = view.findViewById(R.id.month_picker)

        // The dialog opens on the day of view creation, not on any date already entered in a
        // field.
        datePickerDialog = DatePickerDialog(
                requireContext(),
                this,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        )

        // The year picker runs from 2019 to the current year and starts on the current year.
        yearPicker.maxValue = Calendar.getInstance().get(Calendar.YEAR)
        yearPicker.minValue = 2019
        yearPicker.value = Calendar.getInstance().get(Calendar.YEAR)
        monthPicker.maxValue = 12
        monthPicker.minValue = 1
        // Calendar.MONTH counts from 0 while the picker counts 1 to 12, so month index 2 is shown
        // as 3.
        monthPicker.value = Calendar.getInstance().get(Calendar.MONTH) + 1

        startDate.setOnClickListener(ReportFormClickListener(0, this))
        endDate.setOnClickListener(ReportFormClickListener(1, this))
        dateEditText.setOnClickListener(ReportFormClickListener(2, this))
        stateEditText.setOnClickListener(ReportFormClickListener(3, this))
        pinEditText.setOnClickListener(ReportFormClickListener(4, this))
        generateButton.setOnClickListener(ReportFormClickListener(5, this))

        // Bound to viewLifecycleOwner, so these observers detach when the view is destroyed and
        // are added again on each onViewCreated.
        viewModel.selectedOption.observe(viewLifecycleOwner, ReportFormObserver(0, this))
        singleSelectionViewModel.selectedOption.observe(viewLifecycleOwner, ReportFormObserver(1, this))

        // Runs on every view creation, including after returning from another screen.
        viewModel.loadPins()

        // Replaces whatever list states held with these two fixed entries on each view creation.
        viewModel.states.value = listOf(
                Option(1, "Johor"),
                Option(2, "Kuala Lumpur")
        )
    }

    /**
     * Runs on every resume, after the observers have applied a choice made on the selection
     * screen, so the shared selection is cleared and not applied again.
     */
    override fun onResume() {
        super.onResume()
        // Setting a fresh Option() notifies the observer registered with index 1, since it is
        // active once the fragment has resumed.
        singleSelectionViewModel.selectedOption.value = Option()
    }

    /**
     * Each option branch returns early with no message when a required input is blank or empty.
     * Otherwise it fills filename and url, and the shared tail starts the download and shows the
     * toast.
     */
    private fun downloadReport() {
        var filename = ""
        var url = ""

        when (viewModel.selectedOption.value?.value) {
            "payroll" -> {
                if (dateEditText.text.isBlank()) return
                val date = dateEditText.text.toString()

                // The date keeps its dashes in the query but loses them in the filename.
                filename = "payroll-${date.replace("-", "")}.pdf"
                url = "report/payroll?date=$date"
            }
            "individual" -> {
                if (startDate.text.isEmpty() || endDate.text.isEmpty()) return
                val uuid = viewModel.selectedOption.value?.uuid ?: ""
                val subtitle = viewModel.selectedOption.value?.subtitle ?: ""

                // For example, subtitle "Site Team" gives a name starting "site-team-", followed
                // by the start and end texts without dashes. The id falls back to an empty string
                // when uuid is null.
                filename = "${subtitle.replace(" ", "-").toLowerCase(Locale.getDefault())}-${startDate.text.toString().replace("-", "")}-${endDate.text.toString().replace("-", "")}.pdf"
                url = "report/individual?id=${uuid}&start=${startDate.text}&end=${endDate.text}"
            }
            "clock" -> {
                // The pin text must be non-empty, but the query sends viewModel.pin and not the
                // text itself.
                if (startDate.text.isEmpty() || endDate.text.isEmpty() || pinEditText.text.isEmpty()) return
                val start = startDate.text.toString().replace("-", "")
                val end = endDate.text.toString().replace("-", "")
                val pin = viewModel.pin.value

                filename = "clock-${start}-${end}.pdf"
                url = "report/clock?area=$pin&start=${startDate.text}&end=${endDate.text}"
            }
            "site" -> {
                if (pinEditText.text.isBlank()) return
                val year = yearPicker.value
                val month = monthPicker.value
                // The project text is only used in the filename. For example, "North Block" in
                // month 3 of year Y gives "site-north-block-Y-3.pdf", because months are not
                // zero-padded.
                val project = pinEditText.text.toString().replace(" ", "-").toLowerCase(Locale.getDefault())
                val pin = viewModel.pin.value

                filename = "site-$project-$year-$month.pdf"
                url = "report/clock/pdf?area=$pin&year=$year&month=$month&type=2"
            }
            "manpower" -> {
                // This option needs no input, and its query always uses area -1.
                val year = yearPicker.value
                val month = monthPicker.value

                filename = "summary-$year-$month.pdf"
                url = "report/clock/pdf?area=-1&year=$year&month=$month&type=1"
            }
            "invoice" -> {
                if (pinEditText.text.isBlank()) return
                // Only this branch substitutes -1 when viewModel.pin is null.
                val pin = viewModel.pin.value ?: -1
                val year = yearPicker.value
                val month = monthPicker.value

                filename = "invoice-${year}-${month}.pdf"
                url = "report/clock/pdf?area=$pin&year=$year&month=$month&type=3"
            }
            "area" -> {
                if (stateEditText.text.isBlank()) return
                // The state text names the file only; the query sends stateId.
                val state = stateEditText.text.toString().replace(" ", "-").toLowerCase(Locale.getDefault())
                val stateId = viewModel.stateId.value

                filename = "area-$state.pdf"
                url = "report/area?state=$stateId"
            }
        }

        // The service comes from the activity and is cast to DownloadManager before being passed
        // on.
        viewModel.download(filename, url, requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

        // The toast appears as soon as download has been called.
        Toast.makeText(requireContext(), "Download begin", Toast.LENGTH_SHORT).show()
    }

    /**
     * For request code 1000, a granted first result runs downloadReport again, and an empty or
     * denied result shows a cancellation toast. Any other request code is ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1000 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadReport()
                } else {
                    Toast.makeText(requireContext(), "Download cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The month arrives 0-based, so 1 is added. Nothing is padded yet, so month index 2 and
        // day 5 give "Y-3-5".
        val dateDash = "$year-${(month + 1)}-$dayOfMonth"

        // Parsing with yyyy-MM-dd and then formatting again pads both parts, turning "Y-3-5" into
        // "Y-03-05". If parsing throws, the result is an empty string, which clears the target
        // field.
        val date = try {
            val originalDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateDash)
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(originalDate ?: Date())
        } catch (e: java.lang.Exception) {
            ""
        }

        // Position 0 fills both the start date and the single date field
        when (viewModel.dateField.value) {
            0 -> {
                startDate.setText(date)
                dateEditText.setText(date)
            }
            // Value 1 fills only the end date; any other dateField value, including null, changes
            // no field.
            1 -> {
                endDate.setText(date)
            }
        }
    }

    /** The picker belongs to this view, so one left open closes with it. */
    override fun onDestroyView() {
        super.onDestroyView()
        datePickerDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Nothing is loaded here; pins and states are set up in onViewCreated.
     */
    override fun initData() {
    }
}
