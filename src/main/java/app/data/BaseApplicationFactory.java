package app.data;

public class BaseApplicationFactory implements l.a.a {
  public final AppComponent module;
  
  public BaseApplicationFactory(AppComponent module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    // Builds a new subcomponent factory on every call, passing null; nothing is cached.
    return module.new BaseApplicationSubcomponentFactory(null);
  }
}
