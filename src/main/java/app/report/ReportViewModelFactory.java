/*
 * Dagger factory that builds a ReportViewModel from a report repository, a project repository and
 * a session manager. Each of these comes from its own stored provider.
 */
package app.report;

import dorrizo.session.SessionManager;
import app.data.repository.ProjectRepository;
import app.data.repository.ReportRepository;

/**
 * Each get() pulls a fresh value from all three providers.
 */
public final class ReportViewModelFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<ReportRepository> reportRepositoryProvider;
    public final javax.inject.Provider<ProjectRepository> projectRepositoryProvider;
    public final javax.inject.Provider<SessionManager> sessionManagerProvider;

    public ReportViewModelFactory(javax.inject.Provider<ReportRepository>
                                              reportRepositoryProvider, javax.inject.Provider<ProjectRepository> projectRepositoryProvider, javax.inject.Provider<SessionManager> sessionManagerProvider) {
        this.reportRepositoryProvider = reportRepositoryProvider;
        this.projectRepositoryProvider = projectRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public Object get() {
        // The providers are read in constructor argument order: report repository, project
        // repository, then session manager. Whether a get returns a shared or a new instance
        // depends on how each provider was bound.
        return new ReportViewModel(reportRepositoryProvider.get(), projectRepositoryProvider.get(), sessionManagerProvider.get());
    }

}
