/*
 * Fills MeFragment's profile header from each Employee the observed LiveData emits. The name and
 * employee id go into text views, and the image URL is loaded with Glide into the profile image as
 * a circle. The cross-fade factory is given once at construction and reused for every load, while
 * each load gets a fresh transition object built around it. The views and the request manager are
 * fields that make the Kotlin helper throw when unset.
 */
package app.me;

import android.widget.ImageView;
import android.widget.TextView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Employee;
import com.bravera.dorrizo.view.main.me.MeFragment;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.util.Preconditions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EmployeeProfileObserver implements Observer<Object> {
    public final DrawableCrossFadeFactory crossFadeFactory;
    public final MeFragment fragment;

    public EmployeeProfileObserver(MeFragment fragment, DrawableCrossFadeFactory crossFadeFactory) {
        this.fragment = fragment;
        this.crossFadeFactory = crossFadeFactory;
    }

    /**
     * When the uuid is blank, the emission is ignored and the views keep what they showed.
     * Otherwise views fill in the order name, id, image. A missing later view throws after the
     * earlier ones were already updated.
     */
    @Override public void onChanged(Object o) {
        Employee employee = (Employee) o;
        // isBlank also counts a uuid that is empty or made only of whitespace as blank.
        if (!StringsKt.isBlank(employee.getUuid())) {
            TextView nameTextView = this.fragment.nameText;
            if (nameTextView != null) {
                nameTextView.setText(employee.getName());
                TextView idTextView = this.fragment.idText;
                if (idTextView != null) {
                    idTextView.setText(employee.getEmployeeId());
                    RequestManager requestManager = this.fragment.requestManager;
                    if (requestManager != null) {
                        // load only starts a request builder for the URL. Nothing is fetched until
                        // into is called at the end.
                        RequestBuilder requestBuilder = requestManager.load(employee.getImageUrl());
                        DrawableCrossFadeFactory crossFadeFactory = this.crossFadeFactory;
                        TransitionOptions transition = new DrawableTransitionOptions();
                        // Both the factory and the new transition are checked before being
                        // attached. The string is the message passed with each check.
                        Preconditions.checkNotNull(crossFadeFactory, "Argument must not be null");
                        transition.transition(crossFadeFactory);
                        Preconditions.checkNotNull(transition, "Argument must not be null");
                        // Glide's transition call configures this same builder, so the apply below
                        // still carries the cross-fade.
                        requestBuilder.transition(transition);
                        // circleCropTransform crops the picture to a circle, and the same white
                        // circular drawable is shown while loading and when the load fails.
                        RequestBuilder profileRequest = requestBuilder.apply(RequestOptions.circleCropTransform().placeholder(R.drawable.circular_full_white).error(R.drawable.circular_full_white));
                        ImageView profileImageView = this.fragment.profileImage;
                        if (profileImageView != null) {
                            // into starts the load for this view and replaces any earlier request
                            // on the same view, so the latest employee's picture is the one that
                            // stays.
                            profileRequest.into(profileImageView);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("profileImage");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("idText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nameText");
                throw null;
            }
        }
    }
}
