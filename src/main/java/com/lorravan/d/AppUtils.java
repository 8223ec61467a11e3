/*
 * Static helpers cover timestamps, preference reads, plain HTTP GET downloads, joining lists,
 * image and alert dialogs, MD5 hex hashing and array lookup. An instance also tracks a pair of
 * current values that can be swapped between x and y. It keeps three layers of state: defaults, a
 * pending pair and the current pair. Integer.MIN_VALUE means an axis was not supplied.
 * setDefaultValues resets to defaults, setPendingValues applies a pair through the swap, and
 * setSwapped recomputes the current pair from pending or default values.
 */
package com.lorravan.d;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.lorravan.R;
import com.lorravan.lib.FeedCategories;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

public class AppUtils
{
	/** member variables */
	private int currentX = 0;
    private int currentY = 0;
    /**
     * Integer.MIN_VALUE here means no pending value for this axis, so setSwapped falls back to the
     * default for the slot it fills.
     */
    private int pendingX = Integer.MIN_VALUE;
    private int pendingY = Integer.MIN_VALUE;
    private int defaultX = 0;
    private int defaultY = 0;
    /**
     * When true, incoming x lands in currentY and y in currentX, and getPrimary reads currentY.
     */
    private boolean swapped = false;
    /**
     * Set by setPendingValues and cleared by setDefaultValues. It decides whether setSwapped
     * rebuilds from the pending pair or from the defaults.
     */
    private boolean hasPending = false;
	
	
    /** datetime format */
    public static String getTimestamp()
    {         	
    	// Uses the device's default locale and time zone, with 24-hour hours (HH).
    	String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
    	return date;
    }
        
    /** read shared prefs */
    public static String getPreference(Context context, String key, String defaultValue)
    {
    	// All reads go to the single private preferences file named by FeedCategories.PREF_NAME. A
    	// missing key returns defaultValue.
    	SharedPreferences sharedPreferences = context.getSharedPreferences(FeedCategories.PREF_NAME, Context.MODE_PRIVATE);
    	
    	return sharedPreferences.getString(key, defaultValue);
    }
    
