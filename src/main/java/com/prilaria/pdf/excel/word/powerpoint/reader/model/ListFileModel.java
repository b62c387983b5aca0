/*
 * Finds document files of one chosen kind by walking the external storage root recursively on a
 * background AsyncTask. It optionally keeps only names that contain a search key, and reports to
 * the callback: startProgress before the walk, then stopProgress followed by onListReady with the
 * result, both on the main thread.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.model;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ListFileModel {
    private ListFileModelInterf callback;

    public ListFileModel(ListFileModelInterf callback) {
        this.callback = callback;
    }

    /**
     * Without a key, every file of the chosen type is returned.
     */
    public void setupFile(int type) {
        new FileTask(type).execute();
    }

    /**
     * Key is matched as a case-insensitive substring of the file name; an empty key therefore
     * matches every file.
     */
    public void searchFile(int type, String key) {
        new FileTask(key, type).execute();
    }

    private class FileTask extends AsyncTask<Void, Void, List<DocumentItem>> {
        /**
         * Each task collects into its own list during the recursion, so tasks started back to back
         * never mix results.
         */
        private List<DocumentItem> list;
        private int type;
        /**
         * Key stays null for tasks built by the one-argument constructor, and doInBackground then
         * skips filtering.
         */
        private String key;

        public FileTask(String key, int type) {
            this.key = key;
            this.type = type;
            list = new ArrayList<>();
        }

        public FileTask(int type) {
            this.type = type;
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
            List<DocumentItem> documentItems = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // The filter checks the file name only, not its folder, so "notes" matches
                // "/a/notes.pdf" but not "/notes/a.pdf".
                if (key != null) {
                    if (list.get(i).getName().toLowerCase().contains(key.toLowerCase())) {
                        documentItems.add(list.get(i));
                    }
                } else {
                    documentItems.add(list.get(i));
                }
            }
            Log.d("TAG", "doInBackground: " + documentItems.size());
            return documentItems;
        }

        @Override
        protected void onPostExecute(List<DocumentItem> documentItems) {
            super.onPostExecute(documentItems);
            callback.stopProgress();
            callback.onListReady(documentItems);
        }

        private void getFile(File file) {
            String[] types;
            // Type 0 means PDF, 1 Word and 2 Excel; every other value, such as 3, 5 or -1, falls
            // to PowerPoint. The array is rebuilt on each recursive call.
            switch (type) {
                case 0:
                    types = new String[]{".pdf"};
                    break;
                case 1:
                    types = new String[]{".doc", ".docx"};
                    break;
                case 2:
                    types = new String[]{".xls", ".xlsx"};
                    break;
                default:
                    types = new String[]{".ppt", ".pptx"};
                    break;
            }
            File[] files = file.listFiles();
            // listFiles returns null for folders that cannot be read, and those are skipped
            // without any error.
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        getFile(files[i]);
                    } else {
                        // Only non-PDF types have a second extension, so types[1] is read only
                        // when type is not 0. The endsWith checks are case sensitive, so "A.PDF"
                        // is not found.
                        if (type != 0) {
                            if (files[i].getAbsolutePath().endsWith(types[0]) || files[i].getAbsolutePath().endsWith(types[1])) {
                                list.add(new DocumentItem(files[i].getName(), files[i].getAbsolutePath()));
                            }
                        } else {
                            if (files[i].getAbsolutePath().endsWith(types[0])) {
                                list.add(new DocumentItem(files[i].getName(), files[i].getAbsolutePath()));
                            }
                        }
                    }
                }
            }
        }
    }
}
