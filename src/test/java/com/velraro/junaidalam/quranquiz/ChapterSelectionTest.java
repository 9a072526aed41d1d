package com.velraro.junaidalam.quranquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Start and choosing chapters. */
@RunWith(RobolectricTestRunner.class)
public class ChapterSelectionTest {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static CheckBox row(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listview);
        return (CheckBox) list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Ticks the given rows as a user does and confirms; gives the screen it opened, or null. */
    static Intent confirm(MainActivity activity, int... rows) {
        for (int position : rows) {
            ((ListView) activity.findViewById(R.id.listview)).setSelection(position);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            row(activity, position).performClick();
        }
        activity.findViewById(R.id.lookup).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheChapterListUnderMainApp() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("verses"));
        assertNotNull(manager.getNotificationChannel("message"));
        MainActivity activity = start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
        assertEquals("Verse Quiz", activity.getActionBar().getTitle().toString());
        assertTrue(((TextView) activity.findViewById(R.id.label)).getText().toString().startsWith("Select Chapters"));
        assertEquals(8, ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals("Sura 1 (41 ayahs)", row(activity, 0).getText().toString());
    }

    @Test
    public void fewerThanFourChaptersShowTheToastAndStay() {
        MainActivity activity = start();
        assertNull(confirm(activity, 0, 2, 5));
        TextView header = ShadowToast.getLatestToast().getView().findViewById(R.id.toastHeader);
        assertEquals("Insufficient Selection", header.getText().toString());
    }

    @Test
    public void fourChaptersOpenTheSetUpWithNamesIndexesAndAyahs() {
        Intent intent = confirm(start(), 0, 2, 5, 7);
        assertEquals(ShowSelectedChaptersActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList("Sura 1 (41 ayahs)", "Sura 3 (12 ayahs)", "Sura 6 (7 ayahs)", "Sura 8 (5 ayahs)"),
                intent.getStringArrayListExtra("selectedChapters"));
        assertEquals(Arrays.asList(0, 2, 5, 7), intent.getIntegerArrayListExtra("selectedChapterNumbers"));
        assertEquals(41 + 12 + 7 + 5, intent.getIntExtra("totalAyahs", 0));
    }

    @Test
    public void selectAllTicksEveryRowAndUntickingClearsThem() {
        MainActivity activity = start();
        CheckBox selectAll = activity.findViewById(R.id.selectAllCbx);
        selectAll.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(row(activity, 0).isChecked());
        for (int i = 0; i < activity.suras.size(); i++) {
            assertTrue(activity.suras.get(i).selected);
        }
        selectAll.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(row(activity, 0).isChecked());
        assertNull(confirm(activity));
        assertTrue(activity.selectedChapters.isEmpty());
    }
}
