package app.ui.project;

import com.bravera.dorrizo.model.Project;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.ProjectRepository;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds the full project list, the filtered results, the current selection, the "All Pins" flag and
 * the flag that is set while the project list is open.
 */
public final class ProjectViewModel extends ViewModel {

    public final ProjectRepository projectRepository;

    public ProjectViewModel(ProjectRepository projectRepository) {
        this.projectRepository = projectRepository;
    }

    /**
     * a List of projects.
     */
    public final MutableLiveData<List<Project>> allProjects =
            new MutableLiveData<List<Project>>(CollectionsKt.emptyList());

    /**
     * A List of projects based off the search input.
     */
    public final MutableLiveData<List<Project>> searchResults =
            new MutableLiveData<List<Project>>(CollectionsKt.emptyList());

    /**
     * The currently selected project.
     */
    public final MutableLiveData<Project> selectedProject = new MutableLiveData<>(new Project());

    /**
     * Starts as true, so the fetched list is headed by the default "All Pins" project.
     */
    public final MutableLiveData<Boolean> includeAllPins =
            new MutableLiveData<Boolean>(true);

    public final MutableLiveData<Boolean> listOpen =
            new MutableLiveData<Boolean>(false);

    /**
     * @return The project id of the currently selected project. Or null if
     * nothing is selected
     */
    public final Integer selectedProjectId() {
        // Returns null both when no project is set and when its id is negative. For example id 7
        // gives 7, id 0 gives 0 and id -1 gives null.
        final Project project = selectedProject.getValue();
        final int projectId = project != null ? project.getId() : -1;
        return projectId < 0 ? null : projectId;
    }
}
