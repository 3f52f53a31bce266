/*
 * Handles the submit button on the change-password screen. It reads the old, new and confirm
 * fields, stops silently when any of them is blank, and then compares the new password with the
 * confirmation. A mismatch writes a message into the screen. A match launches a coroutine in the
 * MeViewModel's scope that runs ChangePasswordCoroutine with the old and new passwords. This
 * listener does not wait for the outcome of the change.
 */
package app.me;

import android.view.View;
import android.widget.TextView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.view.main.me.ChangePasswordFragment;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SubmitPasswordClickListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;

    /**
     * All three fields are read first. If any of them is blank, the click does nothing and
     * shows no message.
     */
    @Override public final void onClick(View view) {
        TextView oldPasswordTextView = this.fragment.oldPassword;
        if (oldPasswordTextView != null) {
            // The text is copied into a String now, so later edits to the field do not change what
            // is submitted.
            String oldPassword = oldPasswordTextView.getText().toString();
            TextView newPasswordTextView = this.fragment.newPassword;
            if (newPasswordTextView != null) {
                String newPassword = newPasswordTextView.getText().toString();
                TextView confirmPasswordTextView = this.fragment.confirmPassword;
                if (confirmPasswordTextView != null) {
                    String confirmPassword = confirmPasswordTextView.getText().toString();
                    // isBlank treats whitespace-only input as empty, yet the strings passed on are
                    // the raw ones, surrounding spaces included.
                    if (!StringsKt.isBlank(oldPassword) && !StringsKt.isBlank(newPassword) && !StringsKt.isBlank(confirmPassword)) {

                        // The comparison is exact and case-sensitive; for example "Abc1" and
                        // "abc1" count as a mismatch.
                        if (Intrinsics.areEqual(newPassword, confirmPassword)) {
                            MeViewModel model = this.fragment.getViewModel();
                            if (model != null) {
                                // The coroutine belongs to the view model's scope, so it is
                                // cancelled when the view model is cleared, not when this
                                // fragment's view is destroyed.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ChangePasswordCoroutine(model, oldPassword, newPassword).run(continuation));

                                return;
                            }
                            throw null;
                        }
                        TextView messageTextView = this.fragment.message;
                        if (messageTextView != null) {
                            // The mismatch text stays on screen until another message replaces it.
                            messageTextView.setText(this.fragment.getString(R.string.password_not_match));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("message");
                            throw null;
                        }
                    }

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmPassword");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("newPassword");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("oldPassword");
            throw null;
        }
    }

    public SubmitPasswordClickListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }
}
