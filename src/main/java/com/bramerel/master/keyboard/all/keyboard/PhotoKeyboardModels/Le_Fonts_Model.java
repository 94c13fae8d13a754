package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardModels;

/** One row of table_font: the font's title (its asset path), where to fetch it, and whether it is paid. */
public class Le_Fonts_Model {
    private String id, title, font_url, paid;
    private boolean selected;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFont_url() {
        return font_url;
    }

    public void setFont_url(String font_url) {
        this.font_url = font_url;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
