/*
 * Reaches WebView features through androidx.webkit internals: it adds and removes a named
 * JavaScript message listener and reads the loaded WebView package by reflection. Both listener
 * methods first check WEB_MESSAGE_LISTENER support and throw UnsupportedOperationException when it
 * is missing. They then get the WebView's provider boundary interface from WebViewGlueCommunicator
 * and call it.
 */
package app.support;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.facebook.ads.internal.dynamicloading.g_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import app.wrapper.MultiTypeWrapper;

public abstract class WebViewMessaging {
    public static final int DEFAULT_FLAGS = 0;

    static {
        Uri.parse("*");
        Uri.parse("");
    }

    public static void addMessageListener(WebView webview, String jsObjectName, Set<String> allowedOriginRules, WebMessageListener listener) {
        if (!WebViewFeatureInternal.WEB_MESSAGE_LISTENER.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        WebViewProviderBoundaryInterface webViewProvider = WebViewGlueCommunicator.getFactory().createWebView(webview);
        // The boundary interface takes origin rules as a String array, so the set is copied; the
        // listener is wrapped before it crosses that boundary.
        String[] rules = allowedOriginRules.toArray(new String[0]);
        g_2 boundaryDelegateAdapter = new g_2(new MultiTypeWrapper(listener, 0), 1);
        webViewProvider.addWebMessageListener(jsObjectName, rules, boundaryDelegateAdapter);
    }

    public static PackageInfo getLoadedPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // android.webkit.WebViewFactory is not public API, so it is reached by reflection;
        // getLoadedPackageInfo is static, hence the null receiver.
        Method method = Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo");
        return (PackageInfo) method.invoke(null);
    }

    public static void removeMessageListener(WebView webview, String jsObjectName) {
        if (!WebViewFeatureInternal.WEB_MESSAGE_LISTENER.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        // Removes the listener by the same jsObjectName that was given to addMessageListener.
        WebViewGlueCommunicator.getFactory().createWebView(webview).removeWebMessageListener(jsObjectName);
    }
}
