package presenter;

/** The presenter of a screen that keeps no state of its own. */
public final class PresenterImpl implements Presenter {
}
