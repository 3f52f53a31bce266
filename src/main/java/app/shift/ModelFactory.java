package app.shift;

import app.data.repository.ShiftRepository;

/**
 * Builds a new ShiftListViewModel from the repository that the provider yields on each get call.
 */
public final class ModelFactory implements k.b.c {

        public final l.a.a<ShiftRepository> provider;

        public ModelFactory(l.a.a<ShiftRepository> provider) {
            this.provider = provider;
        }

        @Override
        public Object get() {
            ShiftRepository shiftRepository = provider.get();
            return new ShiftListViewModel(shiftRepository);
        }
    }
