/*
 * Click handler that moves up one level in the navigation of the fragment it holds, finding that
 * fragment's NavController when the click happens.
 */
package app.ui.main.alert;

import android.view.View;

import com.bravera.dorrizo.view.main.alert.AlertDetailFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class NavigateBackClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View it) {
    NavHostFragment.findNavController(fragment).navigateUp();
  }

  public NavigateBackClickListener(AlertDetailFragment fragment) {
    this.fragment = fragment;
  }

  public final AlertDetailFragment fragment;

}
