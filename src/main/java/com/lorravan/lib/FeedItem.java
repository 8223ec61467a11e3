package com.lorravan.lib;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.lorravan.d.AppUtils;
import com.lorravan.database.FeedDatabaseHelper;

import java.io.Serializable;
import java.net.URLEncoder;

/**
 * Holds one feed entry or one sponsored ad entry. The constructor gives every String field "" and
 * both flags false, so those getters return non-null values until a setter is passed null.
 * position, feedInfo and nativeAd keep their defaults (0, null, null) until they are set.
 */
public final class FeedItem implements Serializable {
    private String title;
    private String guid;
    private String link;
    private String content;
    private String description;
    private String imageLarge;
    private String image;
    private String category;
    private String feedShortCode;
    private String sourceName;
    private String actionLabel;
    private String sponsorLabel;
    private String pubDate;
    private String thumbnail;
    private Boolean sponsored;
    private String pageUrl;
    private String contentUrl;
    private String imageUrl;
    private Boolean viewed;
    private Feed feedInfo;
    private NativeAd nativeAd;
    private int position;

    public FeedItem()
    {
        title = "";
        guid = "";
        link = "";
        content = "";
        description = "";
        imageLarge = "";
        image = "";
        category = "";
        feedShortCode = "";
        sourceName = "";
        actionLabel = "";
        sponsorLabel = "";
        pubDate = "";
        thumbnail = "";
        sponsored = false;
        pageUrl = "";
        contentUrl = "";
        imageUrl = "";
        viewed = false;
    }

    /**
     * Returns this so calls can be chained with setContent and the other setters, as FeedParser
     * does.
     */
    public FeedItem setPosition(int position) {
        this.position = position;

        return this;
    }

    /**
     * Returns this for chaining, like setPosition.
     */
    public FeedItem setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        return this;
    }

    public Boolean isViewed() {
        return viewed;
    }

    public void setFeedInfo(Feed feedInfo) {
        this.feedInfo = feedInfo;
    }

    public void setViewed(Boolean viewed) {
        this.viewed = viewed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns "" when feedOption is not "home", "category" or "feed". feedOption and lastItemId
     * must be non-null because equals is called on them. Every call opens a FeedDatabaseHelper
     * just to read the excludes, even when the chosen branch does not use them.
     */
    public static String buildFeedUrl(Context context, String feedOption, String lastItemId, String appVersionName, float screenSize) {
        String feedUrl = "";

        // built but never appended to the returned url
        new StringBuilder("&feed=rss2&lang=mm&appver=").append(appVersionName).append("&screen-width=").append(screenSize);
        String excludes = "";
        FeedDatabaseHelper databaseHelper = new FeedDatabaseHelper(context);

        // Joins the excluded entries with commas, for example {"a", "b"} becomes "a,b". Only the
        // "home" URL sends this value.
        excludes = AppUtils.joinItems(",", databaseHelper.getExcludes());
        databaseHelper.close();

        if (feedOption.equals("home")) {
            // Page size is fixed at 20 and start is always 0. lastItemId is sent as value,
            // unencoded.
            feedUrl = "http://www.feedhub.example/feed?start=0&type=home&value=" + lastItemId + "&category_shortcodes=" + FeedCategories.topTravelOrder + "&limit=20&excludes=" + excludes;
        }

        if (feedOption.equals("category")) {
            // "mostrecent" produces the bare endpoint with no paging or category parameters.
            if (lastItemId.equals("mostrecent")) {
                feedUrl = "http://www.feedhub.example/feed";
            } else {
                feedUrl = "http://www.feedhub.example/feed?start=0&cat=" + lastItemId + "&limit=20";
            }
        }

        if (feedOption.equals("feed")) {
            // Only this branch URL-encodes lastItemId. The one-argument URLEncoder.encode uses the
            // platform default charset.
            feedUrl = "http://www.feedhub.example/feed?start=0&type=feed&value=" + URLEncoder.encode(lastItemId) + "&limit=20";
        }


        return feedUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setSponsored(Boolean sponsored) {
        this.sponsored = sponsored;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getPosition() {
        return position;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getContent() {
        return content;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Boolean getSponsored() {
        return sponsored;
    }

    public void setFeedShortCode(String feedShortCode) {
        this.feedShortCode = feedShortCode;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setSponsorLabel(String sponsorLabel) {
        this.sponsorLabel = sponsorLabel;
    }

    public String getFeedShortCode() {
        return feedShortCode;
    }

    public void setImageLarge(String imageLarge) {
        this.imageLarge = imageLarge;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSponsorLabel() {
        return sponsorLabel;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getImageLarge() {
        return imageLarge;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getGuid() {
        return guid;
    }

    public Feed getFeedInfo() {
        return feedInfo;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

}
