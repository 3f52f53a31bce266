/*
 * Keeps the shift form's fields and the activity-scoped ShiftFormViewModel in step. onViewCreated
 * copies the model into the EditTexts, then the date and time pickers write each choice to both
 * the model and its field. Observers on ShiftFormViewModel, ProjectViewModel and
 * EmployeeSelectionViewModel handle the save state, the chosen site, the chosen staff and the
 * saved shift. Each lazy view model needs viewModelFactory to be set before its first access.
 * onDestroy returns the shared models to a blank shift.
 */
package com.bravera.dorrizo.view.main.shift.form;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Project;
import com.bravera.dorrizo.view.main.shift.ShiftViewModel;

import app.data.viewmodel.ViewModelFactory;
import app.selection.EmployeeSelectionViewModel;
import app.selection.WeekdaySelectionAdapter;
import app.ui.base.BaseLoadingFragment;
import app.ui.project.ProjectViewModel;
import app.util.constants.ScheduleConstants;
import app.view.shift.detail.ShiftDetailViewModel;
import app.view.shift.form.CreateButtonVisibilityObserver;
import app.view.shift.form.ProjectSelectObserver;
import app.view.shift.form.ShiftFormNavigateUpListener;
import app.view.shift.form.ShiftFormStaffObserver;
import app.view.shift.form.ShiftFormViewModel;
import app.view.shift.form.ShiftSaveObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ShiftFormClickListener;

/**
 * Form for a new shift, or for the selected one when the detail filled the activity-scoped
 * ShiftFormViewModel before opening it: name, site, start and end date and time, days and staff.
 * Saving goes through ShiftFormClickListener and ShiftSaveObserver.
 */
public final class ShiftFormFragment extends BaseLoadingFragment {

  public ViewModelFactory viewModelFactory;
  public Toolbar toolbar;
  public EditText nameText;
  public EditText projectText;
  public EditText startDateText;
  public EditText endDateText;
  public EditText startTimeText;
  public EditText endTimeText;
  public EditText selectedStaff;
  public Button createButton;
  public RecyclerView weekdayRecyclerView;
  /**
   * A fragment field rather than a view field, so the null check in onViewCreated keeps the days
   * picked before the view was rebuilt.
   */
  public WeekdaySelectionAdapter weekdayPickerAdapter;

  // All view models are activity-scoped and created on first access, after viewModelFactory is set.
  public final Lazy viewModelLazy = LazyKt.lazy(() ->
      ViewModelProviders.of(requireActivity(), viewModelFactory).get(ShiftFormViewModel.class));
  public final Lazy projectViewModelLazy = LazyKt.lazy(() ->
      ViewModelProviders.of(requireActivity(), viewModelFactory).get(ProjectViewModel.class));
  public final Lazy employeeViewModelLazy = LazyKt.lazy(() ->
      ViewModelProviders.of(requireActivity(), viewModelFactory).get(EmployeeSelectionViewModel.class));
  public final Lazy shiftDetailViewModelLazy = LazyKt.lazy(() ->
      ViewModelProviders.of(requireActivity(), viewModelFactory).get(ShiftDetailViewModel.class));
  public final Lazy shiftViewModelLazy = LazyKt.lazy(() ->
      ViewModelProviders.of(requireActivity(), viewModelFactory).get(ShiftViewModel.class));

  public final ShiftFormViewModel getViewModel() {
    // The cast is needed because the Lazy fields are raw.
    return (ShiftFormViewModel) viewModelLazy.getValue();
  }

  public static ShiftFormViewModel viewModelOf(ShiftFormFragment fragment) {
    return fragment.getViewModel();
  }

  public final ProjectViewModel getProjectViewModel() {
    return (ProjectViewModel) projectViewModelLazy.getValue();
  }

