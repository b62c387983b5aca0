package com.znitenda;

import android.app.Activity;

/**
 * Stand-in for an outside SDK that no registry serves: the screens call it on start, and it does
 * nothing.
 */
public class A {

    public static void f(Activity activity) {
    }
}
