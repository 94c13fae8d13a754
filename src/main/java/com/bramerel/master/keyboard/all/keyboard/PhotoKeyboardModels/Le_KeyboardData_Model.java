/*
 * A plain bean for one keyboard theme, written with Gson into the saved theme list. The field
 * names serve as the JSON keys, so renaming a field leaves that value at its default in themes
 * already saved. MainActivity reads every getter: some to format a list row, and the rest to copy
 * the theme into preferences before editing.
 */
package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardModels;

/** One saved keyboard theme, as applyTheme builds it, and whether it is the selected theme. */
public class Le_KeyboardData_Model {
    /**
     * Text settings are kept as strings. When bitmapback is non-null, MainActivity labels the
     * theme Photo whatever selview holds.
     */
    private String isColor, keyRadius, keyStroke, keyOpacity, fontColor, fontName, soundStatus, bitmapback;
    /**
     * selview is the background kind: MainActivity labels 0 to 3 as Photo, Colour, Wallpaper and
     * Texture, and the adapters mark a colour at 1, a wallpaper at 2 and a texture at 3.
     * selectwallpaper, selecttextwallpaper and selectcolor are grid positions, and keyBgColor is a
     * colour printed without its alpha.
     */
    private int keyboardBgImage, keyboardColorCode, keyBgColor, soundName, selectwallpaper, selecttextwallpaper, selectcolor, selview;
    /**
     * When true, MainActivity appends (selected) to the theme's row.
     */
    private boolean selected;

    public String getIsColor() {
        return isColor;
    }

    public void setIsColor(String isColor) {
        this.isColor = isColor;
    }

    public int getKeyboardBgImage() {
        return keyboardBgImage;
    }

    public void setKeyboardBgImage(int keyboardBgImage) {
        this.keyboardBgImage = keyboardBgImage;
    }

    public int getKeyboardColorCode() {
        return keyboardColorCode;
    }

    public void setKeyboardColorCode(int keyboardColorCode) {
        this.keyboardColorCode = keyboardColorCode;
    }

    public int getKeyBgColor() {
        return keyBgColor;
    }

    public void setKeyBgColor(int keyBgColor) {
        this.keyBgColor = keyBgColor;
    }

    public String getKeyRadius() {
        return keyRadius;
    }

    public void setKeyRadius(String keyRadius) {
        this.keyRadius = keyRadius;
    }

    public String getKeyStroke() {
        return keyStroke;
    }

    public void setKeyStroke(String keyStroke) {
        this.keyStroke = keyStroke;
    }

    public String getKeyOpacity() {
        return keyOpacity;
    }

    public void setKeyOpacity(String keyOpacity) {
        this.keyOpacity = keyOpacity;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getSoundStatus() {
        return soundStatus;
    }

    public void setSoundStatus(String soundStatus) {
        this.soundStatus = soundStatus;
    }

    public int getSoundName() {
        return soundName;
    }

    public void setSoundName(int soundName) {
        this.soundName = soundName;
    }

    public int getSelectwallpaper() {
        return selectwallpaper;
    }

    public void setSelectwallpaper(int selectwallpaper) {
        this.selectwallpaper = selectwallpaper;
    }

    public int getSelecttextwallpaper() {
        return selecttextwallpaper;
    }

    public void setSelecttextwallpaper(int selecttextwallpaper) {
        this.selecttextwallpaper = selecttextwallpaper;
    }

    public int getSelectcolor() {
        return selectcolor;
    }

    public void setSelectcolor(int selectcolor) {
        this.selectcolor = selectcolor;
    }

    /**
     * Used by MainActivity as an index into its four background labels whenever bitmapback is
     * null.
     */
    public int getSelview() {
        return selview;
    }

    public void setSelview(int selview) {
        this.selview = selview;
    }

    public String getBitmapback() {
        return bitmapback;
    }

    public void setBitmapback(String bitmapback) {
        this.bitmapback = bitmapback;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
