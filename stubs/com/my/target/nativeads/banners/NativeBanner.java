/* Stand-in for the myTarget SDK (com.my.target), which no registry here serves: a plain stand-in that lets the app's ad code run. */
package com.my.target.nativeads.banners;

/** A native banner's texts: the stand-in's has none. */
public final class NativeBanner {
    private final String title;
    private final String description;
    private final String ctaText;

    public NativeBanner(String title, String description, String ctaText) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }
}
