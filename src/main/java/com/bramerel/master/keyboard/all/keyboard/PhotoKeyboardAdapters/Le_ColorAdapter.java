/*
 * Binds each colour resource id into an inflated item_color ImageView and sets the view's
 * activated state from isMarked. Subclasses override isMarked to tie the mark to other GlobalClass
 * selections. The adapter holds no selection of its own: it reads the statics on each bind, so a
 * change there shows only once the items are bound again.
 */
package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.GlobalClass;
import com.bramerel.master.keyboard.all.keyboard.R;

/** Background colours as swatches; the chosen one is marked while a colour is the background. */
public class Le_ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final int[] colors;

    public Le_ColorAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    /** Whether the swatch at position is the current choice of this list. */
    boolean isMarked(int position) {
        return GlobalClass.selview == 1 && GlobalClass.selectcolor == position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anonymous because RecyclerView.ViewHolder is abstract and no extra fields are needed.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(colors[position]);
        holder.itemView.setActivated(isMarked(position));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
