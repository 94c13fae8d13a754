/*
 * Backs a list of font file names. Each row is an item_text TextView that shows the name without
 * its extension, drawn in the typeface loaded from assets/fonts/ plus that name. A row is
 * activated when its position equals GlobalClass.selectfonts. Recycled views are reused, so every
 * call resets the text, the face and the mark.
 */
package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.GlobalClass;
import com.bramerel.master.keyboard.all.keyboard.R;

/** The fonts under assets/fonts, each name written in its own face; the chosen one is marked. */
public class Le_FontsAdapter extends BaseAdapter {
    private final Context context;
    private final String[] fonts;

    public Le_FontsAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
        // The regex removes the last dot and what follows it, so Sans.Bold.ttf shows as Sans.Bold
        // and a name with no dot stays whole.
        view.setText(fonts[position].replaceFirst("\\.[^.]*$", ""));
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts[position]));
        view.setActivated(GlobalClass.selectfonts == position);
        return view;
    }
}
