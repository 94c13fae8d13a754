/*
 * Serves the app's asset fonts from a local HTTP server on port 8765 under /fonts/. The tests
 * check that opening the editor downloads each font row into the app's files directory, and that a
 * broken download leaves nothing behind. serve must run before the editor is built, and stopServer
 * releases the port after each test so the next test can bind it again.
 */
package com.bramerel.master.keyboard.all.keyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardActivites.Le_KeyboardCreatingActivity;
import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardDataBase.DatabaseHelper;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The font table and its downloads, from a file server at the font_url setting (localhost:8765). */
public class FontsTest extends AppTest {
    private HttpServer server;

    private void serve(HttpHandler handler) throws IOException {
        server = HttpServer.create(new InetSocketAddress(8765), 0);
        server.createContext("/fonts/", handler);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * The path is relative to the working directory, so the tests must run from the module root to
     * find the asset fonts.
     */
    private static Path asset(String font) {
        return Paths.get("src/main/assets/fonts", font);
    }

    @Test
    public void openingTheEditorFetchesEveryFontRowIntoTheAppsFiles() throws IOException {
        serve(exchange -> {
            // The handler answers any request with the asset named by the last segment of its
            // path; for example, /fonts/A.ttf returns src/main/assets/fonts/A.ttf.
            byte[] body = Files.readAllBytes(asset(new File(exchange.getRequestURI().getPath()).getName()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        Le_KeyboardCreatingActivity editor = newEditor();
        String[] fonts = editor.getAssets().list("fonts");
        Cursor rows = new DatabaseHelper(editor).getDataOfTable("table_font");
        assertEquals(fonts.length, rows.getCount());
        for (String font : fonts) {
            rows.moveToNext();
            // Rows come back in the same order as the asset listing, each titled fonts/ plus the
            // file name, and each downloaded copy must have its asset's exact size.
            assertEquals("fonts/" + font, rows.getString(rows.getColumnIndex("font_title")));
            assertEquals(Files.size(asset(font)), new File(editor.getFilesDir(), font).length());
        }
        rows.close();
    }

    @Test
    public void aFetchCutShortLeavesNoFile() throws IOException {
        serve(exchange -> {
            // A length of 0 makes the server send a chunked body; writing 1000 bytes and then
            // throwing cuts the body off mid-stream, and the files directory must end up empty.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[1000]);
            exchange.getResponseBody().flush();
            throw new IOException("connection lost");
        });
        Le_KeyboardCreatingActivity editor = newEditor();
        assertArrayEquals(new String[0], editor.getFilesDir().list());
    }
}
