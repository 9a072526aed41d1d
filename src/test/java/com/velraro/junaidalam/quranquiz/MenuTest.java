package com.velraro.junaidalam.quranquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

/** Menus: About everywhere, restart on the set-up and quiz screens, Up closes. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    static MenuItem item(Activity activity, int id) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(id);
    }

    static PopupWindow choose(Activity activity, int id) {
        assertTrue(activity.onOptionsItemSelected(item(activity, id)));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    static Activity[] laterScreens() {
        ShowSelectedChaptersActivity setUp = QuizTest.setUp(0, 3, 4, 7);
        return new Activity[]{setUp, QuizTest.startQuiz(setUp, 10)};
    }

    @Test
    public void aboutOpensAndClosesOnAllThreeScreens() {
        Activity[] later = laterScreens();
        for (Activity activity : new Activity[]{ChapterSelectionTest.start(), later[0], later[1]}) {
            PopupWindow popup = choose(activity, R.id.about);
            assertTrue(QuizTest.text(popup.getContentView(), R.id.popupText).startsWith("Verse Quiz\n"));
            popup.getContentView().findViewById(R.id.popupYes).performClick();
            assertFalse(popup.isShowing());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void mainAsksThenGoesBackToChoosingChapters() {
        assertNull(item(ChapterSelectionTest.start(), R.id.main));
        for (Activity activity : laterScreens()) {
            PopupWindow popup = choose(activity, R.id.main);
            popup.getContentView().findViewById(R.id.popupNo).performClick();
            assertFalse(popup.isShowing());
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());

            choose(activity, R.id.main).getContentView().findViewById(R.id.popupYes).performClick();
            Intent restart = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void upClosesTheScreen() {
        for (Activity activity : laterScreens()) {
            assertTrue((activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertTrue(activity.isFinishing());
        }
    }
}
