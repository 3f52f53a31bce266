/*
 * Supplies Glide RequestOptions that show the grey_background drawable both while an image is
 * loading and when loading fails. Each get call builds a new options object.
 */
package app.data;

import com.bumptech.glide.request.RequestOptions;
import com.bravera.dorrizo.R;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Creates injected instance of glide request options. */
public final class RequestOptionsFactory implements Factory {
  public final DiModule module;

  public RequestOptionsFactory(DiModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    RequestOptions requestOptions =
        new RequestOptions().placeholder(R.drawable.grey_background).error(R.drawable.grey_background);
    Preconditions.checkNotNull(requestOptions, "Cannot return null from a non-@Nullable @Provides method");
    return requestOptions;
  }
}
