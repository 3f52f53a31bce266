package app.selection;

import app.data.repository.EmployeeRepository;

/**
 * Each get() creates a new EmployeeSelectionViewModel, using the repository the provider returns
 * at that call.
 */
public final class EmployeeSelectionViewModelFactory implements k.b.c {

    public final l.a.a<EmployeeRepository> repositoryProvider;

    public EmployeeSelectionViewModelFactory(l.a.a<EmployeeRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        final EmployeeRepository employeeRepository = repositoryProvider.get();
        return new EmployeeSelectionViewModel(employeeRepository);
    }

}
