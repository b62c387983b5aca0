/*
 * Callbacks from MainModel. The search callbacks arrive on the main thread; onRecentFile arrives
 * on whichever thread called setupRecentFile.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.model;

import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;

import java.util.List;

public interface MainModelInterf {
    void onSearchResult(List<DocumentItem> list);

    void onRecentFile(List<DocumentItem> itemList);

    void startProgress();

    void stopProgress();
}
