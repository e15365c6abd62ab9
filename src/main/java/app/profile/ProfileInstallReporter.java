/*
 * Implements several callback interfaces at once: a Glide request-manager factory plus timestamp,
 * result-logging, ratio, timeout and clear hooks. build creates a plain RequestManager from its
 * arguments and getRatio reads one field of its input. The timestamp is fixed, clear and
 * setTimeout do nothing, and logResultCode writes only failures to the Android log.
 */
package app.profile;

import android.content.Context;
import android.util.Log;

import app.palette.ColorComponents;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.Serializable;

import app.timing.TimestampSource;
import app.results.ResultLogger;
import app.ratio.RatioProvider;
import app.timeout.TimeoutSetter;
import app.context.Clearable;

public final class ProfileInstallReporter implements RequestManagerRetriever.RequestManagerFactory, TimestampSource, ResultLogger, RatioProvider, TimeoutSetter, Clearable {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        // No customization here: the four arguments go straight to the RequestManager constructor.
        return new RequestManager(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public double getRatio(ColorComponents hsv) {
        // Uses the lightness (J) directly as the ratio.
        return hsv.j;
    }

    @Override
    public long getTimestamp() {
        // Fixed at zero; no clock is read.
        return 0L;
    }

    @Override
    public void clear() {

    }

    /**
     * Codes 1 to 8, 10 and 11 each get a name; any other code, such as 9, leaves log empty, and
     * such codes are never written out.
     */
    @Override
    public void logResultCode(int resultCode, Serializable resultObject) {
        String log = "";
        switch (resultCode) {
            case 1:
                log = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                log = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                log =  "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                log = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                log = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                log = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                log = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                log = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                log = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                log = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only failures 6, 7 and 8 are logged, at error level with the tag ProfileInstaller.
        // resultObject must then be a Throwable or null, or the cast throws ClassCastException;
        // for example, code 7 logs RESULT_IO_EXCEPTION with that exception's stack trace.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", log, (Throwable) resultObject);
        }
        
    }

    /**
     * The given timeout is ignored and not stored.
     */
    @Override
    public void setTimeout(long timeout) {
    }
}
