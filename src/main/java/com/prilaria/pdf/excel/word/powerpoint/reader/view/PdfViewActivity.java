/*
 * Shows a PDF file whose path arrives in the launching intent, with a toolbar holding a back
 * button and a more-options menu. The menu leads to sharing the file, handing it to an outside
 * app, jumping to a typed page, and toggling night mode. A page jump or a night-mode toggle
 * reloads the whole document from path at a chosen page. The fields path, name and nightmode are
 * set once in initUI or changed by the menu, and every reload and outgoing intent reads them.
 * Leaving through the system back or the toolbar back button first stores the current page and
 * path in preferences.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.prilaria.pdf.excel.word.powerpoint.reader.R;
import com.prilaria.pdf.excel.word.powerpoint.reader.dialog.DialogOptions;
import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;
import com.prilaria.pdf.excel.word.powerpoint.reader.util.Ads;
import com.prilaria.pdf.excel.word.powerpoint.reader.util.SharePreferenceUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.znitenda.A;

import java.io.File;

public class PdfViewActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PdfViewActivity";
    private PDFView pdfView;
    /**
     * Page count, cached each time the jump dialog opens; the plus and OK handlers compare typed
     * pages against it.
     */
    private int count;
    private String path, name;
    private RelativeLayout layoutAds;

    /**
     * Passed to DialogOptions and to every reload after the first; the load in initUI sets no
     * night mode, so viewing starts in day mode.
     */
    private boolean nightmode = false;

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        layoutAds = findViewById(R.id.layout_ads);
        Ads.loadBannerAds(this, layoutAds);
        initUI();
        A.f(this);
    }

    private void initUI() {
        ImageView btnBack = findViewById(R.id.btn_back);
        ImageView btnMore = findViewById(R.id.btn_more);
        TextView title = findViewById(R.id.title);

        pdfView = findViewById(R.id.pdf_view);

        // The launching intent must carry a DocumentItem under the "file" key; if it is absent,
        // file is null and the next line throws.
        DocumentItem file = getIntent().getParcelableExtra("file");

        path = file.getPath();
        name = file.getName();

        title.setText(file.getName());

        // The first load opens page index 0; later reloads rebuild this same chain with nightMode
        // and a chosen page added.
        pdfView.fromFile(new File(path))
                .defaultPage(0)
                .enableSwipe(true)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();

        pdfView.setBackgroundColor(getResources().getColor(R.color.color_background));

        btnBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
    }

    /**
     * Stores the page index as PDFView reports it, which is zero-based (the jump dialog adds 1 for
     * display), together with the path it belongs to.
     */
    private void saveCurrent() {
        SharePreferenceUtils.setCurrentPage(this, pdfView.getCurrentPage());
        SharePreferenceUtils.setCurrentPath(this, path);
    }

    @Override
    public void onBackPressed() {
        // Saving before super.onBackPressed means the page is read before the activity finishes.
        saveCurrent();
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_back);
    }

    /**
     * Builds a page-number dialog; typed numbers are one-based and count is refreshed from the
     * loaded document on each opening.
     */
    private void jumpage() {
        count = pdfView.getPageCount();
        Log.d(TAG, "initUI: " + count);
        final Dialog dialog = new Dialog(PdfViewActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do not close it, so only Cancel or an accepted OK
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_jump);
        // Opens the soft keyboard together with the dialog so a page can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        final EditText pageJump = dialog.findViewById(R.id.page);
        pageJump.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Quicksand-Medium.ttf"));
        // Shows the current page one-based: index 4 appears as "5", and the cursor goes to the end
        // of the text.
        pageJump.setText(String.valueOf(pdfView.getCurrentPage() + 1));
        pageJump.setSelection(pageJump.getText().length());

        dialog.findViewById(R.id.ic_minus).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Empty text counts as 0, which fails the page > 0 test, so nothing changes.
                int page = !pageJump.getText().toString().equals("") ? Integer.parseInt(pageJump.getText().toString()) : 0;
                Log.d(TAG, "onClick: " + page);
                if (page > 0) {
                    page -= 1;
                    // Stops at 1: from "2" the field shows "1", but from "1" page becomes 0 and
                    // the text is left as it is.
                    if (page != 0) {
                        pageJump.setText(String.valueOf(page));
                    }
                }
            }
        });

        dialog.findViewById(R.id.ic_plus).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int page = !pageJump.getText().toString().equals("") ? Integer.parseInt(pageJump.getText().toString()) : 0;
                // Stops at count: with count 10, "9" becomes "10", while "10" gives 11 and the
                // text stays. Empty text counts as 0 and becomes "1".
                if (page <= count) {
                    page += 1;
                    if (page <= count) {
                        pageJump.setText(String.valueOf(page));
                    }
                }
                Log.d(TAG, "onClick: " + pageJump + " - " + count);
            }
        });

        dialog.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            int page;
            if (!pageJump.getText().toString().equals("")) {
                page = Integer.parseInt(pageJump.getText().toString());
            } else {
                page = 0;
            }

            // The typed page is converted to a zero-based index: with count 10, typing 3 opens
            // index 2 and closes the dialog, while typing 12 or 0 takes the else branch.
            if (page != 0 && page <= count) {
                pdfView.fromFile(new File(path))
                        .defaultPage(page - 1)
                        .enableSwipe(true)
                        .nightMode(nightmode)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(getApplicationContext()))
                        .load();
                dialog.dismiss();
            } else {
                Toast.makeText(getApplicationContext(), R.string.no_page, Toast.LENGTH_LONG).show();
                // Rejected input shows a toast and reloads at the current page with the current
                // night mode; the dialog stays open for another try.
                pdfView.fromFile(new File(path))
                        .defaultPage(pdfView.getCurrentPage())
                        .enableSwipe(true)
                        .nightMode(nightmode)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(getApplicationContext()))
                        .load();
            }
        });

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Same save-then-leave steps as onBackPressed, with the same exit animation.
        if (view.getId() == R.id.btn_back) {
            saveCurrent();
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.slide_back);
        }

        if (view.getId() == R.id.btn_more) {
            // The options dialog gets the current nightmode; "print" hands the file to an outside
            // app through open_File, and "background" toggles night mode.
            final DialogOptions dialog = new DialogOptions(PdfViewActivity.this, nightmode, new DialogOptions.OnButtonClickedListener() {
                @Override
                public void onShareClicked() {
                    shareFile();
                }

                @Override
                public void onPrintClicked() {
                    open_File();
                }

                @Override
                public void onJumpClicked() {
                    jumpage();
                }

                @Override
                public void onBackgroundClicked() {
                    // Flips the mode, then reloads from the current page so the reader keeps their
                    // place while the rendering mode changes.
                    if (nightmode) {
                        nightmode = false;
                    } else {
                        nightmode = true;
                    }

                    pdfView.fromFile(new File(path))
                            .defaultPage(pdfView.getCurrentPage())
                            .enableSwipe(true)
                            .enableAnnotationRendering(true)
                            .nightMode(nightmode)
                            .scrollHandle(new DefaultScrollHandle(getApplicationContext()))
                            .load();
                }
            });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Anchors the menu to the top-end corner, offset by 50 and 80 pixels from that corner.
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.gravity = Gravity.END | Gravity.TOP;
            wmlp.x = 50;
            wmlp.y = 80;
            dialog.show();
        }
    }

    private void shareFile() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            File fileWithinMyDir = new File(path);

            // On older versions nothing is shared when the file no longer exists at path.
            if (fileWithinMyDir.exists()) {
                sharingIntent.setType("application/pdf");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Sharing File...");
                startActivity(Intent.createChooser(sharingIntent, "Share File"));
            }
        } else {
            File fileShare = new File(path);
            // The authority is built from the package name plus ".provider" and must match a
            // provider declared for the app.
            Uri uriShare = FileProvider.getUriForFile(this, getPackageName() + ".provider", fileShare);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, uriShare);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share File"));
        }
    }

    public void open_File() {
        String mime;
        // The MIME type follows the name's extension: "report.xlsx" gives the Excel type, and any
        // name not ending in .pdf, .doc, .docx, .xls or .xlsx falls through to the PowerPoint
        // type.
        if (name.endsWith(".pdf")) {
            mime = "application/pdf";
        } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
            mime = "application/msword";
        } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            mime = "application/vnd.ms-excel";
        } else {
            mime = "application/vnd.ms-powerpoint";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            File file = new File(path);
            Intent target = new Intent(Intent.ACTION_VIEW);
            target.setDataAndType(Uri.fromFile(file), mime);
            // NO_HISTORY keeps the viewer out of the back stack, and NEW_TASK is added to the
            // chooser; when no app can handle the intent, the exception is caught and nothing is
            // shown.
            target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            Intent intent = Intent.createChooser(target, "Open With");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        } else {
            // Here the authority is a literal string, while shareFile derives it from the package
            // name; both must name the provider declared for the app.
            Uri uri = FileProvider.getUriForFile(this, "com.prilaria.pdf.excel.word.powerpoint.reader.provider", new File(path));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, mime);
            startActivity(Intent.createChooser(intent, "View file"));
        }
    }
}
