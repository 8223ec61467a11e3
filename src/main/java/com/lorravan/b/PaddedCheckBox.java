/*
 * A checkbox whose compound padding is enlarged, which moves its label further from the button and
 * adds space above and below.
 */
package com.lorravan.b;

import android.content.Context;
import android.widget.CheckBox;

public final class PaddedCheckBox extends CheckBox
{
    public PaddedCheckBox(Context c) 
    {
        super(c);
    }

    @Override
    public final int getCompoundPaddingLeft() 
    {
        // Adds 10 pixels on the left, and 5 pixels each at the bottom and top.
        return super.getCompoundPaddingLeft() + 10;
    }
    
    @Override
    public final int getCompoundPaddingBottom() 
    {
        return super.getCompoundPaddingBottom() + 5;
    }
    
    @Override
    public final int getCompoundPaddingTop() 
    {
        return super.getCompoundPaddingTop() + 5;
    }    
}
