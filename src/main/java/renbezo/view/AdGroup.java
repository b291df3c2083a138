/*
 * Describes one ad slot by slot id and type. A group can hold child groups, lists of tracker and
 * segment events, images, text, a duration and many optional flags. findSegments filters the
 * segment list by a type string.
 */
package renbezo.view;

import java.util.ArrayList;

import omid.OmidData;

public final class AdGroup {
    public final String slotId;
    public final String type;
    public final ArrayList<AdGroup> children;

    public ArrayList<AnalyticsEvent> trackers;
    public com.my.target.d_2 bannerConfig;
    public OmidData videoConfig;
    public ArrayList<AdEntry> images;
    public final ArrayList<AnalyticsEvent> segments;
    public String title;
    public String description;
    public final AdSequence metadata;
    public int duration;
    /**
     * These flags are boxed Booleans and start as null, so an unset flag stays distinct from
     * false. The sizes and ratios further down start at -1 rather than 0.
     */
    public Boolean hasVideo;
    public Boolean isCloseable;
    public Boolean isInteractive;
    public Boolean isAutoplay;
    public Boolean isRepeatable;
    public Boolean isFullscreen;
    public Boolean hasAudio;
    public Boolean hasCtaVisible;
    public Boolean hasIcon;
    public Boolean hasSkip;
    public Boolean hasEndCard;
    public boolean isSkippable;
    public boolean isMuted;
    public Boolean hasPlayable;
    public int minWidth = -1;
    public int minHeight = -1;
    public int maxWidth = -1;
    public int maxHeight = -1;
    public float aspectRatio = -1.0F;
    public float scale = -1.0F;
    public float progress = -1.0F;

    /**
     * children, segments and metadata are created here and are final, so they are never null.
     * trackers, images, bannerConfig and videoConfig start as null until assigned.
     */
    public AdGroup(String slotId, String type) {
        ArrayList<AdGroup> childList = new ArrayList<>();
        this.children = childList;
        ArrayList<AnalyticsEvent> segmentList = new ArrayList<>();
        this.segments = segmentList;
        AdSequence sequence = new AdSequence();
        this.metadata = sequence;
        this.slotId = slotId;
        this.type = type;
    }

    /**
     * Returns a new list of the segments whose type equals the argument, kept in list order, or an
     * empty list when none match. Segments with a null type never match. A null argument throws
     * NullPointerException only when there is at least one segment, because equals is called on
     * it.
     */
    public final ArrayList<AnalyticsEvent> findSegments(String type) {
        ArrayList<AnalyticsEvent> matched = new ArrayList<>();
        for (AnalyticsEvent segment : this.segments) {
            String segmentType = segment.type;
            if (type.equals(segmentType)) {
                matched.add(segment);
            }
        }
        return matched;
    }
}
