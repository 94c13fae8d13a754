package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardModels.Le_KeyboardData_Model;
import com.bramerel.master.keyboard.all.keyboard.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * State shared by the screens: the theme being edited (temp values), the picker selections, the
 * picker arrays and the SharedPreferences helpers.
 */
public class GlobalClass {
    private static final String PREFERENCES = "photo_keyboard";
    private static final String THEMES = "keyboardThemes";
    /** Preference key of the tap counter shared by every picker. */
    public static final String M_COUNT = "mcount";

    public static int selectcolor, selectwallpaper, selecttextwallpaper, selectbgcolor, selectfonts, selectfontcolor, selectsounds, selview;
    public static int tempKeyboardBgImage, tempKeyboardColorCode, tempKeyColor, tempSoundName;
    public static String tempIsColor, tempFontColor, tempKeyRadius, tempKeyStroke, tempKeyOpacity, tempFontName, tempSoundStatus, keyboardBitmapBack;

    /** Background, key and font colours, in the order of the editor's cases 4 and 6. */
    public static int[] colorsHorizontal = {R.color.one, R.color.two, R.color.three, R.color.four, R.color.five,
            R.color.six, R.color.seven, R.color.eight, R.color.nine, R.color.ten, R.color.eleven, R.color.twelve,
            R.color.thirteen, R.color.fourteen, R.color.fifteen, R.color.sixteen, R.color.seventeen, R.color.eighteen,
            R.color.nineteen, R.color.twenty, R.color.twentyone, R.color.twentytwo, R.color.twentythree,
            R.color.twentyfour, R.color.twentyfive, R.color.twentysix, R.color.twentyseven, R.color.twentyeight,
            R.color.twentynine, R.color.thirty, R.color.thirtyone, R.color.thirtytwo, R.color.thirtythree,
            R.color.thirtyfour, R.color.thirtysix, R.color.thirtyseven, R.color.thirtyeight, R.color.thirtynine,
            R.color.fourty, R.color.fourtyone};
    /** Wallpapers: thumbArray is applied, thArray is shown in the grid. */
    public static int[] thumbArray = {R.drawable.theme_color1, R.drawable.theme_color2, R.drawable.theme_color3,
            R.drawable.theme_color4, R.drawable.theme_color5, R.drawable.theme_color6};
    public static int[] thArray = thumbArray;
    /** Textures: textureArray is applied, texArray is shown in the grid. */
    public static int[] textureArray = {R.drawable.texture1, R.drawable.texture2, R.drawable.texture3,
            R.drawable.texture4, R.drawable.texture5, R.drawable.texture6};
    public static int[] texArray = textureArray;
    /** Key sounds; position 0 is the sound picker's "off" slot. */
    public static int[] soundClips = {R.raw.bike_gear_shift, R.raw.key_click, R.raw.key_tap, R.raw.key_pop};

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getPreferencesString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void setPreferencesString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getPreferencesInt(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static void setPreferencesInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    /** The saved themes, or null while none has been saved. */
    public static ArrayList<Le_KeyboardData_Model> getPreferencesArrayList(Context context) {
        String json = getPreferencesString(context, THEMES, null);
        return json == null ? null : new Gson().<ArrayList<Le_KeyboardData_Model>>fromJson(json,
                new TypeToken<ArrayList<Le_KeyboardData_Model>>() { }.getType());
    }

    public static void setPreferencesArrayList(Context context, ArrayList<Le_KeyboardData_Model> list) {
        setPreferencesString(context, THEMES, new Gson().toJson(list));
    }

    public static void printLog(String tag, String message) {
        Log.d(tag, message);
    }
}
