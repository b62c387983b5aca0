/*
 * A callback that receives a document-reading result as a string.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.presenter;

public interface DocViewInterf {

    void onResult(String result);
}
