/*
 * Builds a Glide RequestManager tied to a LifecycleListenerRegistry rather than to Glide's own
 * Lifecycle type.
 */
package app.profile;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public interface RequestManagerFactory {
    RequestManager createRequestManager(Glide glide, LifecycleListenerRegistry lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context);
}
