/*
 * A TextView for XML layouts whose inflation constructor replaces any typeface set by attributes
 * with the sans-serif-light family in normal style.
 */
package com.lanlavik.diffoldphonerings.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextViewLight extends TextView {

    public CustomTextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
