/*
 * Turns each login state update into changes on the auth fragment. Loading switches the fragment
 * into its loading state. An error or rejected credentials shows a message and ends loading.
 * Success navigates to the main screen. A null update does nothing.
 */
package app.auth.state;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.User;
import com.bravera.dorrizo.view.auth.AuthFragment;

public final class AuthStateObserver implements Observer<Resource<? extends User>> {

    public AuthStateObserver(AuthFragment fragment) {
        this.authFragment = fragment;
    }

    @Override
    public final void onChanged(Resource<? extends User> resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    AuthFragment.setLoading(this.authFragment, true);
                    return;
                case ERROR:
                    this.authFragment.messageTextView.setText(this.authFragment.getString(R.string.network_error));
                    AuthFragment.setLoading(this.authFragment, false);
                    return;
                case NOT_AUTHENTICATED:
                    this.authFragment.messageTextView.setText(this.authFragment.getString(R.string.invalid_credential));
                    AuthFragment.setLoading(this.authFragment, false);
                    return;
                case AUTHENTICATED:
                    this.authFragment.getNavController().navigate(R.id.action_authFragment_to_mainFragment, null, null);
                    // After navigating, the state is reset to null. That null reaches this
                    // observer and the null check ignores it. A fragment that observes again later
                    // then does not replay AUTHENTICATED and navigate a second time.
                    this.authFragment.getViewModel().loginState.setValue(null);
                    return;
            }
        }

    }

    public final AuthFragment authFragment;
}
