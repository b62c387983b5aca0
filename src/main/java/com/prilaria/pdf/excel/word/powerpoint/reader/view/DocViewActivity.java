/*
 * Shows a document's text on screen. It takes the DocumentItem passed in the "file" extra and
 * gives its path to DocViewPresenter, which sends the text back through onResult, where it is
 * added to a single TextView.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.prilaria.pdf.excel.word.powerpoint.reader.R;
import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;
import com.prilaria.pdf.excel.word.powerpoint.reader.presenter.DocViewInterf;
import com.prilaria.pdf.excel.word.powerpoint.reader.presenter.DocViewPresenter;

public class DocViewActivity extends AppCompatActivity implements DocViewInterf {

    private TextView tvText;
    private DocViewPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc);
        initUI();
    }

    private void initUI() {
        tvText = findViewById(R.id.text);
        // The launching intent must carry a Parcelable DocumentItem under the key "file". If that
        // extra is missing, the value is null and the getPath call two lines below throws.
        DocumentItem documentItem = getIntent().getParcelableExtra("file");
        presenter = new DocViewPresenter(this);
        presenter.readFile(documentItem.getPath());
    }

    @Override
    public void onResult(String text) {
        // append keeps the text already shown, so several onResult calls add up to one growing
        // text instead of each replacing the last.
        tvText.append(text);
    }
}
