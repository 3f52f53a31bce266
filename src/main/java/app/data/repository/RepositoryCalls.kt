package app.data.repository

import com.bravera.dorrizo.model.Alert
import com.bravera.dorrizo.model.Employee
import com.bravera.dorrizo.model.Shift

/*
 * The repository calls the view models make. Each runs the coroutine class that does the work,
 * so failures come back as that class's fallback value.
 */

@Suppress("UNCHECKED_CAST")
suspend fun ProjectRepository.getAlert(startTime: String?, type: Int?, projectId: Int?): List<Alert> =
    GetAlertCoroutine(this, startTime, type, projectId)() as List<Alert>

/** Employees of the given type, with no name to search for. */
@Suppress("UNCHECKED_CAST")
suspend fun EmployeeRepository.getEmployee(type: Int): List<Employee> =
    GetEmployeeCoroutine(this, null, type)() as List<Employee>

@Suppress("UNCHECKED_CAST")
suspend fun EmployeeRepository.getEmployeeByShift(shiftId: Int): List<Employee> =
    GetEmployeeByShiftCoroutine(this, shiftId)() as List<Employee>

suspend fun ShiftRepository.getShifts(type: Int): List<Shift> = ShiftGetCoroutine(this, type)()

suspend fun ShiftRepository.createShift(shift: Shift): Shift = ShiftCreateCoroutine(this, shift)()

suspend fun ShiftRepository.updateShift(shift: Shift): Shift = ShiftUpdateCoroutine(this, shift)()

suspend fun ShiftRepository.deleteShift(shiftId: Int): Boolean = ShiftDeleteCoroutine(this, shiftId)()
