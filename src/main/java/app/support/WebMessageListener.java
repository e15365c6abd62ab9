package app.support;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;

/** Hears the messages a page posts to the JavaScript object that WebViewMessaging.addMessageListener adds. */
public interface WebMessageListener {
    void onPostMessage(WebView view, DataAccessor message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy);
}
