package com.velraro.junaidalam.quranquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import app.messaging.BundleMessage;

import b.a.a.C;

import com.velraro.junaidalam.quranquiz.services.FCMService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The message screen, launch extras, push messages and the message parcel. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    static MessageActivity message(String mode, String verse, String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("mode", mode).putExtra("chapter", 2).putExtra("verse", verse)
                .putExtra("header", "Header").putExtra("message", text);
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    @Test
    public void verseModeShowsTheVersesAndTheirEnglish() {
        MessageActivity range = message("verse", "3-5", null);
        assertEquals("Header", range.titleText.getText().toString());
        assertEquals("2:3\n2:4\n2:5\n", range.bodyText.getText().toString());
        assertEquals("English 2:3\nEnglish 2:4\nEnglish 2:5\n", range.translatedBodyText.getText().toString());
        assertEquals("2:4\n", message("verse", "4", null).bodyText.getText().toString());
    }

    @Test
    public void updateModeShowsTheMessageAndCloseFinishes() {
        MessageActivity update = message("update", null, "New chapters soon");
        assertEquals("Header", update.titleText.getText().toString());
        assertEquals("New chapters soon", update.bodyText.getText().toString());
        assertEquals("", update.translatedBodyText.getText().toString());
        update.findViewById(R.id.closeButton).performClick();
        assertTrue(update.isFinishing());
    }

    @Test
    public void launchExtrasOpenTheMessageScreenUnlessTheChapterIsBad() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("mode", "verse").putExtra("chapter", "2").putExtra("verse", "3")
                .putExtra("header", "Verse of the day").putExtra("message", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent forwarded = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(2, forwarded.getIntExtra("chapter", 0));
        assertEquals("3", forwarded.getStringExtra("verse"));
        assertEquals("Verse of the day", forwarded.getStringExtra("header"));

        launch.putExtra("chapter", "x");
        MainActivity stays = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertNull(shadowOf(stays).getNextStartedActivity());
        assertEquals(8, stays.suras.size());
    }

    @Test
    public void aPushMessageWithDataPostsANotificationThatOpensTheMessage() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), FCMService.class)
                .putExtra("from", "sender").putExtra("title", "New verse").putExtra("body", "Read it");
        Robolectric.buildService(FCMService.class, push).create().startCommand(0, 1);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        push.putExtra("chapter", "2").putExtra("verse", "3-5").putExtra("mode", "verse")
                .putExtra("header", "Today").putExtra("message", "m");
        Robolectric.buildService(FCMService.class, push).create().startCommand(0, 2);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("verses", notification.getChannelId());
        assertEquals("New verse", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Read it", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(2, tap.getIntExtra("chapter", 0));
        assertEquals("3-5", tap.getStringExtra("verse"));
        assertEquals("verse", tap.getStringExtra("mode"));
        assertEquals("Today", tap.getStringExtra("header"));
        assertEquals("m", tap.getStringExtra("message"));

        push.removeExtra("title");
        push.removeExtra("body");
        Robolectric.buildService(FCMService.class, push.putExtra("header", "Data only")).create().startCommand(0, 3);
        notification = shadowOf(manager).getNotification(1);
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Data only", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("header"));
    }

    @Test
    public void aBundleMessageReadsBackFromAParcelSkippingOtherFields() {
        Bundle bundle = new Bundle();
        bundle.putString("chapter", "2");
        bundle.putString("title", "t");
        Parcel written = Parcel.obtain();
        new BundleMessage(bundle).writeToParcel(written, 0);
        written.setDataPosition(0);
        BundleMessage back = BundleMessage.CREATOR.createFromParcel(written);
        assertEquals(Collections.singletonMap("chapter", "2"), back.getData());
        assertEquals("t", back.getNotification().title);

        Parcel withOther = Parcel.obtain();
        withOther.writeInt(C.OBJECT);
        withOther.writeInt(written.dataSize() - 8 + 12);
        withOther.writeInt(7);
        withOther.writeInt(4);
        withOther.writeInt(42);
        withOther.appendFrom(written, 8, written.dataSize() - 8);
        withOther.setDataPosition(0);
        assertEquals("2", BundleMessage.CREATOR.createFromParcel(withOther).bundle.getString("chapter"));
    }
}
