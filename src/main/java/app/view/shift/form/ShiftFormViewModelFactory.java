/*
 * Dagger factory that builds a new ShiftFormViewModel on each get call, taking a ShiftRepository
 * from its provider each time.
 */
package app.view.shift.form;

import app.data.repository.ShiftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftFormViewModelFactory implements Factory<ShiftFormViewModel> {
    public final Provider<ShiftRepository> shiftRepositoryProvider;

    @Override
    public ShiftFormViewModel get() {
        return new ShiftFormViewModel(shiftRepositoryProvider.get());
    }

    public ShiftFormViewModelFactory(Provider<ShiftRepository> shiftRepositoryProvider) {
        this.shiftRepositoryProvider = shiftRepositoryProvider;
    }
}
