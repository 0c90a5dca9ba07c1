/*
 * Robolectric tests of the launcher's privacy step. A first start shows a dialog whose two links
 * open the privacy and agreement pages with App's URLs. Agreeing records consent, starts the main
 * screen and finishes the launcher; disagreeing finishes it with nothing started. Consent already
 * on record skips the dialog.
 */
package com.daltenix.newwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.daltenix.newwallpaper.common.App;
import com.daltenix.newwallpaper.ui.mime.launcher.LauncherActivity;
import com.daltenix.newwallpaper.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class LauncherActivityTest extends AppTest {

    @Test
    public void firstStartShowsLinksAndAgreeOpensMain() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // setupActivity runs the lifecycle through resume, by which time the dialog must be
        // showing.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Each link is found by its text in the dialog's window. Every tap starts the page
        // activity, which getNextStartedActivity then takes off the queue, so the next call sees
        // the agreement page.
        clickText(dialog.getWindow().getDecorView(), "《隐私政策》");
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.privacyUrl, privacy.getStringExtra("app_privacy"));
        clickText(dialog.getWindow().getDecorView(), "《用户协议》");
        Intent agreement = shadowOf(launcher).getNextStartedActivity();
        assertEquals("agreement", agreement.getStringExtra("type"));
        assertEquals(App.termsUrl, agreement.getStringExtra("app_terms"));

        // The positive button must both store the agreement and move on to the main screen.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(PrivacyUtils.isAgreed(launcher));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(launcher.isFinishing());
        assertFalse(PrivacyUtils.isAgreed(launcher));
        // Null because disagreeing starts no activity.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void laterStartSkipsTheDialog() {
        // Consent is stored before the launcher starts, so the launcher finds it during creation.
        PrivacyUtils.setAgreed(org.robolectric.RuntimeEnvironment.getApplication(), true);
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // No dialog was shown at all, since Robolectric clears the shown dialogs between tests.
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