  public final EmployeeSelectionViewModel getEmployeeViewModel() {
    return (EmployeeSelectionViewModel) employeeViewModelLazy.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_shift_form, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The first call here creates the ShiftFormViewModel unless another screen in the activity
    // already did.
    ShiftFormViewModel viewModel = getViewModel();
    toolbar = view.findViewById(R.id.toolbar);
    toolbar.setNavigationOnClickListener(new ShiftFormNavigateUpListener(this));

    // The fields show what the view model holds: blank for a new shift, the shift for an edit.
    nameText = view.findViewById(R.id.shift_name);
    nameText.setText(viewModel.name.getValue());
    projectText = view.findViewById(R.id.project);
    Project project = viewModel.project.getValue();
    // A null project and a project whose id is -1 both leave the site field blank.
    projectText.setText(project != null && project.getId() != -1 ? project.getName() : "");
    // The seven listeners differ only in their index, 0 to 6, which is the only thing that tells
    // the clicks apart.
    projectText.setOnClickListener(new ShiftFormClickListener(0, this));
    startDateText = view.findViewById(R.id.start_date);
    startDateText.setText(viewModel.startDate.getValue());
    startDateText.setOnClickListener(new ShiftFormClickListener(1, this));
    endDateText = view.findViewById(R.id.end_date);
    endDateText.setText(viewModel.endDate.getValue());
    endDateText.setOnClickListener(new ShiftFormClickListener(2, this));
    startTimeText = view.findViewById(R.id.start_time);
    startTimeText.setText(viewModel.startTime.getValue());
    startTimeText.setOnClickListener(new ShiftFormClickListener(3, this));
    endTimeText = view.findViewById(R.id.end_time);
    endTimeText.setText(viewModel.endTime.getValue());
    endTimeText.setOnClickListener(new ShiftFormClickListener(4, this));
    selectedStaff = view.findViewById(R.id.selected_staff);
    // No text is set here; this field shows only what ShiftFormStaffObserver writes from
    // selectedUuids.
    selectedStaff.setOnClickListener(new ShiftFormClickListener(5, this));
    createButton = view.findViewById(R.id.create_button);
    createButton.setOnClickListener(new ShiftFormClickListener(6, this));

    // Built once per form from the day bit mask; kept while the site or staff list is open.
    if (weekdayPickerAdapter == null) {
      List<String> days = new ArrayList<>();
      // A null mask counts as 0, so every day starts unchecked.
      int recurringDay = viewModel.recurringDay.getValue() != null ? viewModel.recurringDay.getValue() : 0;
      for (int i = 0; i < ScheduleConstants.DAY_BITMASKS.size(); i++) {
        // A day is kept when its mask shares a bit with recurringDay. With the reset value 124
        // (binary 1111100), a mask of 4 gives 4 & 124 = 4 > 0 and is kept, while a mask of 1 gives
        // 0 and is left out.
        if ((ScheduleConstants.DAY_BITMASKS.get(i) & recurringDay) > 0) {
          days.add(ScheduleConstants.DAY_NAMES.get(i));
        }
      }
      weekdayPickerAdapter = new WeekdaySelectionAdapter(days, requireContext());
    }
    weekdayRecyclerView = view.findViewById(R.id.weekday_recycler_view);
    weekdayRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
    weekdayRecyclerView.setAdapter(weekdayPickerAdapter);

    // Registered with the view lifecycle, so these observers are removed while the site or staff
    // list covers the form. They are added again on return, and each then receives the latest
    // value.
    viewModel.isSaved.observe(getViewLifecycleOwner(), new CreateButtonVisibilityObserver(this));
    getProjectViewModel().selectedProject.observe(getViewLifecycleOwner(), new ProjectSelectObserver(this));
    // The staff list stores the checked uuids in this same activity-scoped LiveData, so returning
    // from it delivers the new choice here.
    getEmployeeViewModel().selectedUuids.observe(getViewLifecycleOwner(), new ShiftFormStaffObserver(this));
    viewModel.savedShift.observe(getViewLifecycleOwner(), new ShiftSaveObserver(this));
  }

  /**
   * which 0 sets the start date, 1 the end date, as "yyyy-MM-dd".
   */
  public static void showDatePicker(final ShiftFormFragment fragment, final int which) {
    // The dialog always opens on today's date, not on the date already in the field.
    Calendar today = Calendar.getInstance();
    new DatePickerDialog(fragment.requireContext(), (picker, year, month, dayOfMonth) -> {
      Calendar calendar = Calendar.getInstance();
      // The month arrives 0-based and Calendar.set takes it 0-based too, so month 2 formats as
      // "03". The time of day left in the calendar does not appear in the output.
      calendar.set(year, month, dayOfMonth);
      String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
      // Any value of which other than 0 sets the end date.
      if (which == 0) {
        fragment.getViewModel().startDate.setValue(date);
        fragment.startDateText.setText(date);
      } else {
        fragment.getViewModel().endDate.setValue(date);
        fragment.endDateText.setText(date);
      }
    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
  }

  /**
   * which 0 sets the start time, 1 the end time, as "HH:mm:ss".
   */
  public static void showTimePicker(final ShiftFormFragment fragment, final int which) {
    Calendar now = Calendar.getInstance();
    new TimePickerDialog(fragment.requireContext(), (picker, hourOfDay, minute) -> {
      Calendar calendar = Calendar.getInstance();
      calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
      calendar.set(Calendar.MINUTE, minute);
      // Seconds are forced to zero, so picking 14 and 5 gives "14:05:00".
      calendar.set(Calendar.SECOND, 0);
      String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
      if (which == 0) {
        fragment.getViewModel().startTime.setValue(time);
        fragment.startTimeText.setText(time);
      } else {
        fragment.getViewModel().endTime.setValue(time);
        fragment.endTimeText.setText(time);
      }
    }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
  }

  @Override
  public void onDestroy() {
    // This runs when the fragment itself is destroyed, not when its view is, so opening the site
    // or staff list does not reset the form.
    super.onDestroy();
    // The form's view models are activity-scoped: once the form is closed they go back to a blank
    // new shift, so the add button opens the form again and the next save is reported.
    ShiftFormViewModel viewModel = getViewModel();
    viewModel.formOpen.setValue(false);
    viewModel.isSaved.setValue(false);
    viewModel.shiftId.setValue(-1);
    viewModel.name.setValue("");
    viewModel.project.setValue(new Project());
    viewModel.startDate.setValue("");
    viewModel.endDate.setValue("");
    viewModel.startTime.setValue("");
    viewModel.endTime.setValue("");
    viewModel.employeeUuids.setValue(new ArrayList<>());
    // 124 is the mask that the weekday loop in onViewCreated reads for a new shift.
    viewModel.recurringDay.setValue(124);
    // Clears the staff choice so the next form's ShiftFormStaffObserver does not receive the
    // previous uuids.
    getEmployeeViewModel().selectedUuids.setValue(new ArrayList<>());
  }

  @Override
  public void initData() {
  }
}
