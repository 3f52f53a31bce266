/*
 * Click handler for the change-password screen. It goes back one step by asking the fragment's
 * navigation controller to navigate up.
 */
package app.me;

import android.view.View;

import com.bravera.dorrizo.view.main.me.ChangePasswordFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class ChangePasswordNavigateUpListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;

    public ChangePasswordNavigateUpListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
