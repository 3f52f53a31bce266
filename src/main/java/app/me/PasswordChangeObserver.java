/*
 * Reacts to the outcome of a password change on ChangePasswordFragment. The emitted value is
 * unboxed to a boolean, so a null emission throws. A failure writes a message into the screen, and
 * a success closes the screen by navigating up.
 */
package app.me;

import android.widget.TextView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.view.main.me.ChangePasswordFragment;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PasswordChangeObserver<T> implements Observer<Object> {
    public final ChangePasswordFragment fragment;

    public PasswordChangeObserver(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A false result shows the invalid-password message. A true result acts only when the
     * old-password text is not blank, and otherwise leaves the screen as it is.
     */
    @Override public void onChanged(Object o) {
        boolean success = (Boolean) o;

        if (!success) {
            TextView messageTextView = fragment.message;
            if (messageTextView != null) {
                // The message keeps this text until something else overwrites it, because the
                // success branch never clears it.
                messageTextView.setText(fragment.getString(R.string.invalid_password));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("message");
                throw null;
            }
        } else {
            TextView oldPasswordTextView = fragment.oldPassword;
            if (oldPasswordTextView != null) {
                // The field's text is read when the result arrives, so a field cleared before then
                // keeps the screen open even on success.
                if (!StringsKt.isBlank(oldPasswordTextView.getText())) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("oldPassword");
                throw null;
            }
        }
    }
}
