/*
 * Observer that puts each emitted project list into the project fragment's adapter and redraws
 * every row. The cast is unchecked, so a value that is not a List throws.
 */
package app.ui.project;

import com.bravera.dorrizo.view.main.project.ProjectFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ProjectListObserver implements Observer {
    public final ProjectFragment fragment;

    public ProjectListObserver(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.adapter.projects = (List) o;
        fragment.adapter.notifyDataSetChanged();
    }
}
