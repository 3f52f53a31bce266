/*
 * Hosts two navigation graphs, a main one and a detail one, and sends the user to the auth screen
 * when the injected session manager reports an expired session. onCreate looks up both controllers
 * before registering as the listener, because onSessionExpired uses both lateinit controllers.
 * onDestroy clears the listener again.
 */
package com.bravera.dorrizo

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dorrizo.session.SessionManager
import app.ui.base.BaseActivity
import javax.inject.Inject

class MainActivity : BaseActivity(), SessionManager.SessionListener {
    lateinit var navController: NavController
    lateinit var detailNavController: NavController

    /**
     * Pops the detail graph back to its placeholder, keeping the placeholder itself, and then
     * moves the main graph to auth.
     */
    override fun onSessionExpired() {
        detailNavController.popBackStack(R.id.placeHolderFragment, false)
        navController.navigate(R.id.action_mainFragment_to_authFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        window.setBackgroundDrawableResource(R.drawable.white_background)
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        detailNavController = Navigation.findNavController(this, R.id.detail_nav_container)
        // Set only after both controllers exist, so a callback cannot reach an uninitialized
        // lateinit property.
        sessionManager.listener = this
        detailNavController.navigate(R.id.action_placeHolderFragment_to_alertDetailFragment)
    }

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference so the manager stops calling back into a destroyed activity.
        sessionManager.listener = null
    }

    fun hideKeyboard() {
        // currentFocus is null when no view holds focus.
        val view = currentFocus
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
