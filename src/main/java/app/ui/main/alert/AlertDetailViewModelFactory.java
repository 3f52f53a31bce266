package app.ui.main.alert;

import dagger.internal.Factory;

public final class AlertDetailViewModelProvider implements Factory {
  /**
   * One stateless factory instance is shared; each get still builds a new ViewModel.
   */
  public static final class InstanceHolder {
    public static final AlertDetailViewModelProvider INSTANCE = new AlertDetailViewModelProvider();
  }

  @Override
  public Object get() {
    return new AlertDetailViewModel();
  }

  public AlertDetailViewModelProvider() {
  }
}
