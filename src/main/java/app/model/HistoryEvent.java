package app.model;

/** Asks the main screen to show the History tab. */
public final class HistoryEvent {
}
