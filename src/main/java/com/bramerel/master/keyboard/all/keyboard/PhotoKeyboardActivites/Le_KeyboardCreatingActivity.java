/*
 * Lets the user build a new keyboard theme or edit a saved one, then stores it in the theme list
 * kept in preferences. Every choice is first written to static temp and selection fields of
 * GlobalClass. updateKeyboardPreview repaints the four preview key rows from those fields, and
 * applyTheme copies them into a Le_KeyboardData_Model and writes the whole list back. The
 * wallpaper, colour, font and sound pickers all send their taps to setAllContent with a flag
 * number. They also share a tap counter in preferences that can show a full-screen ad instead.
 * Camera and gallery photos are re-encoded into mFileTemp before the crop screen opens.
 */
package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardActivites;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters.Le_Adpater_Image;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters.Le_ColorAdapter;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters.Le_FontsAdapter;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters.Le_KeyColor_Adapter;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters.Le_KeySoundEffect_Adapter;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters.Le_Keybackground;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardAdapters.Le_KeybackgroundColorAdapter;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardDataBase.DatabaseHelper;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardModels.Le_Fonts_Model;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardModels.Le_KeyboardData_Model;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardModels.Le_Sound_Model;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.AsyncDownload;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.GlobalClass;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.MyBounceInterpolator_anim;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.PKTextViewBold;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.RecyclerItemClickListener;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.Utils;
import com.bramerel.master.keyboard.all.keyboard.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The activity is its own click listener for every tab, option circle and photo source, and
 * onClick dispatches on the view id. The theme being edited lives in GlobalClass statics rather
 * than in fields here, so any code that reads GlobalClass sees the values this screen is changing.
 * Those values also persist from one visit to the next, which is why setContent resets or restores
 * all of them.
 */
