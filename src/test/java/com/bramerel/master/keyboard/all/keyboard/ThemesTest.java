/*
 * Follows a theme from the start screen through Apply and back into the editor, checking the saved
 * list in preferences and what the editor restores. apply and edit walk the same screen hand-offs
 * the app makes: each reads the intent one screen starts and starts the next activity with it, and
 * the other test classes reuse them. Themes are saved newest first, so a theme applied before
 * another one is edited at position 1.
 */
package com.bramerel.master.keyboard.all.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardActivites.Le_KeyboardCreatingActivity;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardActivites.MainActivity;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardModels.Le_KeyboardData_Model;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.GlobalClass;

import org.junit.Test;

import java.util.List;

/** The start's list, Apply, and editing a saved theme. */
public class ThemesTest extends AppTest {
    @Test
    public void startListsNoThemesAndOpensTheEditorForANewOne() {
        MainActivity main = start(MainActivity.class, null);
        // With nothing saved, the list is empty and the empty text shows; a new theme opens the
        // editor with isEdit false.
        assertEquals(0, ((ListView) main.findViewById(R.id.lvThemes)).getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtEmpty).getVisibility());
        click(main, R.id.txtNewTheme);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Le_KeyboardCreatingActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isEdit", false));
    }

    /** Taps Apply and shows MainActivity as the editor's intent brings it back. */
    static MainActivity apply(Le_KeyboardCreatingActivity editor) {
        // Apply must finish the editor and start MainActivity; that intent, with whatever extras
        // it carries, is the one used to show the list.
        click(editor, R.id.txtApply);
        assertTrue(editor.isFinishing());
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        return start(MainActivity.class, back);
    }

    /** Taps the saved theme at position and opens the editor as MainActivity starts it. */
    static Le_KeyboardCreatingActivity edit(MainActivity main, int position) {
        ListView list = main.findViewById(R.id.lvThemes);
        // performItemClick with a null view and an id equal to position reaches the list's item
        // click handler, which must start the editor with isEdit true.
        list.performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("isEdit", false));
        return start(Le_KeyboardCreatingActivity.class, intent);
    }

    @Test
    public void applySavesTheNewThemeAndTheStartListsIt() {
        MainActivity main = apply(newEditor());
        ListView list = main.findViewById(R.id.lvThemes);
        assertEquals(1, list.getCount());
        // The only theme is labelled as selected, and its key radius is the default 18 stored as
        // text.
        assertTrue(((String) list.getItemAtPosition(0)).endsWith("(selected)"));
        assertEquals("18", GlobalClass.getPreferencesArrayList(main).get(0).getKeyRadius());
    }

    @Test
    public void aNewThemeGoesFirstAndIsSelectedOnlyWhenItIsTheFirst() {
        apply(newEditor());
        Le_KeyboardCreatingActivity second = newEditor();
        // The second theme picks background colour 5. Its save lands at index 0 with selview 1,
        // while the first theme, now at index 1, stays selected.
        tap((RecyclerView) second.findViewById(R.id.rvDefaultColor), 5);
        MainActivity main = apply(second);
        List<Le_KeyboardData_Model> saved = GlobalClass.getPreferencesArrayList(main);
        assertEquals(2, saved.size());
        assertEquals(1, saved.get(0).getSelview());
        assertFalse(saved.get(0).isSelected());
        assertTrue(saved.get(1).isSelected());
        assertEquals(2, ((ListView) main.findViewById(R.id.lvThemes)).getCount());
    }

    /** A new theme's editor after picking background colour 4, key colour 12 and font colour 20. */
    static Le_KeyboardCreatingActivity newEditorWithColours() {
        Le_KeyboardCreatingActivity editor = newEditor();
        // Each palette is tapped after its tab is opened; these positions are the ones read back
        // in the edit tests.
        tap((RecyclerView) editor.findViewById(R.id.rvDefaultColor), 4);
        click(editor, R.id.ivKeyDesign);
        tap((RecyclerView) editor.findViewById(R.id.rvDefaultColorKeyDesign), 12);
        click(editor, R.id.ivFontStyle);
        tap((RecyclerView) editor.findViewById(R.id.rvDefaultColorFontStyle), 20);
        return editor;
    }

    @Test
    public void editingASavedThemeShowsItAndApplyReplacesItInPlace() {
        Le_KeyboardCreatingActivity editor = newEditorWithColours();
        // Radius four gives 25, opacity fifty gives alpha 128, font 2 is Roboto Regular and sound
        // 3 switches sound on; all of these are expected back when the theme is edited.
        click(editor, R.id.radiusFour);
        click(editor, R.id.ivStrokeFive);
        click(editor, R.id.ivOpacityFifty);
        tap((GridView) editor.findViewById(R.id.gvFont), 2);
        click(editor, R.id.ivStrokeFive);
        tap((GridView) editor.findViewById(R.id.gvSoundEffect), 3);
        apply(editor);
        // A later new theme goes first and pushes the edited one to position 1.
        MainActivity main = apply(newEditor());

        Le_KeyboardCreatingActivity edit = edit(main, 1);
        // Background colour 4 comes back as a flat colour with its mark, key colour 12 as the key
        // fill and font colour 20 as the text colour.
        assertEquals(Color.parseColor("#DF849B"), ((ColorDrawable) ((ImageView) edit.findViewById(R.id.ivKeyboardBg)).getDrawable()).getColor());
        assertTrue(marked((RecyclerView) edit.findViewById(R.id.rvDefaultColor), 4));
        assertEquals(Color.parseColor("#ED1B2E"), keyBackground(edit).getColors()[0]);
        assertEquals(25f, keyBackground(edit).getCornerRadius(), 0);
        assertEquals(128, keyBackground(edit).getAlpha());
        assertEquals(Color.parseColor("#C4DFF6"), key(edit).getCurrentTextColor());
        assertSame(Typeface.createFromAsset(edit.getAssets(), "fonts/Roboto_Regular.ttf"), key(edit).getTypeface());
        assertTrue(marked((GridView) edit.findViewById(R.id.gvFont), 2));
        assertTrue(marked((GridView) edit.findViewById(R.id.gvSoundEffect), 3));
        assertEquals("on", GlobalClass.tempSoundStatus);
        // The key and font palettes are checked with their tabs open.
        click(edit, R.id.ivKeyDesign);
        assertTrue(marked((RecyclerView) edit.findViewById(R.id.rvDefaultColorKeyDesign), 12));
        click(edit, R.id.ivFontStyle);
        assertTrue(marked((RecyclerView) edit.findViewById(R.id.rvDefaultColorFontStyle), 20));

        // After wallpaper 5 is picked, Apply replaces the theme at index 1 instead of adding one.
        // It keeps radius 25, records wallpaper 5 and selview 2, and makes that theme the selected
        // one, while index 0 is deselected.
        tap((GridView) edit.findViewById(R.id.gvColor), 5);
        List<Le_KeyboardData_Model> saved = GlobalClass.getPreferencesArrayList(apply(edit));
        assertEquals(2, saved.size());
        assertEquals(2, saved.get(1).getSelview());
        assertEquals(5, saved.get(1).getSelectwallpaper());
        assertEquals("25", saved.get(1).getKeyRadius());
        assertTrue(saved.get(1).isSelected());
        assertEquals(2, saved.get(0).getSelview());
        assertFalse(saved.get(0).isSelected());
    }

    /** The system rebuilds an edit in a new process (after the camera, say): only its intent and the preferences remain. */
    @Test
    public void anEditRebuiltInANewProcessKeepsTheThemeAndItsChanges() {
        Le_KeyboardCreatingActivity editor = newEditorWithColours();
        Le_KeyboardData_Model before = GlobalClass.getPreferencesArrayList(apply(editor)).get(0);
        Intent intent = edit(start(MainActivity.class, null), 0).getIntent();
        // getInstance returns the editor that edit started; radius five, 34, is changed there
        // before the rebuild.
        click(Le_KeyboardCreatingActivity.getInstance(), R.id.radiusFive);
        // Clearing the GlobalClass temp fields mimics a new process, where statics start empty.
        GlobalClass.tempKeyColor = GlobalClass.tempKeyboardBgImage = 0;
        GlobalClass.tempFontColor = GlobalClass.tempIsColor = null;

        // The rebuilt editor starts from the saved intent alone, yet it shows radius 34 and, once
        // applied, keeps the original key, font and background choices with isColor yes.
        Le_KeyboardCreatingActivity rebuilt = start(Le_KeyboardCreatingActivity.class, intent);
        assertEquals(34f, keyBackground(rebuilt).getCornerRadius(), 0);
        Le_KeyboardData_Model after = GlobalClass.getPreferencesArrayList(apply(rebuilt)).get(0);
        assertEquals(before.getKeyBgColor(), after.getKeyBgColor());
        assertEquals(before.getFontColor(), after.getFontColor());
        assertEquals(before.getKeyboardBgImage(), after.getKeyboardBgImage());
        assertEquals("yes", after.getIsColor());
        assertEquals("34", after.getKeyRadius());
    }
}
