/*
 * Builds a real three-page PDF with PDFBox and opens it in PdfViewActivity, then exercises the
 * options menu and the viewer state. The jump dialog is held within the document's pages, night
 * mode reloads at the same page, and back saves the page and makes the file show as recent on the
 * home screen. Share and print are expected to hand on the same content URI.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.prilaria.pdf.excel.word.powerpoint.reader.AppTestBase;
import com.prilaria.pdf.excel.word.powerpoint.reader.R;
import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;
import com.prilaria.pdf.excel.word.powerpoint.reader.util.SharePreferenceUtils;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

public class PdfViewActivityTest extends AppTestBase {
    private File file;
    private PdfViewActivity activity;
    private PDFView pdfView;

    @Before
    public void openThreePagePdf() throws Exception {
        // Creates the folder and an empty file first; PDFBox then overwrites it with three
        // default-sized pages.
        file = write("docs/three.pdf", "");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                document.addPage(new PDPage());
            }
            document.save(file);
        }
        Intent intent = new Intent().putExtra("file", new DocumentItem(file.getName(), file.getPath()));
        activity = Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
        pdfView = activity.findViewById(R.id.pdf_view);
        // Loading happens in the background, so the page count is known only after the queued
        // tasks run.
        runTasks();
    }

    /**
     * Opens the "more" menu, taps one item and checks that the menu closed. It returns the newest
     * dialog, which is the one the item opened, if any.
     */
    private Dialog option(int button) {
        activity.findViewById(R.id.btn_more).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(button).performClick();
        assertFalse(options.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void readsThePdf() {
        assertEquals("three.pdf", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(3, pdfView.getPageCount());
        // Pages are zero-based in the viewer, so the first page is 0.
        assertEquals(0, pdfView.getCurrentPage());
    }

    @Test
    public void jumpDialogKeepsToThePagesItHas() {
        Dialog jump = option(R.id.btn_jump);
        EditText page = jump.findViewById(R.id.page);
        // The dialog shows pages one-based, so current page 0 appears as "1".
        assertEquals("1", page.getText().toString());
        jump.findViewById(R.id.ic_minus).performClick();
        // Minus on page 1 stays at 1.
        assertEquals("1", page.getText().toString());
        // Four taps from 1 stop at 3, the page count, rather than reaching 5.
        for (int i = 0; i < 4; i++) {
            jump.findViewById(R.id.ic_plus).performClick();
        }
        assertEquals("3", page.getText().toString());

        // An empty entry and page 4 of 3 are both rejected with a toast, and the dialog stays open
        // for another try.
        for (String wrong : new String[]{"", "4"}) {
            page.setText(wrong);
            jump.findViewById(R.id.btn_ok).performClick();
            assertEquals(activity.getString(R.string.no_page), ShadowToast.getTextOfLatestToast());
            assertTrue(jump.isShowing());
        }
        // Page "2" maps to zero-based index 1.
        page.setText("2");
        jump.findViewById(R.id.btn_ok).performClick();
        runTasks();
        assertFalse(jump.isShowing());
        assertEquals(1, pdfView.getCurrentPage());

        jump = option(R.id.btn_jump);
        jump.findViewById(R.id.btn_cancel).performClick();
        assertFalse(jump.isShowing());
    }

    @Test
    public void nightModeReloadsAtTheCurrentPage() {
        // Index 2 is the last page; the reload must keep it.
        pdfView.jumpTo(2);
        option(R.id.btn_background);
        runTasks();
        assertEquals(2, pdfView.getCurrentPage());
        assertEquals(3, pdfView.getPageCount());
        // Night mode is read through reflection from the viewer's private field.
        assertTrue(ReflectionHelpers.<Boolean>getField(pdfView, "nightMode"));

        activity.findViewById(R.id.btn_more).performClick();
        TextView background = ShadowDialog.getLatestDialog().findViewById(R.id.txt_bg);
        // After switching, the menu label should offer the light background.
        assertEquals(activity.getString(R.string.light_bg), background.getText().toString());
    }

    @Test
    public void backKeepsThePageAndHomeListsTheFileAsRecent() {
        // Back should store zero-based page 1 and this file's path as the recent item.
        pdfView.jumpTo(1);
        activity.onBackPressed();
        assertEquals(1, SharePreferenceUtils.getCurrentPage(activity));
        assertEquals(file.getPath(), SharePreferenceUtils.getRecentItem(activity));

        // A fresh home screen lists that recent file, and tapping it reopens the PDF viewer with
        // the same path.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recycler = home.findViewById(R.id.recycler);
        assertEquals(List.of("three.pdf"), names(recycler));
        recycler.getChildAt(0).performClick();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(file.getPath(), viewer.<DocumentItem>getParcelableExtra("file").getPath());
    }

    @Test
    public void shareAndPrintHandTheFileOn() {
        // Runs once at the current API level and once at API 25. Both must produce content URIs.
        for (int api : new int[]{Build.VERSION.SDK_INT, Build.VERSION_CODES.N_MR1}) {
            onApi(api);
            option(R.id.btn_share);
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("application/pdf", send.getType());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", uri.getScheme());
            // The URI path ends with the file's folder and name under storage.
            assertTrue(uri.getPath().endsWith("docs/three.pdf"));

            option(R.id.btn_print);
            Intent print = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, print.getAction());
            Intent view = print.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("application/pdf", view.getType());
            // Print sends a view intent to a chooser, using the same URI that share put in
            // EXTRA_STREAM.
            assertEquals(uri, view.getData());
        }
    }
}
