/*
 * Shows one tab of alerts in a RecyclerView with pull-to-refresh, reading the lists from a
 * HomeViewModel scoped to the activity and shared by every tab. onViewCreated obtains the three
 * view models, builds an empty adapter, starts the refresh spinner and observes both this tab's
 * list and the selected project. onLoadMore asks for the next page of the same tab. Picking an
 * alert passes it to AlertDetailViewModel before opening the detail screen.
 */
package app.home.tabs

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
import com.bravera.dorrizo.model.Alert
import app.data.viewmodel.ViewModelFactory
import app.ui.base.BaseLoadingFragment
import app.ui.main.alert.AlertAdapter
import app.ui.main.alert.AlertDetailViewModel
import app.ui.project.ProjectViewModel
import javax.inject.Inject

class AlertListFragment : BaseLoadingFragment(), AlertAdapter.AlertClickListener {
    @Inject
    lateinit var requestManager: RequestManager
    @Inject
    lateinit var factory: ViewModelFactory
    lateinit var viewModel: HomeViewModel
    lateinit var projectViewModel: ProjectViewModel
    lateinit var alertDetailViewModel: AlertDetailViewModel
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: AlertAdapter
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onLoadMore() {
        // loadAlerts continues after the startTime of the last loaded alert and ignores the call
        // while this tab is already loading; the tab must be 0 to 3, matching the four lists
        // HomeViewModel holds.
        viewModel.loadAlerts(arguments?.getInt(TAB) ?: 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_pager, container, false)
    }

    override fun initData() {

    }

    override fun onAlertSelected(alert: Alert) {
        // Type -1 marks that no alert is open; a null alert also fails this test, so nothing is
        // opened then.
        if (alertDetailViewModel.alert.value?.type == -1) {
            alertDetailViewModel.alert.value = alert
            (requireActivity() as MainActivity).detailNavController.navigate(R.id.action_placeHolderFragment_to_alertDetailFragment)
        } else {
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so every fragment of this activity that requests it gets the
        // same instance.
        alertDetailViewModel = ViewModelProviders.of(requireActivity(), factory).get(AlertDetailViewModel::class.java)
        projectViewModel = ViewModelProviders.of(requireActivity(), factory).get(ProjectViewModel::class.java)
        // Add the ViewModel
        viewModel = ViewModelProviders.of(requireActivity(), factory).get(HomeViewModel::class.java)
        // Populate Alert Recycler View
        adapter = AlertAdapter(ArrayList<Alert>(), requestManager, requireContext(), this@AlertListFragment)
        recyclerView = view.findViewById(R.id.alert_recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this@AlertListFragment.context)
        // Set the SwipeRefreshLayout
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        // The spinner shows from the start, before any page has arrived.
        swipeRefreshLayout.isRefreshing = true
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        swipeRefreshLayout.setOnRefreshListener(AlertRefreshListener(this))

        // Same key and 0 default as onLoadMore, so both work on the same tab.
        val tab = arguments?.getInt(TAB) ?: 0
        viewModel.alertLists[tab].observe(viewLifecycleOwner, AlertListObserver(this))
        // Both observers are tied to the view's lifecycle and are dropped with it.
        projectViewModel.selectedProject.observe(viewLifecycleOwner, ProjectChangeObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAB = "tab"

        @JvmStatic
        fun getViewModel(fragment: AlertListFragment) = fragment.viewModel
    }
}
