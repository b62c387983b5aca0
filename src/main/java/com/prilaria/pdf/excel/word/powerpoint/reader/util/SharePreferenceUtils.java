/*
 * Static helpers that read and write a page number and a file path in the app's default
 * SharedPreferences. Each call fetches the preferences object again, so no state is held in this
 * class.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreferenceUtils {

    private static final String CURRENT_PAGE = "page";
    private static final String CURRENT_PATH = "current_path";

    public static int getCurrentPage(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns -1 when no page has been stored yet.
        return preferences.getInt(CURRENT_PAGE, -1);
    }

    public static void setCurrentPage(Context context, int value){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() updates memory at once and writes to disk in the background, so the value can be
        // read back right away.
        preferences.edit().putInt(CURRENT_PAGE, value).apply();
    }

    public static String getRecentItem(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // This reads the same key that setCurrentPath writes and returns null when nothing has
        // been saved.
        return preferences.getString(CURRENT_PATH, null);
    }

    public static void setCurrentPath(Context context, String path){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString(CURRENT_PATH, path).apply();
    }
}
