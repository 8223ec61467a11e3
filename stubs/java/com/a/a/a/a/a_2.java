package com.a.a.a.a;

import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;

/** Stand-in for the list-animation library's swing-in adapter; hands on to ListViewAnimations. */
public class a_2 extends com.a.a.a.a_2
{
    public a_2(BaseAdapter adapter)
    {
        super(new SwingBottomInAnimationAdapter(adapter));
    }
}
