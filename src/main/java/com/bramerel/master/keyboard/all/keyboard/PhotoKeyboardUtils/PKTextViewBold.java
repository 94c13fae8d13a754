/*
 * Takes the typeface the XML attributes gave the view and applies it again with the bold style, so
 * the layout's face is kept.
 */
package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView that always draws its text bold. */
public class PKTextViewBold extends AppCompatTextView {
    public PKTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
