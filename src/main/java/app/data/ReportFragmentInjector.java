package app.data;

import com.bravera.dorrizo.view.main.report.ReportFragment;
import dagger.android.AndroidInjector;

/**
 * Binds ReportFragment as the type argument and declares no members of its own.
 */
public interface ReportFragmentInjector extends AndroidInjector<ReportFragment> {

    interface ReportFragmentMembersInjector
            extends AndroidInjector.Factory<ReportFragment> {

    }
}
