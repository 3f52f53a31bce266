/*
 * Shows one selected shift, read from an activity-scoped ShiftDetailViewModel: its name, date
 * range, start and end times, recurring days and assigned employees, with a toolbar menu and a
 * delete confirmation dialog. onViewCreated does all setup in one pass. It leaves at once when the
 * selected shift has id -1. Otherwise it binds the views, formats the values once, observes the
 * employee list and the delete status, and starts loading the employees unless a load is running.
 * Four view models come lazily from the activity's store through getFactory, so factory must be
 * set before onViewCreated. Because that state outlives this fragment, onStart resets the status
 * and onDestroy clears the selection and the employee list.
 */
package com.bravera.dorrizo.view.main.shift.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Employee;
import com.bravera.dorrizo.model.Shift;

import app.ui.base.BaseLoadingFragment;
import app.data.viewmodel.ViewModelFactory;
import app.util.constants.ScheduleConstants;
import app.employee.detail.EmployeeAdapter;
import app.selection.EmployeeSelectionViewModel;
import com.bravera.dorrizo.view.main.shift.ShiftViewModel;
import app.shift.WeekdayAdapter;
import app.view.shift.detail.DeleteConfirmListener;
import app.view.shift.detail.EmptyDialogClickListener;
import app.view.shift.detail.ShiftDeleteResultObserver;
import app.view.shift.detail.ShiftDetailNavigateUpListener;
import app.view.shift.detail.ShiftDetailStaffObserver;
import app.view.shift.detail.ShiftDetailToolbarListener;
import app.view.shift.detail.ShiftDetailViewModel;
import app.view.shift.form.ShiftFormViewModel;

import com.bumptech.glide.RequestManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fragment that shows the details of the selected shift: its name, dates, times,
 * recurring weekdays and assigned employees.
 */
public final class ShiftDetailFragment extends BaseLoadingFragment implements EmployeeAdapter.OnEmployeeClickListener {

