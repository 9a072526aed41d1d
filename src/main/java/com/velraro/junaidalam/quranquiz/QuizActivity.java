/*
 * Runs a multiple-choice quiz in which each question is a verse and the user picks which of four
 * chapter names it comes from. onCreate turns the selected chapters into a pool of candidate
 * verses, draws questionCount of them at random, and fills PopupHelper.chapterCache with each
 * chapter's verses. showQuestion renders question currentIndex with three wrong chapters and looks
 * for a hint option whose chapter holds an identical verse. giveAnswer scores the pick into a
 * per-question QuizState, the static QuizState counters and chapterStats, and goNext advances.
 * After the last answer, QuizLoadTask is posted to run two seconds later.
 */
package com.velraro.junaidalam.quranquiz;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import b.a.a.m;

import app.model.Chapter;
import app.model.QuizResult;
import app.model.QuizState;
import app.popup.PopupHelper;
import app.listeners.QuizLoadTask;

import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen where the user answers the quiz questions.
 */
public class QuizActivity extends m {

    /**
     * Read from PopupHelper.fileName when the activity object is constructed, not when onCreate
     * runs.
     */
    public String translationAsset = PopupHelper.fileName;

    public TextView statusText;
    public TextView scoreText;
    public TextView ayaText;
    public TextView ayaTextTranslated;
    public View langDivider;
    public RadioButton option1;
    public RadioButton option2;
    public RadioButton option3;
    public RadioButton option4;
    public RadioButton dummyRadio;

    /**
     * Used for two jobs: onCreate fills it with every candidate verse, then showQuestion clears it
     * and keeps the four answer options in display order, so choices.get(n - 1) is option n.
     */
    public ArrayList<Chapter> choices = new ArrayList<Chapter>();

    // For holding selected chapter numbers
    public ArrayList<Integer> selectedChapters = new ArrayList<Integer>();

    /**
     * Replaced in onCreate by the numOfQuestions extra, which also defaults to 10.
     */
    public int questionCount = 10;

    /**
     * Questions drawn from the candidate pool, indexed by currentIndex from 0 to questionCount -
     * 1.
     */
    public ArrayList<Chapter> questions = new ArrayList<Chapter>();
    public int currentIndex = 0;

    /**
     * One Chapter per selected chapter, carrying only its name and number; wrong options are drawn
     * from it.
     */
    public ArrayList<Chapter> allChapters = new ArrayList<Chapter>();

    /**
     * Indexed by question position; onCreate adds one per candidate verse, which is at least
     * questionCount whenever the draw succeeds.
     */
    public ArrayList<QuizState> questionStates = new ArrayList<QuizState>();
    /**
     * selectedIndex, correctIndex and hintIndex are 1-based option positions, where 0 means no
     * pick or no hint.
     */
    public int selectedIndex = 0;
    public int correctIndex = 0;
    public int hintIndex = 0;

    public RadioButton selectedButton;
    public Button answerButton;

    /**
     * Keyed by chapter name, so two chapters with the same _name would share one entry.
     */
    public HashMap<String, QuizResult> chapterStats = new HashMap<String, QuizResult>();

    /**
     * Placeholder until showQuestion writes the chapter name and verse number of the current
     * question.
     */
    public String feedbackText = "1";
    public LinearLayout quizLayout;

    /**
     * Text of the current verse, compared exactly against cached chapter verses to find a hint.
     */
    public String currentVerseText = "";

