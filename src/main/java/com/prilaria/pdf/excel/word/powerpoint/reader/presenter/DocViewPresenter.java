/*
 * Sits between a DocViewInterf caller and a DocViewModel. It forwards readFile paths to the model
 * and relays the model's onResult back to the caller.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.presenter;

import com.prilaria.pdf.excel.word.powerpoint.reader.model.DocViewModel;
import com.prilaria.pdf.excel.word.powerpoint.reader.model.DocViewModelInterf;

public class DocViewPresenter implements DocViewModelInterf{

    private DocViewInterf callback;
    private DocViewModel model;

    public DocViewPresenter(DocViewInterf callback) {
        this.callback = callback;
        // The model gets this presenter as its listener, so its results come back through onResult
        // below.
        model = new DocViewModel(this);
    }

    public void readFile(String path){
        model.readFile(path);
    }

    @Override
    public void onResult(String result) {
        callback.onResult(result);
    }
}
