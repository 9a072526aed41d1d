/*
 * Shows the chapter-selection screen, and when it is launched with intent extras it first forwards
 * them to MessageActivity. onCreate builds one ChapterItem per entry of the suranames array
 * resource and hands that list to a ChapterAdapter shown in a RecyclerView. It attaches
 * ConfirmChaptersListener to the lookup button and SelectAllListener to the select-all checkbox;
 * both receive the activity itself. The static showMessage lets any code holding the activity
 * raise the insufficient-selection toast.
 */
package com.velraro.junaidalam.quranquiz;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.a.a.m;
import b.n.a.l;

import app.model.ChapterItem;
import app.popup.PopupHelper;
import app.adapter.ChapterAdapter;
import app.listeners.ConfirmChaptersListener;
import app.listeners.SelectAllListener;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Main activity where user selects the chapters for the quiz
 */
public class MainActivity extends m {

    /**
     * These view fields are looked up once in onCreate and stay null until setContentView and
     * findViewById have run.
     */
    public Button lookupButton;
    public TextView labelText;
    public CheckBox selectAllCheckBox;

    // Keep track of all selected chapter numbers
    public ArrayList<Integer> selectedChapters = new ArrayList<Integer>();
    /**
     * Filled in onCreate in the same order as the suranames resource, so list index i matches
     * resource entry i; the adapter is built over this same list object.
     */
    public ArrayList<ChapterItem> suras;

    /**
     * Root layout, used as the anchor view for the About popup.
     */
    public LinearLayout mainLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Any extras trigger a hand-off: the values are copied into a new MessageActivity intent,
        // with chapter turned from String into int because MessageActivity reads it with getInt.
        // If chapter is absent or not numeric, parseInt throws, the catch only logs it and no
        // MessageActivity starts; setup of this screen continues either way.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String mode = extras.getString("mode");
                int chapter = Integer.parseInt(extras.getString("chapter"));
                String verse = extras.getString("verse");
                String header = extras.getString("header");
                String message = extras.getString("message");

                Intent intent = new Intent(this, MessageActivity.class);
                intent.putExtra("mode", mode);
                intent.putExtra("chapter", chapter);
                intent.putExtra("verse", verse);
                intent.putExtra("header", header);
                intent.putExtra("message", message);
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.i("Error", e.toString());
        }

        this.lookupButton = (Button) findViewById(R.id.lookup);
        this.labelText = (TextView) findViewById(R.id.label);
        this.mainLayout = (LinearLayout) findViewById(R.id.mainLayout);

        // The label is parsed as HTML so the minimum-selection hint renders in red.
        this.labelText.setText(Html.fromHtml("Select Chapters " + "(<font size=\"13\" color=\"#ff0000\">select" +
                " at least 4 chapters</font>)"));

        selectAllCheckBox = (CheckBox) findViewById(R.id.selectAllCbx);
        suras = new ArrayList<ChapterItem>();
        // A TypedArray from obtainTypedArray must be recycled, which is done once every name has
        // been copied out.
        TypedArray sArray =
                getResources().obtainTypedArray(R.array.suranames);
        for (int i = 0; i < sArray.length(); i++) {
            String suraName = sArray.getString(i);
            ChapterItem sura = new ChapterItem(suraName, false);
            this.suras.add(sura);
        }
        sArray.recycle();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.listview);
        ChapterAdapter adapter = new ChapterAdapter(this.suras);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.a(new l(this, LinearLayout.VERTICAL));
        recyclerView.setAdapter(adapter);

        lookupButton.setOnClickListener(new ConfirmChaptersListener(this));
        // SelectAllListener is the only listener given the adapter as well as the activity.
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllListener(this, adapter));

        this.i().a(Html.fromHtml("<font color=\"#000000\">" +
                getString(R.string.app_name) + "</font>"));
        this.i().a(this.getResources().getDrawable(R.drawable.action_bar_bg));

        // The same fullscreen flags are set in each of the screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Load ad
        AdView mAdView = (AdView) findViewById(R.id.adView);
        PopupHelper.loadAd(mAdView);
    }

    /**
     * For showing feedback (a toast popup)
     */
    public static void showMessage(MainActivity hostActivity, String text){
        // Forwards to the instance method of the given activity, so the activity must be non-null.
        hostActivity.showInsufficientToast(text);
    }

    /**
     * Builds a centred custom toast whose header is always Insufficient Selection and whose body
     * is the given message. Any exception during inflation or setup drops to a plain toast with
     * the same text; the fallback shows for LENGTH_LONG, while the custom toast uses LENGTH_SHORT.
     */
    public final void showInsufficientToast(String message) {
        try{
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with a null parent because a toast view has no container to attach to.
            View layout = inflater.inflate(R.layout.activity_toast_custom_view,
                    null);
            TextView headerView = (TextView)layout.findViewById(R.id.toastHeader);
            headerView.setText("Insufficient Selection");
            TextView text = (TextView) layout.findViewById(R.id.customToastText);
            text.setText(message);
            Toast toast = new Toast(getApplicationContext());
            toast.setView(layout);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        catch (Exception ex){
            // Fall back to a plain toast
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.about:
                PopupHelper.showAboutPopup(this, this.mainLayout);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
