package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.net.Uri;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardModels.Le_Fonts_Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Fetches a font row's font_url into the app's files, under the URL's file name. The bytes go to a
 * part file first, so a failed fetch leaves no file behind.
 */
public class AsyncDownload extends AsyncTask<Void, Void, Boolean> {
    private final File target;
    private final String url;

    public AsyncDownload(Context context, Le_Fonts_Model model) {
        url = model.getFont_url();
        target = new File(context.getFilesDir(), Uri.parse(url).getLastPathSegment());
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File part = new File(target.getPath() + ".part");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            part.delete();
            GlobalClass.printLog("AsyncDownload", url + ": " + e);
            return false;
        }
        return part.renameTo(target);
    }
}
