/*
 * A callback for a file list: it signals progress start and stop and receives the finished
 * DocumentItem list.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.presenter;

import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;

import java.util.List;

public interface ListFileInterf {

    void startProgress();

    void stopProgress();

    void onListReady(List<DocumentItem> list);
}
