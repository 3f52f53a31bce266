/*
 * Wraps the employee API for injection, and only stores the service.
 */
package app.data.repository;

import app.network.api.EmployeeService;

public final class EmployeeRepository {
    public final EmployeeService employeeService;

    public EmployeeRepository(EmployeeService employeeService) {
        this.employeeService = employeeService;
    }
}
