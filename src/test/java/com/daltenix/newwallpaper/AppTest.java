/*
 * Base class for the Robolectric tests. Before each test it starts the ContentServer and empties
 * FileProvider's cached roots; after each test it closes and forgets the Room singleton and tears
 * Glide down, so no state carries over between tests. Subclasses drive screens through the
 * helpers: click and clickItem tap and then drain the main looper, waitFor polls for work that
 * finishes on other threads, latestToast reads the text shown, and grantStorage or refuseStorage
 * settle the storage prompt. downloadThenShare expects a screen's tv_one to download the image and
 * its tv_two to share it.
 */
package com.daltenix.newwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltenix.newwallpaper.dao.DatabaseManager;
import com.twaj.los.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import contenthost.ContentServer;

/** Runs each test with the content stand-in answering and a fresh database. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startContentServer() throws Exception {
        // Started before each test so that screens which request data get answers.
        ContentServer.start();
        // FileProvider keeps each authority's roots for the process; each test has its own storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private, so it is opened reflectively; getDeclaredField throws if the
        // field is absent, and setup then fails.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void closeDatabase() throws Exception {
        // The singleton sits in a private static field, so it is read through reflection. Setting
        // it to null makes the next getInstance build a fresh database.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        DatabaseManager database = (DatabaseManager) instance.get(null);
        // Null when the test never touched the database, in which case there is nothing to close.
        if (database != null) {
            database.close();
            instance.set(null, null);
        }
        // Resets Glide's global instance so that image loads from one test do not leak into the
        // next.
        Glide.tearDown();
    }

    /** Runs the main looper until the condition holds: requests answer on worker threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, each an idle plus a 25 ms sleep, which comes to about five seconds
        // of sleeping before the test fails.
        for (int i = 0; i < 200; i++) {
            // Idling first runs any callbacks that worker threads have already posted, before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        // Reached only when all 200 checks returned false.
        fail("condition not met in time");
    }

    /** The text of the latest toast (the app's toasts show a custom view). */
    protected static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns an empty string when no toast has been shown, so the equals checks inside
        // waitFor simply keep polling.
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Waits for the storage permission's explanation and refuses it there. */
    protected static void refuseStorage() throws InterruptedException {
        // ProgressDialog extends AlertDialog, so it is excluded here; otherwise a loading dialog
        // could be taken for the permission explanation and its negative button clicked.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    /** Share before a download asks for one; download saves the picture; share then sends it through the FileProvider. */
    protected static void downloadThenShare(Activity screen) throws InterruptedException {
        // Order matters. Sharing first must toast '请先下载' because nothing is saved yet, and storage
        // is granted before tv_one so the download does not stop at the permission prompt.
        click(screen.findViewById(R.id.tv_two));
        assertEquals("请先下载", latestToast());
        grantStorage();
        click(screen.findViewById(R.id.tv_one));
        // The save finishes off the main thread, so the helper polls for the toast.
        waitFor(() -> latestToast().equals("图片保存成功"));
        click(screen.findViewById(R.id.tv_two));
        // The started intent wraps the send intent under EXTRA_INTENT, as a chooser does;
        // getNextStartedActivity also removes it from Robolectric's queue.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream must come from the app's FileProvider authority rather than a plain
        // file URI.
        assertEquals("com.twaj.los.fileProvider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    /** Clicks the first view under root that shows text. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        click(view);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        // Searches depth-first with children in index order, so the first match in that order
        // wins; it returns null when no view shows the text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out and taps its row at position. */
    protected static void clickItem(RecyclerView recycler, int position) {
        // Without measure and layout the list binds no rows, and findViewHolderForAdapterPosition
        // returns null. An exact 1080 by 1920 area gives room for the rows the tests tap.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // The position must be among the rows laid out in that area; otherwise the holder is null
        // and this line throws.
        click(recycler.findViewHolderForAdapterPosition(position).itemView);
    }
}
