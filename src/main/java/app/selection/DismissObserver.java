package app.selection;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.bravera.dorrizo.view.main.selection.ProjectSelectionFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The emitted value itself is not used; only the view model's current updating flag is checked.
 */
public final class DismissObserver<T> implements Observer {
    public final ProjectSelectionFragment fragment;

    public DismissObserver(ProjectSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // If we have been saving, then dismiss the view.
        if (Intrinsics.areEqual(fragment.getViewModel().updating.getValue(),
                true)) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
