/*
 * Dagger factory that creates an EmployeeSelectionViewModel on each get, passing it the employee
 * repository that the stored provider returns at that call.
 */
package app.selection;

import app.data.repository.EmployeeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeSelectionViewModelFactory implements Factory {

    public final Provider<EmployeeRepository> repositoryProvider;

    public EmployeeSelectionViewModelFactory(Provider<EmployeeRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new EmployeeSelectionViewModel(repositoryProvider.get());
    }

}
