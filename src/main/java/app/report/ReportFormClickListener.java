package app.report;

import android.view.View;

import com.bravera.dorrizo.view.main.report.ReportFormFragment;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Ignores which view was clicked; the action depends only on the fragment.
 */
public final class ReportFormClickListener implements View.OnClickListener {

    public final ReportFormFragment fragment;

    public ReportFormClickListener(ReportFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
