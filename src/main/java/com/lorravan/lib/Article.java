/*
 * Plain mutable holder for one article's title, body, link and image strings, filled field by
 * field through setters and read back through matching getters, with no checks or defaults.
 */
package com.lorravan.lib;

public final class Article {

    private String title;
    private String body;
    private String url;
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
