/*
 * Click listener that finds the report fragment's navigation controller and navigates up, leaving
 * that screen for the destination above it.
 */
package app.report;

import android.view.View;

import com.bravera.dorrizo.view.main.report.ReportFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class ReportNavigateUpListener implements View.OnClickListener {

    public final ReportFragment fragment;

    public ReportNavigateUpListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
