/*
 * Dagger factory that builds a new ShiftDetailViewModel on each get call. At that moment it pulls
 * one EmployeeRepository and one ShiftRepository from their providers.
 */
package app.view.shift.detail;

import app.data.repository.EmployeeRepository;
import app.data.repository.ShiftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftDetailViewModelFactory implements Factory<ShiftDetailViewModel> {
    public final Provider<EmployeeRepository> employeeRepositoryProvider;

    public final Provider<ShiftRepository> shiftRepositoryProvider;

    @Override
    public ShiftDetailViewModel get() {
        // Each call creates a new view model; the providers decide whether the repositories are
        // shared.
        return new ShiftDetailViewModel(employeeRepositoryProvider.get(), shiftRepositoryProvider.get());
    }

    public ShiftDetailViewModelFactory(Provider<EmployeeRepository> employeeRepositoryProvider, Provider<ShiftRepository> shiftRepositoryProvider) {
        this.employeeRepositoryProvider = employeeRepositoryProvider;
        this.shiftRepositoryProvider = shiftRepositoryProvider;
    }
}
