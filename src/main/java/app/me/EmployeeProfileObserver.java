package app.me;

import android.widget.ImageView;
import android.widget.TextView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Employee;
import com.bravera.dorrizo.view.main.me.MeFragment;

import i.m.r;
import i.s.v;

import j.b.a.i_2;
import j.b.a.j_2;
import j.b.a.k_2;
import j.b.a.n.q.e.c;
import j.b.a.r.i.a;

import m.o.c.g;
import m.s.e;

public final class EmployeeProfileObserver<T> implements r {
    public final a imageTransform;
    public final MeFragment fragment;

    public EmployeeProfileObserver(MeFragment fragment, a imageTransform) {
        this.fragment = fragment;
        this.imageTransform = imageTransform;
    }

    /**
     * When e.b is true for the uuid, the emission is ignored and the views keep what they showed.
     * Otherwise views fill in the order name, id, image. A missing later view throws after the
     * earlier ones were already updated.
     */
    @Override public void a(Object o) {
        Employee employee = (Employee) o;
        if (!e.b(employee.getUuid())) {
            TextView nameTextView = this.fragment.nameTextView;
            if (nameTextView != null) {
                nameTextView.setText(employee.getName());
                TextView idTextView = this.fragment.idTextView;
                if (idTextView != null) {
                    idTextView.setText(employee.getEmployeeId());
                    j_2 requestManager = this.fragment.requestManager;
                    if (requestManager != null) {
                        i_2 requestBuilder = requestManager.a(employee.getImageUrl());
                        a imageTransform = this.imageTransform;
                        k_2 transition = new c();
                        // Both the transform and the new transition are checked before being
                        // attached. The string is the message passed with each check.
                        v.a(imageTransform, "Argument must not be null");
                        transition.e = imageTransform;
                        v.a(transition, "Argument must not be null");
                        requestBuilder.I = transition;
                        requestBuilder.L = false;
                        // Both option calls receive the same drawable,
                        // R.drawable.circular_full_white.
                        i_2 requestBuilder2 = requestBuilder.a(((j.b.a.r.e) j.b.a.r.e.e().b(R.drawable.circular_full_white)).a(R.drawable.circular_full_white));
                        ImageView profileImageView = this.fragment.profileImageView;
                        if (profileImageView != null) {
                            // The request goes into profileImageView only after every option above
                            // is set.
                            requestBuilder2.a(profileImageView);
                            return;
                        } else {
                            g.b("profileImageView");
                            throw null;
                        }
                    } else {
                        g.b("requestManager");
                        throw null;
                    }
                } else {
                    g.b("idTextView");
                    throw null;
                }
            } else {
                g.b("nameTextView");
                throw null;
            }
        }
    }
}
