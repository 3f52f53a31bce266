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
     * All three buttons are enabled only for state 0, and null or any other value disables them.
     * They are set in order logout, change password, report. A missing button throws after the
     * earlier ones were changed.
     */
    @Override public void onChanged(Object o) {
        Integer state = (Integer) o;

        MeFragment fragment = this.fragment;
        Button button = fragment.logoutButton;
        if (button != null) {
            button.setEnabled(state != null && state == 0);
            Button button2 = fragment.changePasswordButton;
            if (button2 != null) {
                button2.setEnabled(state != null && state == 0);
                Button button3 = fragment.generateReportButton;
                if (button3 != null) {
                    button3.setEnabled(state != null && state == 0);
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
