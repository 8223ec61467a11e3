/*
 * Holds no state: its constructor accepts an item list fragment and keeps nothing.
 */
package com.lorravan.c;

import com.lorravan.gui.ItemListFragment;

public final class FragmentWrapper 
{
    public FragmentWrapper(ItemListFragment mainFragment)
    {
    }
}
