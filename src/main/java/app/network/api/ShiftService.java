/*
 * Retrofit suspend calls for shifts. There are three lists, split into ongoing, past and upcoming,
 * plus create, update and delete of one shift by its int id.
 */
package app.network.api;

import com.bravera.dorrizo.model.Shift;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ShiftService {

    @GET("shift/ongoing")
    Object getOngoingShifts(Continuation<? super List<Shift>> continuation);

    @GET("shift/past")
    Object getPastShifts(Continuation<? super List<Shift>> continuation);

    @GET("shift/upcoming")
    Object getUpcomingShifts(Continuation<? super List<Shift>> continuation);

    @POST("shift")
    Object createShift(@Body Shift shift,
                               Continuation<? super Shift> continuation);

    /**
     * Delete resolves to Unit, so the caller learns only whether the call succeeded.
     */
    @DELETE("shift/{id}")
    Object deleteShift(@Path("id") int shiftId,
                               Continuation<? super Unit> continuation);

    /**
     * Update sends the id in the path and the full shift as the body, and yields the shift from
     * the response.
     */
    @PUT("shift/{id}")
    Object updateShift(@Path("id") int shiftId,
                               @Body Shift shift,
                               Continuation<? super Shift> continuation);
}
