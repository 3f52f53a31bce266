/*
 * Lets the user search and pick a project, handing the choice back through an activity-scoped
 * ProjectViewModel. Each onViewCreated starts a project fetch, and searchResults is shown through
 * ProjectListObserver while SearchTextWatcher reacts to typing in the focused search field.
 * Picking a project posts it to selectedProject, hides the keyboard and pops back to the opening
 * screen. Stopping the screen resets listOpen to false.
 */
package com.bravera.dorrizo.view.main.project

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravera.dorrizo.MainActivity
import com.bravera.dorrizo.R
import app.ui.base.BaseLoadingFragment
import app.data.viewmodel.ViewModelFactory
import app.ui.project.*
import com.bravera.dorrizo.model.Project
import kotlinx.coroutines.launch

class ProjectFragment : BaseLoadingFragment(), ProjectAdapter.ProjectClickListener {

    lateinit var viewModel: ProjectViewModel

    lateinit var factory: ViewModelFactory

    lateinit var recyclerView: RecyclerView

    lateinit var adapter: ProjectAdapter

    override fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_project, container, false)
    }

    override fun onProjectClick(project: Project) {
        // Posted before popBackStack so the opening fragment can read the selection from the
        // shared ViewModel once it resumes.
        viewModel.selectedProject.postValue(project)
        (activity as MainActivity).hideKeyboard()
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Activity scope, so selectedProject and listOpen are shared with the fragment that opened
        // this one.
        viewModel = ViewModelProviders.of(requireActivity(), factory).get(ProjectViewModel::class.java)

        // Registered before adapter is assigned; LiveData delivers only once the view lifecycle is
        // started, by which time adapter is set.
        viewModel.searchResults.observe(viewLifecycleOwner, ProjectListObserver(this))

        // Launched on every view creation, so reopening the picker fetches projects again.
        viewModel.viewModelScope.launch { GetProjectCoroutine(viewModel).run() }

        recyclerView = view.findViewById(R.id.project_recycler_view)
        // Starts empty; rows arrive from the searchResults observer.
        adapter = ProjectAdapter(listOf(), requireContext(), this)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        view.findViewById<ImageButton>(R.id.back_button).setOnClickListener(NavigateBackListener(this))

        val searchField = view.findViewById<EditText>(R.id.search_field)
        searchField.addTextChangedListener(SearchTextWatcher(this))
        // Focus must be requested first so currentFocus below is the search field.
        searchField.requestFocus()

        // Show the keyboard for the focused search field
        val activity: Activity = activity as MainActivity
        val focusedView = activity.currentFocus
        val imm: InputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onStop() {
        // postValue applies the false asynchronously, after onStop returns.
        super.onStop()
        // Clears the shared listOpen flag whenever this screen stops.
        viewModel.listOpen.postValue(false)
    }
}
