/*
 * Holds one feed entry for display, plus a static helper that builds the request URL for a feed
 * listing. FeedParser fills it from an RSS-style item or from a NativeAd. The constructor sets
 * every String field to "" and both Boolean flags to false, so getters return non-null values
 * unless a setter is passed null. feedInfo and nativeAd start null and position starts at 0. Only
 * setPosition and setNativeAd return this for chaining; the other setters return nothing.
 */
package com.lorravan.lib;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.lorravan.d.AppUtils;
import com.lorravan.database.FeedDatabaseHelper;

import java.io.Serializable;
import java.net.URLEncoder;

public final class FeedItem implements Serializable {
    /**
     * FeedParser sets this to the MD5 of the item's link, so the id comes from the link rather
     * than from a tag of its own.
     */
    private String videoId;
    private String savedType;
    private String title;
    private String content;
    private String description;
    private String categoryShortcode;
    private String categoryName;
    private String category;
    private String feedShortCode;
    private String link;
    private String actionLabel;
    private String linkShare;
    private String pubDate;
    private String duration;
    /**
     * FeedParser.fromAd always sets this true; parseFeed sets it at the closing item tag from
     * whether imageSmall was filled.
     */
    private Boolean imageAvailable;
    private String imageSmall;
    /**
     * parseFeed fills imageMedium and imageLarge from the same imageLarge tag. fromAd fills
     * imageMedium from the ad's cover image instead.
     */
    private String imageMedium;
    private String imageLarge;
    private Boolean viewed;
    private Feed feedInfo;
    private NativeAd nativeAd;
    /**
     * Zero-based index of the item in the list parseFeed returns. It stays 0 when the item is
     * built by the constructor alone or by fromAd.
     */
    private int position;

    public FeedItem()
    {
        videoId = "";
        savedType = "";
        title = "";
        content = "";
        description = "";
        categoryShortcode = "";
        categoryName = "";
        category = "";
        feedShortCode = "";
        link = "";
        actionLabel = "";
        linkShare = "";
        pubDate = "";
        duration = "";
        imageAvailable = false;
        imageSmall = "";
        imageMedium = "";
        imageLarge = "";
        viewed = false;
    }

    /**
     * Returns this so calls can be chained, unlike the void setters.
     */
    public FeedItem setPosition(int position) {
        this.position = position;

        return this;
    }

    public FeedItem setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        return this;
    }

    /**
     * Returns the Boolean object itself. Unboxing it in a condition throws NullPointerException if
     * setViewed(null) was called.
     */
    public Boolean isViewed() {
        return viewed;
    }

    public void setFeedInfo(Feed feedInfo) {
        this.feedInfo = feedInfo;
    }

    public void setViewed(Boolean viewed) {
        this.viewed = viewed;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Returns "" when feedOption is not "home", "category" or "feed". feedOption and value
     * must be non-null because equals is called on them. Every call opens a FeedDatabaseHelper
     * just to read the excludes, even when the chosen branch does not use them.
     */
    public static String buildFeedUrl(Context context, String feedOption, String value, String appVersionName, float screenSize) {
        String feedUrl = "";

        // Joined with a comma separator by AppUtils.joinItems. Only the "home" URL uses the
        // result.
        String excludes = "";
        FeedDatabaseHelper databaseHelper = new FeedDatabaseHelper(context);

        excludes = AppUtils.joinItems(",", databaseHelper.getExcludes());
        databaseHelper.close();

        // The three checks are separate ifs, but feedOption can equal only one of the strings, so
        // at most one of them assigns feedUrl.
        if (feedOption.equals("home")) {
            // Page size is fixed at 20 and start is always 0. value is sent unencoded.
            feedUrl = "http://www.feedhub.example/feed?start=0&type=home&value=" + value + "&category_shortcodes=" + FeedCategories.topTravelOrder + "&limit=20&excludes=" + excludes;
        }

        if (feedOption.equals("category")) {
            // The "mostrecent" case returns the bare endpoint with no query string, so no start,
            // limit or category is sent.
            if (value.equals("mostrecent")) {
                feedUrl = "http://www.feedhub.example/feed";
            } else {
                // value goes in unencoded as the cat parameter; for example, value "beach" ends
                // the URL with cat=beach&limit=20.
                feedUrl = "http://www.feedhub.example/feed?start=0&cat=" + value + "&limit=20";
            }
        }

        if (feedOption.equals("feed")) {
            // Only this branch URL-encodes value. The one-argument URLEncoder.encode uses the
            // platform default charset.
            feedUrl = "http://www.feedhub.example/feed?start=0&type=feed&value=" + URLEncoder.encode(value) + "&limit=20";
        }


        return feedUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setImageAvailable(Boolean imageAvailable) {
        this.imageAvailable = imageAvailable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLink() {
        return link;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setImageLarge(String imageLarge) {
        this.imageLarge = imageLarge;
    }

    public String getDescription() {
        return description;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getImageLarge() {
        return imageLarge;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setImageMedium(String imageMedium) {
        this.imageMedium = imageMedium;
    }

    public Boolean getImageAvailable() {
        return imageAvailable;
    }

    public void setFeedShortCode(String feedShortCode) {
        this.feedShortCode = feedShortCode;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public String getImageMedium() {
        return imageMedium;
    }

    public void setLinkShare(String linkShare) {
        this.linkShare = linkShare;
    }

    public String getFeedShortCode() {
        return feedShortCode;
    }

    public void setCategoryShortcode(String categoryShortcode) {
        this.categoryShortcode = categoryShortcode;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLinkShare() {
        return linkShare;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCategoryShortcode() {
        return categoryShortcode;
    }

    public void setSavedType(String savedType) {
        this.savedType = savedType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDuration() {
        return duration;
    }

    public String getSavedType() {
        return savedType;
    }

    /**
     * Null until setFeedInfo is called. Neither the constructor nor FeedParser sets it.
     */
    public Feed getFeedInfo() {
        return feedInfo;
    }

    /**
     * Null unless setNativeAd was called. FeedParser.fromAd copies the ad's fields but does not
     * store the ad here.
     */
    public NativeAd getNativeAd() {
        return nativeAd;
    }

}
