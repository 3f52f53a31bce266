package app.selection;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bravera.dorrizo.view.main.selection.ProjectSelectionFragment;

/**
 * The progress bar and the save button are always in opposite states: true shows progress and
 * hides save. A null value throws on unboxing.
 */
public final class ProgressObserver<T> implements Observer {
    public final ProjectSelectionFragment fragment;

    public ProgressObserver(ProjectSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Boolean it = (Boolean) o;
        fragment.progressBar.setVisibility(it ? View.VISIBLE : View.GONE);
        fragment.saveButton.setVisibility(it ? View.GONE : View.VISIBLE);
    }
}
