/*
 * Drives a freshly built keyboard editor through its own views and checks the preview, the
 * selection marks and the GlobalClass temp fields after each tap or click. The palettes and grids
 * are looked up once, right after the editor is built, and the tests tap them by position and read
 * the marks back. Picker taps and key-shape clicks also feed a tap counter kept in preferences
 * under M_COUNT, and two tests follow it across four taps.
 */
package com.bramerel.master.keyboard.all.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardActivites.Le_KeyboardCreatingActivity;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.GlobalClass;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/** The editor's jobs on a new theme: the defaults, the tabs, every picker and key option, leaving. */
public class EditorTest extends AppTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own editor and
     * these lookups point into that editor.
     */
    private final Le_KeyboardCreatingActivity editor = newEditor();
    private final RecyclerView colours = editor.findViewById(R.id.rvDefaultColor);
    private final RecyclerView keyColours = editor.findViewById(R.id.rvDefaultColorKeyDesign);
    private final RecyclerView fontColours = editor.findViewById(R.id.rvDefaultColorFontStyle);
    /**
     * Wallpapers, textures, fonts and sounds are grids; the positions tapped below index into
     * their adapters.
     */
    private final GridView wallpapers = editor.findViewById(R.id.gvColor);
    private final GridView textures = editor.findViewById(R.id.gvTextual);
    private final GridView fonts = editor.findViewById(R.id.gvFont);
    private final GridView sounds = editor.findViewById(R.id.gvSoundEffect);

    @Test
    public void newThemeOpensWithDefaultsPainted() {
        // A new theme starts with a blue background, a dark key fill of radius 18 at full alpha
        // 255, and white key text and icons; the 18 comes back as the saved key radius in the
        // themes tests.
        assertEquals(Color.parseColor("#1E88E5"), backgroundPixel(editor));
        assertEquals(Color.parseColor("#0E374C"), keyBackground(editor).getColors()[0]);
        assertEquals(18f, keyBackground(editor).getCornerRadius(), 0);
        assertEquals(255, keyBackground(editor).getAlpha());
        assertEquals(Color.WHITE, key(editor).getCurrentTextColor());
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) editor.findViewById(R.id.ivDone)).getDrawable().getColorFilter());
        // In each option row the chosen option has border width 5 and the rest have 0, so stroke
        // option two is the default stroke.
        assertEquals(5, ((CircleImageView) editor.findViewById(R.id.ivStrokeTwo)).getBorderWidth());
        // The default marks are wallpaper 0, key colour 7 and font colour 1; the key and font
        // palettes are read only after their tabs are opened.
        assertTrue(marked(wallpapers, 0));
        click(editor, R.id.ivKeyDesign);
        assertTrue(marked(keyColours, 7));
        click(editor, R.id.ivFontStyle);
        assertTrue(marked(fontColours, 1));
        // These counts bound every position tapped in this class: colours 0 to 39, textures 0 to
        // 5, fonts 0 to 2 and sounds 0 to 3.
        assertEquals(40, colours.getAdapter().getItemCount());
        assertEquals(6, textures.getCount());
        assertEquals(3, fonts.getCount());
        assertEquals(4, sounds.getCount());
    }

    @Test
    public void tabsSwitchThePanel() {
        // Each pair is a tab icon and the panel it opens.
        int[][] tabs = {{R.id.ivKeyDesign, R.id.linKeyDesignLayout}, {R.id.ivFontStyle, R.id.linFontStyleLayout},
                {R.id.ivSoundEffect, R.id.linSoundEffectLayout}, {R.id.ivWallpaper, R.id.linWallpaperLayout}};
        for (int[] tab : tabs) {
            click(editor, tab[0]);
            for (int[] other : tabs) {
                // Clicking a tab shows only its panel and hides its own icon, while the other
                // three icons stay visible; other == tab compares the same row objects, so exactly
                // one pair matches on each pass.
                assertEquals(other == tab ? View.VISIBLE : View.GONE, editor.findViewById(other[1]).getVisibility());
                assertEquals(other == tab ? View.GONE : View.VISIBLE, editor.findViewById(other[0]).getVisibility());
            }
        }
    }

    @Test
    public void backgroundColourPaintsThePreview() {
        // Background colour 2 replaces the preview image with a flat ColorDrawable and sets
        // tempIsColor to yes.
        tap(colours, 2);
        ImageView background = editor.findViewById(R.id.ivKeyboardBg);
        assertEquals(Color.parseColor("#2AD2C9"), ((ColorDrawable) background.getDrawable()).getColor());
        assertEquals("yes", GlobalClass.tempIsColor);
        assertTrue(marked(colours, 2));
        // Colours and wallpapers share one selection, so picking a colour clears the default
        // wallpaper mark.
        assertFalse(marked(wallpapers, 0));
    }

    @Test
    public void wallpaperPaintsThePreview() {
        // Wallpapers and textures paint the preview as images, so the colour is read from a
        // preview pixel instead of a ColorDrawable.
        tap(wallpapers, 3);
        assertEquals(Color.parseColor("#F4511E"), backgroundPixel(editor));
        assertTrue(marked(wallpapers, 3));
        assertFalse(marked(wallpapers, 0));
    }

    @Test
    public void texturePaintsThePreview() {
        // A texture also moves the mark away from wallpaper 0.
        tap(textures, 1);
        assertEquals(Color.parseColor("#26C6DA"), backgroundPixel(editor));
        assertTrue(marked(textures, 1));
        assertFalse(marked(wallpapers, 0));
    }

    @Test
    public void keyColourPaintsEveryKey() {
        click(editor, R.id.ivKeyDesign);
        // Key colour 0 paints the key fill black and moves the mark off the default key colour 7.
        tap(keyColours, 0);
        assertEquals(Color.BLACK, keyBackground(editor).getColors()[0]);
        assertTrue(marked(keyColours, 0));
        assertFalse(marked(keyColours, 7));
    }

    @Test
    public void keyShapeOptionsRepaintTheKeys() {
        int[] strokes = {R.id.ivStrokeOne, R.id.ivStrokeTwo, R.id.ivStrokeThree, R.id.ivStrokeFour, R.id.ivStrokeFive};
        // Expected colour of the key's top edge for each stroke option; options three and four
        // both draw black.
        int[] strokeColours = {Color.parseColor("#0E374C"), Color.WHITE, Color.BLACK, Color.BLACK, Color.parseColor("#9E9E9E")};
        for (int i = 0; i < strokes.length; i++) {
            click(editor, strokes[i]);
            assertEquals(strokeColours[i], keyEdgePixel());
            assertHighlighted(strokes, i);
        }
        int[] radii = {R.id.radiusOne, R.id.radiusTwo, R.id.radiusThree, R.id.radiusFour, R.id.radiusFive};
        // Corner radii for the five radius options; option three matches the default of 18.
        float[] radiusValues = {0, 9, 18, 25, 34};
        for (int i = 0; i < radii.length; i++) {
            click(editor, radii[i]);
            assertEquals(radiusValues[i], keyBackground(editor).getCornerRadius(), 0);
            assertHighlighted(radii, i);
        }
        int[] opacities = {R.id.ivOpacityZero, R.id.ivOpacityTwentyFive, R.id.ivOpacityFifty, R.id.ivOpacitySeventyFive, R.id.ivOpacityHundred};
        // Alphas step in quarters of 255, rounded up: 0, 64, 128, 192, 255. The slider moves
        // inversely, so 50 percent gives alpha 128 and progress 127.
        int[] alphas = {0, 64, 128, 192, 255};
        SeekBar seekBar = editor.findViewById(R.id.seekbarOpacity);
        for (int i = 0; i < opacities.length; i++) {
            click(editor, opacities[i]);
            assertEquals(alphas[i], keyBackground(editor).getAlpha());
            assertEquals(255 - alphas[i], seekBar.getProgress());
            assertHighlighted(opacities, i);
        }
        // Moving the slider directly works the other way: progress 55 gives alpha 255 - 55 = 200,
        // which is also stored as the string 200.
        seekBar.setProgress(55);
        assertEquals(200, keyBackground(editor).getAlpha());
        assertEquals("200", GlobalClass.tempKeyOpacity);
    }

    /**
     * Draws the key from key() into a bitmap and reads the pixel one row down at mid-width, where
     * the stroke lies; a 100-pixel-wide key is sampled at (50, 1). The key must already be laid
     * out, since createBitmap throws on a zero width or height.
     */
    private int keyEdgePixel() {
        TextView key = key(editor);
        Bitmap bitmap = Bitmap.createBitmap(key.getWidth(), key.getHeight(), Bitmap.Config.ARGB_8888);
        key.draw(new Canvas(bitmap));
        return bitmap.getPixel(key.getWidth() / 2, 1);
    }

    /**
     * Exactly the option at chosen must have border width 5, and every other option in the row
     * must have 0.
     */
    private void assertHighlighted(int[] options, int chosen) {
        for (int i = 0; i < options.length; i++) {
            assertEquals(i == chosen ? 5 : 0, ((CircleImageView) editor.findViewById(options[i])).getBorderWidth());
        }
    }

    @Test
    public void fontSetsTheKeysTypeface() {
        // Font 1 stores its asset path in tempFontName and sets the key typeface; assertSame needs
        // createFromAsset to return the same cached Typeface object for a path it has already
        // loaded.
        tap(fonts, 1);
        assertEquals("fonts/DejaVuSerif.ttf", GlobalClass.tempFontName);
        assertSame(Typeface.createFromAsset(editor.getAssets(), "fonts/DejaVuSerif.ttf"), key(editor).getTypeface());
        assertTrue(marked(fonts, 1));
        assertFalse(marked(fonts, 0));
    }

    @Test
    public void fontColourPaintsKeyTextAndIcons() {
        click(editor, R.id.ivFontStyle);
        // Font colour 12 recolours the key text and tints the shift, cancel and done icons with
        // one SRC_ATOP filter.
        tap(fontColours, 12);
        int red = Color.parseColor("#ED1B2E");
        assertEquals(red, key(editor).getCurrentTextColor());
        for (int icon : new int[]{R.id.ivShift, R.id.ivCancel, R.id.ivDone}) {
            assertEquals(new PorterDuffColorFilter(red, PorterDuff.Mode.SRC_ATOP),
                    ((ImageView) editor.findViewById(icon)).getDrawable().getColorFilter());
        }
        assertTrue(marked(fontColours, 12));
        assertFalse(marked(fontColours, 1));
    }

    @Test
    public void keySoundPlaysTheClipOnce() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer reports a 50 ms clip with no preparation delay, and each player
        // created is collected, so the count below sees every player the tap made.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        tap(sounds, 2);
        assertEquals(R.raw.key_tap, GlobalClass.tempSoundName);
        assertEquals("on", GlobalClass.tempSoundStatus);
        assertTrue(marked(sounds, 2));
        // Exactly one of those players has been started; the tap also stores the clip resource and
        // switches sound on.
        assertEquals(1, players.stream().filter(p -> p.getState() == ShadowMediaPlayer.State.STARTED).count());
    }

    @Test
    public void soundPositionZeroSwitchesSoundOffAndKeepsTheClip() {
        // Sound 3 sets a clip first, so that position 0 can be shown to turn sound off without
        // clearing that clip.
        tap(sounds, 3);
        tap(sounds, 0);
        assertEquals("off", GlobalClass.tempSoundStatus);
        assertEquals(R.raw.key_pop, GlobalClass.tempSoundName);
        assertTrue(marked(sounds, 0));
    }

    @Test
    public void everyFourthPickerTapIsSwallowedAndResetsTheCounter() {
        // Taps on the colour, texture and font pickers each count, so three taps leave the counter
        // at 3.
        tap(colours, 1);
        tap(textures, 2);
        tap(fonts, 1);
        assertEquals(3, GlobalClass.getPreferencesInt(editor, GlobalClass.M_COUNT, 0));
        // The fourth tap resets the counter to 0 and is not applied: the preview keeps texture 2's
        // colour and mark instead of showing wallpaper 4.
        tap(wallpapers, 4);
        assertEquals(0, GlobalClass.getPreferencesInt(editor, GlobalClass.M_COUNT, 0));
        assertEquals(Color.parseColor("#EC407A"), backgroundPixel(editor));
        assertTrue(marked(textures, 2));
        // Tab clicks are not counted: key colours 1 and 2 and sound 1 bring the counter to 3, so
        // key colour 0 is the swallowed fourth tap and the key fill stays on key colour 2.
        click(editor, R.id.ivKeyDesign);
        tap(keyColours, 1);
        tap(keyColours, 2);
        tap(sounds, 1);
        tap(keyColours, 0);
        assertEquals(Color.parseColor("#2AD2C9"), keyBackground(editor).getColors()[0]);
        assertEquals(0, GlobalClass.getPreferencesInt(editor, GlobalClass.M_COUNT, 0));
    }

    @Test
    public void keyDesignFourthTapStillAppliesAndResetsTheCounter() {
        tap(colours, 1);
        // Key shape buttons count too: colour 1, the radius and the stroke make 3, and the fourth
        // click, opacity fifty, still sets alpha 128 while it resets the counter.
        click(editor, R.id.radiusOne);
        click(editor, R.id.ivStrokeThree);
        click(editor, R.id.ivOpacityFifty);
        assertEquals(128, keyBackground(editor).getAlpha());
        assertEquals(0, GlobalClass.getPreferencesInt(editor, GlobalClass.M_COUNT, 0));
    }

    @Test
    public void homeAndBackLeaveWithoutSaving() {
        tap(colours, 1);
        // Home finishes the editor, and a second editor finishes on back; neither stores a theme,
        // so the saved list is still null.
        click(editor, R.id.ivHome);
        assertTrue(editor.isFinishing());
        Le_KeyboardCreatingActivity second = newEditor();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertNull(GlobalClass.getPreferencesArrayList(editor));
    }

    @Test
    public void bannerIsBuiltAndStaysHidden() {
        // setAdMob is called directly, and the ad container must stay gone afterwards.
        editor.setAdMob();
        assertEquals(View.GONE, editor.findViewById(R.id.adContainer).getVisibility());
    }
}