  /**
   * Must be assigned before onViewCreated; it is passed to the EmployeeAdapter, and a null value
   * throws at that point.
   */
  public RequestManager requestManager;
  /**
   * Read by getFactory for each lazy view model, so it must be set before the first of them is
   * touched, which is the selected-shift read at the start of onViewCreated.
   */
  public ViewModelFactory factory;
  public Toolbar toolbar;
  public TextView shiftNameTextView;
  public TextView shiftDateTextView;
  public TextView shiftTimeTextView;
  public RecyclerView weekdayRecyclerView;
  public WeekdayAdapter weekdayAdapter;
  public EmployeeAdapter employeeAdapter;
  public RecyclerView employeeRecyclerView;
  /**
   * Built once per view in onViewCreated, with the shift's name in its title; this class does not
   * show it itself.
   */
  public AlertDialog confirmDialog;
  /**
   * Each Lazy below runs its initializer on the first getValue and caches the result; the
   * constructor creates all four.
   */
  public final Lazy viewModelLazy;
  public final Lazy shiftViewModelLazy;
  public final Lazy shiftFormViewModelLazy;
  public final Lazy employeeViewModelLazy;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (inflater != null) {
      return inflater.inflate(R.layout.fragment_shift_detail, container, false);
    } else {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      throw null;
    }
  }

  @Override
  public void initData() {
  }

  @Override
  public void onEmployeeClick(Employee employee) {
    if (employee == null) {
      Intrinsics.checkParameterIsNotNull(employee, "employee");
      throw null;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (view == null) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      throw null;
    } else {
      Shift shift = this.getViewModel().getSelectedShift().getValue();
      // A null selection does not close the screen; it falls through to the setup branch and is
      // later shown as a blank Shift. Only a present shift with id -1 leads to navigating up.
      if (shift != null && shift.getId() == -1) {
        // Nothing follows in this branch, so on this path no views, dialog, observers or employee
        // load are set up.
        NavHostFragment.findNavController(this).navigateUp();
      } else {
        View foundView = view.findViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.toolbar)");
        this.toolbar = (Toolbar)foundView;
        Toolbar currentToolbar = this.toolbar;
        // This is the uninitialized-field check: a field that is still null throws here, and each
        // later re-read of toolbar, weekdayRecyclerView, weekdayAdapter and the others repeats it.
        if (currentToolbar == null) {
          Intrinsics.throwUninitializedPropertyAccessException("toolbar");
          throw null;
        } else {
          currentToolbar.setNavigationOnClickListener(new ShiftDetailNavigateUpListener(this));
          currentToolbar = this.toolbar;
          if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
          } else {
            // The menu is inflated before its click listener is set, and the listener receives
            // this fragment.
            currentToolbar.inflateMenu(R.menu.menu_crud);
            Toolbar menuToolbar = this.toolbar;
            if (menuToolbar == null) {
              Intrinsics.throwUninitializedPropertyAccessException("toolbar");
              throw null;
            } else {
              menuToolbar.setOnMenuItemClickListener(new ShiftDetailToolbarListener(this));
              foundView = view.findViewById(R.id.shift_name);
              Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.shift_name)");
              this.shiftNameTextView = (TextView)foundView;
              foundView = view.findViewById(R.id.shift_date);
              Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.shift_date)");
              this.shiftDateTextView = (TextView)foundView;
              foundView = view.findViewById(R.id.shift_time);
              Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.shift_time)");
              this.shiftTimeTextView = (TextView)foundView;
              // The adapter starts with no days; the labels worked out from the shift's mask are
              // set further down.
              EmptyList emptyWeekdays = EmptyList.INSTANCE;
              Context adapterContext = this.requireContext();
              Intrinsics.checkExpressionValueIsNotNull(adapterContext, "requireContext()");
              this.weekdayAdapter = new WeekdayAdapter(emptyWeekdays, adapterContext);
              foundView = view.findViewById(R.id.weekday_recycler_view);
              Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.weekday_recycler_view)");
              this.weekdayRecyclerView = (RecyclerView)foundView;
              RecyclerView recyclerView = this.weekdayRecyclerView;
              if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("weekdayRecyclerView");
                throw null;
              } else {
                // The weekdays show as a single row.
                recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false));
                recyclerView = this.weekdayRecyclerView;
                if (recyclerView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("weekdayRecyclerView");
                  throw null;
                } else {
                  WeekdayAdapter adapter = this.weekdayAdapter;
                  if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weekdayAdapter");
                    throw null;
                  } else {
                    recyclerView.setAdapter(adapter);
                    // Cancelable, so the back button dismisses the dialog; Confirm goes to a
                    // DeleteConfirmListener that holds this fragment.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
                    builder.setCancelable(true);
                    StringBuilder title = new StringBuilder();
                    // The title reads the selection again, so it names the shift that is current
                    // when the view is created.
                    Shift titleShift = this.getViewModel().getSelectedShift().getValue();
                    builder.setTitle(title.append("Delete ").append(titleShift != null ? titleShift.getName() : null).toString());
                    builder.setMessage("Are you sure you want to delete this shift?");
                    builder.setPositiveButton("Confirm", new DeleteConfirmListener(this));
                    builder.setNegativeButton(android.R.string.cancel, EmptyDialogClickListener.INSTANCE);
                    AlertDialog dialog = builder.create();
                    Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.create()");
                    this.confirmDialog = dialog;
                    Shift selectedShift = this.getViewModel().getSelectedShift().getValue();
                    if (selectedShift == null) {
                      // A missing selection is replaced by a default Shift, so every getter below
                      // reads that default's values.
                      selectedShift = new Shift();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(selectedShift, "viewModel.selectedShift.value ?: Shift()");
                    // Dates are shown as stored, with no parsing; only the times are reformatted.
                    String startDate = selectedShift.getStartDate();
                    String endDate = selectedShift.getEndDate();
                    String shiftStartTime = selectedShift.getStartTime();
                    // A null start time makes the check throw out of onViewCreated, while text
                    // that cannot be parsed is handled by the catch instead.
                    if (shiftStartTime == null) {
                      Intrinsics.checkParameterIsNotNull(shiftStartTime, "date");
                      throw null;
                    }

                    // Times that cannot be parsed are shown as empty text.
                    String startTime;
                    try {
                      // Example: "14:30:00" parses with the 24-hour pattern and formats with h:mma
                      // as "2:30PM" in an English default locale; "2:30 PM" does not match the
                      // pattern and leads to empty text.
                      Date parsedStart = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(shiftStartTime);
                      startTime = new SimpleDateFormat("h:mma", Locale.getDefault())
                          .format(parsedStart == null ? new Date() : parsedStart);
                    } catch (Exception e) {
                      startTime = "";
                    }

                    String shiftEndTime = selectedShift.getEndTime();
                    // Starts empty, so a failed parse, caught below with no assignment, leaves the
                    // end time blank, the same as the start time.
                    String endTime = "";
                    if (shiftEndTime == null) {
                      Intrinsics.checkParameterIsNotNull(shiftEndTime, "date");
                      throw null;
                    }
                    try {
                      Date parsedEnd = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(shiftEndTime);
                      endTime = new SimpleDateFormat("h:mma", Locale.getDefault())
                          .format(parsedEnd == null ? new Date() : parsedEnd);
                    } catch (Exception e) {
                    }

                    TextView textView = this.shiftNameTextView;
                    if (textView == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("shiftNameTextView");
                      throw null;
                    } else {
                      textView.setText(selectedShift.getName());
                      textView = this.shiftDateTextView;
                      if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shiftDateTextView");
                        throw null;
                      } else {
                        // The start date, then the end date, fill the shift_date format arguments
                        // in that order; shift_time below takes the start time, then the end time.
                        textView.setText(this.getResources()
                            .getString(R.string.shift_date, startDate, endDate));
                        textView = this.shiftTimeTextView;
                        if (textView == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("shiftTimeTextView");
                          throw null;
                        } else {
                          textView.setText(this.getResources()
                              .getString(R.string.shift_time, startTime, endTime));
                          // Each set bit of this int marks one recurring day, tested against the
                          // masks in ScheduleConstants.DAY_BITMASKS.
                          int recurringDays = selectedShift.getRecurringDay();

                          // Collect the names of all days whose bit is set in the recurring mask.
                          List dayNames = new ArrayList();
                          // dayIndex moves with the iterator and pairs each mask with the
                          // DAY_NAMES entry at the same index, so both lists must share one order
                          // and DAY_NAMES must be at least as long.
                          int dayIndex = 0;

                          for (Iterator iterator =
                              ScheduleConstants.DAY_BITMASKS.iterator(); iterator.hasNext(); ++dayIndex) {

                            Object bitmask = iterator.next();

                            // A mask counts when its AND with the shift's value is positive; a
                            // value of 0 matches no day and leaves dayNames empty, so the last
                            // branch gives the adapter an empty list.
                            if ((((Number)bitmask).intValue() & recurringDays) > 0) {
                              dayNames.add(ScheduleConstants.DAY_NAMES.get(dayIndex));
                            }
                          }

                          // The checks run in this order, so a full set shows EVERYDAY before the
                          // weekend or weekday tests. Exactly the two names at DAY_NAMES indices 5
                          // and 6 show WEEKEND, and five names with neither of them show WEEKDAY.
                          // Any other set, for example three days, shows the names themselves.
                          if (dayNames.size() == ScheduleConstants.DAY_BITMASKS.size()) {
                            WeekdayAdapter everydayAdapter = this.weekdayAdapter;
                            if (everydayAdapter == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("weekdayAdapter");
                              throw null;
                            }

                            everydayAdapter.setWeekdays(CollectionsKt.listOf("EVERYDAY"));
                          } else if (dayNames.size() == 2 && dayNames.contains(ScheduleConstants.DAY_NAMES.get(5))
                              && dayNames.contains(ScheduleConstants.DAY_NAMES.get(6))) {
                            WeekdayAdapter weekendAdapter = this.weekdayAdapter;
                            if (weekendAdapter == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("weekdayAdapter");
                              throw null;
                            }

                            weekendAdapter.setWeekdays(CollectionsKt.listOf("WEEKEND"));
                          } else if (dayNames.size() == 5 && !dayNames.contains(ScheduleConstants.DAY_NAMES.get(5))
                              && !dayNames.contains(ScheduleConstants.DAY_NAMES.get(6))) {
                            WeekdayAdapter workdayAdapter = this.weekdayAdapter;
                            if (workdayAdapter == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("weekdayAdapter");
                              throw null;
                            }

                            workdayAdapter.setWeekdays(CollectionsKt.listOf("WEEKDAY"));
                          } else {
                            WeekdayAdapter daysAdapter = this.weekdayAdapter;
                            if (daysAdapter == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("weekdayAdapter");
                              throw null;
                            }

                            daysAdapter.setWeekdays(dayNames);
                          }

                          WeekdayAdapter updatedAdapter = this.weekdayAdapter;
                          if (updatedAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("weekdayAdapter");
                            throw null;
                          } else {
                            // Whichever branch ran, the row is then fully refreshed so it redraws
                            // with the chosen labels.
                            updatedAdapter.notifyDataSetChanged();
                            foundView = view.findViewById(R.id.employee_recycler_view);
                            Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.employee_recycler_view)");
                            this.employeeRecyclerView = (RecyclerView)foundView;
                            // The adapter starts on an empty list; ShiftDetailStaffObserver,
                            // registered below, receives the view model's employee values.
                            ArrayList<Employee> employees = new ArrayList<>();
                            RequestManager currentRequestManager = this.requestManager;
                            if (currentRequestManager == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                              throw null;
                            } else {
                              Context employeeContext = this.requireContext();
                              Intrinsics.checkExpressionValueIsNotNull(employeeContext, "requireContext()");
                              // This fragment is the click listener, so row clicks arrive at
                              // onEmployeeClick.
                              EmployeeAdapter newEmployeeAdapter = new EmployeeAdapter(employees, currentRequestManager, employeeContext, this);
                              this.employeeAdapter = newEmployeeAdapter;
                              RecyclerView employeeList = this.employeeRecyclerView;
                              if (employeeList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("employeeRecyclerView");
                                throw null;
                              } else {
                                employeeList.setAdapter(newEmployeeAdapter);
                                employeeList = this.employeeRecyclerView;
                                if (employeeList == null) {
                                  Intrinsics.throwUninitializedPropertyAccessException("employeeRecyclerView");
                                  throw null;
                                } else {
                                  employeeList.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false));
                                  // Both observers are bound to the view lifecycle owner, so they
                                  // stop when the view is destroyed, and a rebuilt view registers
                                  // fresh ones without piling up duplicates.
                                  this.getViewModel().getEmployees()
                                      .observe(this.getViewLifecycleOwner(),
                                          new ShiftDetailStaffObserver(this));
                                  this.getViewModel().status
                                      .observe(this.getViewLifecycleOwner(),
                                          new ShiftDeleteResultObserver(this));
                                  ShiftDetailViewModel detailViewModel = this.getViewModel();
                                  // Start loading the employees only if no load is running yet.
                                  if (!Intrinsics.areEqual(detailViewModel.isLoading().getValue(), true)) {
                                    // The flag is set before the call, so another onViewCreated
                                    // that runs while this load is pending sees true and skips
                                    // starting a second one.
                                    detailViewModel.isLoading().setValue(true);
                                    detailViewModel.getEmployeeByShift();
                                  }

                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void onStart() {
    // onStart runs after onViewCreated, so the texts above were already filled from the selected
    // shift. This reset replaces the status with a blank value before the view-lifecycle
    // observers receive it. The selection and the loaded employees stay until onDestroy, so a
    // screen that only stopped and started again keeps them.
    super.onStart();
    getViewModel().status.setValue(0);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // The selection is cleared once the detail is closed, so the shift list can open the next one.
    super.onDestroy();
    // A blank Shift is stored rather than null. Reading getViewModel here creates the view model
    // if nothing did earlier, which needs the activity, and the fragment is still attached during
    // onDestroy.
    getViewModel().getSelectedShift().setValue(new Shift());

    List emptyEmployees = CollectionsKt.emptyList();
    // Emptied so the next detail screen in this activity starts from no employees rather than this
    // shift's staff.
    getViewModel().getEmployees().setValue(emptyEmployees);
  }

  public final ShiftDetailViewModel getViewModel() {
    return (ShiftDetailViewModel)this.viewModelLazy.getValue();
  }

  public final ShiftFormViewModel getShiftFormViewModel() {
    return (ShiftFormViewModel)this.shiftFormViewModelLazy.getValue();
  }

  public final EmployeeSelectionViewModel getEmployeeViewModel() {
    return (EmployeeSelectionViewModel)this.employeeViewModelLazy.getValue();
  }

  /**
   * Static accessor over getViewModel, for code that holds only a fragment reference.
   */
  public static final ShiftDetailViewModel viewModelOf(ShiftDetailFragment fragment) {
    return fragment.getViewModel();
  }

  /**
   * A null factory throws UninitializedPropertyAccessException naming the field, which is the
   * failure every lazy view model lookup hits when factory was never set.
   */
  public final ViewModelFactory getFactory() {
    ViewModelFactory currentFactory = this.factory;
    if (currentFactory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("factory");
      throw null;
    }

    return currentFactory;
  }

  /**
   * Throws in the same way if called before onViewCreated has built the adapter, or after the
   * navigate-up path, which never builds one.
   */
  public static final EmployeeAdapter getEmployeeAdapter(ShiftDetailFragment fragment) {
    EmployeeAdapter adapter = fragment.employeeAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("employeeAdapter");
      throw null;
    }

    return adapter;
  }

  /**
   * The Lazy objects are made here but none runs until its getter is first called, so the fragment
   * can be built before it has an activity or a factory.
   */
  public ShiftDetailFragment() {
    this.viewModelLazy = LazyKt.lazy(new ShiftDetailViewModelInitializer());
    this.shiftViewModelLazy = LazyKt.lazy(new ShiftViewModelInitializer());
    this.shiftFormViewModelLazy = LazyKt.lazy(new ShiftFormViewModelInitializer());
    this.employeeViewModelLazy = LazyKt.lazy(new EmployeeViewModelInitializer());
  }

  /**
   * Lazily obtains the activity-scoped {@link ShiftDetailViewModel}.
   */
  final class ShiftDetailViewModelInitializer extends Lambda<ShiftDetailViewModel> implements Function0<ShiftDetailViewModel> {
    @Override
    public final ShiftDetailViewModel invoke() {
      // Scoped to the activity, so every fragment of that activity asking for this class gets the
      // same instance; that is why its selection and employee list outlive this fragment and are
      // reset in onDestroy.
      return ViewModelProviders.of(ShiftDetailFragment.this.requireActivity(), ShiftDetailFragment.this.getFactory())
          .get(ShiftDetailViewModel.class);
    }

    ShiftDetailViewModelInitializer() {
      super(0);
    }
  }

  /**
   * Lazily obtains the activity-scoped {@link ShiftViewModel}.
   */
  final class ShiftViewModelInitializer extends Lambda<ShiftViewModel> implements Function0<ShiftViewModel> {
    @Override
    public final ShiftViewModel invoke() {
      return ViewModelProviders.of(ShiftDetailFragment.this.requireActivity(), ShiftDetailFragment.this.getFactory())
          .get(ShiftViewModel.class);
    }

    ShiftViewModelInitializer() {
      super(0);
    }
  }

  /**
   * Lazily obtains the activity-scoped {@link ShiftFormViewModel}.
   */
  final class ShiftFormViewModelInitializer extends Lambda<ShiftFormViewModel> implements Function0<ShiftFormViewModel> {
    @Override
    public final ShiftFormViewModel invoke() {
      // In the same activity this returns the instance that ShiftFragment's initializer yields,
      // since both ask the activity's store for ShiftFormViewModel.
      return ViewModelProviders.of(ShiftDetailFragment.this.requireActivity(), ShiftDetailFragment.this.getFactory())
          .get(ShiftFormViewModel.class);
    }

    ShiftFormViewModelInitializer() {
      super(0);
    }
  }

  /**
   * Lazily obtains the activity-scoped {@link EmployeeSelectionViewModel}.
   */
  final class EmployeeViewModelInitializer extends Lambda<EmployeeSelectionViewModel> implements Function0<EmployeeSelectionViewModel> {
    @Override
    public final EmployeeSelectionViewModel invoke() {
      // requireActivity throws when the fragment is detached, so getEmployeeViewModel may be first
      // called only while it is attached.
      return ViewModelProviders.of(ShiftDetailFragment.this.requireActivity(), ShiftDetailFragment.this.getFactory())
          .get(EmployeeSelectionViewModel.class);
    }

    EmployeeViewModelInitializer() {
      super(0);
    }
  }
}
