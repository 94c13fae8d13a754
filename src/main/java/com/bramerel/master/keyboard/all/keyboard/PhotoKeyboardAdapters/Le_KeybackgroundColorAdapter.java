/*
 * Backs a grid of drawable resource ids. Each cell is an item_image ImageView that shows its image
 * and is activated when isMarked is true. Here a cell is marked only while GlobalClass.selview is
 * 2 and selectwallpaper equals its position. Le_Adpater_Image overrides isMarked to reuse the same
 * grid for textures.
 */
package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.GlobalClass;
import com.bramerel.master.keyboard.all.keyboard.R;

/** Wallpapers in a grid; the chosen one is marked while a wallpaper is the background. */
public class Le_KeybackgroundColorAdapter extends BaseAdapter {
    private final Context context;
    private final int[] images;

    public Le_KeybackgroundColorAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    /** Whether the image at position is the current choice of this grid. */
    boolean isMarked(int position) {
        return GlobalClass.selview == 2 && GlobalClass.selectwallpaper == position;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        // The boxed drawable resource id, not a view or a bitmap.
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
        view.setImageResource(images[position]);
        // Set on every call, because a recycled cell keeps the mark of the position it showed
        // before.
        view.setActivated(isMarked(position));
        return view;
    }
}
