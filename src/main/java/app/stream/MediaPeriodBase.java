/*
 * Abstract Loader.Loadable holding a data source, spec, index, flags and track format; subclasses
 * report a duration in microseconds.
 */
package app.stream;

import java.util.Objects;

import app.io.DataSource;
import app.io.DataSpec;
import app.io.Loader;

public abstract class MediaPeriodBase implements Loader.Loadable {
	public final DataSource dataSource;
	public final DataSpec dataSpec;
	public final int index;
	public final TrackFormat trackFormat;
	public final int flags;

	public MediaPeriodBase(DataSource dataSource, DataSpec dataSpec, int index, int flags, TrackFormat trackFormat) {
		// Fails with NullPointerException on a null data source; other arguments are not checked.
		Objects.requireNonNull(dataSource);

		this.dataSource = dataSource;
		this.dataSpec = dataSpec;
		this.index = index;
		this.flags = flags;
		this.trackFormat = trackFormat;
	}

	public abstract long getDurationUs();
}
