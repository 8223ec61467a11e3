/*
 * Dialog button listener with no action, so pressing the button only closes the dialog.
 */
package com.lorravan.d;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
	    //do nothing
	}
}
