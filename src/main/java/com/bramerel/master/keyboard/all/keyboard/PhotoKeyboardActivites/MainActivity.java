/*
 * Lists the themes saved through GlobalClass as one formatted text row each and starts the editor
 * empty from the new-theme button. On a row tap it copies that theme into SharedPreferences and
 * GlobalClass, then starts the editor with isEdit and the row position. onResume rebuilds both
 * lists on each return, and themes and rows stay index-aligned, so a row position indexes themes
 * directly.
 */
package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardActivites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardModels.Le_KeyboardData_Model;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.GlobalClass;
import com.bramerel.master.keyboard.all.keyboard.R;

import java.util.ArrayList;

/**
 * The start: lists the saved themes, opens the editor for a new theme, and opens a saved theme for
 * editing.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView lvThemes;
    /**
     * Same order as the list rows, which lets onItemClick use a row position as the index.
     */
    private ArrayList<Le_KeyboardData_Model> themes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        lvThemes = findViewById(R.id.lvThemes);
        // txtEmpty is shown in place of the list while it has no rows.
        lvThemes.setEmptyView(findViewById(R.id.txtEmpty));
        lvThemes.setOnItemClickListener(this);
        findViewById(R.id.txtNewTheme).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The editor saves the whole list; it is read again each time this screen comes back.
        ArrayList<Le_KeyboardData_Model> saved = GlobalClass.getPreferencesArrayList(this);
        // Before any theme is saved the helper returns null, and the empty list keeps the loop and
        // adapter working.
        themes = saved != null ? saved : new ArrayList<Le_KeyboardData_Model>();
        ArrayList<String> rows = new ArrayList<>();
        for (Le_KeyboardData_Model theme : themes) {
            // Any theme with a non-null bitmapback is labelled Photo whatever its selview;
            // otherwise selview indexes the four labels, so 0 to 3 are its valid values.
            String background = theme.getBitmapback() != null ? "Photo"
                    : new String[]{"Photo", "Colour", "Wallpaper", "Texture"}[theme.getSelview()];
            // Rows are numbered from 1. The mask drops the alpha byte so %06X prints six hex
            // digits, and keyBgColor 0xFF3366CC prints as #3366CC; an empty fontName shows as
            // default.
            rows.add(String.format("%d. %s, keys #%06X, text %s, font %s, sound %s%s", rows.size() + 1, background,
                    theme.getKeyBgColor() & 0xFFFFFF, theme.getFontColor(),
                    theme.getFontName().isEmpty() ? "default" : theme.getFontName().replace("fonts/", ""),
                    theme.getSoundStatus(), theme.isSelected() ? "  (selected)" : ""));
        }
        lvThemes.setAdapter(new ArrayAdapter<>(this, R.layout.item_theme, rows));
    }

    @Override
    public void onClick(View view) {
        // No isEdit or position extras are passed here, unlike the row-tap path.
        startActivity(new Intent(this, Le_KeyboardCreatingActivity.class));
    }

    /**
     * Opens the theme for editing: its values go under the preference keys that the editor's edit
     * branch reads, and into the one GlobalClass temp value that the branch does not restore.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Le_KeyboardData_Model theme = themes.get(position);
        GlobalClass.setPreferencesString(this, "keyboardbitmapback", theme.getBitmapback());
        GlobalClass.setPreferencesInt(this, "keyboardBgImage", theme.getKeyboardBgImage());
        GlobalClass.setPreferencesInt(this, "selectwallpaper", theme.getSelectwallpaper());
        GlobalClass.setPreferencesInt(this, "selecttextwallpaper", theme.getSelecttextwallpaper());
        GlobalClass.setPreferencesInt(this, "selectcolor", theme.getSelectcolor());
        GlobalClass.setPreferencesInt(this, "selectview", theme.getSelview());
        GlobalClass.setPreferencesString(this, "keyRadius", theme.getKeyRadius());
        GlobalClass.setPreferencesString(this, "keyStroke", theme.getKeyStroke());
        GlobalClass.setPreferencesString(this, "keyOpacity", theme.getKeyOpacity());
        GlobalClass.setPreferencesString(this, "fontName", theme.getFontName());
        GlobalClass.setPreferencesString(this, "soundStatus", theme.getSoundStatus());
        GlobalClass.setPreferencesInt(this, "soundName", theme.getSoundName());
        GlobalClass.setPreferencesInt(this, "keyBgColor", theme.getKeyBgColor());
        GlobalClass.setPreferencesString(this, "fontColor", theme.getFontColor());
        GlobalClass.setPreferencesString(this, "isColor", theme.getIsColor());
        GlobalClass.tempKeyboardColorCode = theme.getKeyboardColorCode();
        // position is the theme's index in the list read in onResume.
        startActivity(new Intent(this, Le_KeyboardCreatingActivity.class).putExtra("isEdit", true).putExtra("position", position));
    }
}
