package app.ui.project;

import com.bravera.dorrizo.view.main.project.ProjectFragment;

import i.m.r;

import java.util.List;

/**
 * Replaces the adapter's whole list and redraws every row. The value must be a List or the cast
 * throws.
 */
public final class ProjectListObserver<T> implements r {
    public final ProjectFragment fragment;

    public ProjectListObserver(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        List projects = (List) o;
        final ProjectAdapter adapter = fragment.adapter;
        adapter.projects = projects;
        fragment.adapter.notifyDataSetChanged();
    }
}
