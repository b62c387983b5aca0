/*
 * Drives ListFileActivity through its int "type" extra: 0 for PDF, 1 for Word, 2 for Excel, 3 for
 * PowerPoint. The tests check the title and the files found under nested folders, and the search
 * box that filters them and restores them on close. They also check where a tapped row leads: PDFs
 * go to the in-app viewer, and other types go to a chooser holding a content URI with read
 * permission.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.pdf.excel.word.powerpoint.reader.AppTestBase;
import com.prilaria.pdf.excel.word.powerpoint.reader.R;
import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;

public class ListFileActivityTest extends AppTestBase {

    /**
     * Starts the screen and drains its background scan, so the list is filled before assertions
     * run.
     */
    private ListFileActivity open(int type) {
        Intent intent = new Intent().putExtra("type", type);
        ListFileActivity activity = Robolectric.buildActivity(ListFileActivity.class, intent).setup().get();
        runTasks();
        return activity;
    }

    @Test
    public void listsExactlyTheFilesOfItsTypeFromNestedFolders() throws Exception {
        // The mix of files covers a folder depth of up to two. It also includes a .txt file that
        // no type accepts and "J.PDF", whose uppercase extension the PDF list is expected to skip.
        for (String path : new String[]{"a.pdf", "sub/b.pdf", "c.docx", "sub/deep/d.doc", "e.xls",
                "f.xlsx", "g.ppt", "sub/h.pptx", "i.txt", "J.PDF"}) {
            write(path, "");
        }
        // Indexed by type, in the same order the screen's type values use.
        int[] titles = {R.string.pdf_file, R.string.word_file, R.string.excel_file, R.string.ppt_file};
        List<List<String>> names = List.of(List.of("a.pdf", "b.pdf"), List.of("c.docx", "d.doc"),
                List.of("e.xls", "f.xlsx"), List.of("g.ppt", "h.pptx"));
        for (int type = 0; type < 4; type++) {
            ListFileActivity activity = open(type);
            assertEquals(activity.getString(titles[type]),
                    ((TextView) activity.findViewById(R.id.file_type)).getText().toString());
            assertEquals(names.get(type), names(activity.findViewById(R.id.recycler)));
            // The progress indicator must be gone once the scan has finished.
            assertFalse(activity.findViewById(R.id.progress).isShown());
        }
    }

    @Test
    public void searchKeepsMatchingNamesAndCloseBringsBackTheList() throws Exception {
        write("Annual_Report.pdf", "");
        write("sub/notes.pdf", "");
        ListFileActivity activity = open(0);
        activity.findViewById(R.id.btn_search).performClick();
        assertTrue(activity.findViewById(R.id.layout_search).isShown());

        ((EditText) activity.findViewById(R.id.edit_search)).setText("rEP");
        runTasks();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(List.of("Annual_Report.pdf"), names(recycler));

        // Closing the search hides the bar and brings back the full, unfiltered list.
        activity.findViewById(R.id.btn_close).performClick();
        runTasks();
        assertFalse(activity.findViewById(R.id.layout_search).isShown());
        assertEquals(List.of("Annual_Report.pdf", "notes.pdf"), names(recycler));
    }

    @Test
    public void pdfRowsOpenTheViewerAndOthersAChooser() throws Exception {
        File pdf = write("a.pdf", "");
        File docx = write("sub/b.docx", "");
        File xls = write("c.xls", "");
        File pptx = write("d.pptx", "");

        ListFileActivity activity = open(0);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Laying the list out creates the row views that performClick needs.
        names(recycler);
        recycler.getChildAt(0).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), viewer.getComponent().getClassName());
        DocumentItem item = viewer.getParcelableExtra("file");
        assertEquals("a.pdf", item.getName());
        assertEquals(pdf.getAbsolutePath(), item.getPath());

        // One MIME type per kind, whatever the extension. The .docx, .xls and .pptx files are
        // expected to get the Word, Excel and PowerPoint types shown here.
        String[] mimes = {"application/msword", "application/vnd.ms-excel", "application/vnd.ms-powerpoint"};
        File[] files = {docx, xls, pptx};
        for (int type = 1; type < 4; type++) {
            activity = open(type);
            recycler = activity.findViewById(R.id.recycler);
            names(recycler);
            recycler.getChildAt(0).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(mimes[type - 1], view.getType());
            // Read permission is granted through the intent flags, and no other flag is set.
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
            Uri uri = view.getData();
            assertEquals("content", uri.getScheme());
            assertEquals("com.prilaria.pdf.excel.word.powerpoint.reader.provider", uri.getAuthority());
            assertTrue(uri.getPath().endsWith(files[type - 1].getName()));
        }
        // After the loop, activity and recycler belong to the PowerPoint list. Dropping to API 25
        // checks that a content URI is still used there.
        onApi(Build.VERSION_CODES.N_MR1);
        recycler.getChildAt(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", view.getData().getScheme());
    }
}
