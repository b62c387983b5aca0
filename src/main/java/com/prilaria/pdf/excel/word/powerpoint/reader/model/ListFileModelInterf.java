/*
 * Callbacks from ListFileModel, all on the main thread: startProgress, then stopProgress followed
 * by onListReady.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.model;

import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;

import java.util.List;

public interface ListFileModelInterf {
    void startProgress();

    void stopProgress();

    void onListReady(List<DocumentItem> documentItems);
}
