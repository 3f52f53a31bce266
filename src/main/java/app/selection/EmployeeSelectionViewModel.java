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
     * Starts false, unlike the project list, whose loading flag starts true.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(-1);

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