    /** download json */
	public static String downloadString(String url) 
	{
		String result;
		HttpParams httpParameters = new BasicHttpParams();
		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient(httpParameters);
		HttpGet get = new HttpGet(url);
		try {
			HttpResponse response = client.execute(get);
			// Only a 200 status is read. Any other status, or an exception before reading, leaves
			// the builder empty, so the caller gets an empty string rather than null.
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
			  HttpEntity entity = response.getEntity();
			  InputStream content = entity.getContent();
			  // InputStreamReader without a charset decodes with the platform default.
			  BufferedReader reader = new BufferedReader(new InputStreamReader(content));
			  String line;
			  while((line = reader.readLine()) != null){
			   // readLine strips line terminators, so the lines are concatenated with no
			   // separator. An exception partway through returns what was read so far.
			   builder.append(line);
			  }
			} else {
					Log.e("JSON", "Failed to download file" );
			}
		} catch (Exception e) {
				e.printStackTrace();
		}
		// Closes the connection and its stream, whether or not the body was read.
		client.getConnectionManager().shutdown();
		result = builder.toString();
		return result;
	}
	
	/** join values of array into string with specified delimiter */
	public static String joinItems(String delimiter, ArrayList itemList)
	{
		StringBuilder results = new StringBuilder();
		// The delimiter is empty before the first item. For example, ["a", "b"] with "," gives
		// "a,b", and an empty list gives "".
		String itemDelimiter = "";
	    
		for (Object item : itemList) {
	    	results.append(itemDelimiter).append(item);
	    	itemDelimiter = delimiter;
	    }
	     
	    return results.toString();
	}
	
	/** display zoomed image */
	public static void showImageDialog(Context ctx, String url)
	{
		// An empty url shows no dialog.
		if(!url.equals("")) {
			final Dialog dialog = new Dialog(ctx);
	    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_image);
			dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Cancelable, so the back key dismisses it as well as the close button.
			dialog.setCancelable(true);
			
			final ImageView imgview = (ImageView) dialog.findViewById(R.id.full_image);
			ImageLoaderHelper.display(imgview, url, null);

			final Button btnClose = (Button) dialog.findViewById(R.id.btn_close);
			btnClose.setOnClickListener(new DismissClickListener(dialog));

	    	//show the dialog
			dialog.show();
		}
	}
	
	/** display alert dialog */
	public static void showAlert(Context ctx, String prefix, String title, String message)
	{
		AlertDialog.Builder dlg = new AlertDialog.Builder(ctx)
        								.setPositiveButton("OK", new NoOpClickListener());
		// Only a prefix equal to STATUS_ERROR gets the error icon. Any other prefix gets the
		// warning icon.
		if(prefix.equals(FeedCategories.STATUS_ERROR)) {
        	dlg.setIcon(R.drawable.alert_error);
		} else {
        	dlg.setIcon(R.drawable.alert_warning);
		}
		
		// An empty title or message is left unset rather than shown blank.
		if(!title.equals("")) { dlg.setTitle(title); } 
		if(!message.equals("")) { dlg.setMessage(message); }
		dlg.show();
	}
    
    public static boolean isTrueSetting(Context context)
    {
    	// Any stored value except the exact string "false" counts as true, and a missing key reads
    	// as "true".
    	return (!AppUtils.getPreference(context, FeedCategories.SETTING_KEY, "true").equals("false"))? true : false;
    }
    
    public static boolean containsValue(int[] values, int val)
	{
		boolean result = false;
		// Stops at the first match. An empty array returns false.
		for(int i : values){
		   if(i == val){
		      result = true;
		      break;
		   }
		}
		return result;
	}
    
    public static String md5(String s)
	{
		String hash = null;
	    try {
	        MessageDigest digest = MessageDigest.getInstance("MD5");
	        // getBytes uses the platform default charset, so non-ASCII input hashes differently
	        // across charsets.
	        byte[] bytes = s.getBytes();
	        digest.update(bytes);
	        bytes = digest.digest();
	        StringBuffer sb = new StringBuffer();
	        for(int i=0; i<bytes.length; i++) {
	        	// Masking with 0xFF makes the byte 0..255, and OR with 0x100 forces three hex
	        	// digits. Cutting the first digit keeps a leading zero: byte 0x0A becomes "10a"
	        	// and then "0a".
	        	sb.append(Integer.toHexString(bytes[i]&0xFF|0x100).substring(1,3));
	        }
	        hash = sb.toString();
	    } 
	    catch (NoSuchAlgorithmException e) {
	    }
		// Null only when MD5 is unavailable. Otherwise it is 32 lowercase hex characters.
		return hash;
	}
	
	/**
	 * Records the raw pair and applies it immediately through the swap. An axis passed as
	 * MIN_VALUE keeps its current value. For example, when swapped, setPendingValues(3, MIN_VALUE)
	 * sets currentY to 3 and leaves currentX alone.
	 */
	public void setPendingValues(int x, int y) 
	{
        pendingX = x;
        pendingY = y;
        hasPending = true;
        if (swapped) {
            if (y != Integer.MIN_VALUE) currentX = y;
            if (x != Integer.MIN_VALUE) currentY = x;
        } else {
            if (x != Integer.MIN_VALUE) currentX = x;
            if (y != Integer.MIN_VALUE) currentY = y;
        }
    }

    public void setSwapped(boolean swapped_) {
        // An unchanged flag returns early, so current values are recomputed only on a real toggle.
        if (swapped_ == swapped) return;
        swapped = swapped_;
        if (hasPending) {
            if (swapped) {
                // Rebuilds from the stored pending pair instead of exchanging currentX and
                // currentY, so a missing pending axis falls back to the default of the slot it
                // fills. With pending (5, MIN_VALUE), turning swap on gives currentX = defaultX
                // and currentY = 5.
                currentX = pendingY != Integer.MIN_VALUE ? pendingY : defaultX;
                currentY = pendingX != Integer.MIN_VALUE ? pendingX : defaultY;
            } else {
                currentX = pendingX != Integer.MIN_VALUE ? pendingX : defaultX;
                currentY = pendingY != Integer.MIN_VALUE ? pendingY : defaultY;
            }
        } else {
            // Without a pending pair the defaults are restored, whichever orientation is set.
            currentX = defaultX;
            currentY = defaultY;
        }

    }

    public int getCurrentX() 
    {
        return currentX;
    }

    public void setDefaultValues(int x, int y) 
    {
        // Defaults discard any pending pair. A MIN_VALUE axis leaves both its default and its
        // current value unchanged.
        hasPending = false;
        if (x != Integer.MIN_VALUE) currentX = defaultX = x;
        if (y != Integer.MIN_VALUE) currentY = defaultY = y;
    }

    public int getCurrentY() 
    {
        return currentY;
    }

    public int getPrimary() 
    {
        // Primary follows the swap: currentX when unswapped, currentY when swapped. getSecondary
        // is the opposite.
        return swapped ? currentY : currentX;
    }

    public int getSecondary() 
    {
        return swapped ? currentX : currentY;
    }
}
