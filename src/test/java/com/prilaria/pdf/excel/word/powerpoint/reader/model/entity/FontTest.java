/*
 * Checks that each custom TextView gets a typeface when constructed, and that it is the very
 * object FontCache returns for that asset name. This shows the cache hands out one shared Typeface
 * per name. An unknown asset gives null rather than an exception.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.model.entity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontTest {

    @Test
    public void eachTextViewShowsItsFontFromTheCache() {
        Context context = RuntimeEnvironment.getApplication();
        TextView[] views = {new TextHarabara(context), new TextHelve(context), new TextHelveBold(context),
                new TextHelveItalic(context), new TextQuicksandMedium(context)};
        // Paired with views by index, so both arrays must keep the same order.
        String[] fonts = {"FS Harabara_0.ttf", "UTM Helve_0.ttf", "UTM HelveBold_0.ttf",
                "UTM Helve_Italic_0.ttf.ttf", "Quicksand-Medium.ttf"};
        for (int i = 0; i < views.length; i++) {
            assertNotNull(fonts[i], views[i].getTypeface());
            assertSame(views[i].getTypeface(), FontCache.getTypeface(fonts[i], context));
        }
        assertNull(FontCache.getTypeface("missing.ttf", context));
    }
}
