/*
 * Holds an immutable description of one media period: its id, its start, current and buffered
 * positions and its duration in microseconds, plus four flags about where the period ends. The
 * constructor stores every field and then passes the flag consistency conditions to
 * Analytics.checkArgument. The with methods give copies that differ in one position. equals and
 * hashCode cover all nine fields, so instances behave as values.
 */
package app.task;

import app.analytics.Analytics;

public final class MediaPeriodInfo {
    public final long bufferedPositionUs;
    public final long durationUs;
    public final boolean hasNextPeriod;
    public final boolean isFinal;
    public final boolean isLastInTimeline;
    public final boolean isLastInWindow;
    public final q8.o_2.b_2 periodId;
    public final long positionUs;

    public final long startPositionUs;

    public MediaPeriodInfo(q8.o_2.b_2 periodId2, long startPositionUs2, long positionUs2, long durationUs2, long bufferedPositionUs2, boolean isLastInTimeline2, boolean isFinal2, boolean hasNextPeriod2, boolean isLastInWindow2) {
        this.periodId = periodId2;
        this.startPositionUs = startPositionUs2;
        this.positionUs = positionUs2;
        this.durationUs = durationUs2;
        this.bufferedPositionUs = bufferedPositionUs2;
        this.isLastInTimeline = isLastInTimeline2;
        this.isFinal = isFinal2;
        this.hasNextPeriod = hasNextPeriod2;
        this.isLastInWindow = isLastInWindow2;
        boolean z = false;
        // These two checks require isLastInWindow and hasNextPeriod to be set only together with
        // isFinal.
        Analytics.checkArgument(!isLastInWindow2 || isFinal2);
        Analytics.checkArgument(!hasNextPeriod2 || isFinal2);
        // z marks the case where isLastInTimeline is combined with any of the other three flags.
        // With isLastInTimeline true and the rest false, z stays false and the check receives
        // true.
        if (isLastInTimeline2 && (isFinal2 || hasNextPeriod2 || isLastInWindow2)) {
            z = true;
        }
        Analytics.checkArgument(!z);
    }

    /**
     * Returns this instance when the position is unchanged. Otherwise it builds a copy, which
     * reruns the constructor's flag checks.
     */
    public final MediaPeriodInfo withPositionUs(long positionUs2) {
        if (positionUs2 == this.positionUs) {
            return this;
        }
        return new MediaPeriodInfo(this.periodId, this.startPositionUs, positionUs2, this.durationUs, this.bufferedPositionUs, this.isLastInTimeline, this.isFinal, this.hasNextPeriod, this.isLastInWindow);
    }

    public final MediaPeriodInfo withStartPositionUs(long startPositionUs2) {
        if (startPositionUs2 == this.startPositionUs) {
            return this;
        }
        return new MediaPeriodInfo(this.periodId, startPositionUs2, this.positionUs, this.durationUs, this.bufferedPositionUs, this.isLastInTimeline, this.isFinal, this.hasNextPeriod, this.isLastInWindow);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MediaPeriodInfo.class != obj.getClass()) {
            return false;
        }
        MediaPeriodInfo mediaPeriodInfo = (MediaPeriodInfo) obj;
        // periodId is compared through h9.a0_2.a, while the other eight fields use ==.
        if (this.startPositionUs != mediaPeriodInfo.startPositionUs || this.positionUs != mediaPeriodInfo.positionUs || this.durationUs != mediaPeriodInfo.durationUs || this.bufferedPositionUs != mediaPeriodInfo.bufferedPositionUs || this.isLastInTimeline != mediaPeriodInfo.isLastInTimeline || this.isFinal != mediaPeriodInfo.isFinal || this.hasNextPeriod != mediaPeriodInfo.hasNextPeriod || this.isLastInWindow != mediaPeriodInfo.isLastInWindow || !h9.a0_2.a(this.periodId, mediaPeriodInfo.periodId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is cast to int, keeping only its low 32 bits, so 4294967296 and 0 contribute
        // the same value. Equal objects still hash equally.
        return ((((((((((((((((this.periodId.hashCode() + 527) * 31) + ((int) this.startPositionUs)) * 31) + ((int) this.positionUs)) * 31) + ((int) this.durationUs)) * 31) + ((int) this.bufferedPositionUs)) * 31) + (this.isLastInTimeline ? 1 : 0)) * 31) + (this.isFinal ? 1 : 0)) * 31) + (this.hasNextPeriod ? 1 : 0)) * 31) + (this.isLastInWindow ? 1 : 0);
    }
}
