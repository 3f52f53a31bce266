package app.selection;

import com.bravera.dorrizo.model.Employee;

import i.m.q_2;
import androidx.lifecycle.ViewModel;

import app.data.repository.EmployeeRepository;

import java.util.ArrayList;
import java.util.List;

public final class EmployeeSelectionViewModel extends ViewModel {

    /**
     * Starts false, unlike the project list, whose loading flag starts true.
     */
    public final q_2<Boolean> loading = new q_2<>(false);

    public final q_2<Integer> selectedPosition = new q_2<>(-1);

    /**
     * a List of employees.
     */
    public final q_2<List<Employee>> employees = new q_2<>(m.l.d.e_3);

    /**
     * A List of employee uuids.
     */
    public final q_2<List<String>> selectedUuids = new q_2<>(new ArrayList<String>());

    public final EmployeeRepository employeeRepository;

    public EmployeeSelectionViewModel(EmployeeRepository employeeRepository) {
        this.employeeRepository = employeeRepository;
    }

}
