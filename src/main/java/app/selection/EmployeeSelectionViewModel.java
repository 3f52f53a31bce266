package app.selection;

import com.bravera.dorrizo.model.Employee;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.EmployeeRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmployeeSelectionViewModel extends ViewModel {

    /**
     * Set by the shift form while this list is open and cleared when the list stops.
     */
    public final MutableLiveData<Boolean> listOpen = new MutableLiveData<>(false);

    public final MutableLiveData<Integer> projectId = new MutableLiveData<>(-1);

    /**
     * a List of employees.
     */
    public final MutableLiveData<List<Employee>> employees = new MutableLiveData<>(CollectionsKt.emptyList());

    /**
     * A List of employee uuids.
     */
    public final MutableLiveData<List<String>> selectedUuids = new MutableLiveData<>(new ArrayList<String>());

    public final EmployeeRepository employeeRepository;

    public EmployeeSelectionViewModel(EmployeeRepository employeeRepository) {
        this.employeeRepository = employeeRepository;
    }

}
