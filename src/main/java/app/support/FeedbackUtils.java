/*
 * Static helpers for feedback files under the app's external files directory, aligned log lines,
 * duration formatting, rotating a rectangle about a point and bridging Kotlin coroutines,
 * alongside abstract hooks that subclasses implement to compare items, groups and content and to
 * react to card moves and thread binding. The file helpers catch IOException, print it and carry
 * on, so callers never see the exception: createFile makes the directory and an empty file,
 * writeFile replaces contents and readFile returns the joined lines or null.
 */
package app.support;

import android.content.Context;
import android.graphics.RectF;

import app.work.DataBlock;

import kotlin.Unit;




import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;



import app.items.ItemContainer;
import app.items.ItemInfo;
import app.items.WeatherCard;

import app.shapes.ShapeHolderCallback;


import app.tasks.LogMessage;
import app.tasks.LogTag;
import app.tasks.Logs;

public abstract class FeedbackUtils {
    public abstract boolean isSameContent(ItemContainer itemContainer, Object obj, Object obj2);

    /**
     * Left-justifies str in 22 columns so messages line up, then logs at FINE as the tag name, the
     * padded text, a colon and the message name; for example, "start" is followed by 17 spaces.
     */
    public static final void logRecord(LogMessage logger, LogTag tag, String str) {
        Object[] plus = new Object[]{str};
        String format = String.format("%-22s", Arrays.copyOf(plus, plus.length));
        Logs.logger.fine(tag.name + " " + format + ": " + logger.name);
    }

    /**
     * Creates missing parent directories and then the file; an existing file keeps its contents,
     * and the result of mkdirs is not checked.
     */
    public static void createFile(String dirName, String fileName) {
        try {
            File dirFile = new File(dirName);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(dirName + "/" + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * COROUTINE_SUSPENDED is returned as is so the caller suspends. Any other result is replaced
     * by Unit.INSTANCE.
     */
    public static final Object performSuspend(ShapeHolderCallback shapeHolderCallback, String str, Continuation<? super Unit> continuation) {
        Object c = shapeHolderCallback.execute(str, new DataBlock(10), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return c == coroutineSingletons ? c : Unit.INSTANCE;
    }

    /**
     * Input is in nanoseconds and is shown in s, ms or µs, rounded half away from zero by adding
     * half a unit before integer division. The 999500 thresholds move values that would round to
     * 1000 up one unit: 999499 gives 999 µs, 999500 gives (999500 + 500000) / 1000000 = 1 ms, and
     * -1500 gives -2 µs. The result is right-aligned in six characters, so it becomes two spaces
     * then "1 ms".
     */
    public static final String formatDuration(long time) {
        String formatted;
        if (time <= -999500000) {
            formatted = (time - 500000000) / 1000000000 + " s ";
        } else if (time <= -999500) {
            formatted = (time - 500000) / 1000000 + " ms";
        } else if (time <= 0) {
            formatted = (time - 500) / 1000 + " µs";
        } else if (time < 999500) {
            formatted = (time + 500) / 1000 + " µs";
        } else if (time < 999500000) {
            formatted = (time + 500000) / 1000000 + " ms";
        } else {
            formatted = (time + 500000000) / 1000000000 + " s ";
        }
        Object[] plus = new Object[]{formatted};
        return String.format("%6s", Arrays.copyOf(plus, plus.length));
    }

    /**
     * Points to the FeedBack folder under the app-specific external files root; getFeedbackFile
     * appends a slash and the file name.
     */
    public static String getFeedbackDir(Context context) {
        return context.getExternalFilesDir(null) + "/FeedBack";
    }

    public static String getFeedbackFile(Context context, String fileName) {
        return getFeedbackDir(context) + "/" + fileName;
    }

    /**
     * True when the WebView feature of that name is supported by the framework or by WebView. An
     * unknown name throws rather than returning false.
     */
    public static boolean hasEnabledFeature(String featureName) {
        return androidx.webkit.WebViewFeature.isFeatureSupported(featureName);
    }

    /**
     * Lines are joined without separators, so a file holding "a" and "b" on two lines reads as
     * "ab"; a missing or unreadable file yields null.
     */
    public static String readFile(String dirName, String fileName) {
        String content = null;
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(dirName, fileName)))) {
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    stringBuffer.append(line);
                } else {
                    content = stringBuffer.toString();
                    bufferedReader.close();
                    return content;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return content;
    }

    /**
     * Moves the rectangle so its center turns by rotation degrees about (px, py), keeping its size
     * and axis alignment. E.g. center (2, 0), pivot (0, 0), rotation 90: sin 1 and cos 0 give a
     * new center (0, 2), which is an offset of (-2, 2).
     */
    public static void rotateRectAround(RectF rect, float px, float py, float rotation) {
        float ox = rect.centerX();
        float oy = rect.centerY();
        float sin = (float) Math.sin(Math.toRadians(rotation));
        float cos = (float) Math.cos(Math.toRadians(rotation));
        rect.offset(((((ox - px) * cos) + px) - ((oy - py) * sin)) - ox, (((ox - px) * sin) + (((oy - py) * cos) + py)) - oy);
    }

    /**
     * Blocks the calling thread until function2 finishes on the IO dispatcher, then returns its
     * result.
     */
    public static final Object awaitOnIo(Function2 function2) throws InterruptedException {
        // Clears the interrupt flag before blocking.
        Thread.interrupted();
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), function2);
    }

    /**
     * Writes content as UTF-8 to file fileName in directory dirName and replaces any existing content. The
     * directory must already exist. Failures are printed and swallowed.
     */
    public static void writeFile(String content, String dirName, String fileName) {
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(new File(dirName, fileName)), "utf-8")) {
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
            bufferedWriter.write(content);
            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
            e.toString();
        }
    }

    public abstract boolean isSameItem(ItemContainer container, ItemInfo itemInfo, ItemInfo other);

    public abstract boolean isSameGroup(ItemContainer container, WeatherCard weatherCard, WeatherCard other);

    public abstract void onItemMoved(WeatherCard weatherCard, WeatherCard other);

    public abstract void onThreadBound(WeatherCard weatherCard, Thread thread);
}
