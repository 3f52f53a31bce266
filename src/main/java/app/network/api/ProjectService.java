/*
 * Retrofit suspend calls that list projects and fetch project alerts.
 */
package app.network.api;

import com.bravera.dorrizo.model.Alert;
import com.bravera.dorrizo.model.Project;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProjectService {

    @GET("project")
    Object getProjects(Continuation<? super List<Project>> continuation);

    /**
     * type and site are boxed, so either can be null; Retrofit then drops that query parameter and
     * the filter is left off.
     */
    @GET("project/alert")
    Object getProjectAlerts(@Query("start") String startTime,
                                    @Query("type") Integer type,
                                    @Query("site") Integer projectId,
                                    Continuation<? super List<Alert>> continuation);
}
