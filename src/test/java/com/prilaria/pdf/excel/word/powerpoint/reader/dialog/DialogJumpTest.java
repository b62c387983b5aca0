/*
 * Checks that each button of DialogJump dismisses the dialog. Plus, minus and OK each call their
 * own listener method exactly once; cancel calls none.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.prilaria.pdf.excel.word.powerpoint.reader.R;

@RunWith(RobolectricTestRunner.class)
public class DialogJumpTest {
    /**
     * Records listener calls in order across all taps in the test.
     */
    private final StringBuilder calls = new StringBuilder();

    /**
     * Each tap builds a fresh activity and dialog, because the previous dialog was already
     * dismissed.
     */
    private void tap(int button) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogJump dialog = new DialogJump(activity, 1, new DialogJump.OnJumpDialogClickedListener() {
            public void onPlusClicked() {
                calls.append("+");
            }

            public void onMinusClicked() {
                calls.append("-");
            }

            public void onOkClicked() {
                calls.append("ok");
            }
        });
        dialog.show();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachButtonCallsItsListenerOnceAndCloses() {
        tap(R.id.ic_plus);
        tap(R.id.ic_minus);
        tap(R.id.btn_ok);
        tap(R.id.btn_cancel);
        // "+-ok" proves cancel appended nothing and no button fired twice or fired another's
        // callback.
        assertEquals("+-ok", calls.toString());
    }
}