public class Le_KeyboardCreatingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Name of the single scratch photo file. Camera and gallery results are both written to this
     * one file, so each new pick replaces the previous photo.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpeg";
    public static final int FONT_RESULT_CODE = 100;
    /**
     * Static and reassigned on every setContent call. It points to shared external storage when
     * media is mounted and to app-private storage otherwise. The camera intent and both photo
     * tasks in onActivityResult read or write this file.
     */
    public static File mFileTemp;
    /**
     * Refers to this same object once setContent assigns it. From then on it serves as the Context
     * for preferences, resources, adapters and the MediaPlayer in beep.
     */
    private Le_KeyboardCreatingActivity context;
    /**
     * Static handle returned by getInstance. setContent sets it, so it refers to the most recently
     * created screen of this type.
     */
    static Le_KeyboardCreatingActivity PKKeyboardCreatingActivity;
    private ImageView ivHome, ivWallpaper, ivKeyDesign, ivFontStyle, ivSoundEffect, ivKeyboardBg, ivDone, ivShift, ivCancel;
    private CircleImageView radiusOne, radiusTwo, radiusThree, radiusFour, radiusFive, ivStrokeOne, ivStrokeTwo, ivStrokeThree, ivStrokeFour, ivStrokeFive;
    private LinearLayout linWallpaper, linKeyDesign, linFontStyle, linSoundEffect, linCamera, linGallery, linFirstRowKeyboard, linTwoRowKeyboard, linThreeRowKeyboard, linFourRowKeyboard;
    private LinearLayout linWallpaperLayout, linKeyDesignLayout, linFontStyleLayout, linSoundEffectLayout;
    private PKTextViewBold txtApply, txtMainTitle;
    private Toolbar toolbar;
    private RecyclerView rvDefaultColor, rvDefaultColorKeyDesign, rvDefaultColorFontStyle;
    private Le_ColorAdapter PKColorAdapter;
    private Le_Adpater_Image PKAdpaterImage;
    private Le_KeybackgroundColorAdapter PKKeybackgroundColorAdapter;
    private CircleImageView ivOpacityHundred, ivOpacitySeventyFive, ivOpacityFifty, ivOpacityTwentyFive, ivOpacityZero;
    private Le_Keybackground PKKeybackground;
    private Le_KeyColor_Adapter PKKeyColorAdapter;
    private Le_KeySoundEffect_Adapter PKKeySoundEffectAdapter;
    private Le_FontsAdapter PKFontsAdapter;
    private GridView gvFont;
    private GridView gvColor;
    private GridView gvTextual;
    private GridView gvSoundEffect;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * True when the launching intent carried isEdit. In that case applyTheme replaces the entry at
     * editPosition instead of inserting a new theme at the front of the list.
     */
    private boolean isEdit = false;
    private int editPosition;
    /**
     * Font file names listed from assets/fonts. It starts as an empty array, so if listing the
     * folder throws, getFontPos and the font adapter see zero fonts instead of null.
     */
    String[] fontarr = new String[0];
    Animation myAnim;
    /**
     * Saved themes loaded from preferences in setContent. applyTheme inserts or replaces a single
     * entry and then writes the whole list back.
     */
    ArrayList<Le_KeyboardData_Model> PKKeyboardDataModelArrayList = new ArrayList<>();
    /**
     * Holds one model for each entry of GlobalClass.soundClips, in the same order. A grid position
     * therefore indexes both the clip array and this list.
     */
    ArrayList<Le_Sound_Model> PKSoundModelArrayList = new ArrayList<>();
    /**
     * Font rows read from table_font. Their selected flags are set by title match in
     * setFontStyleGridView and by grid position in setAllContent case 5.
     */
    ArrayList<Le_Fonts_Model> PKFontsModelArrayList = new ArrayList<>();
    SeekBar seekbarOpacity;
    public static final int RESULT_FROM_GALLERY = 98;
    private AsyncDownload asyncDownload;
    public static final int RESULT_FROM_CAMERA = 99;
    MyBounceInterpolator_anim interpolator;
    /**
     * Picker id passed to setAllContent: 1 background colour, 2 wallpaper, 3 texture, 4 key
     * colour, 5 font, 6 font colour, 7 sound. Each click handler assigns it just before use, so
     * its value between taps has no meaning.
     */
    int flag = 0;
    /**
     * Holds the tap counter just read from preferences. The stored value is the one that counts;
     * this copy is only used inside the handler that loaded it.
     */
    static int mcout;
    /**
     * Overwritten for every key during a repaint. Each key receives its own new GradientDrawable,
     * so no two preview views share a background instance.
     */
    private GradientDrawable keyDrawable;
    private InterstitialAd fbInterstitial;
    /**
     * Created in setSoundGridView and released in onDestroy.
     */
    private SoundPool soundPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the window draws its own system bar background so the status bar can
        // take the dark gray colour. The translucent flag is cleared because a translucent status
        // bar would not show that colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.dark_gray));
        }
        setContentView(R.layout.activity_made_pkkeyboard);
        // This interstitial is shown in two places: on the fourth wallpaper tap through
        // showInterstitial, and before saving when the apply button is pressed. The listener below
        // uses pendingAction to decide what follows when the ad closes.
        fbInterstitial = new InterstitialAd(this, getString(R.string.fbinetrsial));
        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Apply path: the theme is saved only after the ad closes. A new ad is then
                // requested so one can be ready for the next show.
                if (pendingAction == 1) {
                    applyTheme();
                    fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                } else if (pendingAction == 2) {
                    fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The first load starts at once, so an ad may be ready by the time the user reaches the
        // fourth tap or presses apply.
        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        // Order matters. setContent binds the views, fills fontarr and sets the GlobalClass temp
        // values that updateKeyboardPreview and the adapters read. getFontFromDatabase builds the
        // font grid from fontarr, so it must run after setContent.
        setContent();
        setColorGridView();
        setTextualGridView();
        setColorLists();
        getFontFromDatabase();
        setSoundGridView();
    }

    InterstitialAdListener interstitialAdListener;
    // 1 = apply theme after the interstitial closes, 2 = only reload the interstitial
    private int pendingAction;

    /**
     * Binds all views, picks the temp photo file, restores or resets the theme state in
     * GlobalClass and paints the preview through updateKeyboardPreview(false). Every later method
     * relies on the views bound here.
     */
    private void setContent() {
        toolbar = findViewById(R.id.toolbar);
        ivHome = findViewById(R.id.ivHome);
        txtApply = findViewById(R.id.txtApply);
        txtMainTitle = findViewById(R.id.txtMainTitle);
        ivWallpaper = findViewById(R.id.ivWallpaper);
        linWallpaper = findViewById(R.id.linWallpaper);
        ivKeyDesign = findViewById(R.id.ivKeyDesign);
        linKeyDesign = findViewById(R.id.linKeyDesign);
        ivFontStyle = findViewById(R.id.ivFontStyle);
        linFontStyle = findViewById(R.id.linFontStyle);
        ivSoundEffect = findViewById(R.id.ivSoundEffect);
        linSoundEffect = findViewById(R.id.linSoundEffect);

        linWallpaperLayout = findViewById(R.id.linWallpaperLayout);
        linKeyDesignLayout = findViewById(R.id.linKeyDesignLayout);
        linFontStyleLayout = findViewById(R.id.linFontStyleLayout);
        linSoundEffectLayout = findViewById(R.id.linSoundEffectLayout);
        rvDefaultColor = findViewById(R.id.rvDefaultColor);
        rvDefaultColorKeyDesign = findViewById(R.id.rvDefaultColorKeyDesign);
        rvDefaultColorFontStyle = findViewById(R.id.rvDefaultColorFontStyle);
        linCamera = findViewById(R.id.linCamera);
        linGallery = findViewById(R.id.linGallery);
        ivKeyboardBg = findViewById(R.id.ivKeyboardBg);

        radiusOne = findViewById(R.id.radiusOne);
        radiusTwo = findViewById(R.id.radiusTwo);
        radiusThree = findViewById(R.id.radiusThree);
        radiusFour = findViewById(R.id.radiusFour);
        radiusFive = findViewById(R.id.radiusFive);

        ivOpacityHundred = findViewById(R.id.ivOpacityHundred);
        ivOpacitySeventyFive = findViewById(R.id.ivOpacitySeventyFive);
        ivOpacityFifty = findViewById(R.id.ivOpacityFifty);
        ivOpacityTwentyFive = findViewById(R.id.ivOpacityTwentyFive);
        ivOpacityZero = findViewById(R.id.ivOpacityZero);
        seekbarOpacity = findViewById(R.id.seekbarOpacity);

        linFirstRowKeyboard = findViewById(R.id.linFirstRowKeyboard);
        linTwoRowKeyboard = findViewById(R.id.linTwoRowKeyboard);
        linThreeRowKeyboard = findViewById(R.id.linThreeRowKeyboard);
        linFourRowKeyboard = findViewById(R.id.linFourRowKeyboard);
        ivStrokeOne = findViewById(R.id.ivStrokeOne);
        ivStrokeTwo = findViewById(R.id.ivStrokeTwo);
        ivStrokeThree = findViewById(R.id.ivStrokeThree);
        ivStrokeFour = findViewById(R.id.ivStrokeFour);
        ivStrokeFive = findViewById(R.id.ivStrokeFive);

        ivDone = findViewById(R.id.ivDone);
        ivShift = findViewById(R.id.ivShift);
        ivCancel = findViewById(R.id.ivCancel);
        // Nested scrolling is turned off for the three horizontal colour strips, so they do not
        // take part in their parent's nested scrolling.
        rvDefaultColor.setNestedScrollingEnabled(false);
        rvDefaultColor.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        rvDefaultColorKeyDesign.setNestedScrollingEnabled(false);
        rvDefaultColorKeyDesign.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        rvDefaultColorFontStyle.setNestedScrollingEnabled(false);
        rvDefaultColorFontStyle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        setSupportActionBar(toolbar);
        // The scratch file sits on shared external storage when it is mounted, otherwise in
        // getFilesDir. The FileProvider authority used for the camera in onClick has to cover
        // whichever directory is chosen here.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
        context = this;
        PKKeyboardCreatingActivity = this;

        // The stored list replaces the empty default only when preferences return one. Otherwise
        // applyTheme starts from an empty list and marks the first theme it adds as selected.
        if (GlobalClass.getPreferencesArrayList(context) != null) {
            PKKeyboardDataModelArrayList = GlobalClass.getPreferencesArrayList(context);
        }

        AssetManager am = context.getAssets();
        try {
            // Returns bare file names inside assets/fonts, without the folder. setAllContent case
            // 5 puts the "fonts/" prefix back before the file is loaded as a typeface.
            fontarr = am.list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Edit mode restores the theme from the separate flat preference keys below, not from the
        // list entry at editPosition. The position only tells applyTheme which entry to replace on
        // save.
        if (getIntent().getBooleanExtra("isEdit", false)) {
            isEdit = true;
            editPosition = getIntent().getIntExtra("position", 0);

            // A stored Base64 photo wins over a stored resource background. The string is decoded
            // to PNG bytes and then to a bitmap, and selview 0 records that the background is a
            // photo.
            if (GlobalClass.getPreferencesString(getApplicationContext(), "keyboardbitmapback", null) != null) {

                GlobalClass.keyboardBitmapBack = GlobalClass.getPreferencesString(getApplicationContext(), "keyboardbitmapback", null);
                byte[] decodedString = Base64.decode(GlobalClass.getPreferencesString(getApplicationContext(), "keyboardbitmapback", null), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                ivKeyboardBg.setImageBitmap(decodedByte);
                GlobalClass.selview = 0;

            } else {
                // With no photo stored, the background is a drawable or colour resource id. The
                // three picker positions and selview are restored as well, so the grids can mark
                // the stored choice.
                GlobalClass.keyboardBitmapBack = null;
                GlobalClass.tempKeyboardBgImage = GlobalClass.getPreferencesInt(getApplicationContext(), "keyboardBgImage", 0);
                ivKeyboardBg.setImageResource(GlobalClass.tempKeyboardBgImage);
                GlobalClass.selectwallpaper = GlobalClass.getPreferencesInt(getApplicationContext(), "selectwallpaper", 0);
                GlobalClass.selecttextwallpaper = GlobalClass.getPreferencesInt(getApplicationContext(), "selecttextwallpaper", 0);
                GlobalClass.selectcolor = GlobalClass.getPreferencesInt(getApplicationContext(), "selectcolor", 0);
                GlobalClass.selview = GlobalClass.getPreferencesInt(getApplicationContext(), "selectview", 0);
            }

            // These fallbacks match the new-theme defaults below. Radius "18" is the middle corner
            // option, stroke "2" is a 2 px white border, and opacity "255" is fully opaque.
            GlobalClass.tempKeyRadius = GlobalClass.getPreferencesString(getApplicationContext(), "keyRadius", "18");
            GlobalClass.tempKeyStroke = GlobalClass.getPreferencesString(getApplicationContext(), "keyStroke", "2");
            GlobalClass.tempKeyOpacity = GlobalClass.getPreferencesString(getApplicationContext(), "keyOpacity", "255");
            GlobalClass.tempFontName = GlobalClass.getPreferencesString(getApplicationContext(), "fontName", "Roboto_Regular.ttf");
            GlobalClass.tempSoundStatus = GlobalClass.getPreferencesString(getApplicationContext(), "soundStatus", "off");
            GlobalClass.tempSoundName = GlobalClass.getPreferencesInt(getApplicationContext(), "soundName", R.raw.bike_gear_shift);
            GlobalClass.tempKeyColor = GlobalClass.getPreferencesInt(getApplicationContext(), "keyBgColor", 7);
            // Selection positions are rebuilt from the stored values. getColorPos resolves each
            // palette resource and compares it with the stored colour. It returns -1 when nothing
            // matches, and -1 is not a palette position.
            GlobalClass.selectbgcolor = getColorPos(GlobalClass.tempKeyColor);
            GlobalClass.tempFontColor = GlobalClass.getPreferencesString(getApplicationContext(), "fontColor", "#FFFFFF");
            // The stored font colour is a "#RRGGBB" string, so it is parsed to an int before the
            // palette search; for example, "#FFFFFF" becomes 0xFFFFFFFF.
            GlobalClass.selectfontcolor = getColorPos(Color.parseColor(GlobalClass.tempFontColor));
            GlobalClass.tempIsColor = GlobalClass.getPreferencesString(getApplicationContext(), "isColor", "no");
            // getSoundPos returns 0 for an unknown clip, which is the sound-off slot. getFontPos
            // returns 0 for a name not in fontarr. The stored font path first loses its "fonts/"
            // prefix so it can match the bare asset names.
            GlobalClass.selectsounds = getSoundPos(GlobalClass.tempSoundName);
            GlobalClass.selectfonts = getFontPos(removeWords(GlobalClass.tempFontName, "fonts/"));

        } else {
            // New theme: every temp field is reset, because the GlobalClass statics still hold
            // whatever the previous visit left. The defaults agree with each other. selview 2 is
            // the wallpaper-grid mode, selectbgcolor 7 maps to R.color.eight in setAllContent case
            // 4, and selectfontcolor 1 maps to "#FFFFFF" in case 6.
            GlobalClass.selectwallpaper = 0;
            GlobalClass.selecttextwallpaper = 0;
            GlobalClass.tempKeyboardBgImage = R.drawable.theme_color1;
            GlobalClass.selectcolor = 0;
            GlobalClass.selview = 2;
            GlobalClass.tempIsColor = "no";
            GlobalClass.tempKeyboardColorCode = 0;
            GlobalClass.keyboardBitmapBack = null;
            GlobalClass.tempFontColor = "#FFFFFF";
            GlobalClass.tempKeyColor = getResources().getColor(R.color.eight);
            GlobalClass.tempKeyRadius = "18";
            GlobalClass.tempKeyStroke = "2";
            GlobalClass.tempKeyOpacity = "255";
            // An empty font name makes updateKeyboardPreview leave each key's typeface as the layout
            // defines it.
            GlobalClass.tempFontName = "";
            GlobalClass.tempSoundStatus = "off";
            GlobalClass.tempSoundName = 0;
            GlobalClass.selectbgcolor = 7;
            GlobalClass.selectfontcolor = 1;
            GlobalClass.selectsounds = 0;
            GlobalClass.selectfonts = 0;
            ivKeyboardBg.setImageResource(GlobalClass.tempKeyboardBgImage);
        }
        // Paints the preview from the values just set. Passing false keeps this first paint from
        // counting as a user tap.
        updateKeyboardPreview(false);
        myAnim = AnimationUtils.loadAnimation(this, R.anim.button);

        interpolator = new MyBounceInterpolator_anim(0.2, 20);
        myAnim.setInterpolator(interpolator);


        // onClick dispatches every clickable option on the screen by its view id. A new option
        // needs both a listener line here and a matching case there.
        ivHome.setOnClickListener(this);
        txtApply.setOnClickListener(this);
        ivWallpaper.setOnClickListener(this);
        ivKeyDesign.setOnClickListener(this);
        ivFontStyle.setOnClickListener(this);
        ivSoundEffect.setOnClickListener(this);
        linGallery.setOnClickListener(this);
        linCamera.setOnClickListener(this);

        radiusOne.setOnClickListener(this);
        radiusTwo.setOnClickListener(this);
        radiusThree.setOnClickListener(this);
        radiusFour.setOnClickListener(this);
        radiusFive.setOnClickListener(this);

        ivOpacityHundred.setOnClickListener(this);
        ivOpacitySeventyFive.setOnClickListener(this);
        ivOpacityFifty.setOnClickListener(this);
        ivOpacityTwentyFive.setOnClickListener(this);
        ivOpacityZero.setOnClickListener(this);

        ivStrokeOne.setOnClickListener(this);
        ivStrokeTwo.setOnClickListener(this);
        ivStrokeThree.setOnClickListener(this);
        ivStrokeFour.setOnClickListener(this);
        ivStrokeFive.setOnClickListener(this);

        seekbarOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar runs opposite to opacity: progress 0 gives alpha 255 and progress 63
                // gives 192, so dragging right makes the keys more transparent.
                // updateKeyboardPreview writes 255 minus the alpha back to the bar; this round trip
                // stops because setting the bar to the value it already holds does not call this
                // listener again.
                GlobalClass.tempKeyOpacity = String.valueOf(255 - progress);
                updateKeyboardPreview(false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Wallpaper thumbnails come from GlobalClass.thArray, but setAllContent case 2 takes the
     * picked background from thumbArray at the same position. The two arrays must therefore stay
     * index-aligned.
     */
    private void setColorGridView() {
        gvColor = findViewById(R.id.gvColor);
        PKKeybackgroundColorAdapter = new Le_KeybackgroundColorAdapter(this, GlobalClass.thArray);
        gvColor.setAdapter(PKKeybackgroundColorAdapter);
        gvColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                flag = 2;
                // The tap counter is stored in preferences under GlobalClass.M_COUNT, so it
                // carries across screens and launches and is shared by every picker. Each tap
                // increments it; on the fourth it goes back to 0 and this tap calls
                // showInterstitial instead of applying the wallpaper at position.
                mcout= GlobalClass.getPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,0);
                mcout++;
                GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,mcout);
                if (mcout == 4) {
                    GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this, GlobalClass.M_COUNT, 0);
                    showInterstitial();

                } else {
                    setAllContent(position, flag);
                }
            }
        });
    }

    private void setTextualGridView() {
        // Texture thumbnails come from texArray, while setAllContent case 3 takes the full image
        // from textureArray at the same position, so both arrays must keep the same order.
        gvTextual = findViewById(R.id.gvTextual);
        PKAdpaterImage = new Le_Adpater_Image(this, GlobalClass.texArray);
        gvTextual.setAdapter(PKAdpaterImage);
        gvTextual.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Uses the same shared preference counter as the wallpaper grid. Flag 3 sends the
                // position to the texture branch of setAllContent.
                flag = 3;
                mcout= GlobalClass.getPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,0);
                mcout++;
                GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,mcout);
                if (mcout == 4) {
                    GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this, GlobalClass.M_COUNT, 0);

                } else {
                    setAllContent(position, flag);
                }
            }
        });
    }

    //========================this is default color view========================
    private void setColorLists() {
        // One palette serves three strips: keyboard background colour (flag 1), key colour (flag
        // 4) and font colour (flag 6). Position p in each strip refers to colorsHorizontal[p]. The
        // position tables in setAllContent cases 4 and 6 must follow the same order.
        int[] colorsHorizontal = GlobalClass.colorsHorizontal;
        PKColorAdapter = new Le_ColorAdapter(context, colorsHorizontal);
        rvDefaultColor.setAdapter(PKColorAdapter);
        // RecyclerView has no item click callback of its own, so RecyclerItemClickListener turns
        // touches on this strip into item positions.
        rvDefaultColor.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Flag 1 makes the keyboard background a plain colour resource and sets
                        // isColor to "yes".
                        flag = 1;
                        mcout= GlobalClass.getPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,0);
                        mcout++;
                        GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,mcout);
                        if (mcout == 4) {
                            GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this, GlobalClass.M_COUNT, 0);

                        } else {
                            setAllContent(position, flag);
                        }

                    }
                })
        );

        PKKeybackground = new Le_Keybackground(context, colorsHorizontal);
        rvDefaultColorKeyDesign.setAdapter(PKKeybackground);
        rvDefaultColorKeyDesign.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Flag 4 sets the fill colour of the preview keys through the position
                        // table in setAllContent.
                        flag = 4;
                        mcout= GlobalClass.getPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,0);
                        mcout++;
                        GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,mcout);
                        if (mcout == 4) {
                            GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this, GlobalClass.M_COUNT, 0);

                        } else {
                            setAllContent(position, flag);
                        }

                    }
                })
        );
        PKKeyColorAdapter = new Le_KeyColor_Adapter(context, colorsHorizontal);
        rvDefaultColorFontStyle.setAdapter(PKKeyColorAdapter);
        rvDefaultColorFontStyle.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Flag 6 sets the colour of key text and of the three icon keys through
                        // the hex table in setAllContent.
                        flag = 6;
                        mcout= GlobalClass.getPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,0);
                        mcout++;
                        GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,mcout);
                        if (mcout == 4) {
                            GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this, GlobalClass.M_COUNT, 0);

                        } else {
                            setAllContent(position, flag);
                        }

                    }
                })
        );
    }

    /**
     * Position 0 of soundClips works as "sound off" in setAllContent case 7, so that clip is
     * never played from this grid. Every model starts unselected.
     */
    private void setSoundGridView() {
        gvSoundEffect = findViewById(R.id.gvSoundEffect);


        // The constructor takes the maximum number of simultaneous streams (1 here), the stream
        // type, and a source-quality value that the platform ignores.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
        // Models are built in soundClips order, so getSoundPos and setAllContent case 7 can use
        // one index for both the array and this list.
        for (int i : GlobalClass.soundClips) {
            PKSoundModelArrayList.add(new Le_Sound_Model(i, false));
        }
        PKKeySoundEffectAdapter = new Le_KeySoundEffect_Adapter(this, PKSoundModelArrayList);
        gvSoundEffect.setAdapter(PKKeySoundEffectAdapter);
        gvSoundEffect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
                // Flag 7 plays the chosen clip once as a preview and turns key sound on, or turns
                // it off for position 0.
                flag = 7;
                mcout= GlobalClass.getPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,0);
                mcout++;
                GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,mcout);
                if (mcout == 4) {
                    GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this, GlobalClass.M_COUNT, 0);

                } else {
                    setAllContent(position, flag);
                }
            }
        });
    }


    private void getFontFromDatabase() {
        // Reads every row of table_font into models and starts one AsyncDownload per font. Only
        // after that does it build the grid; the downloads run in the background and are not
        // waited for.
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        Cursor resData = databaseHelper.getDataOfTable("table_font");
        // A null cursor or zero rows leaves the model list empty. moveToFirst is needed because a
        // new cursor sits before its first row.
        if (resData != null && resData.getCount() > 0) {
            resData.moveToFirst();
            do {
                Le_Fonts_Model cm = new Le_Fonts_Model();
                cm.setId(resData.getString(resData.getColumnIndex("font_id")));
                cm.setTitle(resData.getString(resData.getColumnIndex("font_title")));
                cm.setFont_url(resData.getString(resData.getColumnIndex("font_url")));
                cm.setPaid(resData.getString(resData.getColumnIndex("font_is_paid")));
                PKFontsModelArrayList.add(cm);
            } while (resData.moveToNext());
        }
        // The cursor and the helper are closed here because every row has already been copied into
        // a model.
        if (resData != null) {
            resData.close();
        }
        databaseHelper.close();
        // Each AsyncDownload instance is used for a single font. The field keeps only the last one
        // started.
        for (int i = 0; i < PKFontsModelArrayList.size(); i++) {
            asyncDownload = new AsyncDownload(context, PKFontsModelArrayList.get(i));
            asyncDownload.execute();
        }
        setFontStyleGridView();
    }

    private void setFontStyleGridView() {
        gvFont = findViewById(R.id.gvFont);
        // The grid is driven by fontarr, the asset file names, not by the database models. Grid
        // position p therefore means fontarr[p] in setAllContent case 5.
        PKFontsAdapter = new Le_FontsAdapter(this, fontarr);
        gvFont.setAdapter(PKFontsAdapter);

        // Marks the model whose title equals the current font name and clears the flag on all
        // others. An empty name, which is how a new theme starts, leaves every flag as it was.
        if (GlobalClass.tempFontName != null && !GlobalClass.tempFontName.isEmpty()) {
            for (int i = 0; i < PKFontsModelArrayList.size(); i++) {
                if (GlobalClass.tempFontName.equals(PKFontsModelArrayList.get(i).getTitle())) {
                    PKFontsModelArrayList.get(i).setSelected(true);
                } else {
                    PKFontsModelArrayList.get(i).setSelected(false);
                }
            }
        }
        gvFont.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Flag 5 loads the font at this grid position into the preview.
                flag = 5;
                mcout= GlobalClass.getPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,0);
                mcout++;
                GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,mcout);
                if (mcout == 4) {
                    GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this, GlobalClass.M_COUNT, 0);


                } else {
                    setAllContent(position, flag);
                }


            }
        });
    }

    /**
     * Repaints every preview element from the GlobalClass temp fields, so it can be called after
     * any single change. fromUser is true only for the key-design clicks in onClick, and then one
     * tap is added to the shared counter first. The seek bar, setContent and setAllContent pass
     * false.
     */
    public void updateKeyboardPreview(boolean fromUser) {
        if (fromUser) {
            countTap();
        }

        // Adds the pink highlight to the circle that matches the stored radius. This switch only
        // sets a border and never clears one, so onClick clears the other circles before calling
        // here. Values other than the five listed mark no circle.
        switch (GlobalClass.tempKeyRadius) {
            case "0":
                radiusOne.setBorderWidth(5);
                radiusOne.setBorderColor(getResources().getColor(R.color.pink));
                break;
            case "9":
                radiusTwo.setBorderWidth(5);
                radiusTwo.setBorderColor(getResources().getColor(R.color.pink));
                break;
            case "18":
                radiusThree.setBorderWidth(5);
                radiusThree.setBorderColor(getResources().getColor(R.color.pink));
                break;
            case "25":
                radiusFour.setBorderWidth(5);
                radiusFour.setBorderColor(getResources().getColor(R.color.pink));
                break;
            case "34":
                radiusFive.setBorderWidth(5);
                radiusFive.setBorderColor(getResources().getColor(R.color.pink));
                break;
            default:
                break;
        }

        // Same highlight rule for the five stroke circles, keyed by the strings "1" to "5".
        switch (GlobalClass.tempKeyStroke) {
            case "1":
                ivStrokeOne.setBorderWidth(5);
                ivStrokeOne.setBorderColor(getResources().getColor(R.color.pink));
                break;
            case "2":
                ivStrokeTwo.setBorderWidth(5);
                ivStrokeTwo.setBorderColor(getResources().getColor(R.color.pink));
                break;
            case "3":
                ivStrokeThree.setBorderWidth(5);
                ivStrokeThree.setBorderColor(getResources().getColor(R.color.pink));
                break;
            case "4":
                ivStrokeFour.setBorderWidth(5);
                ivStrokeFour.setBorderColor(getResources().getColor(R.color.pink));
                break;
            case "5":
                ivStrokeFive.setBorderWidth(5);
                ivStrokeFive.setBorderColor(getResources().getColor(R.color.pink));
                break;
            default:
                break;
        }

        // Puts the opacity on the inverted seek bar: alpha 128 becomes progress 127, and alpha 0
        // becomes progress 255.
        seekbarOpacity.setProgress(255 - Integer.parseInt(GlobalClass.tempKeyOpacity));

        // The enter, shift and backspace icons are tinted with the font colour. SRC_ATOP keeps
        // each icon's shape and replaces its colour.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_enter_new);
        drawable.setColorFilter(Color.parseColor(GlobalClass.tempFontColor), PorterDuff.Mode.SRC_ATOP);
        ivDone.setImageDrawable(drawable);

        Drawable drawable_shift = getResources().getDrawable(R.drawable.ic_shift_on);
        drawable_shift.setColorFilter(Color.parseColor(GlobalClass.tempFontColor), PorterDuff.Mode.SRC_ATOP);
        ivShift.setImageDrawable(drawable_shift);

        Drawable drawable_cancel = getResources().getDrawable(R.drawable.ic_backspace);
        drawable_cancel.setColorFilter(Color.parseColor(GlobalClass.tempFontColor), PorterDuff.Mode.SRC_ATOP);
        ivCancel.setImageDrawable(drawable_cancel);

        // First row. Only ImageView and TextView children count as keys. Each key gets a new
        // rounded background in the key colour, and text keys also take the font colour and
        // typeface. The same block repeats for rows two to four.
        for (int i = 0; i < linFirstRowKeyboard.getChildCount(); i++) {
            View view = linFirstRowKeyboard.getChildAt(i);

            if ((view instanceof ImageView) || (view instanceof TextView)) {
                // Both gradient stops hold the same colour, so the key fill is solid.
                keyDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{GlobalClass.tempKeyColor, GlobalClass.tempKeyColor});
                keyDrawable.setBounds(view.getLeft() + 5, view.getTop() + 5, view.getRight() - 5, view.getBottom() - 5);
                // The radius and opacity strings are parsed again on every repaint. For example,
                // "18" gives an 18 px corner and "192" gives an alpha of 192 out of 255. A
                // non-numeric string makes parseFloat or parseInt throw.
                keyDrawable.setCornerRadius(Float.parseFloat(GlobalClass.tempKeyRadius));
                keyDrawable.setAlpha(Integer.parseInt(GlobalClass.tempKeyOpacity));
                // Maps the stroke option to a border: "1" is width 0, "2" is 2 px white, "3" is 2
                // px black, "4" is 4 px black, and "5" is 3 px gray. Any other value leaves the
                // key without a border.
                switch (GlobalClass.tempKeyStroke) {
                    case "1":
                        keyDrawable.setStroke(0, context.getResources().getColor(R.color.colorPrimary));
                        break;
                    case "2":
                        keyDrawable.setStroke(2, Color.WHITE);
                        break;
                    case "3":
                        keyDrawable.setStroke(2, Color.BLACK);
                        break;
                    case "4":
                        keyDrawable.setStroke(4, Color.BLACK);
                        break;
                    case "5":
                        keyDrawable.setStroke(3, getResources().getColor(R.color.gray));
                        break;
                    default:
                        break;
                }
                view.setBackground(keyDrawable);


                if (view instanceof TextView) {

                    ((TextView) view).setTextColor(Color.parseColor(GlobalClass.tempFontColor));
                    // The typeface changes only for a non-empty asset path such as "fonts/" plus a
                    // file name. If the file fails to load, the exception is ignored and the key
                    // keeps its previous typeface.
                    if (GlobalClass.tempFontName.length() != 0) {

                        if (GlobalClass.tempFontName == null || GlobalClass.tempFontName.isEmpty()) {

                        } else {
                            try {
                                Typeface tf = Typeface.createFromAsset(getAssets(), GlobalClass.tempFontName);
                                ((TextView) view).setTypeface(tf);
                            } catch (Exception e) {

                            }
                        }
                    }

                }
            }
        }

        // Second row, painted the same way as the first. Any change to key styling has to be made
        // in all four row loops.
        for (int i = 0; i < linTwoRowKeyboard.getChildCount(); i++) {
            View view = linTwoRowKeyboard.getChildAt(i);

            if ((view instanceof ImageView) || (view instanceof TextView)) {
                keyDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{GlobalClass.tempKeyColor, GlobalClass.tempKeyColor});
                keyDrawable.setBounds(view.getLeft() + 5, view.getTop() + 5, view.getRight() - 5, view.getBottom() - 5);
                keyDrawable.setCornerRadius(Float.parseFloat(GlobalClass.tempKeyRadius));
                keyDrawable.setAlpha(Integer.parseInt(GlobalClass.tempKeyOpacity));
                switch (GlobalClass.tempKeyStroke) {
                    case "1":
                        keyDrawable.setStroke(0, context.getResources().getColor(R.color.colorPrimary));
                        break;
                    case "2":
                        keyDrawable.setStroke(2, Color.WHITE);
                        break;
                    case "3":
                        keyDrawable.setStroke(2, Color.BLACK);
                        break;
                    case "4":
                        keyDrawable.setStroke(4, Color.BLACK);
                        break;
                    case "5":
                        keyDrawable.setStroke(3, getResources().getColor(R.color.gray));
                        break;
                    default:
                        break;
                }
                view.setBackground(keyDrawable);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(Color.parseColor(GlobalClass.tempFontColor));
                    if (GlobalClass.tempFontName.length() != 0) {

                        if (GlobalClass.tempFontName == null || GlobalClass.tempFontName.isEmpty()) {

                        } else {
                            try {
                                Typeface tf = Typeface.createFromAsset(getAssets(), GlobalClass.tempFontName);
                                ((TextView) view).setTypeface(tf);
                            } catch (Exception e) {

                            }
                        }
                    }

                }
            }

        }

        // Third row, with the same painting steps as the rows above.
        for (int i = 0; i < linThreeRowKeyboard.getChildCount(); i++) {
            View view = linThreeRowKeyboard.getChildAt(i);

            if ((view instanceof ImageView) || (view instanceof TextView)) {
                keyDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{GlobalClass.tempKeyColor, GlobalClass.tempKeyColor});
                keyDrawable.setBounds(view.getLeft() + 5, view.getTop() + 5, view.getRight() - 5, view.getBottom() - 5);
                keyDrawable.setCornerRadius(Float.parseFloat(GlobalClass.tempKeyRadius));
                keyDrawable.setAlpha(Integer.parseInt(GlobalClass.tempKeyOpacity));
                switch (GlobalClass.tempKeyStroke) {
                    case "1":
                        keyDrawable.setStroke(0, context.getResources().getColor(R.color.colorPrimary));
                        break;
                    case "2":
                        keyDrawable.setStroke(2, Color.WHITE);
                        break;
                    case "3":
                        keyDrawable.setStroke(2, Color.BLACK);
                        break;
                    case "4":
                        keyDrawable.setStroke(4, Color.BLACK);
                        break;
                    case "5":
                        keyDrawable.setStroke(3, getResources().getColor(R.color.gray));
                        break;
                    default:
                        break;
                }
                view.setBackground(keyDrawable);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(Color.parseColor(GlobalClass.tempFontColor));
                    if (GlobalClass.tempFontName.length() != 0) {

                        if (GlobalClass.tempFontName == null || GlobalClass.tempFontName.isEmpty()) {

                        } else {
                            try {
                                Typeface tf = Typeface.createFromAsset(getAssets(), GlobalClass.tempFontName);
                                ((TextView) view).setTypeface(tf);
                            } catch (Exception e) {

                            }
                        }
                    }

                }
            }
        }

        // Fourth row, with the same painting steps as the rows above.
        for (int i = 0; i < linFourRowKeyboard.getChildCount(); i++) {
            View view = linFourRowKeyboard.getChildAt(i);

            if ((view instanceof ImageView) || (view instanceof TextView)) {
                keyDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{GlobalClass.tempKeyColor, GlobalClass.tempKeyColor});
                keyDrawable.setBounds(view.getLeft() + 5, view.getTop() + 5, view.getRight() - 5, view.getBottom() - 5);
                keyDrawable.setCornerRadius(Float.parseFloat(GlobalClass.tempKeyRadius));
                keyDrawable.setAlpha(Integer.parseInt(GlobalClass.tempKeyOpacity));
                switch (GlobalClass.tempKeyStroke) {
                    case "1":
                        keyDrawable.setStroke(0, context.getResources().getColor(R.color.colorPrimary));
                        break;
                    case "2":
                        keyDrawable.setStroke(2, Color.WHITE);
                        break;
                    case "3":
                        keyDrawable.setStroke(2, Color.BLACK);
                        break;
                    case "4":
                        keyDrawable.setStroke(4, Color.BLACK);
                        break;
                    case "5":
                        keyDrawable.setStroke(3, getResources().getColor(R.color.gray));
                        break;
                    default:
                        break;
                }
                view.setBackground(keyDrawable);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(Color.parseColor(GlobalClass.tempFontColor));
                    if (GlobalClass.tempFontName.length() != 0) {

                        if (GlobalClass.tempFontName == null || GlobalClass.tempFontName.isEmpty()) {

                        } else {
                            try {
                                Typeface tf = Typeface.createFromAsset(getAssets(), GlobalClass.tempFontName);
                                ((TextView) view).setTypeface(tf);
                            } catch (Exception e) {

                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * pendingAction 2 tells the dismiss handler only to reload the ad. If no ad has finished
     * loading yet, this call shows nothing.
     */
    public void showInterstitial() {
        pendingAction = 2;
        if (fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        }
    }

    public void setAdMob() {
        final LinearLayout adContainer = findViewById(R.id.adContainer);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                adContainer.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Makes a bitmap the keyboard background. selectwallpaper -1 matches no grid position. The
     * other selection indexes go back to the new-theme positions, but the temp colour, font and
     * sound values are left as they are. The bitmap is stored as a Base64 PNG string in
     * keyboardBitmapBack, which applyTheme saves and setContent decodes in edit mode.
     */
    public void setKeyboardBackground(Bitmap photo) {
        GlobalClass.selectwallpaper = -1;
        GlobalClass.selectbgcolor = 7;
        GlobalClass.selectfontcolor = 1;
        GlobalClass.selectsounds = 0;
        GlobalClass.selectfonts = 0;
        ivKeyboardBg.setImageBitmap(photo);

        //    for bitmaptostring
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect. The resulting string
        // holds the full-size bitmap.
        photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArrayImage = baos.toByteArray();
        GlobalClass.keyboardBitmapBack = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        // The three background adapters are refreshed so their highlights follow the new selection
        // values.
        PKColorAdapter.notifyDataSetChanged();
        PKKeybackgroundColorAdapter.notifyDataSetChanged();
        PKAdpaterImage.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Cancelled or failed results are ignored. An accepted image is copied into mFileTemp off
        // the main thread, and then the crop screen opens with request code 7. That code falls to
        // the default case of this switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_FROM_GALLERY:
                    // Both branches run the same task. From Honeycomb on it goes on the thread
                    // pool executor, so it runs alongside other AsyncTasks instead of queueing
                    // behind them on the serial default executor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        GlobalClass.printLog("Galleryhighr version", "----if-----");
                        AsyncTask<Void, Void, Void> takePhotoTask = new AsyncTask<Void, Void, Void>() {
                            // pd and copyFailed are fields of the task, so onPreExecute,
                            // doInBackground and onPostExecute share them. copyFailed is written
                            // on the worker thread and read on the main thread after the work has
                            // finished.
                            ProgressDialog pd;
                            boolean copyFailed;

                            {
                                GlobalClass.printLog("GalleryPhotoSave", "----constructure-----");
                            }

                            @Override
                            protected void onPreExecute() {
                                GlobalClass.printLog("GalleryPhotoSave", "----onPreExecute-----");
                                pd = new ProgressDialog(Le_KeyboardCreatingActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                                pd.setMessage("Please Wait");
                                pd.show();
                                super.onPreExecute();
                            }

                            @Override
                            protected Void doInBackground(Void... unused) {
                                // data is final so this worker thread can read the gallery result.
                                // Its Uri is turned into a file path because decodeFile needs one.
                                Uri imgUri = data.getData();
                                String filePath = null;
                                try {
                                    // getRealPathFromURI is tried first and getPathFromUriLollipop
                                    // is the fallback. If both throw, filePath stays null and the
                                    // decode below fails into the catch.
                                    filePath = Utils.getRealPathFromURI(getApplicationContext(), imgUri);
                                } catch (Exception e) {
                                    try {
                                        filePath = Utils.getPathFromUriLollipop(getApplicationContext(), imgUri);
                                    } catch (Exception e1) {

                                    }
                                }
                                try {
                                    // The first decode only reads the image bounds and allocates
                                    // no pixels. No sample size is set between the two calls, so
                                    // the second decode loads the image at full size.
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(filePath, options);
                                    options.inJustDecodeBounds = false;
                                    final Bitmap pickedBitmap = BitmapFactory.decodeFile(filePath,
                                            options);
                                    // The picked image is re-encoded as JPEG at quality 100 into
                                    // mFileTemp, replacing any earlier photo. An image that does
                                    // not decode leaves mFileTemp untouched.
                                    if (pickedBitmap == null) {
                                        throw new IOException("Cannot decode " + filePath);
                                    }
                                    // Writing JPEG at quality 100 means mFileTemp holds a JPEG
                                    // whatever format the gallery image had.
                                    FileOutputStream outputStream = new FileOutputStream(mFileTemp);

                                    pickedBitmap.compress(
                                            Bitmap.CompressFormat.JPEG, 100, outputStream);
                                    outputStream.flush();
                                    outputStream.close();
                                } catch (Exception e) {
                                    copyFailed = true;
                                    GlobalClass.printLog("GalleryPhotoSave exception", "----doInBackground-----" + e.getMessage());
                                }
                                return null;

                            }

                            @Override
                            protected void onPostExecute(Void result) {
                                GlobalClass.printLog("GalleryPhotoSave", "----onPostExecute-----");
                                // When the copy failed the user is told and the crop screen
                                // stays closed.
                                pd.dismiss();
                                if (copyFailed) {
                                    Toast.makeText(Le_KeyboardCreatingActivity.this, "This photo could not be opened", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The crop screen opens only after the copy succeeded.
                                Intent intent = new Intent(Le_KeyboardCreatingActivity.this,
                                        Le_CropImage_Activity.class);
                                startActivityForResult(intent, 7);
                                super.onPostExecute(result);
                            }
                        };
                        takePhotoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    } else {
                        // Pre-Honeycomb path. It runs the same steps, started with execute().
                        GlobalClass.printLog("Galleryhighr version", "----if-----");
                        AsyncTask<Void, Void, Void> takePhotoTask = new AsyncTask<Void, Void, Void>() {
                            ProgressDialog pd;
                            boolean copyFailed;

                            {
                                GlobalClass.printLog("GalleryPhotoSave", "----constructure-----");
                            }

                            @Override
                            protected void onPreExecute() {
                                GlobalClass.printLog("GalleryPhotoSave", "----onPreExecute-----");
                                pd = new ProgressDialog(Le_KeyboardCreatingActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                                pd.setMessage("Please Wait");
                                pd.show();
                                super.onPreExecute();
                            }

                            @Override
                            protected Void doInBackground(Void... unused) {
                                Uri imgUri = data.getData();
                                String filePath = null;
                                try {
                                    filePath = Utils.getRealPathFromURI(getApplicationContext(), imgUri);
                                } catch (Exception e) {
                                    try {
                                        filePath = Utils.getPathFromUriLollipop(getApplicationContext(), imgUri);
                                    } catch (Exception e1) {

                                    }
                                }
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(filePath, options);
                                    options.inJustDecodeBounds = false;
                                    final Bitmap pickedBitmap = BitmapFactory.decodeFile(filePath, options);

                                    if (pickedBitmap == null) {
                                        throw new IOException("Cannot decode " + filePath);
                                    }
                                    FileOutputStream outputStream = new FileOutputStream(mFileTemp);

                                    pickedBitmap.compress(
                                            Bitmap.CompressFormat.JPEG, 100, outputStream);
                                    outputStream.flush();
                                    outputStream.close();
                                } catch (Exception e) {
                                    copyFailed = true;
                                    GlobalClass.printLog("GalleryPhotoSave exception", "----doInBackground-----" + e.getMessage());
                                }
                                return null;

                            }

                            @Override
                            protected void onPostExecute(Void result) {
                                GlobalClass.printLog("GalleryPhotoSave", "----onPostExecute-----");
                                pd.dismiss();
                                if (copyFailed) {
                                    Toast.makeText(Le_KeyboardCreatingActivity.this, "This photo could not be opened", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent intent = new Intent(Le_KeyboardCreatingActivity.this, Le_CropImage_Activity.class);
                                startActivityForResult(intent, 7);
                                super.onPostExecute(result);
                            }
                        };
                        takePhotoTask.execute();
                    }
                    break;
                // The camera wrote straight into mFileTemp through the FileProvider Uri given in
                // onClick. This branch decodes that file and rewrites it in place as a JPEG at
                // quality 100.
                case RESULT_FROM_CAMERA:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        GlobalClass.printLog("camera version", "----if-----");
                        AsyncTask<Void, Void, Void> takePhotoTask = new AsyncTask<Void, Void, Void>() {
                            ProgressDialog pd;
                            boolean copyFailed;

                            @Override
                            protected void onPreExecute() {
                                pd = new ProgressDialog(Le_KeyboardCreatingActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                                pd.setMessage("Please Wait");
                                pd.show();
                                super.onPreExecute();
                            }

                            @Override
                            protected Void doInBackground(Void... unused) {
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;

                                    // Same bounds-then-full decode as the gallery path. If the
                                    // camera never wrote the file, it decodes to null and the
                                    // failure is reported through copyFailed.
                                    BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(),
                                            options);
                                    options.inJustDecodeBounds = false;
                                    final Bitmap cameraBitmap = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(),
                                            options);
                                    if (cameraBitmap == null) {
                                        throw new IOException("Cannot decode " + mFileTemp);
                                    }
                                    // Opening the stream empties mFileTemp. This works only
                                    // because the whole bitmap was already decoded into memory
                                    // above.
                                    FileOutputStream outputStream = new FileOutputStream(mFileTemp);

                                    cameraBitmap.compress(Bitmap.CompressFormat.JPEG,
                                            100, outputStream);
                                    outputStream.flush();
                                    outputStream.close();
                                } catch (Exception e) {
                                    copyFailed = true;
                                    e.printStackTrace();
                                    GlobalClass.printLog("Camera click exception", "-------------" + e.getMessage());
                                }

                                return null;

                            }

                            @Override
                            protected void onPostExecute(Void result) {
                                // The dialog is dismissed before either outcome, so it closes even
                                // when the photo could not be read.
                                pd.dismiss();
                                if (copyFailed) {
                                    Toast.makeText(Le_KeyboardCreatingActivity.this, "This photo could not be opened", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                Intent intent = new Intent(Le_KeyboardCreatingActivity.this, Le_CropImage_Activity.class);
                                startActivityForResult(intent, 7);
                            }
                        };
                        takePhotoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        // Pre-Honeycomb camera path. It runs the same steps, started with
                        // execute().
                        GlobalClass.printLog("camera version", "---else-----");
                        AsyncTask<Void, Void, Void> takePhotoTask = new AsyncTask<Void, Void, Void>() {
                            ProgressDialog pd;
                            boolean copyFailed;

                            @Override
                            protected void onPreExecute() {
                                pd = new ProgressDialog(Le_KeyboardCreatingActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                                pd.setMessage("Please Wait");
                                pd.show();
                                super.onPreExecute();
                            }

                            @Override
                            protected Void doInBackground(Void... unused) {

                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;

                                    BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(),
                                            options);
                                    options.inJustDecodeBounds = false;
                                    final Bitmap cameraBitmap = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(),
                                            options);
                                    if (cameraBitmap == null) {
                                        throw new IOException("Cannot decode " + mFileTemp);
                                    }
                                    FileOutputStream outputStream = new FileOutputStream(mFileTemp);

                                    cameraBitmap.compress(Bitmap.CompressFormat.JPEG,
                                            100, outputStream);
                                    outputStream.flush();
                                    outputStream.close();
                                } catch (Exception e) {
                                    copyFailed = true;
                                    e.printStackTrace();
                                }

                                return null;

                            }

                            @Override
                            protected void onPostExecute(Void result) {
                                pd.dismiss();
                                if (copyFailed) {
                                    Toast.makeText(Le_KeyboardCreatingActivity.this, "This photo could not be opened", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                Intent intent = new Intent(Le_KeyboardCreatingActivity.this, Le_CropImage_Activity.class);
                                startActivityForResult(intent, 7);
                            }
                        };
                        takePhotoTask.execute();
                    }

                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Plays the chosen key sound once. volume is an absolute STREAM_MUSIC volume index; it is set
     * before playback and stays set afterwards.
     */
    private void beep(int volume) {
        // Each call creates its own MediaPlayer, which releases itself when playback completes. If
        // create fails or any later step throws, the exception is ignored and no sound plays.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = MediaPlayer.create(context, GlobalClass.tempSoundName);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Linear search of the palette. colorsHorizontal holds colour resource ids, so each one is
     * resolved to a colour before comparing. A stored white returns the index of the white
     * resource, and an unknown colour returns -1.
     */
    private int getColorPos(int color) {

        for (int i = 0; i < GlobalClass.colorsHorizontal.length; i++) {
            if (getResources().getColor(GlobalClass.colorsHorizontal[i]) == color) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the raw resource in soundClips. 0 when absent, which is the "off" slot.
     */
    private int getSoundPos(int sound) {
        for (int i = 0; i < GlobalClass.soundClips.length; i++) {

            if (GlobalClass.soundClips[i] == sound) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Exact, case-sensitive match on bare asset file names. It returns 0, the first font, when the
     * name is absent or fontarr is empty.
     */
    private int getFontPos(String font) {
        for (int j = 0; j < fontarr.length; j++) {
            if (fontarr[j].equals(font)) {
                return j;
            }

        }
        return 0;
    }


    /**
     * Removes every literal occurrence, not only a leading prefix; for example, "fonts/a.ttf"
     * becomes "a.ttf".
     */
    public static String removeWords(String mainString, String toRemove) {
        return mainString.replace(toRemove, "");
    }

    /**
     * Returns the screen recorded in setContent. It is null until a screen of this type has run
     * setContent.
     */
    public static Le_KeyboardCreatingActivity getInstance() {
        return PKKeyboardCreatingActivity;
    }


    @Override
    public void onClick(View view) {
        // Dispatch on view id. The tab cases show one panel and hide the others. The option cases
        // store a value in GlobalClass and repaint through updateKeyboardPreview(true).
        switch (view.getId()) {
            case R.id.ivHome:
                finish();
                break;
            // If an ad is ready, the theme is saved in the dismiss callback through pendingAction
            // 1. Otherwise it is saved at once.
            case R.id.txtApply:
                pendingAction = 1;
                if (fbInterstitial.isAdLoaded()) {
                    fbInterstitial.show();
                } else {
                    applyTheme();
                }
                break;
            case R.id.ivWallpaper:

                // Each tab sets a title colour, shows its own header and bottom panel, and hides
                // the other three. It also hides its own tab icon and shows the other three, so
                // the four tab cases must stay in step.
                txtMainTitle.setTextColor(getResources().getColor(R.color.green));
                linWallpaper.setVisibility(View.VISIBLE);
                linKeyDesign.setVisibility(View.GONE);
                linFontStyle.setVisibility(View.GONE);
                linSoundEffect.setVisibility(View.GONE);
                ivWallpaper.setVisibility(View.GONE);
                ivKeyDesign.setVisibility(View.VISIBLE);
                ivFontStyle.setVisibility(View.VISIBLE);
                ivSoundEffect.setVisibility(View.VISIBLE);
                linWallpaperLayout.setVisibility(View.VISIBLE);
                linKeyDesignLayout.setVisibility(View.GONE);
                linFontStyleLayout.setVisibility(View.GONE);
                linSoundEffectLayout.setVisibility(View.GONE);

                break;
            case R.id.ivKeyDesign:

                txtMainTitle.setTextColor(getResources().getColor(R.color.pink));
                linWallpaper.setVisibility(View.GONE);
                linKeyDesign.setVisibility(View.VISIBLE);
                linFontStyle.setVisibility(View.GONE);
                linSoundEffect.setVisibility(View.GONE);
                ivWallpaper.setVisibility(View.VISIBLE);
                ivKeyDesign.setVisibility(View.GONE);
                ivFontStyle.setVisibility(View.VISIBLE);
                ivSoundEffect.setVisibility(View.VISIBLE);
                linWallpaperLayout.setVisibility(View.GONE);
                linKeyDesignLayout.setVisibility(View.VISIBLE);
                linFontStyleLayout.setVisibility(View.GONE);
                linSoundEffectLayout.setVisibility(View.GONE);
                break;
            case R.id.ivFontStyle:

                txtMainTitle.setTextColor(getResources().getColor(R.color.dark_red));
                linWallpaper.setVisibility(View.GONE);
                linKeyDesign.setVisibility(View.GONE);
                linFontStyle.setVisibility(View.VISIBLE);
                linSoundEffect.setVisibility(View.GONE);
                ivWallpaper.setVisibility(View.VISIBLE);
                ivKeyDesign.setVisibility(View.VISIBLE);
                ivFontStyle.setVisibility(View.GONE);
                ivSoundEffect.setVisibility(View.VISIBLE);
                linWallpaperLayout.setVisibility(View.GONE);
                linKeyDesignLayout.setVisibility(View.GONE);
                linFontStyleLayout.setVisibility(View.VISIBLE);
                linSoundEffectLayout.setVisibility(View.GONE);
                break;
            case R.id.ivSoundEffect:

                txtMainTitle.setTextColor(getResources().getColor(R.color.orange));
                linWallpaper.setVisibility(View.GONE);
                linKeyDesign.setVisibility(View.GONE);
                linFontStyle.setVisibility(View.GONE);
                linSoundEffect.setVisibility(View.VISIBLE);
                ivWallpaper.setVisibility(View.VISIBLE);
                ivKeyDesign.setVisibility(View.VISIBLE);
                ivFontStyle.setVisibility(View.VISIBLE);
                ivSoundEffect.setVisibility(View.GONE);
                linWallpaperLayout.setVisibility(View.GONE);
                linKeyDesignLayout.setVisibility(View.GONE);
                linFontStyleLayout.setVisibility(View.GONE);
                linSoundEffectLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.linCamera:
                // The Uri has to use the authority declared for this app's FileProvider. The
                // camera app writes the photo through it into mFileTemp, and onActivityResult then
                // reads that same file.
                Uri photoURI = FileProvider.getUriForFile(this, "com.bramerel.master.keyboard.all.keyboard.fileprovider", mFileTemp);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, RESULT_FROM_CAMERA);
                break;
            case R.id.linGallery:
                // ACTION_PICK on external images, narrowed to image MIME types. The chosen item's
                // Uri comes back in the result Intent that onActivityResult reads.
                Intent intentGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intentGallery.setType("image/*");
                startActivityForResult(intentGallery, RESULT_FROM_GALLERY);
                break;
            // Each radius case clears the other borders, highlights its own option and stores the
            // value that the updateKeyboardPreview switch expects.
            case R.id.radiusOne:
                radiusOne.setBorderWidth(5);
                radiusTwo.setBorderWidth(0);
                radiusThree.setBorderWidth(0);
                radiusFour.setBorderWidth(0);
                radiusFive.setBorderWidth(0);
                radiusOne.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyRadius = "0";
                updateKeyboardPreview(true);
                break;
            case R.id.radiusTwo:
                radiusOne.setBorderWidth(0);
                radiusTwo.setBorderWidth(5);
                radiusThree.setBorderWidth(0);
                radiusFour.setBorderWidth(0);
                radiusFive.setBorderWidth(0);
                radiusTwo.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyRadius = "9";
                updateKeyboardPreview(true);
                break;
            case R.id.radiusThree:
                radiusOne.setBorderWidth(0);
                radiusTwo.setBorderWidth(0);
                radiusThree.setBorderWidth(5);
                radiusFour.setBorderWidth(0);
                radiusFive.setBorderWidth(0);
                radiusThree.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyRadius = "18";
                updateKeyboardPreview(true);
                break;
            case R.id.radiusFour:
                radiusOne.setBorderWidth(0);
                radiusTwo.setBorderWidth(0);
                radiusThree.setBorderWidth(0);
                radiusFour.setBorderWidth(5);
                radiusFive.setBorderWidth(0);
                radiusFour.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyRadius = "25";
                updateKeyboardPreview(true);
                break;
            case R.id.radiusFive:
                radiusOne.setBorderWidth(0);
                radiusTwo.setBorderWidth(0);
                radiusThree.setBorderWidth(0);
                radiusFour.setBorderWidth(0);
                radiusFive.setBorderWidth(5);
                radiusFive.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.setPreferencesString(context, "keyRadius", "34");
                GlobalClass.tempKeyRadius = "34";
                updateKeyboardPreview(true);
                break;
            // The opacity circles choose fixed alpha values: 255, 192, 128, 64 and 0, meaning
            // full, three quarters, half, one quarter and none. The seek bar then shows 0, 63,
            // 127, 191 and 255.
            case R.id.ivOpacityHundred:
                ivOpacityHundred.setBorderWidth(5);
                ivOpacitySeventyFive.setBorderWidth(0);
                ivOpacityFifty.setBorderWidth(0);
                ivOpacityTwentyFive.setBorderWidth(0);
                ivOpacityZero.setBorderWidth(0);
                ivOpacityHundred.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyOpacity = "255";
                updateKeyboardPreview(true);
                break;
            case R.id.ivOpacitySeventyFive:
                ivOpacityHundred.setBorderWidth(0);
                ivOpacitySeventyFive.setBorderWidth(5);
                ivOpacityFifty.setBorderWidth(0);
                ivOpacityTwentyFive.setBorderWidth(0);
                ivOpacityZero.setBorderWidth(0);
                ivOpacitySeventyFive.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyOpacity = "192";
                updateKeyboardPreview(true);
                break;
            case R.id.ivOpacityFifty:
                ivOpacityHundred.setBorderWidth(0);
                ivOpacitySeventyFive.setBorderWidth(0);
                ivOpacityFifty.setBorderWidth(5);
                ivOpacityTwentyFive.setBorderWidth(0);
                ivOpacityZero.setBorderWidth(0);
                ivOpacityFifty.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyOpacity = "128";
                updateKeyboardPreview(true);
                break;
            case R.id.ivOpacityTwentyFive:
                ivOpacityHundred.setBorderWidth(0);
                ivOpacitySeventyFive.setBorderWidth(0);
                ivOpacityFifty.setBorderWidth(0);
                ivOpacityTwentyFive.setBorderWidth(5);
                ivOpacityZero.setBorderWidth(0);
                ivOpacityTwentyFive.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyOpacity = "64";
                updateKeyboardPreview(true);
                break;
            case R.id.ivOpacityZero:
                ivOpacityHundred.setBorderWidth(0);
                ivOpacitySeventyFive.setBorderWidth(0);
                ivOpacityFifty.setBorderWidth(0);
                ivOpacityTwentyFive.setBorderWidth(0);
                ivOpacityZero.setBorderWidth(5);
                ivOpacityZero.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyOpacity = "0";
                updateKeyboardPreview(true);
                break;
            // The stroke circles store "1" to "5", which the stroke switch in
            // updateKeyboardPreview turns into a border width and colour.
            case R.id.ivStrokeOne:
                ivStrokeOne.setBorderWidth(5);
                ivStrokeTwo.setBorderWidth(0);
                ivStrokeThree.setBorderWidth(0);
                ivStrokeFour.setBorderWidth(0);
                ivStrokeFive.setBorderWidth(0);
                ivStrokeOne.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyStroke = "1";
                updateKeyboardPreview(true);
                break;
            case R.id.ivStrokeTwo:
                ivStrokeOne.setBorderWidth(0);
                ivStrokeTwo.setBorderWidth(5);
                ivStrokeThree.setBorderWidth(0);
                ivStrokeFive.setBorderWidth(0);
                ivStrokeFour.setBorderWidth(0);
                ivStrokeTwo.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyStroke = "2";
                updateKeyboardPreview(true);
                break;
            case R.id.ivStrokeThree:
                ivStrokeOne.setBorderWidth(0);
                ivStrokeTwo.setBorderWidth(0);
                ivStrokeThree.setBorderWidth(5);
                ivStrokeFour.setBorderWidth(0);
                ivStrokeFive.setBorderWidth(0);
                ivStrokeThree.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyStroke = "3";
                updateKeyboardPreview(true);
                break;
            case R.id.ivStrokeFour:
                ivStrokeOne.setBorderWidth(0);
                ivStrokeTwo.setBorderWidth(0);
                ivStrokeThree.setBorderWidth(0);
                ivStrokeFour.setBorderWidth(5);
                ivStrokeFive.setBorderWidth(0);
                ivStrokeFour.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyStroke = "4";
                updateKeyboardPreview(true);
                break;
            case R.id.ivStrokeFive:
                ivStrokeOne.setBorderWidth(0);
                ivStrokeTwo.setBorderWidth(0);
                ivStrokeThree.setBorderWidth(0);
                ivStrokeFour.setBorderWidth(0);
                ivStrokeFive.setBorderWidth(5);
                ivStrokeFive.setBorderColor(getResources().getColor(R.color.pink));
                GlobalClass.tempKeyStroke = "5";
                updateKeyboardPreview(true);
                break;
            default:
                break;
        }
    }

    /**
     * Called only from updateKeyboardPreview when fromUser is true, that is, for radius, opacity
     * and stroke clicks.
     */
    private void countTap() {
        // Key-design clicks share the tap counter with the pickers. Here the fourth click only
        // resets it to 0, and the option already chosen in onClick is still applied by the rest of
        // updateKeyboardPreview.
        mcout= GlobalClass.getPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,0);
        mcout++;
        GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this,GlobalClass.M_COUNT,mcout);
        if (mcout == 4) {
            GlobalClass.setPreferencesInt(Le_KeyboardCreatingActivity.this, GlobalClass.M_COUNT, 0);

        }
    }

    /**
     * Copies every GlobalClass temp value into a new model and stores the full theme list. The
     * list is written to preferences before finish runs. MainActivity is then started with
     * CLEAR_TOP, so an existing instance below in the task comes forward and the screens above it
     * close.
     */
    public void applyTheme() {
        Le_KeyboardData_Model model = new Le_KeyboardData_Model();
        model.setIsColor(GlobalClass.tempIsColor);
        model.setKeyboardBgImage(GlobalClass.tempKeyboardBgImage);
        model.setKeyboardColorCode(GlobalClass.tempKeyboardColorCode);
        model.setKeyBgColor(GlobalClass.tempKeyColor);
        model.setKeyRadius(GlobalClass.tempKeyRadius);
        model.setKeyStroke(GlobalClass.tempKeyStroke);
        model.setKeyOpacity(GlobalClass.tempKeyOpacity);
        model.setFontColor(GlobalClass.tempFontColor);
        model.setFontName(GlobalClass.tempFontName);
        model.setSoundStatus(GlobalClass.tempSoundStatus);
        Log.e("tempsoundstuts==", GlobalClass.tempSoundStatus);
        model.setSoundName(GlobalClass.tempSoundName);
        Log.e("tempsoundname==", String.valueOf(GlobalClass.tempSoundName));
        model.setSelectwallpaper(GlobalClass.selectwallpaper);
        model.setSelecttextwallpaper(GlobalClass.selecttextwallpaper);
        model.setSelectcolor(GlobalClass.selectcolor);
        model.setSelview(GlobalClass.selview);
        model.setBitmapback(GlobalClass.keyboardBitmapBack);

        // Editing keeps the replaced entry's selected flag and its place in the list. Removing and
        // then adding at the same index leaves every other entry where it was. editPosition must
        // be a valid index, or get throws.
        if (isEdit) {
            boolean isChecked = PKKeyboardDataModelArrayList.get(editPosition).isSelected();
            PKKeyboardDataModelArrayList.remove(editPosition);
            model.setSelected(isChecked);
            PKKeyboardDataModelArrayList.add(editPosition, model);
        } else {
            // A new theme goes to the front of the list. It is marked selected only when the list
            // was empty, so the first theme ever created is the selected one.
            if (PKKeyboardDataModelArrayList.size() == 0) {
                model.setSelected(true);
            }
            PKKeyboardDataModelArrayList.add(0, model);
        }
        GlobalClass.setPreferencesArrayList(context, PKKeyboardDataModelArrayList);
        finish();
        startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ivHome.performClick();
    }

    @Override
    protected void onDestroy() {
        // The interstitial holds its listener, and through it this screen; both it and the sound
        // pool hold native resources.
        fbInterstitial.destroy();
        soundPool.release();
        super.onDestroy();
    }


    /**
     * Applies a picked position for the picker named by flag. Cases 1 to 3 change the keyboard
     * background and set selview to the case number. Cases 4 and 6 change the key and font colours
     * and repaint, case 5 changes the font, and case 7 changes the sound. Each case then refreshes
     * the adapters whose highlight depends on it.
     */
    public void setAllContent(int position, int flag) {
        switch (flag) {
            case 1:
                // colorsHorizontal entries are resources that setImageResource can show directly.
                // The same id goes into tempKeyboardBgImage, and isColor "yes" records that the
                // background is a colour. isColor is written both to preferences and to the temp
                // field.
                ivKeyboardBg.setImageResource(GlobalClass.colorsHorizontal[position]);
                GlobalClass.selectcolor = position;
                GlobalClass.selview = 1;
                GlobalClass.setPreferencesString(context, "isColor", "yes");
                GlobalClass.tempKeyboardBgImage = GlobalClass.colorsHorizontal[position];
                GlobalClass.tempIsColor = "yes";

                PKColorAdapter.notifyDataSetChanged();
                PKKeybackgroundColorAdapter.notifyDataSetChanged();
                PKAdpaterImage.notifyDataSetChanged();

                break;
            case 2:
                // The full wallpaper comes from thumbArray at the grid position, and isColor goes
                // back to "no".
                ivKeyboardBg.setImageResource(GlobalClass.thumbArray[position]);
                GlobalClass.selectwallpaper = position;
                GlobalClass.selview = 2;
                GlobalClass.setPreferencesString(context, "isColor", "no");
                GlobalClass.tempKeyboardBgImage = GlobalClass.thumbArray[position];
                GlobalClass.tempIsColor = "no";

                PKKeybackgroundColorAdapter.notifyDataSetChanged();
                PKAdpaterImage.notifyDataSetChanged();
                PKColorAdapter.notifyDataSetChanged();

                break;
            case 3:
                // The texture comes from textureArray at the grid position. selview 3 separates it
                // from a wallpaper, which also uses isColor "no".
                ivKeyboardBg.setImageResource(GlobalClass.textureArray[position]);
                GlobalClass.selecttextwallpaper = position;
                GlobalClass.selview = 3;
                GlobalClass.setPreferencesString(context, "isColor", "no");
                GlobalClass.tempKeyboardBgImage = GlobalClass.textureArray[position];
                GlobalClass.tempIsColor = "no";

                PKKeybackgroundColorAdapter.notifyDataSetChanged();
                PKAdpaterImage.notifyDataSetChanged();
                PKColorAdapter.notifyDataSetChanged();
                break;
            case 4:
                // Maps a position to a key colour; for example, position 7 gives R.color.eight,
                // the new-theme default. A position outside 0 to 39 keeps the previous key colour
                // but still records selectbgcolor.
                GlobalClass.selectbgcolor = position;
                if (position == 0) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.one);
                } else if (position == 1) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.two);
                } else if (position == 2) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.three);
                } else if (position == 3) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.four);
                } else if (position == 4) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.five);
                } else if (position == 5) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.six);
                } else if (position == 6) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.seven);
                } else if (position == 7) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.eight);
                } else if (position == 8) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.nine);
                } else if (position == 9) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.ten);
                } else if (position == 10) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.eleven);
                } else if (position == 11) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.twelve);
                } else if (position == 12) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.thirteen);
                } else if (position == 13) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.fourteen);
                } else if (position == 14) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.fifteen);
                } else if (position == 15) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.sixteen);
                } else if (position == 16) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.seventeen);
                } else if (position == 17) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.eighteen);
                } else if (position == 18) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.nineteen);
                } else if (position == 19) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.twenty);
                } else if (position == 20) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.twentyone);
                } else if (position == 21) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.twentytwo);
                } else if (position == 22) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.twentythree);
                } else if (position == 23) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.twentyfour);
                } else if (position == 24) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.twentyfive);
                } else if (position == 25) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.twentysix);
                } else if (position == 26) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.twentyseven);
                } else if (position == 27) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.twentyeight);
                } else if (position == 28) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.twentynine);
                } else if (position == 29) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.thirty);
                } else if (position == 30) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.thirtyone);
                } else if (position == 31) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.thirtytwo);
                } else if (position == 32) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.thirtythree);
                } else if (position == 33) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.thirtyfour);
                } else if (position == 34) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.thirtysix);
                } else if (position == 35) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.thirtyseven);
                } else if (position == 36) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.thirtyeight);
                } else if (position == 37) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.thirtynine);
                } else if (position == 38) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.fourty);
                } else if (position == 39) {
                    GlobalClass.tempKeyColor = context.getResources().getColor(R.color.fourtyone);
                }
                updateKeyboardPreview(false);
                PKKeybackground.notifyDataSetChanged();
                break;
            case 5:

                // The font path is built as "fonts/" plus the asset name. The preview is repainted
                // through getInstance, which is this screen once setContent has run.
                GlobalClass.selectfonts = position;
                if (getInstance() != null) {
                    if (fontarr[position] != null) {
                        GlobalClass.tempFontName = "fonts/" + fontarr[position];
                        getInstance().updateKeyboardPreview(false);
                    }
                }
                // Model selection uses the same index as the font grid, which is built from
                // fontarr.
                for (int i = 0; i < PKFontsModelArrayList.size(); i++) {
                    if (i == position) {
                        PKFontsModelArrayList.get(i).setSelected(true);
                    } else {
                        PKFontsModelArrayList.get(i).setSelected(false);
                    }
                }
                PKFontsAdapter.notifyDataSetChanged();
                break;
            case 6:
                // selectfontcolor records the strip position that the colour adapter uses for its
                // highlight.
                GlobalClass.selectfontcolor = position;
                // Each string here is parsed by Color.parseColor in updateKeyboardPreview, so it
                // must stay in "#RRGGBB" form. Positions past 39 keep the previous font color.
                if (position == 0) {
                    GlobalClass.tempFontColor = "#000000";
                } else if (position == 1) {
                    GlobalClass.tempFontColor = "#FFFFFF";
                } else if (position == 2) {
                    GlobalClass.tempFontColor = "#2AD2C9";
                } else if (position == 3) {
                    GlobalClass.tempFontColor = "#D0E100";
                } else if (position == 4) {
                    GlobalClass.tempFontColor = "#DF849B";
                } else if (position == 5) {
                    GlobalClass.tempFontColor = "#5FB556";
                } else if (position == 6) {
                    GlobalClass.tempFontColor = "#00F0F0";
                } else if (position == 7) {
                    GlobalClass.tempFontColor = "#0E374C";
                } else if (position == 8) {
                    GlobalClass.tempFontColor = "#00F000";
                } else if (position == 9) {
                    GlobalClass.tempFontColor = "#F0E000";
                } else if (position == 10) {
                    GlobalClass.tempFontColor = "#00A0F0";
                } else if (position == 11) {
                    GlobalClass.tempFontColor = "#9000F0";
                } else if (position == 12) {
                    GlobalClass.tempFontColor = "#ED1B2E";
                } else if (position == 13) {
                    GlobalClass.tempFontColor = "#6D6E70";
                } else if (position == 14) {
                    GlobalClass.tempFontColor = "#6D6E70";
                } else if (position == 15) {
                    GlobalClass.tempFontColor = "#D7D7D8";
                } else if (position == 16) {
                    GlobalClass.tempFontColor = "#B4A996";
                } else if (position == 17) {
                    GlobalClass.tempFontColor = "#ECB731";
                } else if (position == 18) {
                    GlobalClass.tempFontColor = "#8EC06C";
                } else if (position == 19) {
                    GlobalClass.tempFontColor = "#537B35";
                } else if (position == 20) {
                    GlobalClass.tempFontColor = "#C4DFF6";
                } else if (position == 21) {
                    GlobalClass.tempFontColor = "#56A0D3";
                } else if (position == 22) {
                    GlobalClass.tempFontColor = "#0091CD";
                } else if (position == 23) {
                    GlobalClass.tempFontColor = "#004B79";
                } else if (position == 24) {
                    GlobalClass.tempFontColor = "#7F181B";
                } else if (position == 25) {
                    GlobalClass.tempFontColor = "#9F9FA3";
                } else if (position == 26) {
                    GlobalClass.tempFontColor = "#F21772";
                } else if (position == 27) {
                    GlobalClass.tempFontColor = "#E87F3A";
                } else if (position == 28) {
                    GlobalClass.tempFontColor = "#6D4BE8";
                } else if (position == 29) {
                    GlobalClass.tempFontColor = "#FF8CA8";
                } else if (position == 30) {
                    GlobalClass.tempFontColor = "#A15BE8";
                } else if (position == 31) {
                    GlobalClass.tempFontColor = "#81B89D";
                } else if (position == 32) {
                    GlobalClass.tempFontColor = "#7EBFAA";
                } else if (position == 33) {
                    GlobalClass.tempFontColor = "#D5958C";
                } else if (position == 34) {
                    GlobalClass.tempFontColor = "#469594";
                } else if (position == 35) {
                    GlobalClass.tempFontColor = "#954E53";
                } else if (position == 36) {
                    GlobalClass.tempFontColor = "#958A84";
                } else if (position == 37) {
                    GlobalClass.tempFontColor = "#ECBC84";
                } else if (position == 38) {
                    GlobalClass.tempFontColor = "#8294DE";
                } else if (position == 39) {
                    GlobalClass.tempFontColor = "#68875D";
                }
                // The repaint applies the new colour to the key text and to the three icon keys.
                updateKeyboardPreview(false);
                PKKeyColorAdapter.notifyDataSetChanged();
                break;
            case 7:

                // Position 0 is the off slot. Any other position takes that clip's resource id,
                // plays it once through beep at music volume index 10, and turns key sound on.
                // When sound is switched off, tempSoundName keeps the last real clip.
                GlobalClass.selectsounds = position;
                if (position != 0) {
                    GlobalClass.tempSoundName = PKSoundModelArrayList.get(position).getResourceId();
                    beep(10);
                    GlobalClass.tempSoundStatus = "on";
                } else {
                    GlobalClass.tempSoundStatus = "off";
                }
                PKKeySoundEffectAdapter.notifyDataSetChanged();
                break;
            default:
        }
    }
}
