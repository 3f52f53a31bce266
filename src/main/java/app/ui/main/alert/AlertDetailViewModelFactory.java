/*
 * Dagger factory with no dependencies, shared through its holder class, that returns a new
 * AlertDetailViewModel on each get().
 */
package app.ui.main.alert;

import dagger.internal.Factory;

public final class AlertDetailViewModelFactory implements Factory {
  public static final class InstanceHolder {
    public static final AlertDetailViewModelFactory INSTANCE = new AlertDetailViewModelFactory();
  }

  @Override
  public Object get() {
    return new AlertDetailViewModel();
  }

  public AlertDetailViewModelFactory() {
  }
}
