/*
 * Exercises the request library against a local store server. One test asks for the compose-widget
 * catalogue twice. The first ask must come only from the server, the answer must then be saved
 * with version 3, and the second ask must get the cached copy before the server's answer. The
 * other test starts two downloads of a file the server lacks and expects each one to report an
 * error.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lib.request.PrefUtils;
import com.lib.request.Request;
import com.welrovan.os14.launcher.widget.ClockFreeStyleBean;
import com.welrovan.os14.launcher.widget.ComposeWidgetReqUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import storeserver.StoreServer;

/** The compose-widget catalogue comes through Request from the stand-in server; a second ask is answered from the cache first. */
@RunWith(RobolectricTestRunner.class)
public class RequestCatalogueTest {
    /**
     * Records each callback as a named event, in the order they arrive, and collects the parsed
     * beans from both cache and server answers.
     */
    static class Seen implements Request.Callback<Object> {
        final List<String> events = new ArrayList<>();
        final List<ClockFreeStyleBean> beans = new ArrayList<>();

        /**
         * onResult is counted as the cache answer and onUpgrade as the server answer; a failure or
         * raw text is only counted, never parsed.
         */
        @Override public void onResult(ArrayList<?> nodes) { events.add("cache"); beans.addAll(ComposeWidgetReqUtil.parseNode(nodes)); }
        @Override public void onFail(Throwable e) { events.add("fail"); }
        @Override public void onUpgrade(ArrayList<?> nodes) { events.add("server"); beans.addAll(ComposeWidgetReqUtil.parseNode(nodes)); }
        @Override public void onRawResult(String raw) { events.add("raw"); }
    }

    /**
     * Returns only once a "server" event is recorded, so any cache event that came earlier is
     * already in the list.
     */
    static Seen ask(Context context) throws InterruptedException {
        Seen seen = new Seen();
        ComposeWidgetReqUtil.reqComposeWidgetData(context, seen);
        WallpaperSetTest.await(() -> seen.events.contains("server"));
        return seen;
    }

    @Test
    public void composeWidgetCatalogueLoadsAndIsCached() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (StoreServer server = StoreServer.start()) {
            Seen first = ask(context);
            // On a fresh cache only the server answers, so the single event is "server".
            assertEquals(List.of("server"), first.events);
            assertEquals("clock_neon", first.beans.get(0).getName());
            assertEquals(4, first.beans.get(0).getSpan_x());
            // The answer is cached (text and version) after the callback has had it.
            WallpaperSetTest.await(() -> PrefUtils.Companion.getSavedVersion(context, "compose_widget") == 3);
            assertEquals(3, PrefUtils.Companion.getSavedVersion(context, "compose_widget"));

            // The version is now saved, so the cache answers first and the server follows.
            Seen second = ask(context);
            assertEquals(List.of("cache", "server"), second.events);
        }
    }

    /** A file the server doesn't have: its caller is told, and so is a later caller of the same file. */
    @Test
    public void missingFileIsReportedToEachCaller() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The list is synchronized because callbacks add to it while the await condition reads its
        // size.
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        Request.DownloadCallback callback = new Request.DownloadCallback() {
            @Override public void onSuc() { events.add("done"); }
            @Override public void onError() { events.add("error"); }
            @Override public void onProgress(long received, long total) { }
        };
        try (StoreServer server = StoreServer.start()) {
            for (int i = 1; i <= 2; i++) {
                Request.Companion.downloadResource(context, "https://files.example/none.zip", new File(context.getCacheDir(), "none"), callback);
                // Each round waits for exactly i events, so the second download starts only after
                // the first has reported.
                int asked = i;
                WallpaperSetTest.await(() -> events.size() == asked);
            }
        }
        // Two errors and no "done": the second caller of the same missing file is told too.
        assertEquals(List.of("error", "error"), events);
    }
}
