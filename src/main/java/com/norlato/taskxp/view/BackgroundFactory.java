/*
 * Chooses background drawables for golden or plain items, blue for golden and grey otherwise,
 * either as a scaled Drawable or as a resource id.
 */
package com.norlato.taskxp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.norlato.taskxp.R;
import com.norlato.taskxp.drawablescaler.DrawableFetcher;

public class BackgroundFactory {

    
    public static Drawable getBackground(final boolean isGolden, final Context context, final int maxLogicalHeight){
        Drawable background = null;
        DrawableFetcher drawableFetcher = new DrawableFetcher(context);
        int backgroundToGet = isGolden ? R.drawable.backgroundblue : R.drawable.backgroundgrey;
        String name = "background" + (isGolden ? "blue" : "grey");
        // Passes DrawableFetcher a name built from the same colour choice, along with the resource
        // and the height limit.
        background = drawableFetcher.getScaledImageDpi(name, backgroundToGet, maxLogicalHeight);
        return background;
    }

    /**
     * Picks one of eight resource ids from three flags (size, colour, selector); for example
     * false, true, true gives background_selector_blue_small, the home grid icon background.
     */
    public static int getBackground(boolean isLarge, final boolean isGolden, boolean isSelectable){
        int backgroundResource = 0;
        if(isLarge){
            backgroundResource = isGolden ? (isSelectable ? R.drawable.background_selector_blue : R.drawable.backgroundblue) : (isSelectable ? R.drawable.background_selector_grey : R.drawable.backgroundgrey);
        }else{
            backgroundResource = isGolden ? (isSelectable ? R.drawable.background_selector_blue_small : R.drawable.backgroundblue_small) : (isSelectable ? R.drawable.background_selector_grey_small : R.drawable.backgroundgrey_small);
        }
        return backgroundResource;
    }
}
