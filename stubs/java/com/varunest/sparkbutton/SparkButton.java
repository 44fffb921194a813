package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for the SparkButton library (not served): a plain image button that XML layouts inflate.
 */
public class SparkButton extends ImageButton {

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
