/*
 * Observer that sets each emitted list, cast without a check from Object, as the project selection
 * adapter's projects and redraws every row. The selected-projects list is left as it is.
 */
package app.selection;

import androidx.lifecycle.Observer;

import com.bravera.dorrizo.view.main.selection.ProjectSelectionFragment;

import java.util.List;

public final class ProjectSelectionObserver<T> implements Observer {
    public final ProjectSelectionFragment fragment;

    public ProjectSelectionObserver(ProjectSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.getAdapter().projects = (List) o;
        fragment.getAdapter().notifyDataSetChanged();
    }
}
