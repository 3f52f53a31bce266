/*
 * Each wrapper hands the caller's continuation straight to the Java method and returns what it
 * returns: if that is the suspension marker, the caller stays suspended until the service resumes
 * the continuation with a value or an exception; any other value is the result at once. The casts
 * to the declared return types are unchecked.
 */
package app.network.api

import com.bravera.dorrizo.model.Alert
import com.bravera.dorrizo.model.Employee
import com.bravera.dorrizo.model.Option
import com.bravera.dorrizo.model.Project
import com.bravera.dorrizo.model.Shift
import com.bravera.dorrizo.model.User
import com.bravera.dorrizo.model.UserCredential
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The services are Java interfaces whose suspending methods take the Continuation as their last
 * parameter. These extensions let Kotlin call them as plain suspend functions, without it.
 */

suspend fun ProjectService.getProjects(): List<Project> =
    suspendCoroutineUninterceptedOrReturn { getProjects(it) }

/**
 * The nullable Kotlin parameters map onto the Java method's String and boxed Integer filters, so a
 * null given here reaches the service unchanged.
 */
suspend fun ProjectService.getProjectAlerts(startTime: String?, type: Int?, projectId: Int?): List<Alert> =
    suspendCoroutineUninterceptedOrReturn { getProjectAlerts(startTime, type, projectId, it) }

suspend fun AuthService.login(userCredential: UserCredential): User =
    suspendCoroutineUninterceptedOrReturn { login(userCredential, it) }

suspend fun EmployeeService.getProjectEmployees(projectId: Int): List<Employee> =
    suspendCoroutineUninterceptedOrReturn { getProjectEmployees(projectId, it) }

suspend fun EmployeeService.getShiftEmployees(shiftId: Int): List<Employee> =
    suspendCoroutineUninterceptedOrReturn { getShiftEmployees(shiftId, it) }

/**
 * keyword is nullable but type is not, so a search can run by type without a keyword.
 */
suspend fun EmployeeService.searchEmployees(keyword: String?, type: Int): List<Employee> =
    suspendCoroutineUninterceptedOrReturn { searchEmployees(keyword, type, it) }

suspend fun EmployeeService.getEmployeeAlerts(employeeId: String, startTime: String?): List<Alert> =
    suspendCoroutineUninterceptedOrReturn { getEmployeeAlerts(employeeId, startTime, it) }

suspend fun EmployeeService.updateEmployeeProjects(employeeId: String, projectIds: List<Int>): List<Project> =
    suspendCoroutineUninterceptedOrReturn { updateEmployeeProjects(employeeId, projectIds, it) }

suspend fun EmployeeService.getEmployeeProjects(employeeId: String): List<Project> =
    suspendCoroutineUninterceptedOrReturn { getEmployeeProjects(employeeId, it) }

suspend fun ReportService.getReportOptions(): List<Option> =
    suspendCoroutineUninterceptedOrReturn { getReportOptions(it) }

/**
 * Ongoing, past and upcoming shifts are three separate parameterless calls; the caller picks which
 * list to fetch.
 */
suspend fun ShiftService.getOngoingShifts(): List<Shift> =
    suspendCoroutineUninterceptedOrReturn { getOngoingShifts(it) }

suspend fun ShiftService.getPastShifts(): List<Shift> =
    suspendCoroutineUninterceptedOrReturn { getPastShifts(it) }

suspend fun ShiftService.getUpcomingShifts(): List<Shift> =
    suspendCoroutineUninterceptedOrReturn { getUpcomingShifts(it) }

suspend fun ShiftService.createShift(shift: Shift): Shift =
    suspendCoroutineUninterceptedOrReturn { createShift(shift, it) }

/**
 * Declared Unit, so the caller gets no value back, and a failed call reaches it as an exception.
 */
suspend fun ShiftService.deleteShift(shiftId: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteShift(shiftId, it) }

/**
 * The id travels apart from the Shift object, so the caller chooses which record is targeted
 * whatever the object holds.
 */
suspend fun ShiftService.updateShift(shiftId: Int, shift: Shift): Shift =
    suspendCoroutineUninterceptedOrReturn { updateShift(shiftId, shift, it) }

suspend fun UserService.getCurrentUser(): Employee =
    suspendCoroutineUninterceptedOrReturn { getCurrentUser(it) }

/**
 * The map is passed as is; nothing here checks its keys, so they must match what the service
 * expects.
 */
suspend fun UserService.changePassword(passwords: Map<String, String>): Unit =
    suspendCoroutineUninterceptedOrReturn { changePassword(passwords, it) }
