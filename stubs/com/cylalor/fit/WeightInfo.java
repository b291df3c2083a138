// Stand-in for the Google Fit sync module's weight record (com.cylalor.fit, not served here): weight in kg and its time.
package com.cylalor.fit;

public final class WeightInfo {
    private float weight;
    private long time;

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
