package app.display;

/** The full-screen displays in turn: first, second and fallback, and the one now showing. */
public final class DisplayManager {
    private static DisplayManager instance;
    public static Object active;
    public Object primary;
    public Object secondary;
    public Object fallback;

    public static synchronized DisplayManager getInstance() {
        if (instance == null) {
            instance = new DisplayManager();
        }
        return instance;
    }
}