    /*
    This method is called when next/answer button is clicked.
     */
    public void giveAnswer(View view){
        // The same button serves as Answer and as Next, told apart by its current text. In Next
        // mode the text goes back to Answer before goNext runs, and goNext may still refuse to
        // advance.
        if(answerButton.getText().toString().equals(this.getResources().getString(
                R.string.next_question_text))){
            // reset button text for next iteration
            answerButton.setText(this.getString(R.string.answer_text));
            goNext(view);
            return;
        }

        // 0 means no option has been clicked since showQuestion reset the pick.
        if(selectedIndex > 0){

            // Marking the question finished is what later lets goNext advance past it.
            questionStates.get(currentIndex).finished = true;
            questionStates.get(currentIndex).setChosenOption(selectedIndex);

            // selectedIndex is 1-based while choices is 0-based.
            String chapName = choices.get(selectedIndex - 1).name;

            // answerPositions holds [correct position, hint position]; picking either one counts as
            // correct.
            if((questionStates.get(currentIndex).answerPositions.get(0) == selectedIndex) ||
                    questionStates.get(currentIndex).answerPositions.get(1) == selectedIndex){
                // Correct answer
                this.selectedButton.setTextColor(getResources().getColor(R.color.colorCorrectAnswer));
                questionStates.get(currentIndex).setFinished(true);
                questionStates.get(currentIndex).checkOption(this.selectedButton);
                QuizState.correctCount++;

                // Stats go to the chapter of the chosen option. Every option name comes from
                // allChapters or the question itself, so the map entry exists.
                chapterStats.get(chapName).correct++;
            }
            else{
                // wrong answer
                this.selectedButton.setTextColor(getResources().getColor(R.color.colorWrongAnswer));
                questionStates.get(currentIndex).setFinished(true);
                questionStates.get(currentIndex).uncheckOption(this.selectedButton);
                QuizState.wrongCount++;

                chapterStats.get(chapName).wrong++;
            }

            // set the other correct answers
            switch(correctIndex){
                case 1:
                    this.option1.setTextColor(getResources().getColor(R.color.colorCorrectAnswer));
                    questionStates.get(currentIndex).checkOption(this.option1);
                    break;
                case 2:
                    this.option2.setTextColor(getResources().getColor(R.color.colorCorrectAnswer));
                    questionStates.get(currentIndex).checkOption(this.option2);
                    break;
                case 3:
                    option3.setTextColor(getResources().getColor(R.color.colorCorrectAnswer));
                    questionStates.get(currentIndex).checkOption(this.option3);
                    break;
                case 4:
                    this.option4.setTextColor(getResources().getColor(R.color.colorCorrectAnswer));
                    questionStates.get(currentIndex).checkOption(this.option4);
                    break;
            }

            // Set hint color
            if(hintIndex >= 1){
                switch (hintIndex) {
                    case 1:
                        this.option1.setTextColor(getResources().getColor(R.color.colorCorrectAnswer));
                        break;
                    case 2:
                        this.option2.setTextColor(getResources().getColor(R.color.colorCorrectAnswer));
                        break;
                    case 3:
                        this.option3.setTextColor(getResources().getColor(R.color.colorCorrectAnswer));
                        break;
                    case 4:
                        this.option4.setTextColor(getResources().getColor(R.color.colorCorrectAnswer));
                        break;
                }
                hintIndex = 0;
            }

            // Edit score view text
            this.scoreText.setText(Html.fromHtml("Correct: " + QuizState.correctCount +
                    "<br /> <font color=\"#ff0000\">Wrong: " + QuizState.wrongCount + "</font>"));

            // Options are locked once answered so the choice cannot change; showQuestion enables
            // them again.
            option1.setEnabled(false);
            option2.setEnabled(false);
            option3.setEnabled(false);
            option4.setEnabled(false);
            // show some feedback
            try{
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.activity_toast_custom_view,
                        null);
                TextView text = (TextView) layout.findViewById(R.id.customToastText);
                // Shows the correct chapter and verse, plus the hint chapter's verse when
                // showQuestion found one.
                text.setText(feedbackText);
                Toast toast = new Toast(getApplicationContext());
                toast.setView(layout);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            catch (Exception ex){
                Toast toast = Toast.makeText(this, feedbackText, Toast.LENGTH_LONG);
                toast.show();
            }

            // On the last question the button is disabled, so no Next step follows, and
            // QuizLoadTask is run on the main thread after 2000 ms.
            if(currentIndex == this.questionCount - 1){
                // end of quiz, disable answer button
                answerButton.setEnabled(false);
                new Handler().postDelayed(new QuizLoadTask(this, this), 2000);
            }
        }
        else{
            Toast toast = Toast.makeText(this, "Please select your answer!", Toast.LENGTH_SHORT);
            toast.show();
        }
        // Runs in both branches. With no option picked, the next press takes the Next path, and
        // goNext rejects the unfinished question after the text has been set back to Answer.
        this.answerButton.setText(R.string.next_question_text);
    }

