package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters;

import android.content.Context;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.GlobalClass;

/** Textures in a grid; the chosen one is marked while a texture is the background. */
public class Le_Adpater_Image extends Le_KeybackgroundColorAdapter {
    public Le_Adpater_Image(Context context, int[] images) {
        super(context, images);
    }

    @Override
    boolean isMarked(int position) {
        return GlobalClass.selview == 3 && GlobalClass.selecttextwallpaper == position;
    }
}
