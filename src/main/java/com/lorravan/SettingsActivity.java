/*
 * A single checkbox, built in code with no layout, shows and flips the Zawgyi setting. Each change
 * is written at once, and MainActivity rebuilds its drawer when this screen closes.
 */
package com.lorravan;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.lorravan.b.PaddedCheckBox;
import com.lorravan.d.AppUtils;
import com.lorravan.lib.FeedCategories;

/**
 * One setting: the Zawgyi font.
 */
public class SettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaddedCheckBox zawgyi = new PaddedCheckBox(this);
        zawgyi.setText(R.string.setting_zawgyi);
        // Checked unless the stored value is exactly "false", as isTrueSetting reads it.
        zawgyi.setChecked(AppUtils.isTrueSetting(this));
        zawgyi.setOnCheckedChangeListener(this);
        setContentView(zawgyi);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        savePreference(FeedCategories.SETTING_KEY, checked ? "true" : "false");
    }
}
