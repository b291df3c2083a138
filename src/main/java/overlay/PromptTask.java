package overlay;

/**
 * Shows the guide overlay that Today's edit button asked for (ClickDispatcher's default case), posted so that it runs
 * after the click: edit mode starts and the shown count goes up.
 */
public final class PromptTask implements Runnable {
    public final CountdownController controller;
    /** How often the overlay had been shown when it was asked for. */
    public final int shownCount;

    public PromptTask(CountdownController controller, int shownCount) {
        this.controller = controller;
        this.shownCount = shownCount;
    }

    @Override
    public void run() {
        controller.start();
    }
}
