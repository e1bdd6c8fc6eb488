/*
 * SessionReporter that reports itself as a Crashlytics reporter. It collects only while the
 * arbiter says automatic data collection is enabled, and it remembers the latest session id it is
 * given.
 */
package unnamed;

public final class SessionQualityListener implements SessionReporter {
    /**
     * Stays null until setSessionDetails first runs.
     */
    public String sessionId = null;
    public final DataCollectionArbiter appQualityReport;

    public SessionQualityListener(DataCollectionArbiter appQualityReport) {
        this.appQualityReport = appQualityReport;
    }

    @Override // unnamed.SessionReporter
    public boolean isCollecting() {
        return this.appQualityReport.isAutomaticDataCollectionEnabled();
    }

    @Override // unnamed.SessionReporter
    public void setSessionDetails(SessionReporter.SessionDetails sessionDetails) {
        CrashlyticsLogger.getDefault().debug("App Quality Sessions session changed: " + sessionDetails);
        // Each call replaces the stored id, so getSessionId reports only the latest session.
        this.sessionId = sessionDetails.getSessionId();
    }

    @Override // unnamed.SessionReporter
    public SessionReporter.ReportType getReportType() {
        return SessionReporter.ReportType.CRASHLYTICS;
    }

    public String getSessionId() {
        return this.sessionId;
    }
}
