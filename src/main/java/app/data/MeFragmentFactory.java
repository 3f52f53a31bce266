package app.data;

import javax.inject.Provider;

public class MeFragmentFactory implements Provider {
  public final AppComponent module;
  
  public MeFragmentFactory(AppComponent module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    // Builds a new subcomponent factory on every call, passing null; nothing is cached.
    return module.new MeFragmentInjectorFactory(null);
  }
}
