/*
 * Applies a chosen project to the shift form. It stores the project in the form view model, gives
 * its id to the employee view model and shows its name in the project field.
 */
package app.view.shift.form;

import android.widget.EditText;

import com.bravera.dorrizo.model.Project;
import com.bravera.dorrizo.view.main.shift.form.ShiftFormFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectSelectObserver<T> implements Observer<Project> {
    public ProjectSelectObserver(ShiftFormFragment shiftFormFragment) {
        fragment=shiftFormFragment;
    }

    public final ShiftFormFragment fragment;

    @Override
    public void onChanged(Project project) {
        // Id -1 counts as no selection and is ignored. A project with the same id as the current
        // one is also skipped, so delivering project 7 twice updates the form only once.
        if (project.getId() != -1) {
            Project currentProject = ShiftFormFragment.viewModelOf(fragment).project.getValue();
            if (currentProject == null || currentProject.getId() != project.getId()) {
                fragment.getViewModel().project.setValue(project);
                fragment.getEmployeeViewModel().projectId.setValue(project.getId()); //Pass selected project to employee list
                EditText projectText = fragment.projectText;
                // An unset projectText throws, but the two view model updates above have already
                // been applied.
                if (projectText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("projectText");
                    throw null;
                }
                projectText.setText(project.getName());
            }
        }
    }
}
