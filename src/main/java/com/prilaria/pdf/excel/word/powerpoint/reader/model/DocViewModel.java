/*
 * Reads a whole text file on a background AsyncTask and hands its text to the callback on the main
 * thread. Each readFile call starts its own task.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.model;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class DocViewModel {
    private DocViewModelInterf callback;

    public DocViewModel(DocViewModelInterf callback) {
        this.callback = callback;
    }

    public void readFile(String path) {
        new ReadFileTask(path).execute();
    }

    private class ReadFileTask extends AsyncTask<Void, Void, String> {
        private String path;

        public ReadFileTask(String path) {
            this.path = path;
        }

        @Override
        protected String doInBackground(Void... voids) {
            StringBuilder text = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // A '\n' is appended after every line, so line endings are normalised and the
                    // result always ends with a newline when the file is not empty; "a\r\nb"
                    // becomes "a\nb\n".
                    text.append(line).append('\n');
                }
            } catch (IOException e) {
                // On failure the error is only logged, and the text read so far is still returned.
                // A file that cannot be opened yields "", which the callback cannot tell apart
                // from an empty file.
                Log.e("TAG", "doInBackground: " + path, e);
            }
            return text.toString();
        }

        @Override
        protected void onPostExecute(String text) {
            callback.onResult(text);
        }
    }
}
