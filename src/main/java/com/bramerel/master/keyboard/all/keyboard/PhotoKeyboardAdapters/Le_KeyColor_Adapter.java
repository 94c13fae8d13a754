/*
 * Reuses the Le_ColorAdapter swatches but marks the one at GlobalClass.selectfontcolor, with no
 * check of selview.
 */
package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters;

import android.content.Context;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.GlobalClass;

/** Font colours; the chosen one is marked. */
public class Le_KeyColor_Adapter extends Le_ColorAdapter {
    public Le_KeyColor_Adapter(Context context, int[] colors) {
        super(context, colors);
    }

    @Override
    boolean isMarked(int position) {
        return GlobalClass.selectfontcolor == position;
    }
}
