package app.model;

/** Asks the main screen to show the Me (settings) tab. */
public final class SettingEvent {
}
