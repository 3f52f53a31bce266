/*
 * Dagger factory that creates a new EmployeeRepository on each get(), fetching the employee
 * service from its provider at that call.
 */
package app.data.repository;

import app.network.api.EmployeeService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EmployeeRepositoryProvider implements Factory {
  public final Provider<EmployeeService> employeeServiceProvider;

  @Override
  public Object get() {
    return new EmployeeRepository(employeeServiceProvider.get());
  }

  public EmployeeRepositoryProvider(Provider<EmployeeService> employeeServiceProvider) {
    this.employeeServiceProvider = employeeServiceProvider;
  }
}
