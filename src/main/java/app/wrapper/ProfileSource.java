package app.wrapper;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** The WebView provider factory's entry points, as androidx.webkit's support library boundary hands them out. */
public interface ProfileSource {
    WebViewProviderBoundaryInterface createWebView(WebView webView);
    String[] supportedFeatures();
    DropDataContentProviderBoundaryInterface getDropDataProvider();
    ProfileStoreBoundaryInterface getProfileStore();
    StaticsBoundaryInterface getStatics();
}
