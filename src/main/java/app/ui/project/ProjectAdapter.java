package app.ui.project;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Project;

import java.util.List;

/**
 * Shows one row per project with its name and reports taps through the listener. The projects list
 * must never be null, because the item count reads its size.
 */
public final class ProjectAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List<Project> projects;
    public final ProjectClickListener listener;

    public ProjectAdapter(List<Project> projects, Context context, ProjectClickListener listener) {
        this.projects = projects;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView, while the parent still supplies
        // layout params.
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.recycler_view_item_project, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProjectViewHolder vh = (ProjectViewHolder) holder;
        vh.nameView.setText(projects.get(position).getName());
    }

    public final class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView nameView;

        public ProjectViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.project_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Looks the project up in the current list when the tap happens, so it follows any
            // list the observer has swapped in since binding. A row being removed or not laid out
            // again since the list changed has no position (-1) and ignores the tap.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < projects.size()) {
                listener.onProjectClick(projects.get(getAdapterPosition()));
            }
        }

    }

    public interface ProjectClickListener {

        void onProjectClick(Project project);
    }

}
