package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/** File paths of the photos that the gallery hands back. */
public class Utils {

    /** The path in MediaStore's DATA column for a gallery Uri; throws when the Uri has no such row. */
    public static String getRealPathFromURI(Context context, Uri uri) {
        return queryData(context, uri, null, null);
    }

    /** The fallback: the path of a file Uri, or of an external-storage or media document Uri. */
    public static String getPathFromUriLollipop(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] split = DocumentsContract.getDocumentId(uri).split(":");
        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            return Environment.getExternalStorageDirectory() + "/" + split[1];
        }
        return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
    }

    private static String queryData(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
    }
}
