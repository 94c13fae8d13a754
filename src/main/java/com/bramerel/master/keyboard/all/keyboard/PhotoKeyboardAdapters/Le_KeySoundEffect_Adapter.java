/*
 * Backs the key-sound list. Each row is an item_text TextView naming one Le_Sound_Model and is
 * activated when its position equals GlobalClass.selectsounds. Position 0 is always labelled Off,
 * whatever resource it holds.
 */
package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardModels.Le_Sound_Model;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.GlobalClass;
import com.bramerel.master.keyboard.all.keyboard.R;

import java.util.ArrayList;

/** The key sounds by name, position 0 being "Off"; the chosen one is marked. */
public class Le_KeySoundEffect_Adapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Le_Sound_Model> sounds;

    public Le_KeySoundEffect_Adapter(Context context, ArrayList<Le_Sound_Model> sounds) {
        this.context = context;
        this.sounds = sounds;
    }

    @Override
    public int getCount() {
        return sounds.size();
    }

    @Override
    public Object getItem(int position) {
        return sounds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
        view.setText(position == 0 ? "Off"
                : context.getResources().getResourceEntryName(sounds.get(position).getResourceId()).replace('_', ' '));
        // Set on every call, because a recycled row keeps the mark of the position it showed
        // before.
        view.setActivated(GlobalClass.selectsounds == position);
        return view;
    }
}
