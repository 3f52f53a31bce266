package app.ui.project;

import com.bravera.dorrizo.model.Project;

import i.m.q_2;
import androidx.lifecycle.ViewModel;

import app.data.repository.ProjectRepository;

import java.util.List;

/**
 * Holds the full project list, the filtered results, the current selection and the loading and
 * saving flags.
 */
public final class ProjectViewModel extends ViewModel {

    public final ProjectRepository projectRepository;

    public ProjectViewModel(ProjectRepository projectRepository) {
        this.projectRepository = projectRepository;
    }

    /**
     * a List of projects.
     */
    public final q_2<List<Project>> allProjects =
            new q_2<List<Project>>(m.l.d.e_3);

    /**
     * A List of projects based off the search input.
     */
    public final q_2<List<Project>> searchResults =
            new q_2<List<Project>>(m.l.d.e_3);

    /**
     * The currently selected project.
     */
    public final q_2<Project> selectedProject = new q_2<>(new Project(0, null, 3, null));

    /**
     * Starts as true, so the list shows as loading until something clears the flag.
     */
    public final q_2<Boolean> loading =
            new q_2<Boolean>(Boolean.valueOf(true));

    public final q_2<Boolean> saving =
            new q_2<Boolean>(Boolean.valueOf(false));

    /**
     * @return The project id of the currently selected project. Or null if
     * nothing is selected
     */
    public final Integer selectedProjectId() {
        // Returns null both when no project is set and when its id is negative. For example id 7
        // gives 7, id 0 gives 0 and id -1 gives null.
        final Project project = selectedProject.a();
        final int projectId = project != null ? project.getId() : -1;
        return projectId < 0 ? null : Integer.valueOf(projectId);
    }
}
