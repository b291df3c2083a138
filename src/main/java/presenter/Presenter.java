package presenter;

/** A screen's presenter. */
public interface Presenter {
}
