/*
 * A TextView for XML layouts whose inflation constructor replaces any typeface set by attributes
 * with the default bold one.
 */
package com.lanlavik.diffoldphonerings.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextViewBold extends TextView {

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
