/*
 * Declares an AndroidInjector for ProjectSelectionFragment along with a nested factory interface
 * that adds no members.
 */
package app.data;

import com.bravera.dorrizo.view.main.selection.ProjectSelectionFragment;
import dagger.android.AndroidInjector;

public interface ProjectSelectionSubcomponent extends AndroidInjector<ProjectSelectionFragment> {

    interface Factory
            extends AndroidInjector.Factory<ProjectSelectionFragment> {

    }
}
