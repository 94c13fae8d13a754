package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardDataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bramerel.master.keyboard.all.keyboard.R;

import java.io.IOException;

/**
 * The app's database. table_font holds one row per font under assets/fonts, in the asset list's
 * order, each with the address it is fetched from (the font_url setting plus its file name).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "keyboard.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE table_font (font_id INTEGER PRIMARY KEY, font_title TEXT, font_url TEXT, font_is_paid TEXT)");
        try {
            String[] fonts = context.getAssets().list("fonts");
            for (int i = 0; i < fonts.length; i++) {
                db.execSQL("INSERT INTO table_font VALUES (?, ?, ?, ?)", new Object[]{i + 1, "fonts/" + fonts[i],
                        context.getString(R.string.font_url) + fonts[i], "0"});
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A Cursor over every row of the table. */
    public Cursor getDataOfTable(String table) {
        return getReadableDatabase().query(table, null, null, null, null, null, null);
    }
}
