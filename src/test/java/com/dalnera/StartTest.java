/*
 * Starts the app through Play and checks its first screens: the splash at once, the title menu
 * after three seconds, and a privacy dialog on the first start only. Each scene is checked both as
 * the screen manager's current screen and as the engine's scene. The title's buttons are read from
 * its child scene, and printed lines report what a player would see.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalnera.level2.MenuScene;
import com.dalnera.level2.SplashScene;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starting the app: the splash, then the title menu with its three buttons, and the privacy
 * notice on the first start only. The README's start command runs this class and prints what the
 * player sees.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashThenMenuWithPlaySettingsQuit() {
        // A bare Play lets no time pass, so the splash is still showing.
        final Play play = new Play();
        assertTrue(play.screen() instanceof SplashScene);
        assertTrue(play.game.engine.getScene() instanceof SplashScene);
        System.out.println("The player sees: " + play.screen().getClass().getSimpleName());

        // Three seconds take the splash through to the title.
        play.run(3);
        assertTrue(play.screen() instanceof MenuScene);
        assertTrue(play.game.engine.getScene() instanceof MenuScene);
        final org.a.c.c.e menu = (org.a.c.c.e) Play.get(play.screen(), org.a.c.c.e.class, "childScene");
        final List<Integer> ids = new ArrayList<Integer>();
        for (final Object item : (List<?>) Play.get(menu, org.a.c.a_2.class, "children")) {
            // Each item's b() is taken in child order, so the order of the buttons is checked as
            // well.
            ids.add(((org.a.c.c.b.b.a_2) item).b());
        }
        // 0 play, 3 settings, 2 quit
        assertEquals(java.util.Arrays.asList(0, 3, 2), ids);
        System.out.println("The player sees: " + play.screen().getClass().getSimpleName()
                + " with the buttons Play, Settings and Quit");
    }

    @Test
    public void privacyNoticeOnFirstStartOnly() {
        final Play first = Play.toMenu();
        final AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        System.out.println("The player sees the notice: "
                + org.robolectric.Shadows.shadowOf(notice).getTitle());
        // The neutral button dismisses the notice, and a tenth of a second lets that take effect.
        notice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        first.run(0.1f);
        assertFalse(notice.isShowing());

        // The shadow's record is cleared, so only a dialog made by the second start would be
        // found.
        ShadowAlertDialog.reset();
        Play.toMenu();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
