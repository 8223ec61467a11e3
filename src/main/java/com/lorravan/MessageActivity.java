/*
 * Screen that shows MessageFragment after BaseActivity's shared setup; MainActivity opens it from
 * the messages menu entry.
 */
package com.lorravan;

import android.os.Bundle;

import com.lorravan.gui.MessageFragment;

public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(new MessageFragment());
    }
}
