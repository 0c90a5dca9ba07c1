/*
 * Robolectric tests of the "my" tab and of the shared pages and helpers it relies on. The
 * recommendation switch must start on and keep its off state into a fresh MainActivity. Its rows
 * must open terms, privacy, About and Feedback with the expected extras. The About, Feedback and
 * agreement pages are started directly and their built views are checked. The keyboard helpers are
 * checked through the shadow InputMethodManager, and the permission prompt map is checked by its
 * size and two of its texts.
 */
package com.daltenix.newwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltenix.newwallpaper.common.App;
import com.daltenix.newwallpaper.ui.mime.main.MainActivity;
import com.daltenix.newwallpaper.ui.mime.main.fra.MyMainFragment;
import com.daltenix.newwallpaper.utils.JokerKeyboardUtil;
import com.daltenix.newwallpaper.utils.VTBStringUtils;
import com.twaj.los.R;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class MineAndHelpersTest extends AppTest {

    /**
     * Clicking rb_my first makes the pager create that page, so MainActivityTest.page can find the
     * fragment.
     */
    static View mine(MainActivity main) {
        click(main.findViewById(R.id.rb_my));
        return MainActivityTest.page(main, MyMainFragment.class).requireView();
    }

    /**
     * Removes the next queued start intent and returns its target class, so repeated calls read
     * successive clicks.
     */
    static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mineTabStoresTheSwitchAndOpensItsPages() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View mine = mine(main);
        CompoundButton recommend = mine.findViewById(R.id.st_gxh);
        assertTrue(recommend.isChecked());
        click(recommend);
        // A second MainActivity reading the switch as off shows the choice is stored outside the
        // activity instance.
        assertFalse(((CompoundButton) mine(Robolectric.setupActivity(MainActivity.class)).findViewById(R.id.st_gxh)).isChecked());
        // The privacy-setting row is expected to stay hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_yinsi_setting).getVisibility());

        click(mine.findViewById(R.id.ll_mine_tiaokuan));
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals("agreement", terms.getStringExtra("type"));
        // Terms and privacy open the same page type. Only the type extra and the url key differ
        // (app_terms or app_privacy), and privacy also carries the channel.
        assertEquals(App.termsUrl, terms.getStringExtra("app_terms"));
        click(mine.findViewById(R.id.ll_mine_yinsi));
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.privacyUrl, privacy.getStringExtra("app_privacy"));
        assertEquals(App.channel, privacy.getStringExtra("channelType"));
        click(mine.findViewById(R.id.ll_mine_about_us));
        assertEquals(AboutActivity.class.getName(), startedClass(main));
        click(mine.findViewById(R.id.ll_mine_message));
        assertEquals(FeedbackActivity.class.getName(), startedClass(main));
    }

    @Test
    public void basePagesShowTheirContent() {
        Intent terms = new Intent(RuntimeEnvironment.getApplication(), UserPrivacyOrAgreementActivity.class)
                .putExtra("type", "agreement").putExtra("replayAppName", "爱酱壁纸").putExtra("app_terms", App.termsUrl);
        // The page's content root holds one LinearLayout, with the title at child 0 and the
        // WebView at child 1.
        LinearLayout page = (LinearLayout) ((android.view.ViewGroup) Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, terms)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        // The title is replayAppName followed by 用户协议.
        assertEquals("爱酱壁纸用户协议", ((TextView) page.getChildAt(0)).getText().toString());
        assertEquals(App.termsUrl, shadowOf((WebView) page.getChildAt(1)).getLastLoadedUrl());

        TextView about = (TextView) ((android.view.ViewGroup) Robolectric.setupActivity(AboutActivity.class).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("爱酱壁纸\n版本 1.0", about.getText().toString());

        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        View form = feedback.findViewById(android.R.id.content);
        // An empty submit must only toast a prompt and leave the page open.
        clickText(form, "提交");
        assertEquals("请输入反馈内容", latestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) ((LinearLayout) ((android.view.ViewGroup) form).getChildAt(0)).getChildAt(0)).setText("很好用");
        clickText(form, "提交");
        assertEquals("感谢您的反馈", latestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void keyboardHelpersAndPermissionPrompts() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        EditText text = new EditText(activity);
        activity.setContentView(text);
        JokerKeyboardUtil.hideSoftInput(text);
        // hideSoftInput is expected to turn off showing the keyboard on focus for the field.
        assertFalse(text.getShowSoftInputOnFocus());

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        JokerKeyboardUtil.showSoftInput(text);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        shadowOf(activity).setCurrentFocus(text);
        VTBStringUtils.closeSoftKeyboard(activity);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        Map<String, String> prompts = VTBStringUtils.getPersmissionsPrompt(activity);
        // Four prompts are expected, keyed by manifest permission names. The storage and camera
        // prompts begin with their labels.
        assertEquals(4, prompts.size());
        assertTrue(prompts.get(Manifest.permission.READ_EXTERNAL_STORAGE).startsWith("存储权限"));
        assertTrue(prompts.get(Manifest.permission.CAMERA).startsWith("相机权限"));
    }
}
