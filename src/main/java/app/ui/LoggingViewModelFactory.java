/*
 * Dagger factory with no dependencies. The holder class gives one shared factory, yet each get()
 * returns a new LoggingViewModel.
 */
package app.ui;

import dagger.internal.Factory;

public final class LoggingViewModelFactory implements Factory {
  public static final class InstanceHolder {
    public static final LoggingViewModelFactory INSTANCE = new LoggingViewModelFactory();
  }

  @Override
  public Object get() {
    return new LoggingViewModel();
  }

  public LoggingViewModelFactory() {
  }
}
