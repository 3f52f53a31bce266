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
import i.b.k.r
import j.b.a.j_2

class EmployeeAlertFragment : BaseLoadingFragment(), AlertAdapter.AlertClickListener {

    lateinit var requestManager: j_2

    lateinit var factory: ViewModelFactory

    /**
     * Built on first use from requireActivity() and factory, so factory must be set and the
     * fragment attached before the first access.
     */
    private val viewModel by lazy {
        r.a(requireActivity(), factory).a(EmployeeDetailViewModel::class.java)
    }

    private val alertDetailViewModel by lazy {
        r.a(requireActivity(), factory).a(AlertDetailViewModel::class.java)
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: AlertAdapter

    override fun initData() {}

    /**
     * Clearing the alerts makes the next loadAlert send no startTime, so paging restarts from the
     * beginning.
     */
    override fun onRefresh() {
        isLoading = true
        viewModel.alerts.a()?.clear()
        viewModel.loading.a(false)
    }

    override fun onLoadMore() {
        viewModel.loadAlert()
    }

    override fun onAlertSelected(alert: Alert) {
        // Navigation happens only when the current alert type is -1; any other tap is ignored.
        if (alertDetailViewModel.alert.a()?.type == -1) {
            alertDetailViewModel.alert.a(alert)
            (requireActivity() as MainActivity).detailNavController.a(R.id.action_employeeDetailFragment_to_alertDetailFragment, null, null)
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
        // The observer is attached before the first load, so the initial page reaches the adapter.
        viewModel.alerts.a(viewLifecycleOwner, ListAppendObserver(this))
        viewModel.loadAlert()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
