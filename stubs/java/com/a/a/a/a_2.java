package com.a.a.a;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.BaseAdapterDecorator;

/**
 * Stand-in for the list-animation library's adapter: wraps another adapter, whose rows, counts and
 * items it shows; hands on to ListViewAnimations.
 */
public abstract class a_2 extends BaseAdapterDecorator
{
    protected a_2(BaseAdapter adapter)
    {
        super(adapter);
    }

    /** Binds the adapter to its list; call before setAdapter. */
    public void a(AbsListView listView)
    {
        setAbsListView(listView);
    }
}
