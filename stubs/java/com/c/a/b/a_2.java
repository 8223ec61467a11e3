package com.c.a.b;

/** Stand-in for an ad's image, as the ad SDK stand-in hands it out: b() gives its URL. */
public class a_2
{
    private final String url;

    public a_2(String url)
    {
        this.url = url;
    }

    public String b()
    {
        return url;
    }
}
