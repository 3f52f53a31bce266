package app.data;

public class ListFragmentFactory implements l.a.a {
  public final AppComponent module;
  
  public ListFragmentFactory(AppComponent module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    // Builds a new subcomponent factory on every call, passing null; nothing is cached.
    return module.new ListFragmentSubcomponentFactory(null);
  }
}
