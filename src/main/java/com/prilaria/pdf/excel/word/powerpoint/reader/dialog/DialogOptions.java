/*
 * A dialog, built from the dialog_option layout, offering share, print, jump and background
 * actions. Each of the four buttons calls its listener method and then dismisses the dialog. The
 * dark flag given at construction only decides which text the background button's label shows;
 * what the background action does is left to the listener.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilaria.pdf.excel.word.powerpoint.reader.R;

public class DialogOptions extends AlertDialog {
    private OnButtonClickedListener listener;
    private boolean dark;

    /**
     * Dark is read once in onCreate, so changing the caller's state after the dialog is first
     * shown does not relabel the button.
     */
    public DialogOptions(Context context, boolean dark,OnButtonClickedListener listener) {
        super(context);
        this.listener = listener;
        this.dark = dark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with every button here, the listener is called first and the dialog is
                // dismissed after; a null listener throws on the first click.
                listener.onShareClicked();
                dismiss();
            }
        });
        findViewById(R.id.btn_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPrintClicked();
                dismiss();
            }
        });
        findViewById(R.id.btn_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onJumpClicked();
                dismiss();
            }
        });
        // When dark is true the label reads light_bg, otherwise background. The label names the
        // mode the button switches to, not the current one.
        TextView txtBg = findViewById(R.id.txt_bg);
        if (dark){
            txtBg.setText(R.string.light_bg);
        }else {
            txtBg.setText(R.string.background);
        }
        findViewById(R.id.btn_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBackgroundClicked();
                dismiss();
            }
        });
    }

    public interface OnButtonClickedListener {
        void onShareClicked();
        void onPrintClicked();
        void onJumpClicked();
        void onBackgroundClicked();
    }
}
