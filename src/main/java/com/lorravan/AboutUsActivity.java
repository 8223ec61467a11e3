/*
 * Screen for the about page: after BaseActivity's shared setup, it places AboutUsFragment as the
 * window's only content.
 */
package com.lorravan;

import android.os.Bundle;

import com.lorravan.gui.AboutUsCallbacks;
import com.lorravan.gui.AboutUsFragment;

public class AboutUsActivity extends BaseActivity implements AboutUsCallbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(new AboutUsFragment());
    }
}
