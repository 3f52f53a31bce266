package app.data;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Call;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/** Creates injected instance of retrofit object. */
public final class RetrofitFactory implements Factory {
  public final DiModule module;
  public final javax.inject.Provider<Call.Factory> callFactoryProvider;

  public RetrofitFactory(DiModule module,
      Provider<Call.Factory> callFactoryProvider) {
    this.module = module;
    this.callFactoryProvider = callFactoryProvider;
  }

  @Override
  public Object get() {
    Call.Factory callFactory = callFactoryProvider.get();
    // Builds a new Retrofit with a default Moshi on every call. The base URL must keep its
    // trailing slash, which Retrofit requires, and endpoint paths resolve relative to it.
    // It is read from the setting "api.base.url", with the address below as the default.
    Retrofit retrofit = new Retrofit.Builder()
        .callFactory(callFactory)
        .baseUrl(System.getProperty("api.base.url", "https://admin.portal.example/hq-lite/api/"))
        .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()))
        .build();
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
