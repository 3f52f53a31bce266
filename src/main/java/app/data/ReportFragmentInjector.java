package app.data;

import com.bravera.dorrizo.view.main.report.ReportFragment;

/**
 * Binds ReportFragment as the type argument and declares no members of its own.
 */
public interface ReportFragmentInjector extends k.a.a<ReportFragment> {

    interface ReportFragmentMembersInjector
            extends k.a.a.a_2<ReportFragment> {

    }
}
