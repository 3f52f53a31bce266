/*
 * Supplies a SessionManager for the application that the provider returns; each get call
 * constructs a new manager, each with its own preferences editor.
 */
package dorrizo.session;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Creates the session manager from the application. */
public final class SessionManagerFactory implements Factory {
  public final Provider<Application> applicationProvider;

  public SessionManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new SessionManager(applicationProvider.get());
  }
}
