/*
 * Reuses the Le_ColorAdapter swatches but marks the one at GlobalClass.selectbgcolor, with no
 * check of selview.
 */
package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters;

import android.content.Context;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.GlobalClass;

/** Key colours; the chosen one is marked. */
public class Le_Keybackground extends Le_ColorAdapter {
    public Le_Keybackground(Context context, int[] colors) {
        super(context, colors);
    }

    @Override
    boolean isMarked(int position) {
        return GlobalClass.selectbgcolor == position;
    }
}
