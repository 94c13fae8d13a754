/*
 * A base for Robolectric tests of the app's screens. Before each test, AsyncTasks are sent to a
 * direct executor and FileProvider's static root cache is emptied; after each test the executor
 * override is cleared. The static helpers start activities, tap RecyclerViews and GridViews, and
 * drain the main looper so posted work runs. They also read back item marks, the preview's first
 * key and the centre pixel of its background.
 */
package com.bramerel.master.keyboard.all.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardActivites.Le_KeyboardCreatingActivity;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Runs the app under Robolectric with real pixels; AsyncTasks run at once. Helpers to tap and look. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    @Before
    public void setUpHost() {
        // Runs each task's background work on the calling thread as soon as the task is executed.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        // FileProvider keeps the roots it parsed for an earlier test's data folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void tearDownHost() {
        // Clears the override from setUpHost so it does not carry into later tests.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    static void idle() {
        // Runs everything queued on the paused main looper, such as posted callbacks and task
        // results, before a test checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views are laid out when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Le_KeyboardCreatingActivity newEditor() {
        return start(Le_KeyboardCreatingActivity.class, null);
    }

    /** A single tap on the list's item at position, as a finger gives it. */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A scroll takes effect only at the next layout, so the list is laid out again before the
        // item is looked up.
        relayout(list);
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, the stream a finger tap gives, so touch
        // listeners such as RecyclerItemClickListener see a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void tap(GridView grid, int position) {
        // Calls the grid's item-click listener directly, with a null view and the position as the
        // id.
        grid.performItemClick(null, position, position);
        idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void relayout(View view) {
        // Measures the view exactly at its current size and lays it out in place, so pending
        // changes apply without a pass from its parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** Whether the list marks the item at position as the chosen one. */
    static boolean marked(RecyclerView list, int position) {
        list.scrollToPosition(position);
        relayout(list);
        return list.getLayoutManager().findViewByPosition(position).isActivated();
    }

    static boolean marked(GridView grid, int position) {
        // Binds a fresh view for the position, so the answer comes from isMarked now rather than
        // from a cell on screen that may be stale.
        return grid.getAdapter().getView(position, null, grid).isActivated();
    }

    /** The preview's first letter key (Q). */
    static TextView key(Activity editor) {
        return (TextView) ((android.view.ViewGroup) editor.findViewById(R.id.linFirstRowKeyboard)).getChildAt(0);
    }

    static GradientDrawable keyBackground(Activity editor) {
        return (GradientDrawable) key(editor).getBackground();
    }

    /** The colour in the middle of the preview's background image. */
    static int backgroundPixel(Activity editor) {
        return bitmap(editor).getPixel(bitmap(editor).getWidth() / 2, bitmap(editor).getHeight() / 2);
    }

    static Bitmap bitmap(Activity editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivKeyboardBg)).getDrawable()).getBitmap();
    }
}
