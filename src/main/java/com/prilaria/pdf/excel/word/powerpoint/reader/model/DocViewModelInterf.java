/*
 * Receives the text DocViewModel read, on the main thread.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.model;

public interface DocViewModelInterf {
    void onResult(String content);
}
