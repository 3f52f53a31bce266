package com.bravera.dorrizo.view.main.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.viewmodel.ViewModelFactory
import app.employee.detail.AllProjectLoader
import app.employee.detail.EmployeeDetailViewModel
import app.selection.DismissObserver
import app.selection.ProgressObserver
import app.selection.ProjectSelectionAdapter
import app.selection.ProjectSelectionObserver
import app.ui.base.BaseLoadingFragment
import com.bravera.dorrizo.R
import com.bravera.dorrizo.model.Project
import kotlinx.coroutines.launch
import unnamed.ProjectSelectionClickListener

/**
 * Every site with a check box, the shown employee's sites checked; save sends the checked ids and
 * closes once the updated list is back.
 */
class ProjectSelectionFragment : BaseLoadingFragment() {

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var adapter: ProjectSelectionAdapter

    lateinit var progressBar: ProgressBar

    lateinit var saveButton: ImageButton

    /**
     * Activity scope, so the employee and its sites are the ones EmployeeDetailFragment shows.
     */
    val viewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(EmployeeDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_project_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // No update of an earlier visit is still counted as running.
        viewModel.updating.value = false

        // The employee's current sites start as the selection; the site list comes from the observer.
        adapter = ProjectSelectionAdapter(listOf(), ArrayList<Project>(viewModel.projects.value ?: listOf()), requireContext())
        val recyclerView = view.findViewById<RecyclerView>(R.id.project_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        progressBar = view.findViewById(R.id.progress_circular)
        saveButton = view.findViewById(R.id.save_button)
        saveButton.setOnClickListener(ProjectSelectionClickListener(0, this))
        view.findViewById<ImageButton>(R.id.back_button).setOnClickListener(ProjectSelectionClickListener(1, this))

        viewModel.allProjects.observe(viewLifecycleOwner, ProjectSelectionObserver<Any>(this))
        viewModel.updating.observe(viewLifecycleOwner, ProgressObserver<Any>(this))
        // The updated list arriving while updating is what closes this screen.
        viewModel.projects.observe(viewLifecycleOwner, DismissObserver<Any>(this))

        viewModel.viewModelScope.launch { AllProjectLoader(viewModel)() }
    }

    override fun initData() {
    }
}
