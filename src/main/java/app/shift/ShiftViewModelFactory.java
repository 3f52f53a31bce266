package app.shift;

import app.data.repository.ShiftRepository;

import com.bravera.dorrizo.view.main.shift.ShiftViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ShiftViewModel from the repository that the provider yields on each get call.
 */
public final class ShiftViewModelFactory implements Factory {

        public final Provider<ShiftRepository> shiftRepositoryProvider;

        public ShiftViewModelFactory(Provider<ShiftRepository> shiftRepositoryProvider) {
            this.shiftRepositoryProvider = shiftRepositoryProvider;
        }

        @Override
        public Object get() {
            return new ShiftViewModel(shiftRepositoryProvider.get());
        }
    }
