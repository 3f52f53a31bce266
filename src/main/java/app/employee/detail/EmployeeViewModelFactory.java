/*
 * Dagger factory that builds a new EmployeeViewModel on each get() from the employee repository
 * its provider supplies.
 */
package app.employee.detail;

import javax.inject.Provider;

import app.data.repository.EmployeeRepository;

import dagger.internal.Factory;

public final class EmployeeViewModelFactory implements Factory {
    public final Provider<EmployeeRepository> employeeRepositoryProvider;

    @Override
    public Object get() {
        return new EmployeeViewModel(employeeRepositoryProvider.get());
    }

    public EmployeeViewModelFactory(Provider<EmployeeRepository> employeeRepositoryProvider) {
        this.employeeRepositoryProvider = employeeRepositoryProvider;
    }
}
