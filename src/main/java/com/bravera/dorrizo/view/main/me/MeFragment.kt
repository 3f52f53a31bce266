/*
 * Shows the signed-in employee's profile and three actions (log out, change password, generate
 * report) on an activity-scoped MeViewModel. onViewCreated binds the views, registers this
 * fragment as click listener, and attaches two observers: one renders the user with a 300 ms
 * cross-fade, the other reacts to openedScreen. The click handler posts a screen code (1 or 2) to
 * openedScreen, then navigates the activity's detail nav controller. The employee is fetched only
 * when the held user has no uuid, so returning to the screen reuses the loaded profile.
 */
package com.bravera.dorrizo.view.main.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import com.bravera.dorrizo.MainActivity
import com.bravera.dorrizo.R
import app.ui.base.BaseLoadingFragment
import app.data.viewmodel.ViewModelFactory
import app.me.ButtonStateObserver
import app.me.EmployeeProfileObserver
import app.me.GetUserCoroutine
import app.me.MeViewModel
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import kotlinx.coroutines.launch

class MeFragment : BaseLoadingFragment(), View.OnClickListener {

    lateinit var nameText: TextView
    lateinit var idText: TextView
    lateinit var profileImage: ImageView
    lateinit var logoutButton: Button
    lateinit var changePasswordButton: Button
    lateinit var generateReportButton: Button

    lateinit var requestManager: RequestManager
    lateinit var factory: ViewModelFactory
    /**
     * Lazy and activity-scoped, so factory must be assigned before the first access here, or the
     * lateinit read throws; the same instance is shared with other fragments of the activity.
     */
    val viewModel: MeViewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory).get(MeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_me, container, false)
    }

    override fun onClick(view: View?) {
        // A null view or an unmatched id falls through and does nothing.
        when(view?.id) {
            R.id.logout_button -> {
                viewModel.sessionManager.logoutUser()
            }
            R.id.change_password -> {
                // postValue is delivered later on the main thread, so observers see 1 after
                // navigate has already been called.
                viewModel.openedScreen.postValue(1)
                (requireActivity() as MainActivity).detailNavController.navigate(R.id.action_placeHolderFragment_to_changePasswordFragment, null, null)
            }
            R.id.generate_report -> {
                viewModel.openedScreen.postValue(2)
                (requireActivity() as MainActivity).detailNavController.navigate(R.id.action_placeHolderFragment_to_reportFragment, null, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        nameText = view.findViewById(R.id.employee_name)
        idText = view.findViewById(R.id.employee_id)

        profileImage = view.findViewById(R.id.profile_image)

        logoutButton = view.findViewById(R.id.logout_button)
        logoutButton.setOnClickListener(this)

        changePasswordButton = view.findViewById(R.id.change_password)
        changePasswordButton.setOnClickListener(this)

        generateReportButton = view.findViewById(R.id.generate_report)
        generateReportButton.setOnClickListener(this)

        // Cross-fade lets a newly loaded profile image fade over the previous drawable instead of
        // replacing it abruptly.
        val crossFadeFactory = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()

        viewModel.user.observe(viewLifecycleOwner, EmployeeProfileObserver(this, crossFadeFactory))
        viewModel.openedScreen.observe(viewLifecycleOwner, ButtonStateObserver(this))

        // Load the employee when no one with a uuid is present yet
        if (viewModel.user.value?.uuid.isNullOrBlank()) {
            // Runs in viewModelScope, so the fetch survives this view's destruction and is
            // cancelled only when the activity-scoped ViewModel is cleared.
            viewModel.viewModelScope.launch { GetUserCoroutine(viewModel).run() }
        }
    }

    /**
     * No extra data setup; loading is started from onViewCreated instead.
     */
    override fun initData() {
    }
}
