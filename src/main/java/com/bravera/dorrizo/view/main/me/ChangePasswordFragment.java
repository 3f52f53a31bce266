/*
 * Shows a change-password form and reacts to the passwordChanged result of an activity-scoped
 * MeViewModel. onViewCreated captures the three password fields, the message view and the toolbar
 * into public fields, then attaches separate listener and observer classes that each receive this
 * fragment. The view model is created lazily from the host activity and the injected factory. When
 * the fragment is destroyed, onDestroy sets the view model's openedScreen back to 0.
 */
package com.bravera.dorrizo.view.main.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import com.bravera.dorrizo.R;

import app.ui.base.BaseLoadingFragment;
import app.data.viewmodel.ViewModelFactory;
import app.me.ChangePasswordNavigateUpListener;
import app.me.MeViewModel;
import app.me.PasswordChangeObserver;
import app.me.SubmitPasswordClickListener;

import androidx.lifecycle.ViewModelProviders;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordFragment extends BaseLoadingFragment {
    public android.widget.TextView oldPassword;
    public android.widget.TextView newPassword;
    public android.widget.TextView confirmPassword;
    public android.widget.TextView message;
    public Toolbar toolbar;
    /**
     * Holds the MeViewModel; it is resolved on the first getValue and reused afterwards.
     */
    public final Lazy viewModelLazy;
    /**
     * Must be set before getViewModel is first called, or the initializer throws an
     * uninitialized-property exception naming "factory".
     */
    public ViewModelFactory factory;

    public final MeViewModel getViewModel() {
        return (MeViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting to 0 on destroy lets the shared MeViewModel show that no screen is open;
        // ReportFragment does the same on leaving.
        this.getViewModel().openedScreen.setValue(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each lookup is checked for null before the cast, so a missing id fails right here with a
        // message naming the lookup.
        View foundView = view.findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.toolbar)");
        this.toolbar = (Toolbar) foundView;
        (this.toolbar).setNavigationOnClickListener(new ChangePasswordNavigateUpListener(this));
        foundView = view.findViewById(R.id.old_password);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.old_password)");
        // The fields are public and filled before the submit listener is attached, so they are set
        // by the time a click can arrive.
        this.oldPassword = (android.widget.TextView) foundView;
        foundView = view.findViewById(R.id.new_password);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.new_password)");
        this.newPassword = (android.widget.TextView) foundView;
        foundView = view.findViewById(R.id.confirm_password);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.confirm_password)");
        this.confirmPassword = (android.widget.TextView) foundView;
        foundView = view.findViewById(R.id.message);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.message)");
        this.message = (android.widget.TextView) foundView;
        ((Button) view.findViewById(R.id.change_password)).setOnClickListener(new SubmitPasswordClickListener(this));
        // Observing with the view lifecycle owner stops updates once the view is destroyed, while
        // the activity-scoped result remains in the view model.
        this.getViewModel().passwordChanged.observe(this.getViewLifecycleOwner(), new PasswordChangeObserver(this));
    }

    public ChangePasswordFragment() {
        this.viewModelLazy = LazyKt.lazy(new Function0() {
            public MeViewModel invoke() {
                // requireActivity throws when the fragment is detached, so the first access must
                // come after attach.
                FragmentActivity activity = ChangePasswordFragment.this.requireActivity();
                ViewModelFactory factory = ChangePasswordFragment.this.factory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("factory");
                    throw null;
                }
                // Activity scope lets other fragments of the same activity read the same
                // MeViewModel state.
                return ViewModelProviders.of(activity, factory).get(MeViewModel.class);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
