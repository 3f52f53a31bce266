/*
 * Token refresh endpoint returning a plain Retrofit Call, which the caller runs with execute or
 * enqueue instead of as a suspend call.
 */
package app.network.api;

import com.bravera.dorrizo.model.RefreshToken;
import com.bravera.dorrizo.model.User;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RefreshTokenService {
    @POST("user/refresh-token")
    Call<User> refreshToken(@Body RefreshToken refreshToken);
}