    /*
    This method is called when next/answer button is clicked.
     */
    public void goNext(View view){
        // Refuses to move on until giveAnswer has marked the question finished.
        if(!this.questionStates.get(currentIndex).finished){
            Toast toast = Toast.makeText(this, "Please confirm your answer!", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        // On the last question nothing happens here; the end of the quiz is handled in giveAnswer.
        if(currentIndex < this.questionCount - 1){
            currentIndex++;
            showQuestion();
            // Stays disabled until a radio option is clicked.
            answerButton.setEnabled(false);
        }
    }

    /**
     * This built-in method has to be overridden to set the layout view of this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // Reference to buttons and other controls on the layout
        Bundle extras = getIntent().getExtras();

        // Pick the selected chapter numbers
        this.selectedChapters = extras.getIntegerArrayList("selectedChapterNumbers");

        // The question count also chooses the minSelection and limit tier below.
        this.questionCount = extras.getInt("numOfQuestions", 10);

        this.ayaText = (TextView) findViewById(R.id.ayaText);
        this.langDivider = findViewById(R.id.lang_divider);

        this.ayaTextTranslated = (TextView) findViewById(R.id.ayaTextTranslated);
        this.ayaTextTranslated.setMovementMethod(new ScrollingMovementMethod());
        this.ayaTextTranslated.setScrollY(0);

        this.option1 = (RadioButton) findViewById(R.id.option1);
        this.option2 = (RadioButton) findViewById(R.id.option2);
        this.option3 = (RadioButton) findViewById(R.id.option3);
        this.option4 = (RadioButton) findViewById(R.id.option4);

        this.dummyRadio = (RadioButton) findViewById(R.id.dummy);

        this.statusText = (TextView) findViewById(R.id.status);
        this.scoreText = (TextView) findViewById(R.id.score);

        this.answerButton = (Button)findViewById(R.id.answerBtn);

        ayaText.setMovementMethod(new ScrollingMovementMethod());
        ayaText.setScrollY(0);

        // The translation text and its divider are shown or hidden together.
        if (PopupHelper.showTranslation) {
            this.ayaTextTranslated.setVisibility(View.VISIBLE);
            this.langDivider.setVisibility(View.VISIBLE);
        }
        else {
            this.ayaTextTranslated.setVisibility(View.GONE);
            this.langDivider.setVisibility(View.GONE);
        }

        // A chapter with more than limit verses contributes only its first minSelection verses, in
        // random order, while a shorter chapter contributes all of its verses. For 25 questions
        // minSelection is 11 and limit is 20, so a 30-verse chapter gives verses 1 to 11 and a
        // 15-verse chapter gives all 15.
        int minSelection = 4;
        int limit = 10;

        /*
        Based on how many questions are selected by the user, we need to know how many chapters
        are to be chosen
         */
        if(this.questionCount >= 20 && this.questionCount < 30){
            minSelection = 11;
            limit = 20;
        }
        else if(this.questionCount >= 30 && this.questionCount < 50){
            minSelection = 21;
            limit = 30;
        }
        else if(this.questionCount >= 50){
            minSelection = 41;
            limit = 40;
        }

        try
        {
            // Both asset files are read fully into Strings and parsed with org.json; any failure
            // sends the whole setup to the catch below.
            AssetManager am = getApplication().getAssets();
            InputStream istr = am.open("quran.json", AssetManager.ACCESS_BUFFER);
            String jsonStr = PopupHelper.readStream(istr);
            istr.close();

            JSONObject obj = new JSONObject(jsonStr);
            JSONArray suras = obj.getJSONObject("quran").getJSONArray("sura");

            // Initialize quiz elements to start quiz from beginning
            QuizState.correctCount = 0;
            QuizState.wrongCount = 0;

            // The translation file is indexed with the same sura and aya positions as quran.json.
            InputStream istr2 = am.open(this.translationAsset, AssetManager.ACCESS_BUFFER);
            String jsonStr2 = PopupHelper.readStream(istr2);
            istr2.close();

            JSONObject obj2 = new JSONObject(jsonStr2);
            JSONArray transSuras = obj2.getJSONObject("quran").getJSONArray("sura");

            // Create chapter cache
            PopupHelper.chapterCache = new HashMap<>();


            // Iterate selected chapters and pick a few verses for each for a random quiz
            for(int i = 0; i < this.selectedChapters.size(); i++){
                int pos = this.selectedChapters.get(i);
                JSONArray verses = suras.getJSONObject(pos).getJSONArray("aya");
                JSONArray transVerses = transSuras.getJSONObject(pos).getJSONArray("aya");

                Chapter chap = new Chapter();
                // name and number come from the _name and _index attributes, not from pos.
                chap.name = suras.getJSONObject(pos).getString("_name");
                chap.number = suras.getJSONObject(pos).getInt("_index");
                allChapters.add(chap);

                // Save score state for each chapter
                QuizResult qr = new QuizResult();
                // Every selected chapter gets a zeroed QuizResult, which giveAnswer relies on.
                chapterStats.put(chap.name, qr);

                PopupHelper.chapterCache.put(chap.number, verses);

                // If the chapter has more verses than the limit, get random ones from it
                if(verses.length() > limit){
                    // Keep pos numbers to be selected in a list
                    ArrayList<Integer> acc = new ArrayList<Integer>();
                    for(int k = 0; k < minSelection; k++){
                        acc.add(k);
                    }
                    Random rand = new Random();

                    while(acc.size() > 0){
                        int pick = rand.nextInt(acc.size());

                        Chapter choice = new Chapter();
                        choice.number = chap.number;
                        // Verse numbers are stored 1-based, while acc and k stay 0-based for the
                        // JSON lookups.
                        choice.setVerseNumber(acc.get(pick) + 1);
                        choice.setText(verses.getJSONObject(acc.get(pick)).getString("_text"));
                        choice.name = suras.getJSONObject(pos).getString("_name");

                        // Set the verse from the second file
                        choice.setTranslation(transVerses.getJSONObject(acc.get(pick)).getString("_text"));

                        this.choices.add(choice);

                        // Keep track of the state of each question
                        QuizState state = new QuizState();
                        this.questionStates.add(state);

                        acc.remove(pick);
                    }
                }
                else{
                    // Get all the verses from the chapter to prepare choices
                    for(int k = 0; k < verses.length(); k++){
                        Chapter choice = new Chapter();
                        choice.number = chap.number;
                        choice.setVerseNumber(k + 1);
                        choice.setText(verses.getJSONObject(k).getString("_text"));
                        choice.name = suras.getJSONObject(pos).getString("_name");

                        // Set the verse from the second file
                        choice.setTranslation(transVerses.getJSONObject(k).getString("_text"));

                        this.choices.add(choice);

                        // Keep track of the state of each question
                        QuizState state = new QuizState();
                        this.questionStates.add(state);
                    }
                }
            }

            // Fill out the question list
            Random rand = new Random();
            for(int i = 0; i < this.questionCount; i++){
                int choice = rand.nextInt(this.choices.size());
                this.questions.add(this.choices.get(choice));
                this.choices.remove(choice);
            }

            // show the first question
            this.showQuestion();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set here as well as in showQuestion so the labels appear even when loading failed.
        this.statusText.setText("Question " + (currentIndex + 1) + " of " + this.questionCount);
        this.scoreText.setText(Html.fromHtml("Correct: " + QuizState.correctCount +
                "<br /> <font color=\"#ff0000\">Wrong: " + QuizState.wrongCount + "</font>"));

        this.i().c(true);
        this.i().d(true);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.i().a(Html.fromHtml("<font color=\"#000000\">" +
                this.getString(R.string.app_name) + "</font>"));
        this.i().a(this.getResources().getDrawable(R.drawable.action_bar_bg));

        quizLayout = (LinearLayout) findViewById(R.id.quizLayout);

        // Load ad
        AdView mAdView = (AdView) findViewById(R.id.adView);
        PopupHelper.loadAd(mAdView);
    }

    // Support functions
    public final void showQuestion(){
        this.statusText.setText("Question " + (currentIndex + 1) + " of " + this.questionCount);
        this.ayaText.setText(this.questions.get(currentIndex).text);
        // show the second text if enabled
        if (PopupHelper.showTranslation) {
            this.ayaTextTranslated.setText(this.questions.get(currentIndex).translation);
        }
        // From here on choices holds only the four answer options; the candidate pool is not
        // needed after onCreate's draw.
        this.choices.clear();
        currentVerseText = this.questions.get(currentIndex).text;

        // New options are drawn only for a question that has not been answered yet.
        if (!this.questionStates.get(currentIndex).finished) {
            // Load new questions

            ArrayList<Chapter> otherChapters = (ArrayList<Chapter>) this.allChapters.clone();

            // prepare the answers
            Chapter question = this.questions.get(currentIndex);

            // remove the correct choice from list
            for(int i = 0; i < otherChapters.size(); i++){
                // Removing the question's chapter by number leaves only wrong chapters to draw
                // from.
                if(this.questions.get(currentIndex).number == otherChapters.get(i).number){
                    otherChapters.remove(i);
                    break;
                }
            }

            //Pick 3 wrong answers from the list
            feedbackText = question.name + " Verse no: " + question.verseNumber;
            // Three wrong chapters are needed besides the question's own, which is why at least
            // four chapters must be selected.
            ArrayList<Chapter> answerChoices = new ArrayList<Chapter>();
            answerChoices.add(question);
            Random rand = new Random();
            for(int i = 0; i < 3; i++){
                int choice = rand.nextInt(otherChapters.size());
                answerChoices.add(otherChapters.get(choice));
                otherChapters.remove(choice);
            }

            // Now that we have all the answer choices, shuffle them and display to user
            for(int i = 0; i < 4; i++){
                // Each pass moves one remaining option into choices, so after four passes all four
                // are placed in random order and answerChoices is empty.
                int choice = rand.nextInt(answerChoices.size());
                this.choices.add(answerChoices.get(choice));

                // Only one option can match, because the wrong options were filtered by chapter
                // number.
                if(answerChoices.get(choice).number == question.number){
                    // store correct choice index (1-based) and a slot for the hint
                    ArrayList<Integer> tempList = new ArrayList<Integer>();
                    tempList.add(i + 1);
                    tempList.add(0); // for hint
                    // answerPositions becomes [correct position, 0]; the hint loop may fill slot 1.
                    this.questionStates.get(currentIndex).answerPositions = tempList;

                    // correctIndex mirrors slot 0 of answerPositions for use in giveAnswer and in
                    // the hint search.
                    correctIndex = i + 1;
                }


                answerChoices.remove(choice);
            }

        }
        else{
            // Show the previously chosen questions back to the user
            this.option1.setText(this.questionStates.get(this.currentIndex).answers[0]);
            this.option2.setText(this.questionStates.get(this.currentIndex).answers[1]);
            this.option3.setText(this.questionStates.get(this.currentIndex).answers[2]);
            this.option4.setText(this.questionStates.get(this.currentIndex).answers[3]);
        }

        // uncheck radio buttons
        this.option1.setChecked(false);
        this.option2.setChecked(false);
        this.option3.setChecked(false);
        this.option4.setChecked(false);

        this.dummyRadio.toggle();

        // Scroll view to the top
        this.ayaText.setScrollY(0);

        // Re-enable all buttons for the next question
        this.option1.setEnabled(true);
        this.option2.setEnabled(true);
        this.option3.setEnabled(true);
        this.option4.setEnabled(true);

        // Reset color of all options
        this.option1.setTextColor(getResources().getColor(R.color.colorBlack));
        this.option2.setTextColor(getResources().getColor(R.color.colorBlack));
        this.option3.setTextColor(getResources().getColor(R.color.colorBlack));
        this.option4.setTextColor(getResources().getColor(R.color.colorBlack));
        // Clears the previous pick, so giveAnswer asks for a selection until an option is clicked
        // again.
        this.selectedIndex = 0;

        // Disable next button
        this.answerButton.setEnabled(false);

        // Show the new option names
        if (this.choices.size() > 3 && !this.questionStates.get(currentIndex).finished) {
            // Option n shows choices.get(n - 1); an answered question already got its texts from
            // QuizState above.
            this.option1.setText(this.choices.get(0).name);
            this.option2.setText(this.choices.get(1).name);
            this.option3.setText(this.choices.get(2).name);
            this.option4.setText(this.choices.get(3).name);
        }

        // Show hint: find another option whose chapter holds the same verse text
        int i = 0;
        // Scans each wrong option's cached chapter for a verse with exactly the current text. The
        // first hit, in option order, becomes the hint: it fills slot 1 of answerPositions, which
        // makes that option count as correct too, and adds its verse number to feedbackText. If
        // option 3's chapter has the same text at index 12, hintIndex becomes 3 and the feedback
        // gains Verse no: 13.
        while(i < 4){
            if(this.correctIndex != i + 1){
                int chapNumber = this.choices.get(i).number;
                int chapLength = PopupHelper.chapterCache.get(chapNumber).length();
                int j = 0;
                while(j < chapLength){
                    String chapText = "";
                    try {
                        chapText = PopupHelper.chapterCache.get(chapNumber).getJSONObject(j).getString("_text");
                    }
                    catch(JSONException ex){
                        // A verse that fails to parse is skipped rather than ending the search.
                        j++;
                        continue;
                    }
                    if(currentVerseText.equals(chapText)){
                        // Found the set. Exit out of function.
                        hintIndex = (i + 1);
                        this.questionStates.get(currentIndex).answerPositions.set(1, this.hintIndex);
                        this.feedbackText += ("\n\n" + this.choices.get(i).name + " Verse no: " + (j + 1));
                        // Returning here limits each question to one hint.
                        return;
                    }

                    j++;
                }
            }

            i++;
        }
    }

    /*
    Called from the layout
     */
    public void onOptionsRadioButtonClicked(View v){
        // Any option click enables the Answer button and records the option's 1-based position and
        // button, which giveAnswer reads.
        this.answerButton.setEnabled(true);
        // Find which radio button was currently pressed
        switch(v.getId()){
            case R.id.option1:
                this.selectedIndex = 1;
                this.selectedButton = this.option1;
                break;
            case R.id.option2:
                this.selectedIndex = 2;
                this.selectedButton = this.option2;
                break;
            case R.id.option3:
                this.selectedIndex = 3;
                this.selectedButton = this.option3;
                break;
            case R.id.option4:
                this.selectedIndex = 4;
                this.selectedButton = this.option4;
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.other_screen_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.about:
                PopupHelper.showAboutPopup(this, this.quizLayout);
                return true;

            case R.id.main:
                PopupHelper.showRestartQuizPopup(this, this.quizLayout);
                return true;

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
