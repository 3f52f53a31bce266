package app.data;

import javax.inject.Provider;

public class AuthFragmentFactory implements Provider {
  public final AppComponent module;
  
  public AuthFragmentFactory(AppComponent module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    // Builds a new subcomponent factory on every call, passing null; nothing is cached.
    return module.new AuthFragmentInjectorFactory(null);
  }
}
