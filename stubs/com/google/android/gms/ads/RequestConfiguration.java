/* Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: a plain stand-in that lets the app's ad code run. */
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;

    private final int tagForChildDirectedTreatment;
    private final String maxAdContentRating;

    private RequestConfiguration(Builder builder) {
        this.tagForChildDirectedTreatment = builder.tagForChildDirectedTreatment;
        this.maxAdContentRating = builder.maxAdContentRating;
    }

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        builder.maxAdContentRating = maxAdContentRating;
        return builder;
    }

    public static final class Builder {
        private int tagForChildDirectedTreatment = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
        private String maxAdContentRating = "";

        public Builder setTagForChildDirectedTreatment(int tag) {
            this.tagForChildDirectedTreatment = tag;
            return this;
        }

        /**
         * Stores any string, null included, where the real SDK keeps only its known ratings or
         * blank.
         */
        public Builder setMaxAdContentRating(String rating) {
            this.maxAdContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
