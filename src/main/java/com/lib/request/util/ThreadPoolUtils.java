package com.lib.request.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The pool that downloads and unpacks the request library's files off the main thread. */
public final class ThreadPoolUtils {
    public static final ExecutorService executor = Executors.newFixedThreadPool(3);
}
