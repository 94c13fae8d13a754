/*
 * Feeds a generated 400x100 photo to the editor through the gallery and the camera, runs the crop
 * screen the editor starts, and checks the preview, the saved theme and the cancel paths. The
 * gallery route can use a provider registered as media that answers every query with Gallery.path,
 * which a test sets before picking. Each route keeps one order: deliver the picking result, let
 * the editor react, then start the crop screen from the intent the editor launched.
 */
package com.bramerel.master.keyboard.all.keyboard;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardActivites.Le_CropImage_Activity;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardActivites.Le_KeyboardCreatingActivity;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils.GlobalClass;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A photo from the gallery or the camera, through the crop screen, into the preview and the saved theme. */
public class PhotoTest extends AppTest {
    private final Le_KeyboardCreatingActivity editor = newEditor();

    /** The gallery's MediaStore: every row's DATA is the picked file. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its URI or selection, gets one row holding path, so the static
            // must be set before the editor reads it.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A 400x100 photo: red at both ends, green in the middle 200 pixels. */
    private static void writePhoto(OutputStream out) throws IOException {
        Bitmap photo = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        new Canvas(photo).drawRect(100, 0, 300, 100, green);
        // PNG at quality 100 is lossless, so the red and green stay exact in the file; the stream
        // is closed here, so callers hand it over.
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private File pickedFile() throws IOException {
        File picked = new File(editor.getFilesDir(), "picked.png");
        writePhoto(new FileOutputStream(picked));
        return picked;
    }

    /**
     * Clicks the gallery, answers the ACTION_PICK request with uri, idles so the editor can react,
     * and returns the crop request the editor then starts.
     */
    private IntentForResult pickFromGallery(Uri uri) {
        click(editor, R.id.linGallery);
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(editor).receiveResult(pick.intent, RESULT_OK, new Intent().setData(uri));
        idle();
        IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Le_CropImage_Activity.class.getName(), crop.intent.getComponent().getClassName());
        return crop;
    }

    private static void tapOnCropScreen(IntentForResult crop, int control) {
        // The crop screen is started from the editor's own intent, and the chosen control must
        // finish it; no result is passed back to the editor here.
        Le_CropImage_Activity screen = start(Le_CropImage_Activity.class, crop.intent);
        click(screen, control);
        assertTrue(screen.isFinishing());
    }

    /** The preview holds the centred, keyboard-shaped middle of the photo (320x170 preview: 188x100). */
    private static void assertPreviewShowsTheCroppedPhoto(Le_KeyboardCreatingActivity editor) {
        Bitmap shown = bitmap(editor);
        assertEquals(188, shown.getWidth());
        assertEquals(100, shown.getHeight());
        // A 320x170 shape at the photo's 100-pixel height is 100 * 320 / 170 = 188 wide. Centred,
        // it spans photo x 106 to 294, inside the green band from 100 to 300, so preview x 2 and
        // 185 near both ends must be green; the loose thresholds allow for blending.
        for (int x : new int[]{2, 185}) {
            int pixel = shown.getPixel(x, 50);
            assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 60);
        }
    }

    @Test
    public void galleryPhotoIsCroppedIntoThePreviewAndSavedWithTheTheme() throws IOException {
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Gallery.path = pickedFile().getPath();
        tapOnCropScreen(pickFromGallery(Uri.parse("content://media/external/images/media/7")), R.id.txtCrop);
        assertPreviewShowsTheCroppedPhoto(editor);
        // Apply stores the cropped background as a string on the theme; a second new theme then
        // goes first, so the photo theme is edited at position 1.
        String saved = GlobalClass.getPreferencesArrayList(ThemesTest.apply(editor)).get(0).getBitmapback();
        assertNotNull(saved);
        Le_KeyboardCreatingActivity edit = ThemesTest.edit(ThemesTest.apply(newEditor()), 1);
        assertPreviewShowsTheCroppedPhoto(edit);
        // Editing must restore the same picture and leave selview at 0, and applying again must
        // save the same string.
        assertEquals(0, GlobalClass.selview);
        assertEquals(saved, GlobalClass.getPreferencesArrayList(ThemesTest.apply(edit)).get(1).getBitmapback());
    }

    @Test
    public void galleryPathFallsBackToTheFileUri() throws IOException {
        Uri file = Uri.fromFile(pickedFile());
        tapOnCropScreen(pickFromGallery(file), R.id.txtCrop);
        assertPreviewShowsTheCroppedPhoto(editor);
    }

    @Test
    public void cameraPhotoIsWrittenThroughTheFileProviderAndCropped() throws IOException {
        click(editor, R.id.linCamera);
        IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture intent carries an output URI from the app's FileProvider; the test writes
        // the photo through it as a camera app would, then returns RESULT_OK with no data.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.bramerel.master.keyboard.all.keyboard.fileprovider", output.getAuthority());
        writePhoto(editor.getContentResolver().openOutputStream(output));
        shadowOf(editor).receiveResult(capture.intent, RESULT_OK, null);
        idle();
        // The photo written through the provider URI is the file behind mFileTemp, at its full
        // width of 400.
        assertEquals(400, BitmapFactory.decodeFile(Le_KeyboardCreatingActivity.mFileTemp.getPath()).getWidth());
        tapOnCropScreen(shadowOf(editor).getNextStartedActivityForResult(), R.id.txtCrop);
        assertPreviewShowsTheCroppedPhoto(editor);
    }

    @Test
    public void canceledResultsAndTheCropScreensCancelChangeNothing() throws IOException {
        click(editor, R.id.linGallery);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, RESULT_CANCELED, null);
        click(editor, R.id.linCamera);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, RESULT_CANCELED, null);
        idle();
        // Cancelling either picker starts nothing further and leaves no camera temp file.
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        assertFalse(Le_KeyboardCreatingActivity.mFileTemp.exists());
        // Cancelling on the crop screen keeps the default blue background and leaves no stored
        // keyboard bitmap.
        tapOnCropScreen(pickFromGallery(Uri.fromFile(pickedFile())), R.id.txtCancel);
        assertEquals(Color.parseColor("#1E88E5"), backgroundPixel(editor));
        assertNull(GlobalClass.keyboardBitmapBack);
    }
}
