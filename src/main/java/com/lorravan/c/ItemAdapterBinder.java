/*
 * Holds no state: its constructor accepts a feed item adapter and keeps nothing.
 */
package com.lorravan.c;

import com.lorravan.gui.FeedItemAdapter;

public final class ItemAdapterBinder
{
    public ItemAdapterBinder(FeedItemAdapter adapter)
    {
    }
}
