/*
 * Abstract TrackSegment that adds a settable TrackBuffer output and a sampleIndex field, and
 * leaves init data and output SampleFormat creation to subclasses.
 */
package app.stream;

import app.init.InitData;
import app.io.DataSource;
import app.io.DataSpec;
import app.media.SampleFormat;
import app.output.TrackBuffer;

public abstract class BaseTrack extends TrackSegment {
	public TrackBuffer output;
	public int sampleIndex;
	public final boolean enabled;

	public BaseTrack(DataSource dataSource, DataSpec dataSpec, int trackType, TrackFormat trackFormat, long startTime, long endTime, int segmentIndex) {
		super(dataSource, dataSpec, trackType, trackFormat, startTime, endTime, segmentIndex);
		// Every instance is enabled; the final field is set only here.
		this.enabled = true;
	}

	public abstract InitData getInitData();

	public abstract SampleFormat createOutputFormat();
}
