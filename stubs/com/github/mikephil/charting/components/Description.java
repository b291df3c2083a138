// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): written from the app's callers, only the members they use.
package com.github.mikephil.charting.components;

/** A chart's description text; this stand-in draws none. */
public class Description extends ComponentBase {
}
