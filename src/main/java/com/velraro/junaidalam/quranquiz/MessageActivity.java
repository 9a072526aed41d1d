/*
 * Shows either a range of verses with their English text or a plain update message, depending on
 * the mode extra. In verse mode it parses the verse extra as a single number or a start-end range.
 * It then reads quran.json and quran_english.json from assets and joins the matching aya texts of
 * the given chapter, one per line, into the two body views. Without extras the screen stays blank,
 * and closeActivity finishes it.
 */
package com.velraro.junaidalam.quranquiz;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import b.a.a.m;

import app.popup.PopupHelper;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Displays a verse or an update message passed in the intent extras
 */
public class MessageActivity extends m {

    public TextView titleText;
    public TextView bodyText;
    public TextView translatedBodyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // May be null; it is checked only after the views and window are set up, so a launch
        // without extras still shows an empty screen.
        Bundle extras = getIntent().getExtras();

        this.titleText = (TextView) findViewById(R.id.messageTitle);
        this.bodyText = (TextView) findViewById(R.id.messageBody);
        this.translatedBodyText = (TextView) findViewById(R.id.messageBodyTranslated);

        // Both bodies scroll inside the TextView itself and start at the top.
        this.bodyText.setMovementMethod(new ScrollingMovementMethod());
        this.bodyText.setScrollY(0);
        this.translatedBodyText.setMovementMethod(new ScrollingMovementMethod());
        this.translatedBodyText.setScrollY(0);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.i().a(Html.fromHtml("<font color=\"#000000\">" +
                this.getString(R.string.app_name) + "</font>"));
        this.i().a(this.getResources().getDrawable(R.drawable.action_bar_bg));

        if (extras == null) {
            return;
        }

        String mode = extras.getString("mode");
        String headerTitle = extras.getString("header");

        // These stay empty unless verse mode fills them.
        String verses = "";
        String translatedVerses = "";

        switch (mode){
            case "verse":
                // chapter is 1-based and defaults to 1; it becomes a 0-based sura index below.
                int chapter = extras.getInt("chapter", 1);
                String ayaNo = extras.getString("verse");
                int startAya = 0;
                int endAya = 0;

                // Turns the 1-based verse text into 0-based inclusive bounds: 3-5 gives startAya 2
                // and endAya 4, while a single 7 gives 6 and 6.
                String[] ayaArray = ayaNo.split("-");
                if (ayaArray.length > 1) {
                    startAya = Integer.parseInt(ayaArray[0]) - 1;
                    endAya = Integer.parseInt(ayaArray[1]) - 1;
                }
                else {
                    startAya = Integer.parseInt(ayaNo) - 1;
                    endAya = Integer.parseInt(ayaNo) - 1;
                }

                try{
                    AssetManager assetManager = getApplication().getAssets();
                    // The whole file is read into a String before parsing, and each stream is
                    // closed right after its read.
                    InputStream inputStream = assetManager.open("quran.json", AssetManager.ACCESS_BUFFER);
                    String json = PopupHelper.readStream(inputStream);
                    inputStream.close();

                    JSONObject obj = new JSONObject(json);
                    JSONArray suras = obj.getJSONObject("quran").getJSONArray("sura");

                    InputStream inputStreamTranslated = assetManager.open("quran_english.json", AssetManager.ACCESS_BUFFER);
                    String jsonTranslated = PopupHelper.readStream(inputStreamTranslated);
                    inputStreamTranslated.close();

                    JSONObject objTranslated = new JSONObject(jsonTranslated);
                    JSONArray surasTranslated = objTranslated.getJSONObject("quran").getJSONArray("sura");

                    // The same sura and aya indexes are used in both files, so the translation
                    // file must list the same verses in the same order.
                    JSONArray ayas = suras.getJSONObject(chapter - 1).getJSONArray("aya");
                    JSONArray ayasTranslated = surasTranslated.getJSONObject(chapter - 1).getJSONArray("aya");
                    // The loop is inclusive, so a single verse yields one line; each text ends
                    // with a newline.
                    for(int i = startAya; i <= endAya; i++){
                        verses += (ayas.getJSONObject(i).getString("_text") + "\n");
                        translatedVerses += (ayasTranslated.getJSONObject(i).getString("_text") + "\n");
                    }

                    // Views are set only after both files parse; any failure is printed and leaves
                    // them empty.
                    this.titleText.setText(headerTitle);
                    this.bodyText.setText(verses);
                    this.translatedBodyText.setText(translatedVerses);
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
                break;
            // Update mode shows only the message and leaves translatedBodyText empty.
            case "update":
                String msg = extras.getString("message");
                this.titleText.setText(headerTitle);
                this.bodyText.setText(msg);
        }
    }

    /**
     * Its View parameter fits the signature a layout onClick attribute needs.
     */
    public void closeActivity(View v){
        finish();
    }
}
