package app.selection;

import com.bravera.dorrizo.view.main.selection.ProjectSelectionFragment;

import i.m.r;

import java.util.List;

/**
 * Replaces the adapter's project list with the emitted one and redraws every row. The value must
 * be a List.
 */
public final class ProjectSelectionObserver<T> implements r {
    public final ProjectSelectionFragment fragment;

    public ProjectSelectionObserver(ProjectSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        List data = (List) o;
        ProjectSelectionFragment.access$getAdapter$p(fragment).projects = data;
        ProjectSelectionFragment.access$getAdapter$p(fragment).notifyDataSetChanged();
    }
}
