package app.shift;

import app.data.repository.ShiftRepository;

import com.bravera.dorrizo.view.main.shift.ShiftViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ShiftViewModel from the repository that the provider yields on each get call.
 */
public final class ModelFactory implements Factory {

        public final Provider<ShiftRepository> provider;

        public ModelFactory(Provider<ShiftRepository> provider) {
            this.provider = provider;
        }

        @Override
        public Object get() {
            ShiftRepository shiftRepository = provider.get();
            return new ShiftViewModel(shiftRepository);
        }
    }
