/*
 * Robolectric tests of the emoticons. The main screen's emoticon tab lists 9 rows of one class at
 * a time and switches class through tv_one and tv_two, recolouring the chosen text. The detail
 * screen shows 8 other emoticons, opens itself again from a row, and downloads and shares the
 * picture. Refusing storage ends in a failure toast.
 */
package com.daltenix.newwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.newwallpaper.dao.DatabaseManager;
import com.daltenix.newwallpaper.entitys.EmoticonBean;
import com.daltenix.newwallpaper.ui.adapter.EmoticonAdapter;
import com.daltenix.newwallpaper.ui.mime.EmoticonShowActivity;
import com.daltenix.newwallpaper.ui.mime.main.MainActivity;
import com.daltenix.newwallpaper.ui.mime.main.fra.ThreeMainFragment;
import com.twaj.los.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class EmoticonTest extends AppTest {
    /**
     * The image URL carried by the stored rows; the tests compare it with the imageUrl extra.
     */
    static final String EMOJI = "http://s1.content-host.example/img/emoji.png";

    @Test
    public void emoticonTabLoadsCartoonsAndSwitchesToGif() throws Exception {
        MainActivity main = MainActivityTest.startLoaded();
        // The main screen stores emoticons in the background, so the test waits until 18 rows are
        // in the table before the tab is read.
        waitFor(() -> DatabaseManager.getInstance(main).getEmoticonDao().count() == 18);
        click(main.findViewById(R.id.rb_three));
        ThreeMainFragment emoticons = MainActivityTest.page(main, ThreeMainFragment.class);
        RecyclerView list = emoticons.requireView().findViewById(R.id.recycler);
        EmoticonAdapter adapter = (EmoticonAdapter) list.getAdapter();
        TextView cartoon = emoticons.requireView().findViewById(R.id.tv_one);
        TextView gif = emoticons.requireView().findViewById(R.id.tv_two);
        // The cartoon class comes first, and its text shows the selected colour #FCA21A.
        assertEquals(9, adapter.getItemCount());
        assertEquals("卡通表情", adapter.getItem(0).getClasses());
        assertEquals(Color.parseColor("#FCA21A"), cartoon.getCurrentTextColor());

        // After the switch, row 8, the last of the 9, is GIF and the colours swap: #FCA21A for the
        // chosen text and #181A1C for the other.
        click(gif);
        assertEquals(9, adapter.getItemCount());
        assertEquals("GIF", adapter.getItem(8).getClasses());
        assertEquals(Color.parseColor("#FCA21A"), gif.getCurrentTextColor());
        assertEquals(Color.parseColor("#181A1C"), cartoon.getCurrentTextColor());
        click(cartoon);
        assertEquals("卡通表情", adapter.getItem(0).getClasses());

        // Row 0 opens the detail screen with that row's URL in the imageUrl extra.
        clickItem(list, 0);
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(EmoticonShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(EMOJI, show.getStringExtra("imageUrl"));
    }

    /**
     * Seeds 12 cartoon rows and opens the detail screen on EMOJI. setup() runs create through
     * resume, so the list is filled before this returns.
     */
    static EmoticonShowActivity startScreen() {
        List<EmoticonBean> rows = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            EmoticonBean bean = new EmoticonBean();
            bean.setUrl(EMOJI);
            bean.setClasses("卡通表情");
            rows.add(bean);
        }
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getEmoticonDao().insert(rows);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmoticonShowActivity.class).putExtra("imageUrl", EMOJI);
        return Robolectric.buildActivity(EmoticonShowActivity.class, intent).setup().get();
    }

    @Test
    public void emoticonScreenDownloadsSavesAndShares() throws Exception {
        EmoticonShowActivity screen = startScreen();
        RecyclerView others = screen.findViewById(R.id.recycler);
        // 12 rows are stored but the list holds 8, so the screen caps it; a tap on textView2 still
        // leaves 8.
        assertEquals(8, others.getAdapter().getItemCount());
        click(screen.findViewById(R.id.textView2));
        assertEquals(8, others.getAdapter().getItemCount());
        clickItem(others, 0);
        // Tapping a row starts another detail screen of the same class.
        assertEquals(EmoticonShowActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        downloadThenShare(screen);
    }

    @Test
    public void refusedStorageToastsFailure() throws Exception {
        EmoticonShowActivity screen = startScreen();
        // Storage is not granted here, so the download asks for it first.
        click(screen.findViewById(R.id.tv_one));
        refuseStorage();
        assertEquals("图片下载失败,请重新打开", latestToast());
    }
}
