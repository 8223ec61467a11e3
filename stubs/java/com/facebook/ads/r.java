package com.facebook.ads;

import com.c.a.b.a_2;

/**
 * Stand-in for the ad SDK's native ad, no ad service: holds the title, body, call-to-action label
 * and image URLs it is built with.
 */
public class r
{
    private final String title;
    private final String body;
    private final String callToAction;
    private final a_2 cover;
    private final a_2 icon;

    public r(String title, String body, String callToAction, String coverUrl, String iconUrl)
    {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.cover = new a_2(coverUrl);
        this.icon = new a_2(iconUrl);
    }

    /** Cover image. */
    public a_2 a()
    {
        return cover;
    }

    /** Icon image. */
    public a_2 b()
    {
        return icon;
    }

    public String c()
    {
        return title;
    }

    public String d()
    {
        return body;
    }

    public String e()
    {
        return callToAction;
    }
}
