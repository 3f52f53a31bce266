/*
 * Dagger factory that builds a ViewModelFactory from a map linking each view model class to a
 * provider of it. It asks the map provider for the map again on each get().
 */
package app.data.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewModelFactoryProvider implements Factory {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  @Override
  public Object get() {
    return new ViewModelFactory(viewModelProviders.get());
  }

  public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    this.viewModelProviders = viewModelProviders;
  }
}
