/*
 * Shows one tab of the employee list in a RecyclerView with pull-to-refresh. The list comes from
 * an EmployeeViewModel scoped to the activity, so all the tab fragments share one instance. The
 * TAB argument picks which entry of employeesByTab is observed, and a request is started only when
 * that list is still empty. Tapping an employee stores it in the shared detail view model and
 * opens the detail screen through the activity's detail nav controller.
 */
package app.employee.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.RequestManager
import com.bravera.dorrizo.MainActivity
import com.bravera.dorrizo.R
import com.bravera.dorrizo.model.Employee
import app.data.viewmodel.ViewModelFactory
import app.ui.base.BaseLoadingFragment
import javax.inject.Inject

class EmployeePagerFragment : BaseLoadingFragment(), EmployeeAdapter.OnEmployeeClickListener {
    @Inject
    lateinit var requestManager: RequestManager
    @Inject
    lateinit var factory: ViewModelFactory
    lateinit var adapter: EmployeeAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Created on first use, so factory must already be injected; reading it earlier throws because
     * factory is lateinit.
     */
    val viewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory).get(EmployeeViewModel::class.java)
    }

    private val detailViewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory).get(EmployeeDetailViewModel::class.java)
    }

    /**
     * Bundle.getInt gives 0 when the key is missing, so a fragment without arguments shows tab 0;
     * only 0 and 1 index employeesByTab, and any other value throws.
     */
    val tabType by lazy {
        this.arguments?.getInt(TAB) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_employee_pager, container, false)
    }

    override fun initData() {
    }

    override fun onEmployeeClick(employee: Employee) {
        // Navigates only while no employee with a non-blank uuid is set; the first tap sets one,
        // so further taps are ignored until that value changes.
        if (detailViewModel.employee.value?.uuid.isNullOrBlank()) {
            this.detailViewModel.employee.value = employee
            (this.requireActivity() as MainActivity).detailNavController.navigate(R.id.action_placeHolderFragment_to_employeeDetailFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Populate Employee Recycler View
        adapter = EmployeeAdapter(ArrayList<Employee>(), requestManager, requireContext(), this@EmployeePagerFragment)
        recyclerView = view.findViewById(R.id.employee_recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this@EmployeePagerFragment.context)
        // Set the SwipeRefreshLayout
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener(this))

        // Bound to viewLifecycleOwner, so the observer goes away with the view and a recreated
        // view does not add a second one.
        viewModel.employeesByTab[tabType].observe(viewLifecycleOwner, EmployeeListObserver<Any>(this))

        // A recreated view reuses the cached list; only an empty list starts a request, and
        // getEmployee also drops the call while this tab is loading.
        if (viewModel.employeesByTab[tabType].value.isNullOrEmpty()) {
            viewModel.getEmployee(tabType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAB = "tab"

        @JvmStatic
        fun getAdapter(fragment: EmployeePagerFragment) = fragment.adapter
    }
}
