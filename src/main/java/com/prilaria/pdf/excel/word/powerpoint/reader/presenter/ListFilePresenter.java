/*
 * Connects a ListFileInterf caller to a ListFileModel. Load and search requests go down to the
 * model unchanged, and the model's progress signals and finished lists come back through this
 * class to the caller. It adds no logic or state beyond the two references.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.presenter;

import com.prilaria.pdf.excel.word.powerpoint.reader.model.ListFileModel;
import com.prilaria.pdf.excel.word.powerpoint.reader.model.ListFileModelInterf;
import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;

import java.util.List;

public class ListFilePresenter implements ListFileModelInterf{

    private ListFileInterf callback;
    private ListFileModel model;

    public ListFilePresenter(ListFileInterf callback) {
        this.callback = callback;
        // The model is given this presenter as its listener, so the overrides below receive its
        // events.
        model = new ListFileModel(this);
    }

    /**
     * The type value is passed through untouched, and ListFileModel decides what it means.
     */
    public void setupFile(int type){
        model.setupFile(type);
    }

    @Override
    public void startProgress() {
        callback.startProgress();
    }

    @Override
    public void stopProgress() {
        callback.stopProgress();
    }

    @Override
    public void onListReady(List<DocumentItem> list) {
        callback.onListReady(list);
    }

    /**
     * Type and key pass through unchanged; the matches arrive later through onListReady, not as a
     * return value.
     */
    public void searchFile(int type, String key){
        model.searchFile(type, key);
    }
}
