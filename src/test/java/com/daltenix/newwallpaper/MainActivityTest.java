/*
 * Robolectric tests of the main screen. Starting it must fill the wallpaper table with 26 rows: 2
 * in 汽车 and 10 in 珊瑚. The tests then drive its tab bar, home list, category chips and list
 * fragment, checking which screen each click starts and with which extras. startLoaded and page
 * are shared with the other test classes. startLoaded polls the row count and then runs the main
 * looper ahead, and page finds an already added fragment by its class. With ContentServer stopped,
 * the screen is expected to close its loading dialog, show an error toast and store nothing.
 */
package com.daltenix.newwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.daltenix.newwallpaper.dao.DatabaseManager;
import com.daltenix.newwallpaper.entitys.WallpaperEntity;
import com.daltenix.newwallpaper.ui.mime.WallpaperListActivity;
import com.daltenix.newwallpaper.ui.mime.WallpaperListFragment;
import com.daltenix.newwallpaper.ui.mime.main.MainActivity;
import com.daltenix.newwallpaper.ui.mime.main.fra.OneMainFragment;
import com.daltenix.newwallpaper.ui.mime.main.fra.TwoMainFragment;
import com.daltenix.newwallpaper.ui.mime.wallpaperdetails.WallpaperShowActivity;
import com.twaj.los.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import contenthost.ContentServer;

public class MainActivityTest extends AppTest {

    /** Starts the main screen on an empty database and waits until its tabs are filled. */
    static MainActivity startLoaded() throws InterruptedException {
        // setupActivity runs create, start, resume and visible before returning, so the content
        // load has already been started here.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The load completes asynchronously, so the count is polled rather than asserted at once;
        // 26 is the full number of rows these tests expect from the content.
        waitFor(() -> DatabaseManager.getInstance(main).getWallpaperDao().count() == 26);
        // Advances the main looper's clock by three seconds, running every task posted with a
        // delay up to then, so UI work queued after the insert has run before callers assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return main;
    }

    /**
     * Only fragments already added to the activity's own manager are searched, so a pager page
     * must have been created first; the category test clicks its tab before calling this. Throwing
     * AssertionError makes a missing page fail the test like an assert.
     */
    static <F extends Fragment> F page(MainActivity main, Class<F> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void emptyDatabaseLoadsContentAndTabsSwitchPages() throws Exception {
        MainActivity main = startLoaded();
        assertEquals(2, DatabaseManager.getInstance(main).getWallpaperDao().searchByClasses("汽车", 99).size());
        assertEquals(10, DatabaseManager.getInstance(main).getWallpaperDao().searchByClasses("珊瑚", 99).size());
        // The loading dialog shown while fetching must be closed once the rows are stored.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ViewPager2 pager = main.findViewById(R.id.main_page);
        // Clicked in this order, the expected pages are (i+1)%4: 1, 2, 3 and then 0, so the last
        // click proves rb_one leads back from page 3 to the first page.
        int[] tabs = {R.id.rb_two, R.id.rb_three, R.id.rb_my, R.id.rb_one};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            assertEquals((i + 1) % 4, pager.getCurrentItem());
        }
    }

    @Test
    public void failedLoadHidesLoadingAndShowsError() throws Exception {
        // With the server down, the first content request fails.
        ContentServer.stop();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The dialog is captured now, because a later getLatestDialog call could return a
        // different dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The failure arrives asynchronously, so the test waits for the dialog to close instead of
        // checking it once.
        waitFor(() -> !loading.isShowing());
        assertTrue(latestToast().startsWith("网络请求失败"));
        assertEquals(0, DatabaseManager.getInstance(main).getWallpaperDao().count());
    }

    @Test
    public void homeTabShowsCoralThenOthersAndOpensScreens() throws Exception {
        MainActivity main = startLoaded();
        OneMainFragment home = page(main, OneMainFragment.class);
        RecyclerView recycler = home.requireView().findViewById(R.id.recycler);
        // The home list is expected to hold 21 items. Item 0 opens coral.png and item 9 opens
        // star.png.
        assertEquals(21, recycler.getAdapter().getItemCount());

        clickItem(recycler, 0);
        // getNextStartedActivity removes the intent from the queue, so each click's intent is read
        // once and in order.
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("http://s1.content-host.example/img/coral.png", show.getStringExtra("imageUrl"));
        clickItem(recycler, 9);
        assertEquals("http://s1.content-host.example/img/star.png", shadowOf(main).getNextStartedActivity().getStringExtra("imageUrl"));

        // The two header blocks open the same list screen, and only the type extra differs: 壁纸 for
        // one and 头像 for the other.
        click(home.requireView().findViewById(R.id.linearLayout2));
        Intent hot = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperListActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("壁纸", hot.getStringExtra("type"));
        click(home.requireView().findViewById(R.id.linearLayout3));
        assertEquals("头像", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void categoryChipSelectsItsPageOfThatCategory() throws Exception {
        MainActivity main = startLoaded();
        click(main.findViewById(R.id.rb_two));
        TwoMainFragment category = page(main, TwoMainFragment.class);
        RecyclerView chips = category.requireView().findViewById(R.id.recycler);
        // Nine chips are expected. Clicking the last one (position 8) must move the inner pager to
        // page 8 and colour that chip #FCA21A.
        assertEquals(9, chips.getAdapter().getItemCount());

        clickItem(chips, 8);
        ViewPager2 pages = category.requireView().findViewById(R.id.viewpage);
        assertEquals(8, pages.getCurrentItem());
        TextView chip = (TextView) chips.findViewHolderForAdapterPosition(8).itemView;
        assertEquals(Color.parseColor("#FCA21A"), chip.getCurrentTextColor());

        // "f8" is the tag FragmentStateAdapter gives the fragment for item id 8. It sits in the
        // category page's child manager because that pager's fragments are added there.
        WallpaperListFragment coral = (WallpaperListFragment) category.getChildFragmentManager().findFragmentByTag("f8");
        RecyclerView list = coral.requireView().findViewById(R.id.list_recycle);
        // All ten rows of page 8 are coral, the same 10 that searchByClasses returned in the first
        // test.
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            assertEquals("珊瑚", ((com.daltenix.newwallpaper.ui.adapter.WallpaperAdapter) list.getAdapter()).getItem(i).getClasses());
        }
        clickItem(list, 0);
        assertEquals(WallpaperShowActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listFragmentShowsTheListItIsGiven() throws Exception {
        MainActivity main = startLoaded();
        List<WallpaperEntity> cars = DatabaseManager.getInstance(main).getWallpaperDao().searchByClasses("汽车", 99);
        WallpaperListFragment fragment = new WallpaperListFragment(cars);
        // commitNow adds the fragment synchronously, so requireView works on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.list_recycle);
        assertEquals(2, list.getAdapter().getItemCount());
        // Item 1 matching the given list's item 1 shows the fragment keeps the order of the list
        // it receives.
        assertEquals(cars.get(1).getUrl(), ((com.daltenix.newwallpaper.ui.adapter.WallpaperAdapter) list.getAdapter()).getItem(1).getUrl());
    }

    @Test
    public void leavingWithinTwoSecondsOfStartDoesNotCrash() throws Exception {
        startLoaded();
        // A second instance is set up and torn down at once, and then the looper runs three
        // seconds ahead. Any delayed task it posted runs after destroy, and the test passes if
        // none throws.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        again.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
