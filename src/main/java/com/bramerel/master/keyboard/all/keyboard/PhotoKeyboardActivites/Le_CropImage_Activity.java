/*
 * Decodes the photo file the editor left in its static mFileTemp and shows it. On Crop it cuts a
 * centred region with the same width-to-height ratio as the editor's ivKeyboardBg view and passes
 * that bitmap to the editor's setKeyboardBackground. Both buttons end in finish(), so Cancel, or a
 * photo that could not be decoded, just closes the screen.
 */
package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardActivites;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.master.keyboard.all.keyboard.R;

/**
 * Shows the photo in the editor's mFileTemp. Crop cuts the largest centred part with the keyboard
 * preview's proportions and hands it to the editor as its background; Cancel leaves it unchanged.
 */
public class Le_CropImage_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null when the file cannot be decoded, and onClick then skips the crop.
     */
    private Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        photo = BitmapFactory.decodeFile(Le_KeyboardCreatingActivity.mFileTemp.getAbsolutePath());
        ((ImageView) findViewById(R.id.ivCropImage)).setImageBitmap(photo);
        findViewById(R.id.txtCrop).setOnClickListener(this);
        findViewById(R.id.txtCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txtCrop && photo != null) {
            Le_KeyboardCreatingActivity editor = Le_KeyboardCreatingActivity.getInstance();
            View preview = editor.findViewById(R.id.ivKeyboardBg);
            int width = photo.getWidth(), height = photo.getHeight();
            // With a 3000x2000 photo and a 1000x400 preview, cropWidth = min(3000, 2000*1000/400 =
            // 5000) = 3000 and cropHeight = min(2000, 3000*400/1000 = 1200) = 1200, so a 3000x1200
            // band is cut starting at y = 400.
            int cropWidth = Math.min(width, height * preview.getWidth() / preview.getHeight());
            int cropHeight = Math.min(height, width * preview.getHeight() / preview.getWidth());
            editor.setKeyboardBackground(Bitmap.createBitmap(photo, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight));
        }
        finish();
    }
}
