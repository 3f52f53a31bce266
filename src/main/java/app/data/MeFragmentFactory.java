package app.data;

public class MeFragmentFactory implements l.a.a {
  public final AppComponent module;
  
  public MeFragmentFactory(AppComponent module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    // Builds a new subcomponent factory on every call, passing null; nothing is cached.
    return module.new MeFragmentSubcomponentFactory(null);
  }
}
