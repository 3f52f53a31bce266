/*
 * Shows a login form and submits the entered username and password to an AuthViewModel scoped to
 * the host activity. Views and listeners are bound in onViewCreated, so setLoading and login only
 * work after that has run. Both the login button and the password field's keyboard action go
 * through login, which checks the input and then calls attemptLogin. The view model's loginState
 * is observed through AuthStateObserver, which receives this fragment and can call back into
 * setLoading through the static companion method.
 */
package com.bravera.dorrizo.view.auth

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseLoadingFragment
import app.data.viewmodel.ViewModelFactory
import app.auth.state.AuthStateObserver
import app.auth.state.AuthViewModel
import com.bravera.dorrizo.MainActivity
import com.bravera.dorrizo.R
import javax.inject.Inject

class AuthFragment : BaseLoadingFragment(), View.OnClickListener, TextView.OnEditorActionListener {
    @Inject lateinit var factory: ViewModelFactory

    /**
     * Scoped to the activity rather than to this fragment, so it outlives this view. The factory
     * must be injected before the first access.
     */
    val viewModel: AuthViewModel by lazy { ViewModelProvider(requireActivity(), factory).get(AuthViewModel::class.java) }
    val navController: NavController by lazy { findNavController() }

    private lateinit var usernameEditText: EditText
    private lateinit var passwordEditText: EditText
    lateinit var messageTextView: TextView
    private lateinit var loginButton: Button
    private lateinit var progressBar: ProgressBar

    /**
     * INVISIBLE keeps the button's layout space while the spinner shows, whereas the progress bar
     * uses GONE when it is hidden. Calling this before onViewCreated throws, because the lateinit
     * views are not yet set.
     */
    fun setLoading(show: Boolean) {
        loginButton.isEnabled = !show
        loginButton.visibility = if (show) View.INVISIBLE else View.VISIBLE
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initData() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bar colors change only on API 21 and above. The status bar turns grey only from API 23,
        // and on API 21–22 it uses colorPrimaryDark instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // navigation bar
            activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.colorGrey)
            // status bar
            activity?.window?.statusBarColor = ContextCompat.getColor(
                requireContext(),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) R.color.colorGrey else R.color.colorPrimaryDark
            )
        }
        // set progress bar color
        progressBar = view.findViewById(R.id.progress_circular)
        // MULTIPLY tints the indeterminate spinner drawable toward colorPrimaryDark.
        progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark),
            PorterDuff.Mode.MULTIPLY
        )
        // views
        usernameEditText = view.findViewById(R.id.username)
        passwordEditText = view.findViewById(R.id.password)
        messageTextView = view.findViewById(R.id.message)
        loginButton = view.findViewById(R.id.login_button)
        // listeners
        loginButton.setOnClickListener(this)
        // Only the password field has this listener, so its keyboard action is the one that
        // submits.
        passwordEditText.setOnEditorActionListener(this)
        // observe login state
        viewModel.loginState.observe(viewLifecycleOwner, AuthStateObserver(this))
    }

    /**
     * Any action id submits, and a key submits on its press only, not again on its release.
     * Returning true consumes it, so it isn't handled again.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val username = usernameEditText.text.toString()
        // v is the password field, because onEditorAction is registered only on that view.
        val password = v?.text.toString()
        if (event == null || event.action == KeyEvent.ACTION_DOWN) login(username, password)
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_button -> {
                val username = usernameEditText.text.toString()
                val password = passwordEditText.text.toString()
                login(username, password)
            }
        }
    }

    /**
     * Both fields must contain a non-whitespace character, otherwise nothing happens and no
     * message is shown. For example, "  " is ignored. The host must be MainActivity, or the cast
     * throws.
     */
    private fun login(username: String, password: String) {
        if (username.isNotBlank() && password.isNotBlank()) {
            messageTextView.text = ""
            (activity as MainActivity).hideKeyboard()
            viewModel.attemptLogin(username, password)
        }
    }

    companion object {
        /**
         * Lets the Java state observer switch the loading state.
         */
        @JvmStatic
        fun setLoading(fragment: AuthFragment, show: Boolean) = fragment.setLoading(show)
    }
}
