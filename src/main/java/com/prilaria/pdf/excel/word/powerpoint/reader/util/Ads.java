package com.prilaria.pdf.excel.word.powerpoint.reader.util;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad banner: no ad network is rebuilt here, so the banner area stays empty.
 */
public class Ads {

    public static void loadBannerAds(Activity activity, RelativeLayout layoutAds) {
    }
}
