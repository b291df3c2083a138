/*
 * Plain mutable holder of a current period, segment index and finished flag.
 */
package app.stream;

public final class SegmentState {

	public MediaPeriodBase currentTrack;
	public int segmentIndex;
	public boolean finished;

}
