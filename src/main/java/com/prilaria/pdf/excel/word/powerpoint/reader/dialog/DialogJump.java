/*
 * A dialog, built from the dialog_jump layout, whose plus, minus and OK buttons each call the
 * matching listener method and then close the dialog, while cancel only closes it. The buttons are
 * wired in onCreate, which runs when the dialog is first created, so the views cannot be looked up
 * before that.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.prilaria.pdf.excel.word.powerpoint.reader.R;

public class DialogJump extends AlertDialog {
    private OnJumpDialogClickedListener listener;
    private int page;

    /**
     * The listener is stored as given and called on every plus, minus and OK click, so a null
     * listener makes those clicks throw a NullPointerException.
     */
    public DialogJump(Context context, int page, OnJumpDialogClickedListener listener) {
        super(context);
        this.listener = listener;
        this.page = page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jump);
        findViewById(R.id.ic_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it still sees the dialog on screen.
                listener.onPlusClicked();
                dismiss();
            }
        });
        findViewById(R.id.ic_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMinusClicked();
                dismiss();
            }
        });
        // Cancel reports nothing to the listener, so the caller cannot tell a cancel from any
        // other dismissal.
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOkClicked();
                dismiss();
            }
        });
    }

    public interface OnJumpDialogClickedListener {
        void onPlusClicked();
        void onMinusClicked();
        void onOkClicked();
    }
}
