/*
 * Loads font files from the app's "fonts/" asset folder and keeps each loaded Typeface in a static
 * map keyed by file name, so later requests for the same name reuse it.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.model.entity;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {

    private static HashMap<String, Typeface> fontCache = new HashMap<String, Typeface>();

    public static Typeface getTypeface(String fontname, Context context){
        Typeface typeface = fontCache.get(fontname);
        if (typeface == null){
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"+ fontname);
            }catch (Exception e){
                return null;
            }
            fontCache.put(fontname, typeface);
        }
        return typeface;
    }
}
