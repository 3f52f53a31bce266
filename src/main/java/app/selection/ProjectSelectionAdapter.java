/*
 * Multi-select list of projects, with one checkable text row per project showing its name. The
 * chosen projects are kept in the list passed in at construction, and row taps change that list in
 * place. Its owner therefore sees each change without a callback. An observer replaces the
 * projects field and notifies the adapter. Binding then checks a row if its project is in the
 * selected list.
 */
package app.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Project;

import java.util.List;

import app.log.Log;

public final class ProjectSelectionAdapter extends RecyclerView.Adapter {

    public List<Project> projects;
    /**
     * Holds Project objects rather than ids. Both the contains check at bind time and the remove
     * on uncheck therefore rely on Project.equals.
     */
    public final List<Project> selectedProjects;
    public final Context context;

    public ProjectSelectionAdapter(List<Project> projects,
                                   List<Project> selectedProjects, Context context) {
        this.projects = projects;
        this.selectedProjects = selectedProjects;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.recycler_view_item_selection, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProjectViewHolder vh = (ProjectViewHolder) holder;
        // The checked state is read from the selection list, not kept in the holder, so a recycled
        // row shows the state of the project it now displays.
        vh.checkBox.setChecked(selectedProjects.contains(projects.get(position)));
        vh.checkBox.setText(projects.get(position).getName());
    }

    public final class ProjectViewHolder extends RecyclerView.ViewHolder {

        public final CheckedTextView checkBox;

        public ProjectViewHolder(View view) {
            super(view);
            checkBox = (CheckedTextView) view.findViewById(R.id.project_checkbox);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // A row without a position (-1) while the list changes ignores the tap.
                    if (getAdapterPosition() < 0 || getAdapterPosition() >= projects.size()) return;
                    final Project project = projects.get(getAdapterPosition());
                    // The box is flipped first and its new state then decides the list change. For
                    // example, a checked row becomes unchecked and its project is removed, so the
                    // logged size drops by one.
                    checkBox.setChecked(!checkBox.isChecked());
                    if (checkBox.isChecked()) {
                        selectedProjects.add(project);
                    } else {
                        selectedProjects.remove(project);
                    }
                    // Passes the new selection size, as text, to Log.log.
                    Log.log(String.valueOf(selectedProjects.size()));
                }
            });
        }
    }
}
