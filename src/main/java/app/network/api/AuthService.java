/*
 * Retrofit login call that posts the credentials as the body to user/login and yields the User;
 * the Continuation marks it as a suspend function.
 */
package app.network.api;

import com.bravera.dorrizo.model.User;
import com.bravera.dorrizo.model.UserCredential;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthService {
    @POST("user/login")
    Object login(@Body UserCredential userCredential,
                         Continuation<? super User> continuation);
}
