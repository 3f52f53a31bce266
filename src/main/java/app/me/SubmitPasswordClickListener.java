package app.me;

import android.view.View;
import android.widget.TextView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.view.main.me.ChangePasswordFragment;

import i.b.k.r;
import i.s.v;

import m.o.c.g;
import m.s.e;

public final class SubmitPasswordClickListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;

    /**
     * All three fields are read first. If e.b is true for any of them, the click does nothing and
     * shows no message.
     */
    @Override public final void onClick(View view) {
        TextView oldPasswordTextView = this.fragment.oldPasswordTextView;
        if (oldPasswordTextView != null) {
            String oldPassword = oldPasswordTextView.getText().toString();
            TextView newPasswordTextView = this.fragment.newPasswordTextView;
            if (newPasswordTextView != null) {
                String newPassword = newPasswordTextView.getText().toString();
                TextView confirmPasswordTextView = this.fragment.confirmPasswordTextView;
                if (confirmPasswordTextView != null) {
                    String confirmPassword = confirmPasswordTextView.getText().toString();
                    if (!e.b(oldPassword) && !e.b(newPassword) && !e.b(confirmPassword)) {

                        // Only matching new and confirmation entries start the change. A mismatch
                        // shows the not-match message instead.
                        if (g.a((Object) newPassword, (Object) confirmPassword)) {
                            MeViewModel model = this.fragment.getViewModel();
                            if (model != null) {
                                // The old and new passwords go to ChangePasswordCoroutine. The
                                // click returns without waiting for its result.
                                v.a(r.a(model), null, null, new ChangePasswordCoroutine(model, oldPassword, newPassword, null), 3, null);

                                return;
                            }
                            // A null view model ends here in a NullPointerException.
                            throw null;
                        }
                        TextView messageTextView = this.fragment.messageTextView;
                        if (messageTextView != null) {
                            messageTextView.setText(this.fragment.a(R.string.password_not_match));
                        } else {
                            g.b("messageTextView");
                            throw null;
                        }
                    }

                } else {
                    g.b("confirmPasswordTextView");
                    throw null;
                }
            } else {
                g.b("newPasswordTextView");
                throw null;
            }
        } else {
            g.b("oldPasswordTextView");
            throw null;
        }
    }

    public SubmitPasswordClickListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }
}
