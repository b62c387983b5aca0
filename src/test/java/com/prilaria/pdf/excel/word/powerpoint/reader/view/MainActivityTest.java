/*
 * Covers the home screen. It lays out only when storage is granted, and otherwise it asks for both
 * storage permissions and sets up only after both are granted. The tests also check that type
 * buttons open the matching list, that search lists every document type by name, and that back
 * offers a rating before the screen finishes.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.pdf.excel.word.powerpoint.reader.AppTestBase;
import com.prilaria.pdf.excel.word.powerpoint.reader.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class MainActivityTest extends AppTestBase {
    /**
     * Order matters, since the requested array is compared element by element.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void startsWithItsLayoutOnceStorageIsGranted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[]{R.id.btn_pdf, R.id.btn_word, R.id.btn_excel, R.id.btn_ppt}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(activity.findViewById(R.id.search) instanceof EditText);
        assertTrue(activity.findViewById(R.id.recycler) instanceof RecyclerView);
        // Storage is already granted by the base setup, so no request should be made.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void asksForStorageAndSetsUpOnlyOnAGrant() throws Exception {
        // Denying both permissions before launch forces the request path.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        write("a.pdf", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        EditText search = activity.findViewById(R.id.search);

        // Typing before any grant, and again after only one of the two permissions is granted,
        // must not build a list. The adapter stays null.
        search.setText("a");
        activity.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        search.setText("a");
        runTasks();
        assertNull(recycler.getAdapter());

        activity.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Once both permissions are granted, a search for "a" finds the single a.pdf written
        // above.
        search.setText("a");
        runTasks();
        assertEquals(1, recycler.getAdapter().getItemCount());
    }

    @Test
    public void eachTypeButtonOpensItsList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btn_pdf, R.id.btn_word, R.id.btn_excel, R.id.btn_ppt};
        // The button order defines the type value, so the PDF button sends 0 and the PowerPoint
        // button sends 3.
        for (int type = 0; type < buttons.length; type++) {
            activity.findViewById(buttons[type]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ListFileActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("type", -1));
        }
    }

    @Test
    public void searchListsDocumentsOfEveryTypeByName() throws Exception {
        // "REPORT" should match names regardless of case, including "reports.xlsx" where it is
        // only a prefix. It should skip report.txt, which is not a document type, and notes.pdf,
        // which does not match.
        for (String path : new String[]{"Report.pdf", "x/report.docx", "reports.xlsx", "y/z/report.pptx",
                "report.txt", "notes.pdf"}) {
            write(path, "");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search)).setText("REPORT");
        runTasks();
        assertEquals(List.of("Report.pdf", "report.docx", "report.pptx", "reports.xlsx"),
                names(activity.findViewById(R.id.recycler)));
        assertTrue(!activity.findViewById(R.id.progress).isShown());

        ((EditText) activity.findViewById(R.id.search)).setText("report.docx");
        runTasks();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        names(recycler);
        // At API 25 the chooser must still carry a content URI, and the .docx file must get the
        // Word MIME type.
        onApi(Build.VERSION_CODES.N_MR1);
        recycler.getChildAt(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/msword", view.getType());
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void backAsksForARatingBeforeLeaving() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The rate button should open the store page for this package and keep the screen open.
        dialog.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), rate.getData());
        assertTrue(!activity.isFinishing());

        activity.onBackPressed();
        // Cancel in the same dialog closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
