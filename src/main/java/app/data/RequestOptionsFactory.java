package app.data;

import com.bumptech.glide.request.RequestOptions;
import com.bravera.dorrizo.R;

import dagger.internal.Factory;

/** Creates injected instance of glide request options. */
public final class RequestOptionsFactory implements Factory {
  public final DiModule module;

  public RequestOptionsFactory(DiModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The same grey background resource is passed to both option calls.
    RequestOptions requestOptions =
        new RequestOptions().b(R.drawable.grey_background).a(R.drawable.grey_background);
    i.s.v.b(requestOptions, "Cannot return null from a non-@Nullable @Provides method");
    return requestOptions;
  }
}
