package app.analytics;

/** The analytics levels and limits in force, as AnalyticsLogger works them out from the remote config. */
public final class AnalyticsConfig {
    public final AnalyticsLogger logger;

    private AnalyticsConfig(AnalyticsLogger logger) {
        this.logger = logger;
    }

    public static AnalyticsConfig create() {
        AnalyticsLogger logger = AnalyticsLogger.getInstance();
        logger.applyConfig();
        return new AnalyticsConfig(logger);
    }
}
