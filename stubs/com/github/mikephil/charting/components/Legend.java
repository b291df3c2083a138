// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): written from the app's callers, only the members they use.
package com.github.mikephil.charting.components;

/** Holds the legend's switch; this stand-in draws no legend. */
public class Legend extends ComponentBase {
}
