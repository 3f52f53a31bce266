/*
 * Sets the home fragment's toolbar title to the name of each Project that the observed LiveData
 * emits. The type parameter T is not used.
 */
package app.home.tabs;

import androidx.appcompat.widget.Toolbar;

import com.bravera.dorrizo.model.Project;
import com.bravera.dorrizo.view.main.home.HomeFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarTitleObserver<T> implements Observer {
    public final HomeFragment fragment;

    public ToolbarTitleObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(Object o) {
        Project project = (Project) o;
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(project.getName());
        } else {
            // When the toolbar field was never set, the Kotlin helper throws and no title is
            // applied.
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }
}
