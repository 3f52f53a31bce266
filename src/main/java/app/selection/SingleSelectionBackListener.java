/*
 * Click listener for the single selection screen. It finds the fragment's navigation controller
 * and navigates up to the previous destination, and it leaves the selected option as it is.
 */
package app.selection;

import android.view.View;

import com.bravera.dorrizo.view.main.selection.SingleSelectionFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class SingleSelectionBackListener implements View.OnClickListener {
    public final SingleSelectionFragment fragment;

    public SingleSelectionBackListener(SingleSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
