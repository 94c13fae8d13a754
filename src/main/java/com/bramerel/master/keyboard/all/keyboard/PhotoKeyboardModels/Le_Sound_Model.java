package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardModels;

/** One key sound of the sound grid: a raw resource id. */
public class Le_Sound_Model {
    private final int resourceId;
    private final boolean selected;

    public Le_Sound_Model(int resourceId, boolean selected) {
        this.resourceId = resourceId;
        this.selected = selected;
    }

    public int getResourceId() {
        return resourceId;
    }
}
