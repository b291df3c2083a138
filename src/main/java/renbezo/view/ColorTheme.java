/*
 * Plain mutable holder of colour ints, a 0.5 alpha and a MediaFile reference; every field is
 * public and starts from a preset default.
 */
package renbezo.view;

import renbezo.media.MediaFile;

public final class ColorTheme {
    public int accentColor = -16733198;
    public int accentDarkColor = -16746839;
    public int onAccentColor = -1;
    public int shadowColor = -16777216;
    public int lightColor = -1;
    public int backgroundColor = -1;
    public int borderColor = -16777216;
    public int hintColor = -11176784;
    public int highlightColor = -1;
    public float alpha = 0.5F;
    public MediaFile styleHolder;
}
