package app.selection;

import com.bravera.dorrizo.view.main.selection.ProjectSelectionFragment;

import i.m.r;

/**
 * The emitted value itself is not used; only the view model's current saving flag is checked.
 */
public final class DismissObserver<T> implements r {
    public final ProjectSelectionFragment fragment;

    public DismissObserver(ProjectSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        // If we have been saving, then dismiss the view.
        if (m.o.c.g.a(ProjectSelectionFragment.access$getViewModel$p(fragment).saving.a(),
                Boolean.valueOf(true))) {
            i.b.k.r.a(fragment).b();
        }
    }
}
