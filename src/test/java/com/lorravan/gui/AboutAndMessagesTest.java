/*
 * Drives the about screen and the messages screen through Robolectric and checks what they show
 * and which intents their taps start. The about test clicks each button in turn through click,
 * which takes the next started intent off the activity's shadow, so each assertion sees only the
 * intent from its own click. The messages test reaches MessageActivity from the main menu and
 * first sees the connection error. It then serves a JSON list from the base class's local server
 * and runs MessageLoadTask by hand against it.
 */
package com.lorravan.gui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorravan.AboutUsActivity;
import com.lorravan.MainActivity;
import com.lorravan.MessageActivity;
import com.lorravan.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutAndMessagesTest extends AppTestBase {

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * starts, and a click that starts nothing gives null.
     */
    private static Intent click(AboutUsActivity about, int button) {
        about.findViewById(button).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void aboutShowsTheVersionAndEachButtonSendsItsIntent() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View screen = about.getWindow().getDecorView();
        assertEquals("Current version: 1.0", text(screen, R.id.appver));
        assertNotNull(((ImageView) about.findViewById(R.id.header_img)).getDrawable());

        Intent contact = click(about, R.id.btn_contact);
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertEquals("mailto:" + about.getString(R.string.contact_email), contact.getDataString());
        // The started intent carries the actual send intent in EXTRA_INTENT, so the shared text is
        // read from that inner intent.
        Intent share = click(about, R.id.detail_btn_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(about.getString(R.string.download_app) + " " + about.getString(R.string.url_playstore),
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(about.getString(R.string.url_playstore), click(about, R.id.detail_btn_rate).getDataString());
        assertEquals(about.getString(R.string.url_moreapps), click(about, R.id.detail_btn_more).getDataString());
    }

    @Test
    public void messagesShowUnderTheirStatusAndATapOpensTheUrl() {
        MainActivity main = startMain(true, rss());
        shadowOf(main).clickMenuItem(R.id.menu_messages);
        // The menu click only records the intent; building the activity from it is what opens the
        // messages screen.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, nextStarted(main)).setup().get();
        idle();
        View screen = messages.getWindow().getDecorView();
        // nothing answers at the real host here: the error replaces the wait line
        assertEquals(messages.getString(R.string.msg_error_connection), text(screen, R.id.message));

        pages.put("/msg", "[{\"id\":\"1\",\"title\":\"Welcome\",\"body\":\"Hello\",\"image\":\"\",\"type\":\"info\",\"url\":\"http://a/1\"},"
                + "{\"id\":\"2\",\"title\":\"New\",\"body\":\"Channels\",\"image\":\"\",\"type\":\"info\",\"url\":\"http://a/2\"}]");
        // The fragment is taken as the first in the manager. AsyncTasks run in line under the base
        // class, so execute returns with the download done, and idle delivers the result to the
        // screen.
        new MessageLoadTask((MessageFragment) messages.getFragmentManager().getFragments().get(0)).execute(url("/msg"));
        idle();
        assertEquals("Messages", text(screen, R.id.message));
        ListView list = (ListView) messages.findViewById(R.id.msgitemlist);
        // Position 1 is the second JSON object, so "Channels" shows that rows keep the array's
        // order.
        assertEquals("Channels", text(list.getAdapter().getView(1, null, list), R.id.msgBody));
        list.performItemClick(null, 1, 1);
        assertEquals("http://a/2", shadowOf(messages).getNextStartedActivity().getDataString());
    }
}
