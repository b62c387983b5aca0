/*
 * The home screen. It runs fullscreen, checks storage permissions, and then sets up its presenter,
 * search box and the four document-type buttons. Each button opens ListFileActivity with a "type"
 * value from 0 to 3. Text typed in the search box goes to MainPresenter.search. The results, or a
 * remembered recent file, come back through onSearchResult or onRecentFile and fill one
 * RecyclerView. Pressing back shows a rating dialog instead of closing the screen at once.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.pdf.excel.word.powerpoint.reader.R;
import com.prilaria.pdf.excel.word.powerpoint.reader.adapter.DocumentAdapter;
import com.prilaria.pdf.excel.word.powerpoint.reader.dialog.DialogRate;
import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;
import com.prilaria.pdf.excel.word.powerpoint.reader.presenter.MainPresenter;
import com.prilaria.pdf.excel.word.powerpoint.reader.presenter.MainPresenterInterf;
import com.prilaria.pdf.excel.word.powerpoint.reader.util.Ads;
import com.prilaria.pdf.excel.word.powerpoint.reader.util.SharePreferenceUtils;
import com.prilaria.pdf.excel.word.powerpoint.reader.util.Utils;
import com.znitenda.ZAndroidSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, MainPresenterInterf {

    /**
     * Log tag for the search-text debug line.
     */
    private static final String TAG = "MainActivity";
    /**
     * Request code that ties the permission request in checkPermission to the answer in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 123;
    private EditText mSearch;
    private RecyclerView mRecycler;
    private ProgressBar progressBar;
    private RelativeLayout layoutAds;
    /**
     * Null until initUI runs, which happens only once storage permissions are held.
     */
    private MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Hides any keyboard that might open on the new window. If nothing has focus, hideKeyboard
        // falls back to a fresh view.
        hideKeyboard();
        layoutAds = findViewById(R.id.layout_ads);
        // A true result means the permissions are already held, or the device is below M, so setup
        // runs now. A false result means a request was sent, and setup waits for
        // onRequestPermissionsResult.
        if (checkPermission()) {
            ZAndroidSDK.init(this);
            Ads.loadBannerAds(this, layoutAds);
            initUI();
        }
    }

    private void initUI() {
        // The presenter is created first because the search listener below calls it.
        presenter = new MainPresenter(this);
        mSearch = findViewById(R.id.search);
        progressBar = findViewById(R.id.progress);
        mRecycler = findViewById(R.id.recycler);
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged: " + mSearch.getText().toString());
                // Runs on every edit. The answer comes through onSearchResult and replaces
                // whatever list is shown, including the recent-file list.
                presenter.search(mSearch.getText().toString());
            }
        });
        // A stored page of -1 skips the recent list. Otherwise the saved recent item goes to the
        // presenter, which answers through onRecentFile.
        if (SharePreferenceUtils.getCurrentPage(this) != -1) {
            presenter.setupRecentFile(SharePreferenceUtils.getRecentItem(this));
        }

        findViewById(R.id.btn_pdf).setOnClickListener(this);
        findViewById(R.id.btn_excel).setOnClickListener(this);
        findViewById(R.id.btn_word).setOnClickListener(this);
        findViewById(R.id.btn_ppt).setOnClickListener(this);
        // The search field shares this listener, so tapping it reaches the R.id.search case in
        // onClick.
        mSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The intent is built before the switch. The search case leaves it unused.
        Intent intent = new Intent(MainActivity.this, ListFileActivity.class);
        switch (v.getId()) {
            case R.id.btn_pdf: {
                // These type numbers match the switch in ListFileActivity: 0 PDF, 1 Word, 2 Excel,
                // 3 PowerPoint.
                intent.putExtra("type", 0);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            }
            case R.id.btn_word: {
                intent.putExtra("type", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            }
            case R.id.btn_excel: {
                intent.putExtra("type", 2);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            }
            case R.id.search: {
                showSoftKeyboard(mSearch);
                break;
            }
            // Of the five views registered in initUI, only btn_ppt reaches this branch, so it gets
            // type 3.
            default: {
                intent.putExtra("type", 3);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // Any denial stops setup. An empty grantResults array skips the loop and runs initUI.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return;
                }
            }
            // Runs only when no result was a denial. This path calls initUI only, while
            // ZAndroidSDK.init and the banner load happen in onCreate when permissions were
            // already held.
            initUI();
        }
    }

    @Override
    public void onSearchResult(List<DocumentItem> listFile) {
        // Each result gets a new adapter and layout manager, replacing the list shown before.
        DocumentAdapter adapter = new DocumentAdapter(listFile, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setAdapter(adapter);
        adapter.setOnDocumentClickedListener(new DocumentAdapter.OnDocumentClickedListener() {
            @Override
            public void onDocumentClicked(DocumentItem documentItem) {
                // The name is lower-cased first, so "Report.PDF" also opens in PdfViewActivity.
                // Any other name goes to open_File.
                if (documentItem.getName().toLowerCase().endsWith(".pdf")) {
                    Intent intent = new Intent(MainActivity.this, PdfViewActivity.class);
                    intent.putExtra("file", documentItem);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    open_File(documentItem.getPath());
                }
            }
        });
    }

    @Override
    public void startProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRecentFile(final List<DocumentItem> listFile) {
        // Shows the recent items the presenter built from the stored preference.
        DocumentAdapter adapter = new DocumentAdapter(listFile, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setAdapter(adapter);
        adapter.setOnDocumentClickedListener(new DocumentAdapter.OnDocumentClickedListener() {
            @Override
            public void onDocumentClicked(DocumentItem documentItem) {
                // A recent item whose name ends in ".pdf", in any letter case, opens in
                // PdfViewActivity.
                if (documentItem.getName().toLowerCase().endsWith(".pdf")) {
                    Intent intent = new Intent(MainActivity.this, PdfViewActivity.class);
                    intent.putExtra("file", documentItem);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        });
    }

    public void open_File(String path) {
        String file_name = new File(path).getName();
        String mime;
        // For example, "a.docx" maps to application/msword and "b.xlsx" to
        // application/vnd.ms-excel. Any other suffix falls to the PowerPoint type.
        if (file_name.endsWith(".doc") || file_name.endsWith(".docx")) {
            mime = "application/msword";
        } else if (file_name.endsWith(".xls") || file_name.endsWith(".xlsx")) {
            mime = "application/vnd.ms-excel";
        } else {
            mime = "application/vnd.ms-powerpoint";
        }
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N)) {
            File file = new File(path);
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setDataAndType(Uri.fromFile(file), mime);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            Intent open = Intent.createChooser(myIntent, "Open With");
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(open);
            } catch (ActivityNotFoundException e) {
            }

        } else {
            File file = new File(path);
            Uri uri = FileProvider.getUriForFile(this, "com.prilaria.pdf.excel.word.powerpoint.reader.provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, mime);
            startActivity(Intent.createChooser(intent, "View file"));
        }

    }

    @Override
    public void onBackPressed() {
        // Back never calls super here. The activity ends only when the dialog reports
        // laterClicked.
        hideKeyboard();
        // "Later" finishes this activity. "Rate" hands off to Utils.rateApp and leaves the screen
        // open.
        DialogRate dialogRate = new DialogRate(this, new DialogRate.OnButtonClicked() {
            @Override
            public void laterClicked() {
                MainActivity.this.finish();
            }

            @Override
            public void rateClicked() {
                Utils.rateApp(MainActivity.this);
            }
        });
        // The background is transparent, so only the dialog's own layout shows. The
        // feature request stays before show(), because window features cannot be requested once
        // content is added.
        dialogRate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRate.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogRate.show();
    }

    /**
     * Returns true below Android M, or when both storage permissions are already granted.
     * Otherwise it asks for only the missing ones and returns false.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            List<String> permisionRequests = new ArrayList<>();
            // Each denied permission is added on its own. For example, if only
            // WRITE_EXTERNAL_STORAGE is denied, the request array holds that single entry.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                permisionRequests.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                permisionRequests.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permisionRequests.size() == 0) {
                return true;
            }
            // Copies the list into an array, because requestPermissions takes a String array.
            String[] requests = new String[permisionRequests.size()];
            int i = 0;
            for (String req : permisionRequests) {
                requests[i] = req;
                i++;
            }
            ActivityCompat.requestPermissions(this, requests, REQUEST_PERMISSION);
            return false;
        }
    }

    /**
     * Falls back to a new unattached View when nothing has focus, so hideSoftInputFromWindow
     * always gets a view to read a token from.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first, because showSoftInput works on the view that has input focus.
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }
}
