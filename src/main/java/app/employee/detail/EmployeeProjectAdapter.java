/*
 * Adapter that lists project names, one TextView row per Project. ProjectListObserver swaps the
 * whole projects list and then calls notifyDataSetChanged, so count and bind always read whatever
 * list is current.
 */
package app.employee.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Project;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeProjectAdapter extends RecyclerView.Adapter {
  /**
   * Not final, so it can be swapped for another list object. Every count and bind reads this field
   * anew.
   */
  public List<Project> projects;
  public final Context context;

  /**
   * Binds only the name; the row shows no other project field.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ProjectViewHolder projectHolder = (ProjectViewHolder) holder;
    Intrinsics.checkParameterIsNotNull(projectHolder, "holder");
    projectHolder.nameView.setText(this.projects.get(position).getName());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // attachToRoot is false because RecyclerView attaches the row itself.
    View view = LayoutInflater.from(this.context).inflate(R.layout.recycler_view_item_employee_project, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "view");
    return new ProjectViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return this.projects.size();
  }

  /**
   * Both arguments are checked for null before being stored, and the list is kept by reference.
   */
  public EmployeeProjectAdapter(List<Project> projects, Context context) {
    super();
    Intrinsics.checkParameterIsNotNull(projects, "projects");
    Intrinsics.checkParameterIsNotNull(context, "mContext");
    this.context = context;
    this.projects = projects;
  }

  /**
   * Looks up the project_name view once per holder, so binds do no view search.
   */
  public final class ProjectViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;

    public ProjectViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "view");
      View found = view.findViewById(R.id.project_name);
      Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.project_name)");
      this.nameView = (TextView) found;
    }
  }
}
