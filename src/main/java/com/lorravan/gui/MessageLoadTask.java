package com.lorravan.gui;

import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ListView;

import com.lorravan.MessageActivity;
import com.lorravan.R;
import com.lorravan.lib.ArticleParser;
import com.lorravan.d.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Downloads a JSON array of messages, binds it to msgitemlist, and switches the status line to
 * "Messages".
 */
final class MessageLoadTask extends AsyncTask<String, Integer, String>{
	final MessageFragment fragment;
	
	MessageLoadTask(MessageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override	
	protected final String doInBackground(String... params) {
		String jsonStr = AppUtils.downloadString(params[0]);
	     return jsonStr;
	}
	  
	@Override
	protected final void onPostExecute(String jsonStr) {
		
		try {
				// An empty or non-array response throws here. The catch then shows the connection
				// error in place of the wait text, and leaves the list unset.
				JSONArray msgs = new JSONArray(jsonStr);
				
				ArticleParser parser = new ArticleParser();
				
			
				ArrayList items = parser.parseArticles(msgs);
				
				ListView itemlistView = (ListView) fragment.getActivity().findViewById(R.id.msgitemlist);
					
				// The activity must be a MessageActivity for getFontName. Otherwise the cast
				// throws and is caught like a parse failure.
				MessageAdapter adapter = new MessageAdapter(fragment.getActivity(), R.layout.list_message, items, ((MessageActivity)fragment.getActivity()).getFontName());
	    	     
	    	     // updating listview
	    	      itemlistView.setAdapter(adapter);
	    	    
			  itemlistView.setSelection(0);  
			  itemlistView.setClickable(true);
			         
			  
			// On item click listener
			  itemlistView.setOnItemClickListener(new MessageItemClickListener(this));
		    	String msg = "Messages";
			  	
			  	fragment.showMessage(msg, R.color.subheader_bg, Color.WHITE);
			  	
		} catch (Exception e) {
			e.printStackTrace();
			// Only while the screen is still open: a closed one has no status line.
			if (fragment.getActivity() != null)
				fragment.showMessage(fragment.getString(R.string.msg_error_connection), R.color.std_info, Color.WHITE);
		}
	}
}
