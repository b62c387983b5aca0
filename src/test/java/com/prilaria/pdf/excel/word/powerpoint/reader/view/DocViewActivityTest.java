/*
 * Opens the plain-text viewer with a DocumentItem in the "file" extra and reads the resulting text
 * view. Each line comes back followed by a newline, so "first line\nsecond line" shows with a
 * trailing "\n". An unreadable path leaves the view empty instead of failing.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.prilaria.pdf.excel.word.powerpoint.reader.AppTestBase;
import com.prilaria.pdf.excel.word.powerpoint.reader.R;
import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DocViewActivityTest extends AppTestBase {

    private String shownText(String path) {
        Intent intent = new Intent().putExtra("file", new DocumentItem("notes.txt", path));
        DocViewActivity activity = Robolectric.buildActivity(DocViewActivity.class, intent).setup().get();
        // The file is read in the background, so the text is only there after the queued tasks
        // run.
        runTasks();
        return ((TextView) activity.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void showsTheFileTextLineByLine() throws Exception {
        String path = write("notes/notes.txt", "first line\nsecond line").getPath();
        assertEquals("first line\nsecond line\n", shownText(path));
    }

    @Test
    public void showsNothingForAFileThatCannotBeRead() {
        assertEquals("", shownText("/missing/notes.txt"));
    }
}
