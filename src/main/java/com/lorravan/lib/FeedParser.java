/*
 * Turns feed data into FeedItem lists. parseFeed walks an RSS-style XML string with an
 * XmlPullParser and builds one FeedItem per item element. fromAd wraps a NativeAd in the same
 * FeedItem shape, so an ad can sit in the same list. Both create items through newItem. Child tags
 * fill the current item when their end tag is reached, and the item is appended at its closing tag
 * with its position equal to its list index.
 */
package com.lorravan.lib;

import com.facebook.ads.NativeAd;
import com.lorravan.d.AppUtils;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class FeedParser {

    /**
     * Every item is created here. It only calls the no-argument constructor, so all String fields
     * start as "".
     */
    public static FeedItem newItem()
    {
        return new FeedItem();
    }

    /**
     * Builds a FeedItem with an image, with category "Sponsored" and short code "fbad". The cover
     * image fills both the small and the medium image, and the icon fills the large one.
     */
    public FeedItem fromAd(NativeAd ad)
    {
        NativeAd.Image coverImage = ad.getAdCoverImage();
        NativeAd.Image iconImage  = ad.getAdIcon();

        // Fields not set here keep the constructor's defaults: videoId, pubDate and content stay
        // "", and position stays 0.
        FeedItem feedItem = FeedParser.newItem();
        feedItem.setTitle(ad.getAdTitle());
        feedItem.setDescription(ad.getAdBody());
        feedItem.setCategory("Sponsored");
        feedItem.setFeedShortCode("fbad");
        feedItem.setLink("");
        feedItem.setActionLabel(ad.getAdCallToAction());
        feedItem.setLinkShare("");
        feedItem.setImageAvailable(true);
        feedItem.setImageSmall(coverImage.getUrl());
        feedItem.setImageMedium(coverImage.getUrl());
        feedItem.setImageLarge(iconImage.getUrl());

        return feedItem;
    }


    /**
     * Returns a raw ArrayList holding FeedItem objects. Any exception, such as malformed XML or a
     * pubDate in another shape, is printed and stops the parse. The items completed before it are
     * still returned, and the item in progress is dropped. A null feed makes StringReader throw,
     * so the result is an empty list.
     */
    public ArrayList parseFeed(String feed)
    {
        // Stays null until the first item start tag. Until then every child-tag handler skips its
        // tag, such as the channel's own title.
        FeedItem feedItem = null;
        ArrayList<FeedItem> feedList = new ArrayList<FeedItem>();

        try {

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput( new StringReader( feed ) );

            int eventType = xpp.getEventType();
            String name = null;
            String text = null;
            // Counts finished items. It serves both as the next item's position and as its insert
            // index.
            int feeds = 0;

            // pubDate is read with English day and month names, as RSS writes them, whatever the
            // device's language. The output, in the device's locale, keeps only the day, the
            // abbreviated month and the year.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);
            SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName returns null for TEXT events, but name is only compared in the tag
                // cases.
                name = xpp.getName();

                switch (eventType){
                    case XmlPullParser.START_TAG:
                        text = "";
                        if(name.equals("item")){
                            feedItem = FeedParser.newItem();
                            feedItem.setPosition(feeds);
                            feedItem.setContent("");
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // text is cleared at each START_TAG, so each END_TAG handler reads its own
                        // tag's text, or "" for an empty tag.
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if(name.equals("title") && feedItem != null){
                            feedItem.setTitle(text);
                        } else if(name.equals("link") && feedItem != null){
                            feedItem.setLink(text);
                            // The id is the MD5 of the link text, so two items with the same link
                            // get the same id.
                            feedItem.setVideoId(AppUtils.md5(text));
                        } else if(name.equals("image") && feedItem != null && !text.equals("")) {
                            feedItem.setImageSmall(text);
                        } else if(name.equals("feed_short_code") && feedItem != null && !text.equals("")) {
                            feedItem.setFeedShortCode(text);
                        } else if(name.equals("imageLarge") && feedItem != null && !text.equals("")) {
                            feedItem.setImageMedium(text);
                            feedItem.setImageLarge(text);
                        } else if(name.equals("pubDate") && feedItem != null && !text.equals("")) {
                            // format.parse throws ParseException on a date in any other shape, and
                            // the outer catch then ends the whole parse.
                            Date date = format.parse(text);
                            feedItem.setPubDate(newFormat.format(date));
                        } else if(name.equals("contentNoHtml") && feedItem != null){
                            feedItem.setDescription(text);
                        } else if(name.equals("category") && feedItem != null){
                            feedItem.setCategory(text);
                        } else if(name.equals("item") && feedItem != null){

                            if (feedItem.getImageSmall() != "") {
                                feedItem.setImageAvailable(true);
                            } else {
                                feedItem.setImageAvailable(false);
                            }
                            // Every parsed item gets this fixed label, while ad items take theirs
                            // from the ad's call to action.
                            feedItem.setActionLabel("View on website");

                            // feeds equals the list size here, so add appends. The third item gets
                            // index 2, which matches the position set at its start tag.
                            feedList.add(feeds, feedItem); feeds++;
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return feedList;
    }

}
