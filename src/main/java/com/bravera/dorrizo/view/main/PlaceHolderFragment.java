/*
 * Empty BaseLoadingFragment subclass that adds no layout, data or behaviour beyond calling super
 * in onDestroyView.
 */
package com.bravera.dorrizo.view.main;

import app.ui.base.BaseLoadingFragment;

public final class PlaceHolderFragment extends BaseLoadingFragment {

    @Override public void initData() {
    }

    @SuppressWarnings("unused")
    @Override public void onDestroyView() {
        super.onDestroyView();
    }
}
