/*
 * A Callable that performs one of ten operations on a stored target, picked by kind. call casts
 * target to the type that kind expects and returns the result, kind 8 wrapping it in a new
 * JavaScriptReplyProxyImpl.
 */
package app.ads;

import ads_mobile_sdk.k93;
import ads_mobile_sdk.lx2;
import ads_mobile_sdk.s83;
import ads_mobile_sdk.vj3;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.y33;

import android.content.Context;

import com.welrovan.os14.launcher.graphics.PreviewSurfaceRenderer;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class TaskCallable implements Callable {
    public final int kind;
    /**
     * Its runtime type must match kind; a mismatch throws ClassCastException only when call runs,
     * not at construction.
     */
    public final Object target;

    public TaskCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // The fk cast applies to the supplier's result.
                return (ads_mobile_sdk.fk) ((ValueSupplier) target).get();
            case 1:
                return ((k93) target).e();
            case 2:
                return lx2.b((Context) target);
            case 3:
                return ((s83) target).d();
            case 4:
                return ((ads_mobile_sdk.vg_2) target).b();
            case 5:
                return ((vj3) target).b();
            case 6:
                return ((xs0) target).c();
            case 7:
                return ((y33) target).a();
            case 8:
                return new androidx.webkit.internal.JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) target);
            // Any kind outside 0 to 8, such as 9 or -1, treats target as a PreviewSurfaceRenderer.
            default:
                return PreviewSurfaceRenderer.createSurfaceControlViewHost((PreviewSurfaceRenderer) target);
        }
    }
}
