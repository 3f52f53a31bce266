/*
 * Wraps the report API for injection, and only stores the service.
 */
package app.data.repository;

import app.network.api.ReportService;

public final class ReportRepository {
    public final ReportService reportService;

    public ReportRepository(ReportService reportService) {
        this.reportService = reportService;
    }
}
