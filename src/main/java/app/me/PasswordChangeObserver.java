package app.me;

import android.widget.TextView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.view.main.me.ChangePasswordFragment;

import i.m.r;

import m.o.c.g;
import m.s.e;

public final class PasswordChangeObserver<T> implements r {
    public final ChangePasswordFragment fragment;

    public PasswordChangeObserver(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A false result shows the invalid-password message. A true result acts only when e.b is false
     * for the old-password text, and otherwise leaves the screen as it is.
     */
    @Override public void a(Object o) {
        boolean success = (Boolean) o;

        if (!success) {
            TextView messageTextView = fragment.messageTextView;
            if (messageTextView != null) {
                messageTextView.setText(fragment.a(R.string.invalid_password));
                return;
            } else {
                g.b("messageTextView");
                throw null;
            }
        } else {
            TextView oldPasswordTextView = fragment.oldPasswordTextView;
            if (oldPasswordTextView != null) {
                if (!e.b(oldPasswordTextView.getText())) {
                    i.b.k.r.a(fragment).b();
                }
            } else {
                g.b("oldPasswordTextView");
                throw null;
            }
        }
    }
}
