/*
 * Click handler on the about page that starts a mail intent addressed to the contact_email string
 * resource.
 */
package com.lorravan.gui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorravan.R;

/**
 * Writes to the maker's contact address.
 */
final class ContactClickListener implements View.OnClickListener {
	private AboutUsFragment owner;
	
	ContactClickListener(AboutUsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// ACTION_SENDTO with a mailto: URI is answered only by apps that handle mail.
		owner.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + owner.getString(R.string.contact_email))));
	}
}
