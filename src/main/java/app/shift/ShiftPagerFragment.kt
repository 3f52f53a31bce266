/*
 * Shows one tab's shifts in a RecyclerView with pull-to-refresh, backed by view models scoped to
 * the activity. The tab index from the arguments picks which entry of ShiftViewModel.shiftLists is
 * observed. ShiftsDataObserver receives that entry's updates, and ShiftsRefreshListener handles
 * swipes. Tapping a shift stores it in ShiftDetailViewModel and opens the detail pane, but only
 * when no shift is selected and neither the project list nor the employee list is open.
 */
package app.shift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.data.viewmodel.ViewModelFactory
import app.selection.EmployeeSelectionViewModel
import app.ui.base.BaseLoadingFragment
import app.ui.project.ProjectViewModel
import app.view.shift.detail.ShiftDetailViewModel
import com.bravera.dorrizo.MainActivity
import com.bravera.dorrizo.R
import com.bravera.dorrizo.model.Shift
import com.bravera.dorrizo.view.main.shift.ShiftViewModel

class ShiftPagerFragment : BaseLoadingFragment(),ShiftAdapter.OnShiftClickListener {

    companion object{
    }

    lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
    lateinit var adapter: ShiftAdapter
    lateinit var swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    /**
     * factory must be assigned before any of the lazy view models below is first read, or the
     * lateinit access throws.
     */
    lateinit var factory : ViewModelFactory

    /**
     * Scoped to the activity, so every fragment in it gets the same ShiftViewModel and its per-tab
     * lists.
     */
    val viewModel : ShiftViewModel by lazy {

        ViewModelProviders.of(requireActivity(),factory).get(ShiftViewModel::class.java)
    }

    private val detailViewModel : ShiftDetailViewModel by lazy {

        ViewModelProviders.of(requireActivity(),factory).get(ShiftDetailViewModel::class.java)
    }

    private val projectViewModel : ProjectViewModel by lazy {

        ViewModelProviders.of(requireActivity(),factory).get(ProjectViewModel::class.java)
    }

    private val employeeViewModel : EmployeeSelectionViewModel by lazy {

        ViewModelProviders.of(requireActivity(),factory).get(EmployeeSelectionViewModel::class.java)
    }

    val tab by lazy{

        // Both missing arguments and a missing "tab" key give tab 0, since getInt also returns 0
        // for an absent key.
        arguments?.getInt("tab")?:0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_shift_pager, container, false)
    }

    override fun initData() {

    }

    override fun onShiftClick(item: Shift) {
        // open the detail only while no shift is selected and no project or employee list is open
        if(detailViewModel.selectedShift.value?.id == -1){
            // A null listOpen flag counts as closed and does not block opening.
            if(projectViewModel.listOpen.value != true) {

                if (employeeViewModel.listOpen.value != true) {

                    detailViewModel.selectedShift.value = item
                    (requireActivity() as MainActivity).detailNavController.navigate(R.id.action_placeHolderFragment_to_shiftDetailFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {



        val list = arrayListOf<Shift>()
        val context = requireContext()

        // The adapter starts with an empty list.
        adapter = ShiftAdapter(
            list,
            context,
            this,
            resources
        )

        recyclerView = view.findViewById(R.id.shift_recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)

        swipeRefreshLayout.apply {
            // The spinner shows at once, before any data has arrived.
            swipeRefreshLayout.isRefreshing = true
            setColorSchemeColors(ContextCompat.getColor(requireContext(),R.color.colorPrimaryDark))

            setOnRefreshListener(ShiftsRefreshListener(this@ShiftPagerFragment))
        }

        // viewLifecycleOwner ties the observer to the view, so it is removed when the view is
        // destroyed and added again when the view is recreated.
        viewModel.shiftLists[tab].observe(viewLifecycleOwner, ShiftsDataObserver(this))

        // Loads only when the tab has no data yet, so a recreated page reuses the activity-scoped
        // list. A tab whose last result was empty is fetched again.
        if(viewModel.shiftLists[tab].value.isNullOrEmpty()) {
            viewModel.loadShifts(tab)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
