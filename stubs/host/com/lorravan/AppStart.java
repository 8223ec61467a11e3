package com.lorravan;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lorravan.lib.FeedItem;
import com.lorravan.lib.MenuItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start, not a test: Robolectric stands in for the device and hosts MainActivity, the
 * launcher activity, against the servers at the app's host names (stubs/hosts points them at the
 * stand-in server). It lets the section load and prints what the main screen shows.
 * Run by `mvn test -Pstart`, left out of the ordinary test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        if (main.isFirstRun()) {
            System.out.println("First run: the help screen shows over the list; pressing Back and Refresh.");
            main.getFragmentManager().popBackStackImmediate();
            shadowOf(main).clickMenuItem(R.id.menu_refresh);
            settle();
        }

        System.out.println("Section: " + main.getTitle());
        System.out.println("Drawer:");
        ListAdapter drawer = ((ListView) main.findViewById(R.id.drawer)).getAdapter();
        for (int i = 0; i < drawer.getCount(); i++) {
            System.out.println("  " + ((MenuItem2) drawer.getItem(i)).getTitle());
        }
        System.out.println("Rows:");
        ListAdapter rows = ((ListView) main.findViewById(R.id.itemlist)).getAdapter();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            FeedItem item = (FeedItem) rows.getItem(i);
            System.out.println("  " + item.getTitle() + "  [" + item.getCategory() + "]");
        }
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing()) {
            System.out.println("Alert: " + shadowOf(alert).getMessage());
        }
    }

    /** Runs the main thread while the downloads and images come in. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }
}
