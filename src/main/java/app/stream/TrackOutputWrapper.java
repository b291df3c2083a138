/*
 * Acts as both an OutputSink and its own single TrackOutput, forwarding sample reads, appends,
 * formats, init data and commits to the delegate. The delegate must be set before any of these
 * calls, and must be a ContainerTrack for the calls that cast it. track() fixes one track id, and
 * endTracks() requires track() to have run first.
 */
package app.stream;

import java.io.EOFException;

import app.check.Preconditions;
import app.container.ContainerSampleSink;
import app.init.InitData;
import app.media.SampleFormat;
import app.output.InputSource;
import app.output.OutputSink;
import app.output.SampleSink;
import app.output.SeekMap;
import app.output.TrackOutput;
import app.util.ByteData;

public final class TrackOutputWrapper implements OutputSink, TrackOutput {
	public DelegateOutput delegate;
	public boolean formatSet;
	public int pendingTrackId;
	public boolean sampleStarted;
	public final SampleSink sink;

	public interface DelegateOutput extends TrackOutput {
	}

	public TrackOutputWrapper(ContainerSampleSink sink) {
		this.sink = sink;
	}

	@Override
	public int readSamples(InputSource input, int length, boolean allowEndOfInput) throws EOFException {
		return this.delegate.readSamples(input, length, allowEndOfInput);
	}

	@Override
	public void appendSamples(int trackType, ByteData data) {
		DelegateOutput delegateOutput = this.delegate;

		delegateOutput.appendSamples(trackType, data);
	}

	@Override
	public void endTracks() {
		Preconditions.checkState(this.formatSet);
	}

	@Override
	public TrackOutput track(int trackId) {
		// A second track() call must use the same id; any other id fails the state check.
		Preconditions.checkState(!this.formatSet || trackId == this.pendingTrackId);
		this.formatSet = true;
		this.pendingTrackId = trackId;
		// Returns itself, so writes through the returned TrackOutput reach the delegate.
		return this;
	}

	@Override
	public void setInitData(InitData initData) {
		DelegateOutput delegateOutput = this.delegate;

		((ContainerTrack) delegateOutput).initData = initData;
	}

	@Override
	public void commitSample(long timeUs, int flags, int size, int offset, byte[] cryptoData) {
		DelegateOutput delegateOutput = this.delegate;
		((ContainerTrack) delegateOutput).commitSample(timeUs, flags, size, offset, cryptoData);
	}

	@Override
	public void setFormat(SampleFormat format) {
		DelegateOutput delegateOutput = this.delegate;

		((ContainerTrack) delegateOutput).setFormat(format);
	}

	@Override
	public void setSeekMap(SeekMap seekMap) {
		// Only dereferences the delegate, so it fails if none is set; the seek map is not used.
		this.delegate.getClass();
	}
}
