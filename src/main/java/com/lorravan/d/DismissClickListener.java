/*
 * Click listener that dismisses the dialog it was given, used for a dialog's close button.
 */
package com.lorravan.d;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
	/** member variables */
    private Dialog d;

    DismissClickListener(Dialog d)
    {
        this.d = d;
    }

    @Override
    public final void onClick(View v)
    {
        this.d.dismiss();
    }
}
