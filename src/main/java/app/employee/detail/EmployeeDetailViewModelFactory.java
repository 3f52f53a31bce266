/*
 * Dagger factory for EmployeeDetailViewModel. Each get() pulls one employee repository and one
 * project repository from their providers and builds a new view model from them.
 */
package app.employee.detail;

import javax.inject.Provider;

import app.data.repository.EmployeeRepository;
import app.data.repository.ProjectRepository;

import dagger.internal.Factory;

public final class EmployeeDetailViewModelFactory implements Factory {
    public final Provider<EmployeeRepository> employeeRepositoryProvider;

    public final Provider<ProjectRepository> projectRepositoryProvider;

    /**
     * A new view model is built on every call; this factory reuses none.
     */
    @Override
    public Object get() {
        return new EmployeeDetailViewModel(employeeRepositoryProvider.get(), projectRepositoryProvider.get());
    }

    public EmployeeDetailViewModelFactory(Provider<EmployeeRepository> employeeRepositoryProvider,
            Provider<ProjectRepository> projectRepositoryProvider) {
        this.employeeRepositoryProvider = employeeRepositoryProvider;
        this.projectRepositoryProvider = projectRepositoryProvider;
    }
}
