package app.model;

/** Asks the main screen to show the Today tab. */
public final class TodayEvent {
}
