package app.data;

import com.bravera.dorrizo.view.main.selection.ProjectSelectionFragment;
import dagger.android.AndroidInjector;

/**
 * Binds ProjectSelectionFragment as the type argument and declares no members of its own.
 */
public interface ProjectSelectionFragmentInjector extends AndroidInjector<ProjectSelectionFragment> {

    interface ProjectSelectionFragmentMembersInjector
            extends AndroidInjector.Factory<ProjectSelectionFragment> {

    }
}
