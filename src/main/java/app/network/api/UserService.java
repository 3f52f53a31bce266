/*
 * Retrofit suspend calls to read the signed-in user's profile as an Employee and to change the
 * password.
 */
package app.network.api;

import com.bravera.dorrizo.model.Employee;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface UserService {

    @GET("user")
    Object getCurrentUser(Continuation<? super Employee> continuation);

    /**
     * The body is a map of string fields whose keys the caller sets.
     */
    @PUT("user/password")
    Object changePassword(@Body Map<String, String> passwords,
                                  Continuation<? super Unit> continuation);
}
