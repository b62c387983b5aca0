/*
 * Holds a native document pointer, plus a map from page index to native page pointer, with a
 * public Lock for callers to synchronise on.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.model;

import android.util.ArrayMap;

import java.util.Map;

public class PdfDocument {
    public final Object Lock = new Object();
    long mNativeDocPtr;
    final Map<Integer, Long> mNativePagesPtr = new ArrayMap<>();

    PdfDocument() {
    }

    /**
     * True only when the index has a native page pointer recorded in the map.
     */
    public boolean hasPage(int index) {
        return mNativePagesPtr.containsKey(index);
    }
}
