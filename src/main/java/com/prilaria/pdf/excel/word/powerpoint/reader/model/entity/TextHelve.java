/*
 * A TextView that sets the typeface returned by FontCache for the asset "UTM Helve_0.ttf". Each of
 * the four constructors calls the matching TextView constructor and then applyCustomFont, so every
 * instance gets the same font.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.model.entity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class TextHelve extends TextView {
    public TextHelve(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public TextHelve(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TextHelve(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    /**
     * The four-argument TextView constructor exists only from API 21, so this one is usable only
     * on those versions.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextHelve(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyCustomFont(context);
    }

    /**
     * This is called after super(), so the cached typeface overrides one set from XML attributes
     * or style. The value passed here is null when FontCache's load fails.
     */
    private void applyCustomFont(Context context){
        Typeface customFont = FontCache.getTypeface("UTM Helve_0.ttf", context);
        setTypeface(customFont);
    }
}
