/*
 * Fragment for the about screen. It inflates its layout once, then on every start fills the header
 * image, description and app version, wires the contact, share, rate and more-apps buttons to
 * listener objects, and applies a custom font. The host activity must implement AboutUsCallbacks
 * and AppInfoProvider and be an AboutUsActivity. Only the first is checked, in onAttach; the
 * others fail with a ClassCastException in onStart.
 */
package com.lorravan.gui;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravan.AboutUsActivity;
import com.lorravan.AppConfig;
import com.lorravan.AppInfoProvider;
import com.lorravan.R;
import com.lorravan.lib.FeedCategories;

public final class AboutUsFragment extends Fragment
{
	/** member interface */
	AboutUsCallbacks listener;
	
    
    @Override
    /** interface attachment */
	public final void onAttach(Activity activity) 
    {
        super.onAttach(activity);
        
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // A wrong host is rethrown with the activity's name, so it fails at attach time
            // instead of at first callback.
            listener = (AboutUsCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Listener");
        }
    }
    
    @Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        LayoutInflater i = LayoutInflater.from(getActivity());
        // Inflated with no parent, so the root element's layout params are not resolved against
        // the container.
        View rootView = i.inflate(R.layout.fragment_aboutus, null);
        
        return rootView;
    }
    
    @Override
	public final void onStart() 
    {
		super.onStart();
		
		//set header/banner
    	ImageView header_img = (ImageView) getActivity().findViewById(R.id.header_img);
    	// Lookups go through the activity's whole view hierarchy rather than rootView, so these
    	// ids must be unique there.
    	header_img.setImageResource(AppConfig.getHeaderImage());
    	
    	TextView lbl_aboutus_c = (TextView) getActivity().findViewById(R.id.desc);
		lbl_aboutus_c.setText(getString(R.string.aboutus_desc));
	
		//setup button events
        Button btncontact = (Button) getActivity().findViewById(R.id.btn_contact);
        btncontact.setOnClickListener(new ContactClickListener(AboutUsFragment.this));
        
		Button detail_btn_share = (Button) getActivity().findViewById(R.id.detail_btn_share);
		// Share receives the store URL and a download message. Rate receives the same store URL.
		detail_btn_share.setOnClickListener(new ShareClickListener(AboutUsFragment.this, getResources().getString(R.string.url_playstore), getResources().getString(R.string.download_app)));
		
		Button detail_btn_rate = (Button) getActivity().findViewById(R.id.detail_btn_rate);
		detail_btn_rate.setOnClickListener(new RateClickListener(AboutUsFragment.this, getResources().getString(R.string.url_playstore)));
		
		Button detail_btn_more = (Button) getActivity().findViewById(R.id.detail_btn_more);
		detail_btn_more.setOnClickListener(new MoreAppsClickListener(AboutUsFragment.this));

		//display app version
		TextView appver = (TextView) getActivity().findViewById(R.id.appver);
		// The version comes from the host's AppInfoProvider and is appended after a colon.
		appver.setText(getResources().getString(R.string.current_app_ver) +": "+ ((AppInfoProvider) getActivity()).getAppVersion());

        // The font name comes from the host as an AboutUsActivity.
        String fontName = ((AboutUsActivity)getActivity()).getFontName();

        //handle font changes
        if(!fontName.equals(FeedCategories.DEFAULT_FONT)) {
        	Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/"+ fontName);
        	btncontact.setTypeface(font);
        	detail_btn_share.setTypeface(font);
        	detail_btn_rate.setTypeface(font);
        	detail_btn_more.setTypeface(font);
        	lbl_aboutus_c.setTypeface(font);
        }
    }
}
