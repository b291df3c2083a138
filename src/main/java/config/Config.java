package config;

/**
 * The ad settings of this build: the remote rules' keys and the ad unit ids of the banner waterfall
 * and of the full-screen one. Blank here: this build names no ad unit.
 */
public final class Config {
    public static String rulesKey = "";
    public static String primaryId = "";
    public static String secondaryId = "";
    public static String tertiaryId = "";
    public static String activityKey = "";
    public static String activityPrimaryId = "";
    public static String activitySecondaryId = "";
    public static String activityTertiaryId = "";
}
