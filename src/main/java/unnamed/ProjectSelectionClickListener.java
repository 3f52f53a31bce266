package unnamed;

import android.view.View;

import com.bravera.dorrizo.model.Project;
import com.bravera.dorrizo.view.main.selection.ProjectSelectionFragment;

import i.b.k.r;
import i.s.v;

import app.employee.detail.EmployeeDetailViewModel;
import app.employee.detail.ProjectUpdater;

import m.o.c.g;

import java.util.ArrayList;

/**
 * Click handler of the project selection sheet: action 0 submits the selected
 * project ids, action 1 closes the sheet.
 */
public final class ProjectSelectionClickListener extends Object implements
        View.OnClickListener {
    public final int action;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            // Ids are taken in the adapter's iteration order; an empty selection still submits an
            // empty list.
            Iterable<Project> selected = ProjectSelectionFragment.getAdapter((ProjectSelectionFragment) this.target).selected;
            ArrayList<Integer> arrayList = new ArrayList<>(v.a(selected, 10));
            for (Project project : selected) {
                arrayList.add(Integer.valueOf(project.getId()));
            }
            EmployeeDetailViewModel viewModel = ((ProjectSelectionFragment) this.target).getViewModel();
            // Only start an update when none is already running
            if (!g.a(viewModel.updating.a(), Boolean.valueOf(true))) {
                // Set before launching, so a second click while the update runs fails the check
                // above.
                viewModel.updating.a(Boolean.valueOf(true));
                v.a(r.a(viewModel), null, null, new ProjectUpdater(viewModel, arrayList, null), 3, null);
            }
        } else if (i == 1) {
            r.a((ProjectSelectionFragment) this.target).b();
        } else {
            // Any action other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }

    public ProjectSelectionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }
}
