package app.ui;

import dagger.internal.Factory;

public final class LoggingViewModelProvider implements Factory {
  /**
   * One shared factory instance; each get still returns a new ViewModel.
   */
  public static final class InstanceHolder {
    public static final LoggingViewModelProvider INSTANCE = new LoggingViewModelProvider();
  }

  @Override
  public Object get() {
    return new LoggingViewModel();
  }

  public LoggingViewModelProvider() {
  }
}
