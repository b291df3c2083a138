// Stand-in for the Google Fit sync module's height record (com.cylalor.fit, not served here): height in cm and its time.
package com.cylalor.fit;

public final class HeightInfo {
    private int height;
    private long time;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
