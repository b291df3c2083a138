/* Stand-in for the myTarget SDK (com.my.target), which no registry here serves: a plain stand-in that lets the app's ad code run. */
package com.my.target.nativeads.views;

import android.content.Context;
import android.widget.ImageView;

public final class IconAdView extends ImageView {
    public IconAdView(Context context) {
        super(context);
    }
}
