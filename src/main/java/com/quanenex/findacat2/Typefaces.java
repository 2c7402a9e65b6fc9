/*
 * Caches one Typeface per asset path in a static map that lasts as long as the process. The first
 * get for a path reads the font from the assets, and every later get returns that same object.
 */
package com.quanenex.findacat2;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each asset font once. onDraw asks for its font on every frame and gets the same
 * Typeface back.
 */
class Typefaces {

    private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    public static Typeface get(Context c, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(c.getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }
}
