/*
 * A rate prompt built from the dialog_rate layout on the AndroidX AlertDialog. Its cancel button
 * reports laterClicked and its rate button reports rateClicked, and each first dismisses the
 * dialog.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.prilaria.pdf.excel.word.powerpoint.reader.R;

public class DialogRate extends AlertDialog {
    private OnButtonClicked onButtonClicked;

    public DialogRate(@NonNull Context context, OnButtonClicked onButtonClicked) {
        super(context);
        this.onButtonClicked = onButtonClicked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        TextView btnNo = findViewById(R.id.btn_cancel);
        // Unlike the other dialogs, this one dismisses before calling back, so the callback runs
        // with the dialog already closing.
        btnNo.setOnClickListener(view -> {
            dismiss();
            onButtonClicked.laterClicked();
        });
        findViewById(R.id.btn_rate).setOnClickListener(view -> {
            dismiss();
            onButtonClicked.rateClicked();
        });
    }

    /**
     * Exactly one of these methods fires per button click. Neither fires when the dialog is closed
     * some other way.
     */
    public interface OnButtonClicked {
        void laterClicked();

        void rateClicked();
    }
}
