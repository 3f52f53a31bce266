package app.data;

import com.bravera.dorrizo.view.main.selection.ProjectSelectionFragment;

/**
 * Binds ProjectSelectionFragment as the type argument and declares no members of its own.
 */
public interface ProjectSelectionFragmentInjector extends k.a.a<ProjectSelectionFragment> {

    interface ProjectSelectionFragmentMembersInjector
            extends k.a.a.a_2<ProjectSelectionFragment> {

    }
}
