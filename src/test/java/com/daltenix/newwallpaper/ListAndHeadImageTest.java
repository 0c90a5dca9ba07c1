/*
 * Robolectric tests of the list screen, chosen by its type extra, and of the head image detail
 * screen. '壁纸' shows stored wallpaper rows under the title '热门', capped at 42. '头像' fetches head
 * images, stores them and shows 10; a second start shows 10 again while the table stays at 10
 * rows. A request for an unknown data id toasts the server's message. The head image screen, like
 * the emoticon one, shows 8 others and downloads and shares.
 */
package com.daltenix.newwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.newwallpaper.dao.DatabaseManager;
import com.daltenix.newwallpaper.entitys.HeadImageEntity;
import com.daltenix.newwallpaper.entitys.WallpaperEntity;
import com.daltenix.newwallpaper.ui.mime.HeadImageShowActivity;
import com.daltenix.newwallpaper.ui.mime.WallpaperListActivity;
import com.daltenix.newwallpaper.ui.mime.main.MainPresenter;
import com.daltenix.newwallpaper.ui.mime.wallpaperdetails.WallpaperShowActivity;
import com.twaj.los.R;
import com.viterbi.common.callback.ApiCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ListAndHeadImageTest extends AppTest {
    static final String HEAD = "http://s1.content-host.example/img/head.png";

    /**
     * setup() drives the screen to resume, so by the time this returns its list is either loaded
     * or requested.
     */
    static WallpaperListActivity startList(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperListActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(WallpaperListActivity.class, intent).setup().get();
    }

    @Test
    public void hotListShowsUpTo42WallpapersAndBackCloses() {
        List<WallpaperEntity> rows = new ArrayList<>();
        // 50 rows, more than the list shows, so the assert below proves the cap of 42.
        for (int i = 0; i < 50; i++) {
            WallpaperEntity entity = new WallpaperEntity();
            entity.setUrl("http://s1.content-host.example/img/star.png");
            rows.add(entity);
        }
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getWallpaperDao().insert(rows);
        WallpaperListActivity list = startList("壁纸");
        assertEquals("热门", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView recycler = list.findViewById(R.id.recycler);
        assertEquals(42, recycler.getAdapter().getItemCount());
        clickItem(recycler, 0);
        Intent show = shadowOf(list).getNextStartedActivity();
        assertEquals(WallpaperShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("http://s1.content-host.example/img/star.png", show.getStringExtra("imageUrl"));
        // The title bar's back text finishes the screen.
        click(list.findViewById(R.id.toolbar_back));
        assertTrue(list.isFinishing());
    }

    @Test
    public void headImageListLoadsThroughDataIdThenReadsStoredRows() throws Exception {
        WallpaperListActivity list = startList("头像");
        assertEquals("头像", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // The head images arrive from the ContentServer off the main thread, hence the wait for 10
        // rows.
        waitFor(() -> recycler.getAdapter().getItemCount() == 10);
        // Row 3 must carry HEAD, the URL the fetched rows hold, and tapping it must open
        // HeadImageShowActivity.
        clickItem(recycler, 3);
        Intent show = shadowOf(list).getNextStartedActivity();
        assertEquals(HeadImageShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(HEAD, show.getStringExtra("imageUrl"));

        // The second screen has its 10 rows at once, with no wait, and a table count still at 10
        // shows the fetched rows were not stored twice.
        RecyclerView again = startList("头像").findViewById(R.id.recycler);
        assertEquals(10, again.getAdapter().getItemCount());
        assertEquals(10, DatabaseManager.getInstance(list).getHeadImageDao().count());
    }

    @Test
    public void unknownDataIdToastsTheServersMessage() throws Exception {
        // The list screen serves as the presenter's view, where the error toast appears; onSuccess
        // throws, so reaching it fails the test.
        new MainPresenter(startList("壁纸")).requestOssData("UNKNOWN", new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                throw new AssertionError("no data for an unknown id");
            }
        });
        // The toast carries the server's message for the unknown id.
        waitFor(() -> latestToast().equals("数据不存在"));
    }

    @Test
    public void headImageScreenDownloadsSavesAndShares() throws Exception {
        List<HeadImageEntity> rows = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            HeadImageEntity entity = new HeadImageEntity();
            entity.setImgUrl(HEAD);
            rows.add(entity);
        }
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getHeadImageDao().insert(rows);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeadImageShowActivity.class).putExtra("imageUrl", HEAD);
        HeadImageShowActivity screen = Robolectric.buildActivity(HeadImageShowActivity.class, intent).setup().get();
        RecyclerView others = screen.findViewById(R.id.recycler);
        // 12 rows are stored and 8 are shown, so this screen caps its list the same way.
        assertEquals(8, others.getAdapter().getItemCount());
        click(screen.findViewById(R.id.textView2));
        assertEquals(8, others.getAdapter().getItemCount());
        // Position 7 is the last of the 8 rows, so it must be laid out within the measured area.
        clickItem(others, 7);
        assertEquals(HEAD, shadowOf(screen).getNextStartedActivity().getStringExtra("imageUrl"));

        downloadThenShare(screen);
    }
}
