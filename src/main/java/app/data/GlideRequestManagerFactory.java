/*
 * Supplies a Glide RequestManager bound to the Application, with the injected RequestOptions as
 * the defaults for its loads. Each get call pulls the application and the options from their
 * providers, obtains the manager through Glide.with, then applies the options before the null
 * check and the return.
 */
package app.data;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Creates injected instance of glide request manager. */
public final class GlideRequestManagerFactory implements Factory {
  public final DiModule module;
  public final javax.inject.Provider<Application> applicationProvider;
  public final javax.inject.Provider<RequestOptions> requestOptionsProvider;

  public GlideRequestManagerFactory(DiModule module, Provider<Application> applicationProvider, Provider<RequestOptions> requestOptionsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public Object get() {
    Application application = applicationProvider.get();
    RequestOptions requestOptions = requestOptionsProvider.get();
    // Passing the Application context ties the manager to the application's lifecycle instead of
    // to any single activity or fragment.
    RequestManager requestManager = Glide.with(application);
    requestManager.setDefaultRequestOptions(requestOptions);
    Preconditions.checkNotNull(requestManager, "Cannot return null from a non-@Nullable @Provides method");
    return requestManager;
  }
}
