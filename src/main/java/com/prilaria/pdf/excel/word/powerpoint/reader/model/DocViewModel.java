package com.prilaria.pdf.excel.word.powerpoint.reader.model;

import android.os.AsyncTask;

public class DocViewModel {
    private DocViewModelInterf callback;

    public DocViewModel(DocViewModelInterf callback) {
        this.callback = callback;
    }

    /**
     * Each call creates a new task, because an AsyncTask instance can be executed only once.
     */
    public void readFile(String path) {
        new ReadFileTask(path).execute();
    }

    private class ReadFileTask extends AsyncTask<Void, Void, Void> {
        private String path;

        public ReadFileTask(String path) {
            this.path = path;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }
}
