/*
 * A callback for the main screen that receives recent files, search results and progress start and
 * stop signals.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.presenter;

import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;

import java.util.List;

public interface MainPresenterInterf {

    void onRecentFile(List<DocumentItem> list);

    void onSearchResult(List<DocumentItem> list);

    void startProgress();

    void stopProgress();
}
