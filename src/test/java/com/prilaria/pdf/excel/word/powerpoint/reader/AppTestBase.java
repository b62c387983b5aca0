/*
 * Shared setup for the app's Robolectric screen tests. A test writes files under the emulated
 * external storage with write(), starts a screen, and calls runTasks() to drain its background
 * work. It then reads the visible rows through names(). Tests that change the API level with
 * onApi() have it put back after the test.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Storage granted, AsyncTasks held until runTasks(), and FileProvider's cached roots dropped, since
 * each test gets a new external storage folder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Holds every AsyncTask submitted during a test until runTasks() calls runAll, so background
     * work never races the assertions.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    /**
     * Captured when the test object is built, before any onApi() call, so restoreApi has the real
     * level to go back to.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void setUpApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // FileProvider keeps resolved roots per authority in this static map. Clearing it makes
        // content URIs resolve against this test's storage folder, not a previous test's.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void restoreApi() {
        // SDK_INT is a static field, so without this an onApi() call could leak into the next
        // test.
        onApi(sdk);
    }

    /** Makes the app's own Build.VERSION checks see the given API level. */
    protected static void onApi(int sdk) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    protected void runTasks() {
        // Idling first runs work already posted to the main thread, which may be what submits the
        // background tasks.
        shadowOf(Looper.getMainLooper()).idle();
        // Each pass runs the queued tasks, then idles the main looper to deliver their results.
        // Results can start new tasks, so it loops until a pass runs none.
        while (executor.runAll() > 0) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays the list out and returns its rows' names, sorted. */
    protected static List<String> names(RecyclerView recycler) {
        // Without a measure and layout pass the RecyclerView creates no child rows. Only rows that
        // fit in 1000 by 2000 pixels are counted.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        // Sorted because the scan order depends on the file system, not on the app.
        Collections.sort(names);
        return names;
    }

    protected static File write(String path, String text) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates nested folders such as "sub/deep" so callers can pass any relative path.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }
}
