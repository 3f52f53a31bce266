package app.data;

public class ShiftFragmentFactory implements l.a.a {
  public final AppComponent module;
  
  public ShiftFragmentFactory(AppComponent module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    // Builds a new subcomponent factory on every call, passing null; nothing is cached.
    return module.new ShiftFragmentSubcomponentFactory(null);
  }
}
