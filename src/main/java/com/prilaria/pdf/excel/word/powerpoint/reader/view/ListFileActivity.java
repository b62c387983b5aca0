/*
 * Lists the documents of one kind, chosen by the "type" int extra: 0 PDF, 1 Word, 2 Excel, 3
 * PowerPoint. ListFilePresenter loads or filters the list and calls back through startProgress,
 * stopProgress and onListReady, and each onListReady builds a new adapter. The search bar sends
 * every edit to searchFile, and closing the bar reloads the full list for the same type. A tapped
 * PDF opens in PdfViewActivity. Any other file goes to an outside viewer through open_File, which
 * picks a MIME type from the file name and a URI form from the Android version.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.pdf.excel.word.powerpoint.reader.R;
import com.prilaria.pdf.excel.word.powerpoint.reader.adapter.DocumentAdapter;
import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;
import com.prilaria.pdf.excel.word.powerpoint.reader.presenter.ListFileInterf;
import com.prilaria.pdf.excel.word.powerpoint.reader.presenter.ListFilePresenter;
import com.prilaria.pdf.excel.word.powerpoint.reader.util.Ads;
import com.znitenda.A;

import java.io.File;
import java.util.List;

public class ListFileActivity extends AppCompatActivity implements View.OnClickListener, ListFileInterf {

    /**
     * Holds the "type" extra, or -1 when it is missing. It is kept so the search listener and the
     * close button can query the presenter again for the same kind.
     */
    private int type;
    private EditText edtSearch;
    private RelativeLayout layoutSearch, layoutAds;
    private ProgressBar mProgress;
    private RecyclerView mRecycler;
    private ListFilePresenter presenter;
/**
 * Replaced on every onListReady, so it always refers to the list currently shown.
 */
private DocumentAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        initUI();
        layoutAds = findViewById(R.id.layout_ads);
        Ads.loadBannerAds(this, layoutAds);
        A.f(this);
    }

    private void initUI() {
        TextView tvFileType = findViewById(R.id.file_type);
        ImageView btnBack = findViewById(R.id.btn_back);
        ImageView btnSearch = findViewById(R.id.btn_search);
        layoutSearch = findViewById(R.id.layout_search);
        edtSearch = findViewById(R.id.edit_search);
        ImageView btnClose = findViewById(R.id.btn_close);
        mRecycler = findViewById(R.id.recycler);
        mProgress = findViewById(R.id.progress);
        btnBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        // With -1 or any other value outside 0–3, no case matches and the title keeps the text
        // from the layout.
        type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 0: {
                tvFileType.setText(R.string.pdf_file);
                break;
            }
            case 1: {
                tvFileType.setText(R.string.word_file);
                break;
            }
            case 2: {
                tvFileType.setText(R.string.excel_file);
                break;
            }
            case 3: {
                tvFileType.setText(R.string.ppt_file);
                break;
            }
        }
        // The presenter must exist before the TextWatcher is attached, because afterTextChanged
        // calls it.
        presenter = new ListFilePresenter(this);
        // Starts the first load. The result arrives later through onListReady, with startProgress
        // and stopProgress around it.
        presenter.setupFile(type);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including one that clears the field. An empty string is
                // then passed to searchFile.
                presenter.searchFile(type, edtSearch.getText().toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                // The keyboard is hidden before finish, while the search field still has a window
                // token to pass.
                hideKeyboardFrom(edtSearch);
                finish();
                // Called right after finish, this replaces the default exit animation.
                // onBackPressed uses the same pair, so both ways out look alike.
                overridePendingTransition(R.anim.no_anim, R.anim.slide_back);
            }
            break;
            case R.id.btn_search: {
                layoutSearch.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.btn_close: {
                // Closing search hides the bar and reloads the unfiltered list for this type.
                // Whatever the field holds stays there.
                layoutSearch.setVisibility(View.GONE);
                presenter.setupFile(type);
                hideKeyboardFrom(edtSearch);
            }
            break;
        }
    }

    private void hideKeyboardFrom(View editText) {
        // Hides the keyboard for the window that holds the given view, using that view's window
        // token.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onListReady(final List<DocumentItem> listFile) {
        // Each call replaces the adapter, layout manager and animator, so a search result fully
        // replaces the previous list.
        adapter = new DocumentAdapter(listFile, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnDocumentClickedListener(new DocumentAdapter.OnDocumentClickedListener() {
            @Override
            public void onDocumentClicked(DocumentItem documentItem) {
                // Only a path ending in ".pdf" stays in the app. The whole item goes as a
                // Parcelable under "file", the same key DocViewActivity reads.
                if (documentItem.getPath().endsWith(".pdf")) {
                    Intent intent = new Intent(ListFileActivity.this, PdfViewActivity.class);
                    intent.putExtra("file", documentItem);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    open_File(documentItem.getPath());
                }
            }
        });
    }

    /**
     * Sends a non-PDF document to an outside app chosen by the user. The MIME type comes from the
     * file-name suffix, and the URI form depends on the Android version.
     */
    public void open_File(String path) {
        String file_name = new File(path).getName();
        String mime;
        // For example, "notes.docx" maps to application/msword and "sheet.xls" to
        // application/vnd.ms-excel. Any other name, such as "slides.pptx", falls to the PowerPoint
        // type.
        if (file_name.endsWith(".doc") || file_name.endsWith(".docx")) {
            mime = "application/msword";
        }
        else if (file_name.endsWith(".xls") || file_name.endsWith(".xlsx")) {
            mime = "application/vnd.ms-excel";
        }
        else {
            mime = "application/vnd.ms-powerpoint";
        }
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N)){
            File file = new File(path);
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setDataAndType(Uri.fromFile(file), mime);
            // NO_HISTORY keeps the viewer activity out of the back stack once the user leaves it.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            Intent open = Intent.createChooser(myIntent, "Open With");
            // NEW_TASK goes on the chooser intent itself. If no app can take the intent, the
            // exception is caught and nothing is shown.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(open);
            } catch (ActivityNotFoundException e) {
            }

        }
        else {
            File file = new File(path);
            Uri uri = FileProvider.getUriForFile(this, "com.prilaria.pdf.excel.word.powerpoint.reader.provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Grants the chosen viewer temporary read access to the content URI. Without it, the
            // other app could not open the file.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, mime);
            startActivity(Intent.createChooser(intent, "View file"));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_back);
    }

    @Override
    public void stopProgress() {
        // Hides the spinner. The presenter calls this and startProgress around each load or
        // search.
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void startProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }
}
