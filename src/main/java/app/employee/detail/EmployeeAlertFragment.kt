/*
 * Shows the selected employee's alerts as a paged list and opens an alert's detail when one is
 * tapped. Both view models come from the activity, so alert pages and the chosen alert outlive
 * this fragment and are shared with that activity's other screens. onViewCreated wires the
 * adapter, observes the alert list and asks for a page; onLoadMore asks for later ones, and
 * onDestroy resets paging.
 */
package app.employee.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.viewmodel.ViewModelFactory
import app.ui.base.BaseLoadingFragment
import app.ui.main.alert.AlertAdapter
import app.ui.main.alert.AlertDetailViewModel
import com.bravera.dorrizo.MainActivity
import com.bravera.dorrizo.R
import com.bravera.dorrizo.model.Alert
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.RequestManager

class EmployeeAlertFragment : BaseLoadingFragment(), AlertAdapter.AlertClickListener {

    /**
     * Must be set, together with factory, before onViewCreated, which builds the adapter and first
     * reads the lazy view models.
     */
    lateinit var requestManager: RequestManager

    lateinit var factory: ViewModelFactory

    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory).get(EmployeeDetailViewModel::class.java)
    }

    private val alertDetailViewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory).get(AlertDetailViewModel::class.java)
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: AlertAdapter

    var isLoading = false

    override fun initData() {}

    /**
     * Empties the kept alerts in place and clears the loading guard, so the next loadAlert starts
     * again from the first page.
     */
    fun onRefresh() {
        isLoading = true
        viewModel.alerts.value?.clear()
        viewModel.loading.value = false
    }

    /**
     * Calls made while a page is still loading are ignored by the view model's loading flag.
     */
    override fun onLoadMore() {
        viewModel.loadAlert()
    }

    override fun onAlertSelected(alert: Alert) {
        // Navigates only when the held alert's type is -1; a null held alert or any other type
        // ignores the tap.
        if (alertDetailViewModel.alert.value?.type == -1) {
            alertDetailViewModel.alert.value = alert
            (requireActivity() as MainActivity).detailNavController.navigate(R.id.action_employeeDetailFragment_to_alertDetailFragment, null, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_employee_alert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = AlertAdapter(ArrayList(), requestManager, requireContext(), this)
        recyclerView = view.findViewById(R.id.employee_alert_recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        viewModel.alerts.observe(viewLifecycleOwner, ListAppendObserver<Any>(this))
        viewModel.loadAlert()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The alerts belong to the employee shown, so the next employee starts from the first page.
     */
    override fun onDestroy() {
        super.onDestroy()
        onRefresh()
    }

    companion object {
        /**
         * Lets the Java list observer reach the private adapter.
         */
        @JvmStatic
        fun getAdapter(fragment: EmployeeAlertFragment) = fragment.adapter
    }
}
