package mediation;

/** An adapter whose ad is a view put into the screen (banner, native banner). */
public abstract class SequentialAdHandler extends AdListenerInterface {
}
