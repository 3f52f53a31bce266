/*
 * Retrofit suspend calls for employee data. They list employees by project or shift, search
 * employees, read one employee's alerts, and read or replace the projects an employee belongs to.
 */
package app.network.api;

import com.bravera.dorrizo.model.Alert;
import com.bravera.dorrizo.model.Employee;
import com.bravera.dorrizo.model.Project;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EmployeeService {

    @GET("project/{id}/employee")
    Object getProjectEmployees(@Path("id") int projectId,
                                       Continuation<? super List<Employee>> continuation);

    @GET("shift/{id}/employee")
    Object getShiftEmployees(@Path("id") int shiftId,
                                     Continuation<? super List<Employee>> continuation);

    /**
     * Retrofit leaves a null keyword out of the URL, while type is a primitive and is always sent.
     */
    @GET("employee")
    Object searchEmployees(@Query("keyword") String keyword,
                                   @Query("type") int type,
                                   Continuation<? super List<Employee>> continuation);

    /**
     * Employee ids are strings here, while the project and shift ids in this service are ints. The
     * start value goes in the query.
     */
    @GET("employee/{id}/alert")
    Object getEmployeeAlerts(@Path("id") String employeeId,
                                     @Query("start") String startTime,
                                     Continuation<? super List<Alert>> continuation);

    /**
     * The PUT sends the whole list of project ids as the body and yields the employee's projects
     * from the response.
     */
    @PUT("employee/{id}/project")
    Object updateEmployeeProjects(@Path("id") String employeeId,
                                          @Body List<Integer> projectIds,
                                          Continuation<? super List<Project>> continuation);

    @GET("employee/{id}/project")
    Object getEmployeeProjects(@Path("id") String employeeId,
                                         Continuation<? super List<Project>> continuation);
}
