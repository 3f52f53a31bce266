package app.me;

import android.widget.Button;

import com.bravera.dorrizo.view.main.me.MeFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonStateObserver implements Observer<Object> {
    public final MeFragment fragment;

    public ButtonStateObserver(MeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * All three buttons are enabled only while no screen is open (0), and null or any other value
     * disables them.
     * They are set in order logout, change password, report. A missing button throws after the
     * earlier ones were changed.
     */
    @Override public void onChanged(Object o) {
        Integer openedScreen = (Integer) o;

        MeFragment fragment = this.fragment;
        Button logoutButton = fragment.logoutButton;
        if (logoutButton != null) {
            logoutButton.setEnabled(openedScreen != null && openedScreen == 0);
            Button changePasswordButton = fragment.changePasswordButton;
            if (changePasswordButton != null) {
                changePasswordButton.setEnabled(openedScreen != null && openedScreen == 0);
                Button generateReportButton = fragment.generateReportButton;
                if (generateReportButton != null) {
                    generateReportButton.setEnabled(openedScreen != null && openedScreen == 0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("generateReportButton");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("changePasswordButton");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logoutButton");
        throw null;
    }
}
