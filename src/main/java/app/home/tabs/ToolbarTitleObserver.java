package app.home.tabs;

import androidx.appcompat.widget.Toolbar;

import com.bravera.dorrizo.model.Project;
import com.bravera.dorrizo.view.main.home.HomeFragment;

import i.m.r;

import m.o.c.g;

public final class ToolbarTitleObserver<T> implements r {
    public final HomeFragment fragment;

    public ToolbarTitleObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each emitted value is cast to Project, and its name becomes the toolbar title.
     */
    @Override public void a(Object o) {
        Project project = (Project) o;
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(project.getName());
        } else {
            g.b("toolbar");
            // Reached only when the toolbar is unset, so this observer never returns normally
            // without a toolbar.
            throw null;
        }
    }
}
