/*
 * Dispatches clicks on a shift form fragment by the action code fixed at construction, with target
 * holding the fragment. Picker actions delegate to the fragment, passing 0 or 1 to choose between
 * two date or two time fields. The site and employee lists open only while their listOpen flag
 * reads false and set it before navigating, so a quick second tap does nothing. Saving copies the
 * name and weekday selection into the view model, checks every required field, normalises dates
 * and times and hands one Shift to createShift, guarded by isSaved.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Project;
import com.bravera.dorrizo.model.Shift;
import com.bravera.dorrizo.view.main.shift.form.ShiftFormFragment;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import app.selection.WeekdaySelectionAdapter;
import app.util.constants.ScheduleConstants;
import app.view.shift.form.ShiftFormViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Click handler of the shift form: 0 opens the site picker, 1 and 2 the date
 * pickers, 3 and 4 the time pickers, 5 the employee selection and 6 saves the shift.
 */
public final class ShiftFormClickListener implements
        View.OnClickListener {
    public final int action;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Starts true; a failed gate in actions 0, 5 or 6 clears it, and the branch then skips its
        // work.
        boolean proceed = true;
        if (action == 0) {
            // Navigation is gated by the areEqual check against false. Setting listOpen to true
            // before navigating makes a repeated click fail that check.
            if (!Intrinsics.areEqual(((ShiftFormFragment) this.target).getProjectViewModel().listOpen.getValue(), false)) {
                // A null listOpen also fails the check, so the flag must start as false before the
                // list can open.
                proceed = false;
            }
            if (proceed) {
                ((ShiftFormFragment) this.target).getProjectViewModel().listOpen.setValue(true);
                // Nothing in this listener sets listOpen back to false.
                NavHostFragment.findNavController((ShiftFormFragment) this.target).navigate(R.id.action_shiftFormFragment_to_siteFragment, null, null);
            }
        } else if (action == 1) {
            // The second argument tells the fragment which of its two date fields to fill; action
            // 2 passes 1.
            ShiftFormFragment.showDatePicker((ShiftFormFragment) this.target, 0);
        } else if (action == 2) {
            ShiftFormFragment.showDatePicker((ShiftFormFragment) this.target, 1);
        } else if (action == 3) {
            // Same split for the two time fields: 0 here, 1 for action 4.
            ShiftFormFragment.showTimePicker((ShiftFormFragment) this.target, 0);
        } else if (action == 4) {
            ShiftFormFragment.showTimePicker((ShiftFormFragment) this.target, 1);
        } else if (action == 5) {
            Project selectedProject = ShiftFormFragment.viewModelOf((ShiftFormFragment) this.target).project.getValue();
            // -1 means no project is chosen. That case, or an employee list already open, shows
            // the toast instead.
            int projectId = selectedProject != null ? selectedProject.getId() : -1;
            // Example: project id 7 with listOpen false passes; id -1, or listOpen true or null,
            // falls through to the toast.
            if (projectId == -1 || !Intrinsics.areEqual(((ShiftFormFragment) this.target).getEmployeeViewModel().listOpen.getValue(), false)) {
                proceed = false;
            }
            if (proceed) {
                ((ShiftFormFragment) this.target).getEmployeeViewModel().listOpen.setValue(true);
                ((ShiftFormFragment) this.target).getEmployeeViewModel().projectId.setValue(projectId);
                // listOpen and projectId are set before navigating, so both are in place when the
                // employee selection starts.
                NavHostFragment.findNavController((ShiftFormFragment) this.target).navigate(R.id.action_shiftFormFragment_to_employeeSelection, null, null);
                // Returns so the toast below runs only when the gate failed.
                return;
            }
            Toast.makeText(((ShiftFormFragment) this.target).requireContext(), "Please select project first", Toast.LENGTH_SHORT).show();
        } else if (action == 6) {
            // Saving runs only while isSaved is false; a null isSaved fails this check, so it
            // blocks saving as well.
            if (!Intrinsics.areEqual(ShiftFormFragment.viewModelOf((ShiftFormFragment) this.target).isSaved.getValue(), false)) {
                proceed = false;
            }
            if (proceed) {
                MutableLiveData<String> shiftName = ((ShiftFormFragment) this.target).getViewModel().name;
                // A null nameText or weekdayPickerAdapter ends in the uninitialised-property
                // exception below, after the name may already be stored.
                EditText editText = ((ShiftFormFragment) this.target).nameText;
                if (editText != null) {
                    // The shift name is read back from viewModel.name below, so it must be stored first.
                    shiftName.setValue(editText.getText().toString());
                    MutableLiveData<Integer> recurringDay = ((ShiftFormFragment) this.target).getViewModel().recurringDay;
                    WeekdaySelectionAdapter weekdaySelectionAdapter = ((ShiftFormFragment) this.target).weekdayPickerAdapter;
                    if (weekdaySelectionAdapter != null) {
                        // contains makes each DAY_NAMES entry count once, however often it appears
                        // in the selection.
                        List<String> selectedDays = weekdaySelectionAdapter.selected;
                        // Adds up the value of every selected weekday
                        Iterator<String> it = ScheduleConstants.DAY_NAMES.iterator();
                        int days = 0;
                        // index pairs each DAY_NAMES entry with DAY_BITMASKS at the same position,
                        // so the lists must share order and DAY_BITMASKS must be at least as long;
                        // with the first and third names selected, days = DAY_BITMASKS[0] +
                        // DAY_BITMASKS[2].
                        int index = 0;
                        while (it.hasNext()) {
                            if (selectedDays.contains(it.next())) {
                                days += ScheduleConstants.DAY_BITMASKS.get(index);
                            }
                            index++;
                        }
                        // The weekday sum is kept in recurringDay.
                        recurringDay.setValue(days);
                        ShiftFormViewModel viewModel = ((ShiftFormFragment) this.target).getViewModel();
                        // Each null value becomes an empty string, an empty list or a new Project,
                        // so the checks below reject it instead of failing on null.
                        String name = viewModel.name.getValue();
                        if (name == null) {
                            name = "";
                        }
                        Project project = viewModel.project.getValue();
                        if (project == null) {
                            // The placeholder Project passes only if its id differs from -1.
                            project = new Project();
                        }
                        String startDate = viewModel.startDate.getValue();
                        if (startDate == null) {
                            startDate = "";
                        }
                        String endDate = viewModel.endDate.getValue();
                        if (endDate == null) {
                            endDate = "";
                        }
                        String startTime = viewModel.startTime.getValue();
                        if (startTime == null) {
                            startTime = "";
                        }
                        String endTime = viewModel.endTime.getValue();
                        if (endTime == null) {
                            endTime = "";
                        }
                        List<String> uuids = viewModel.employeeUuids.getValue();
                        List employeeUuids = uuids == null ? CollectionsKt.emptyList() : uuids;
                        // Every text value must be non-blank, the project id not -1 and the
                        // employee list non-empty; otherwise the branch returns with isSaved still
                        // false, so the user can fill the field and tap again.
                        if (!StringsKt.isBlank(name) && project.getId() != -1 && !StringsKt.isBlank(startDate) && !StringsKt.isBlank(endDate) && !StringsKt.isBlank(startTime) && !StringsKt.isBlank(endTime) && !employeeUuids.isEmpty()) {
                            // When the start and end dates are the same, recurringDay is cleared to 0,
                            // which drops the weekday sum.
                            if (Intrinsics.areEqual(startDate, endDate)) {
                                viewModel.recurringDay.setValue(0);
                            }
                            // Falls back to -1 when shiftId is unset.
                            int shiftId = viewModel.shiftId.getValue() != null ? viewModel.shiftId.getValue() : -1;
                            String formattedStartDate;
                            try {
                                // Parsing and reformatting with one pattern pads short fields,
                                // ignores trailing text and, being lenient by default, rolls an
                                // out-of-range month into the next year; text the pattern can't
                                // read throws and gives an empty string.
                                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(startDate);
                                formattedStartDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                        .format(date == null ? new Date() : date);
                            } catch (Exception e) {
                                // A failed parse leaves an empty string in the Shift rather than
                                // stopping the save.
                                formattedStartDate = "";
                            }
                            String formattedEndDate;
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(endDate);
                                formattedEndDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                        .format(date == null ? new Date() : date);
                            } catch (Exception e) {
                                formattedEndDate = "";
                            }
                            String formattedStartTime;
                            try {
                                // Time text must include seconds: "08:30" fails the HH:mm:ss parse
                                // and is sent as an empty string.
                                Date date = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(startTime);
                                formattedStartTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                                        .format(date == null ? new Date() : date);
                            } catch (Exception e) {
                                formattedStartTime = "";
                            }
                            String formattedEndTime;
                            try {
                                Date date = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(endTime);
                                formattedEndTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                                        .format(date == null ? new Date() : date);
                            } catch (Exception e) {
                                formattedEndTime = "";
                            }
                            // recurringDay is read back here, so a single-day shift sends 0.
                            Shift shift = new Shift(shiftId, project.getId(), "N/A", name, formattedStartDate, formattedEndDate, formattedStartTime, formattedEndTime, viewModel.recurringDay.getValue() != null ? viewModel.recurringDay.getValue() : 0, "N/A", "N/A", employeeUuids);
                            // isSaved is set before createShift, so any later tap fails the check
                            // at the top of this branch until something resets it.
                            viewModel.isSaved.setValue(true);
                            viewModel.createShift(shift);
                            return;
                        }
                        return;
                    }
                    // Intrinsics.throwUninitializedPropertyAccessException throws, so the throw null
                    // after it is never reached. The exception's message is the unset
                    // field name.
                    Intrinsics.throwUninitializedPropertyAccessException("weekdayPickerAdapter");
                    throw null;
                }
                // Reached when nameText is unset; nothing is stored and isSaved stays false.
                Intrinsics.throwUninitializedPropertyAccessException("nameText");
                throw null;
            }
        } else {
            // Any other action code throws a NullPointerException, since throwing null does so.
            throw null;
        }
    }

    /**
     * action selects the onClick branch; target must be a ShiftFormFragment, as each branch casts
     * it.
     */
    public ShiftFormClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
