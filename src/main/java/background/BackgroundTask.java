package background;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.DrinkWaterAnimView;

/**
 * A main-thread step posted after an animation, chosen by its kind. Kind 10 (AnimEndListener, once Today's water
 * animation ended): the drink view tells its listener that the drink is shown.
 */
public final class BackgroundTask implements Runnable {
    public final Object target;
    public final int kind;

    public BackgroundTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            DrinkWaterAnimView view = (DrinkWaterAnimView) target;
            if (view.listener != null) {
                view.listener.onDrink();
            }
        }
    }
}
