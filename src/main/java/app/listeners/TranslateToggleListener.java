/*
 * Reacts to the radio group's choice by setting the static PopupHelper translation flag on only
 * for the translate option, and by enabling the four language buttons only in that case.
 */
package app.listeners;

import android.widget.RadioGroup;

import app.popup.PopupHelper;

import com.velraro.junaidalam.quranquiz.R;
import com.velraro.junaidalam.quranquiz.ShowSelectedChaptersActivity;

public class TranslateToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final ShowSelectedChaptersActivity activity;


    public TranslateToggleListener(ShowSelectedChaptersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // showTranslation is static, shared by all PopupHelper users. It ends true only when the
        // translate button is checked.
        PopupHelper.showTranslation = false;
        boolean showTrans = checkedId == R.id.translate;
        if (showTrans) {
            PopupHelper.showTranslation = true;
        }
        // The buttons are disabled whenever translation is off, so a language can be picked only
        // while translated text will be shown.
        activity.englishButton.setEnabled(showTrans);
        activity.hindiButton.setEnabled(showTrans);
        activity.bengaliButton.setEnabled(showTrans);
        activity.urduButton.setEnabled(showTrans);
    }
}
