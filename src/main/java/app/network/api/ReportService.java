/*
 * Single Retrofit suspend call that fetches the list of report options.
 */
package app.network.api;

import com.bravera.dorrizo.model.Option;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface ReportService {

    @GET("report/options")
    Object getReportOptions(Continuation<? super List<Option>> continuation);
}
