/*
 * Plain text view subclass that adds no behaviour of its own; it only passes the context and XML
 * attributes on to the base class when inflated.
 */
package com.beltavex.unique_shayris;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
