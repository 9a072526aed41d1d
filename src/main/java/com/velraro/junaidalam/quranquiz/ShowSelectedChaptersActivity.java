/*
 * Shows the chapters chosen on an earlier screen as a list and lets the user choose a question
 * count and a translation before starting a quiz. onCreate reads the chapter names, chapter
 * numbers and ayah total from the intent extras. The ayah total decides which question-count
 * buttons get enabled. Radio clicks then update two pieces of state: the instance field
 * selectedTotal and the shared static PopupHelper.fileName. StartQuizListener and
 * TranslateToggleListener each receive this activity, so they can see that state when they run.
 */
package com.velraro.junaidalam.quranquiz;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import b.a.a.m;

import app.popup.PopupHelper;
import app.listeners.StartQuizListener;
import app.listeners.TranslateToggleListener;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * This screen gives the selected chapters as list and
 * also gives various test options.
 */
public class ShowSelectedChaptersActivity extends m {

    public Button startButton;
    public LinearLayout chaptersLayout;
    public ArrayList<Integer> chapterNumbers;
    /**
     * Question count for the quiz, 10 until the user picks another option; only
     * onOptionsRadioButtonClicked changes it.
     */
    public int selectedTotal = 10;
    public RadioGroup translationGroup;
    public RadioButton englishButton, hindiButton, bengaliButton, urduButton;
    public RadioButton total20Button, total30Button, total50Button, total100Button;
    /**
     * Overwritten in onCreate from the "totalAyahs" extra, which also falls back to 10 when the
     * extra is missing.
     */
    public int totalAyahs = 10;
    public ListView chaptersListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_selected_chapters);
        // Initialise the components
        startButton = (Button) findViewById(R.id.startTest);
        chaptersLayout = (LinearLayout) findViewById(R.id.selectedChaptersLayout);
        TextView availableChapters = (TextView) findViewById(R.id.selectedHeadingText);
        translationGroup = (RadioGroup) findViewById(R.id.toggleTranslation);
        // Retrieve the list of chapters from intent
        Bundle bundle = getIntent().getExtras();
        // These names feed both the "N chapters selected" heading and the list adapter, so the
        // count shown always equals the number of rows.
        ArrayList<String> chapters = bundle.getStringArrayList("selectedChapters");
        chapterNumbers = bundle.getIntegerArrayList("selectedChapterNumbers");
        availableChapters.setText(chapters.size() + " chapters selected");
        totalAyahs = bundle.getInt("totalAyahs", 10);
        total20Button = (RadioButton) findViewById(R.id.total_20);
        total30Button = (RadioButton) findViewById(R.id.total_30);
        total50Button = (RadioButton) findViewById(R.id.total_50);
        total100Button = (RadioButton) findViewById(R.id.total_100);
        englishButton = (RadioButton) findViewById(R.id.english);
        hindiButton = (RadioButton) findViewById(R.id.hindi);
        bengaliButton = (RadioButton) findViewById(R.id.bengali);
        urduButton = (RadioButton) findViewById(R.id.urdu);

        // Each threshold is checked on its own, so a count is offered only when the selection has
        // that many ayahs. For example, totalAyahs 35 enables 20 and 30. Nothing here ever
        // disables a button, so 50 and 100 stay as the layout sets them.
        if(totalAyahs >= 20) {
            total20Button.setEnabled(true);
        }
        if(totalAyahs >= 30) {
            total30Button.setEnabled(true);
        }
        if(totalAyahs >= 50) {
            total50Button.setEnabled(true);
        }
        if(totalAyahs >= 100) {
            total100Button.setEnabled(true);
        }
        // Fill the list with chapters
        chaptersListView = (ListView) findViewById(R.id.selectedChaptersListview);
        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, chapters);
        chaptersListView.setAdapter(arrayAdapter);
        // Resets the shared static translation file to English every time this screen is created,
        // so a language picked on an earlier visit does not carry over.
        PopupHelper.fileName = "quran_english.json";

        // Set the on click listener for start button
        startButton.setOnClickListener(new StartQuizListener(this));

        i().c(true);
        i().d(true);
        // Requests fullscreen by setting the flag under its own mask, which leaves the other
        // window flags unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The app name is wrapped in a font tag so the title renders in black.
        i().a(Html.fromHtml(new StringBuilder("<font color=\"#000000\">")
                .append(getString(R.string.app_name))
                .append("</font>").toString()));
        i().a(getResources().getDrawable(R.drawable.action_bar_bg));

        AdView adView = (AdView) findViewById(R.id.adView);
        PopupHelper.loadAd(adView);

        translationGroup.setOnCheckedChangeListener(new TranslateToggleListener(this));
    }

    /**
     * Static accessor for the current question count, so code that holds the activity can read it.
     */
    public static int getSelectedTotal(ShowSelectedChaptersActivity activity) {
        return activity.selectedTotal;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.other_screen_menu, menu);
        return true;
    }

    /**
     * Maps the clicked language button to its translation file. An unknown id returns early and
     * leaves the current file unchanged.
     */
    public void onLanguageRadioButtonClicked(View view) {
        String fileName;
        switch(view.getId()) {
            case R.id.english:
                fileName = "quran_english.json";
                break;
            case R.id.hindi:
                fileName = "quran_hindi.json";
                break;
            case R.id.bengali:
                fileName = "quran_bengali.json";
                break;
            case R.id.urdu:
                fileName = "quran_urdu.json";
                break;
            default:
                return;
        }
        PopupHelper.fileName = fileName;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id != android.R.id.home) {
            if (id != R.id.about) {
                if (id != R.id.main) {
                    return super.onOptionsItemSelected(item);
                }
                PopupHelper.showRestartQuizPopup(this, chaptersLayout);
                return true;
            }
            PopupHelper.showAboutPopup(this, chaptersLayout);
            return true;
        }
        // Back button clicked
        finish();
        return true;
    }

    /**
     * Checks the clicked button explicitly, then maps its id to a count. Any other id returns
     * early and leaves the previous count in place.
     */
    public void onOptionsRadioButtonClicked(View view) {
        // Mark the clicked button as checked
        ((RadioButton) view).setChecked(true);
        int selectedTotal;

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.total_10:
                selectedTotal = 10;
                break;
            case R.id.total_20:
                selectedTotal = 20;
                break;
            case R.id.total_30:
                selectedTotal = 30;
                break;
            case R.id.total_50:
                selectedTotal = 50;
                break;
            case R.id.total_100:
                selectedTotal = 100;
                break;
            default:
                return;
        }
        // The local variable shadows the field, so "this." is required here, or the chosen count
        // would never be stored.
        this.selectedTotal = selectedTotal;
    }
}
