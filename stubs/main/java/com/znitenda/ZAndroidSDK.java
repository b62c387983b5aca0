package com.znitenda;

import android.app.Activity;

/**
 * Stand-in for an outside SDK that no registry serves: the home screen initialises it, and it
 * does nothing.
 */
public class ZAndroidSDK {

    public static void init(Activity activity) {
    }
}
