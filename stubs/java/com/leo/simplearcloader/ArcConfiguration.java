package com.leo.simplearcloader;

import android.content.Context;
import android.graphics.Color;

/**
 * Stand-in for the SimpleArcLoader library (not served): the loader's style and arc colours.
 */
public class ArcConfiguration {
    int[] colors = {Color.GRAY};

    public ArcConfiguration(Context context) {
    }

    /** COMPLETE_ARC, the one style there is, is always drawn. */
    public void setLoaderStyle(SimpleArcLoader.STYLE loaderStyle) {
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
