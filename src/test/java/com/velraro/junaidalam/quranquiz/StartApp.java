/*
 * Looks up the app's launcher activity through the package's launch intent and brings it up under
 * Robolectric. It then walks the content view depth first, printing the action bar title in
 * brackets and then one line per visible text.
 */
package com.velraro.junaidalam.quranquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does and prints what the launcher screen shows:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the next line then
        // throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible in turn, so views filled in
        // during onResume are printed too.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Throws if the theme gives no action bar, since getActionBar() then returns null.
        System.out.println("[" + activity.getActionBar().getTitle() + "]");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /** Prints each shown text, and every row of a list, in screen order. */
    static void print(View view) {
        // An invisible or gone view hides its whole subtree, so none of its children are visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // This check comes before ViewGroup because an AdapterView is also a ViewGroup. Asking its
        // adapter reaches every row, not only the ones laid out as children.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // A null convertView makes the adapter build a fresh row for each position. With
                // the RecyclerView stub, that means onCreateViewHolder and then onBindViewHolder
                // for each row.
                print(list.getAdapter().getView(i, null, list));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            // Check boxes and switches are TextViews too, so they reach this branch and get their
            // checked state printed ahead of the label.
            String box = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") : "";
            System.out.println(box + ((TextView) view).getText());
        }
    }
}
