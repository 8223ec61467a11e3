package com.lorravan;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.lorravan.d.AppUtils;
import com.lorravan.lib.FeedCategories;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * What every screen shares: the font setting, the preferences, the app's version and the intents
 * that leave the app.
 */
public abstract class BaseActivity extends Activity implements AppInfoProvider {

    /** Sets up the image loader with its defaults, once: the first screen to open does it. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ImageLoader.getInstance().isInited())
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
    }

    /** The Zawgyi font while the setting is on, else the system typeface. */
    public String getFontName() {
        return AppUtils.isTrueSetting(this) ? "ZAWGYIONE.TTF" : FeedCategories.DEFAULT_FONT;
    }

    public void applyFont(TextView view) {
        String fontName = getFontName();
        if (!fontName.equals(FeedCategories.DEFAULT_FONT)) {
            view.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontName));
        }
    }

    /** Writes into the preferences that AppUtils.getPreference reads. */
    public void savePreference(String key, String value) {
        getSharedPreferences(FeedCategories.PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    @Override
    public String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public float getScale() {
        return getResources().getDisplayMetrics().density;
    }

    public void share(String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Shows the screen's one fragment. */
    protected void showFragment(Fragment fragment) {
        getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
