package com.leo.simplearcloader;

import android.content.Context;
import android.graphics.Color;

/**
 * Stand-in for the SimpleArcLoader library (not served): the loader's style and arc colours.
 */
public class ArcConfiguration {
    SimpleArcLoader.STYLE loaderStyle = SimpleArcLoader.STYLE.COMPLETE_ARC;
    int[] colors = {Color.GRAY};

    public ArcConfiguration(Context context) {
    }

    public void setLoaderStyle(SimpleArcLoader.STYLE loaderStyle) {
        this.loaderStyle = loaderStyle;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
