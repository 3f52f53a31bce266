/*
 * Observer that points the project adapter at the newly emitted list and redraws all rows. The
 * adapter then holds the very list object the LiveData emitted.
 */
package app.employee.detail;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.model.Project;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectListObserver<T> implements Observer<List<? extends Project>> {
  public ProjectListObserver(EmployeeProjectFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onChanged(List<? extends Project> projects) {
    EmployeeProjectAdapter adapter = this.owner.adapter;
    // EmployeeProjectFragment assigns adapter in onViewCreated before it registers this observer,
    // so the field is set for emissions from that registration.
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    } else {
      Intrinsics.checkExpressionValueIsNotNull(projects, "data");
      adapter.projects = (List) projects;
      RecyclerView.Adapter currentAdapter = this.owner.adapter;
      if (currentAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      } else {
        // A full redraw because the new list can differ from the old one anywhere; no per-item
        // changes are worked out.
        currentAdapter.notifyDataSetChanged();
      }
    }
  }

  public final EmployeeProjectFragment owner;
}
