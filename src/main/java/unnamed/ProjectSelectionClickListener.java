/*
 * Handles clicks on the project selection fragment, with the action code picking the behaviour and
 * target holding the fragment. Submitting maps the adapter's selected projects to their ids and
 * starts a ProjectUpdater coroutine on the employee detail view model, guarded by its updating
 * flag; closing navigates up, and any other code throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.bravera.dorrizo.model.Project;
import com.bravera.dorrizo.view.main.selection.ProjectSelectionFragment;

import app.employee.detail.EmployeeDetailViewModel;
import app.employee.detail.ProjectUpdater;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;

/**
 * Click handler of the project selection sheet: action 0 submits the selected
 * project ids, action 1 closes the sheet.
 */
public final class ProjectSelectionClickListener implements
        View.OnClickListener {
    public final int action;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            Iterable<Project> selected = ((ProjectSelectionFragment) this.target).getAdapter().selectedProjects;
            // Capacity is the selection's size when it is a Collection, else 10; ids keep the
            // adapter's order.
            ArrayList<Integer> projectIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
            for (Project project : selected) {
                projectIds.add(project.getId());
            }
            EmployeeDetailViewModel viewModel = ((ProjectSelectionFragment) this.target).getViewModel();
            // Only start an update when none is already running
            if (!Intrinsics.areEqual(viewModel.updating.getValue(), true)) {
                // Set before launching so another tap while the update runs fails the check above.
                viewModel.updating.setValue(true);
                // Runs ProjectUpdater in the view model's scope with the collected ids; this
                // branch doesn't close the sheet.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProjectUpdater(viewModel, projectIds).invoke(continuation));
            }
        } else if (action == 1) {
            NavHostFragment.findNavController((ProjectSelectionFragment) this.target).navigateUp();
        } else {
            throw null;
        }
    }

    public ProjectSelectionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
