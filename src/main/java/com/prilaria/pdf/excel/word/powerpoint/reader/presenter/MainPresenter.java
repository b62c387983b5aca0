/*
 * Mediates between a MainPresenterInterf caller and a MainModel. It sends search keys and the
 * recent-file path to the model, and relays progress signals, search results and recent-file lists
 * back to the caller unchanged. It holds only these two references.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.presenter;

import com.prilaria.pdf.excel.word.powerpoint.reader.model.MainModel;
import com.prilaria.pdf.excel.word.powerpoint.reader.model.MainModelInterf;
import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;

import java.util.List;

public class MainPresenter implements MainModelInterf {
    private MainPresenterInterf callback;
    private MainModel model;

    public MainPresenter(MainPresenterInterf callback) {
        this.callback = callback;
        // The model is built with this presenter as its listener, which is how the overrides below
        // receive its callbacks.
        model = new MainModel(this);
    }

    /**
     * The key goes to the model unchanged; matches come back through onSearchResult.
     */
    public void search(String key){
        model.search(key);
    }

    /**
     * The path is forwarded as is; the recent list comes back through onRecentFile.
     */
    public void setupRecentFile(String recent_file){
        model.setupRecentFile(recent_file);
    }

    @Override
    public void onSearchResult(List<DocumentItem> list) {
        callback.onSearchResult(list);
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
    public void onRecentFile(List<DocumentItem> list) {
        callback.onRecentFile(list);
    }
}
