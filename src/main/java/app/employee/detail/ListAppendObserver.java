package app.employee.detail;

import androidx.lifecycle.Observer;

import com.bravera.dorrizo.model.Alert;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Appends a grown alert list to the alert adapter without redrawing the rows already shown. An
 * empty list leaves the shown rows as they are.
 */
public final class ListAppendObserver<T> implements Observer<List<? extends Alert>> {
  public ListAppendObserver(EmployeeAlertFragment owner) {
    this.owner = owner;
  }

  // Appends only the items beyond those already shown by the adapter.
  @Override
  public void onChanged(List<? extends Alert> data) {
    Intrinsics.checkExpressionValueIsNotNull(data, "data");
    if (!data.isEmpty()) {
      int oldSize = EmployeeAlertFragment.getAdapter(this.owner).alerts.size();

      // Assumes data starts with the rows already shown and is never shorter. With 20 shown and 30
      // received, rows 20 to 29 are added.
      List<? extends Alert> newItems = data.subList(oldSize, data.size());
      EmployeeAlertFragment.getAdapter(this.owner).alerts.addAll(newItems);
      EmployeeAlertFragment.getAdapter(owner).notifyItemRangeInserted(oldSize, newItems.size());
    }
  }

  public final EmployeeAlertFragment owner;
}
