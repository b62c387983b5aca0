/*
 * Supplies documents to the callback in two ways. search walks the external storage root on a
 * background AsyncTask, keeping PDF, Word, Excel and PowerPoint files whose names contain the key,
 * and reports through startProgress, stopProgress and onSearchResult. setupRecentFile wraps one
 * given path in a one-item list and returns it at once.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.model;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainModel {
    private MainModelInterf callback;

    public MainModel(MainModelInterf callback) {
        this.callback = callback;
    }

    public void search(String key){
        new SearchTask(key).execute();
    }

    /**
     * Runs synchronously on the caller's thread and does not check that the file exists. Its
     * display name is the last path part, so "/sdcard/x/b.pdf" gives "b.pdf".
     */
    public void setupRecentFile(String recent_file) {
        List<DocumentItem> itemList = new ArrayList<>();
        itemList.add(new DocumentItem(new File(recent_file).getName(), recent_file));
        callback.onRecentFile(itemList);
    }

    /**
     * The inner task keeps this model and its callback reachable until it finishes; the annotation
     * silences the lint warning about that.
     */
    @SuppressLint("StaticFieldLeak")
    private class SearchTask extends AsyncTask<Void,Void, List<DocumentItem>>{
        private String key;
        private List<DocumentItem> list;

        /**
         * Key must not be null, since doInBackground calls key.toLowerCase().
         */
        public SearchTask(String key) {
            this.key = key;
            list = new ArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            callback.startProgress();
        }

        @Override
        protected List<DocumentItem> doInBackground(Void... voids) {
            getFile(Environment.getExternalStorageDirectory());
            List<DocumentItem> itemList = new ArrayList<>();
            for (int i = 0; i<list.size();i++){
                Log.d("TAG", "doInBackground: "+list.get(i).getName()+key );
                // Case-insensitive substring test on the name only, so the key "rep" matches
                // "Report.docx".
                if (list.get(i).getName().toLowerCase().contains(key.toLowerCase())){
                    itemList.add(list.get(i));
                }
            }
            Log.d("TAG", "doInBackground: "+itemList.size());
            return itemList;
        }

        private void getFile(File file) {
            String[] docType = new String[]{".doc", ".docx"};
            String[] xlsType = new String[]{".xls", ".xlsx"};
            String[] pptType = new String[]{".ppt", ".pptx"};
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        getFile(files[i]);
                    } else {
                        // For a file, the name and the absolute path have the same ending, so
                        // mixing them here changes nothing. All checks are case sensitive, so
                        // "A.PDF" is skipped.
                        if (files[i].getAbsolutePath().endsWith(".pdf") ||
                                files[i].getName().endsWith(docType[0]) || files[i].getName().endsWith(docType[1]) ||
                                files[i].getName().endsWith(xlsType[0]) || files[i].getName().endsWith(xlsType[1]) ||
                                files[i].getName().endsWith(pptType[0]) || files[i].getName().endsWith(pptType[1])) {
                            list.add(new DocumentItem(files[i].getName(), files[i].getAbsolutePath()));
                        }
                    }
                }
            }
            // Logs the running total after each folder, not just once at the end.
            Log.d("TAG", "getFile: "+list.size());

        }

        @Override
        protected void onPostExecute(List<DocumentItem> documentItemList) {
            // Progress stops before the results are delivered, matching the order ListFileModel
            // uses.
            callback.stopProgress();
            Log.d("TAG", "onPostExecute: "+documentItemList.size());
            callback.onSearchResult(documentItemList);
        }
    }
}
