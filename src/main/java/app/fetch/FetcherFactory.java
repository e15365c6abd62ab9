/*
 * Creates model-loader factories and data fetchers, chosen by an integer kind that also decides
 * what type the delegate object is. b maps kinds 0 to 4 onto loaders built over the delegate,
 * while a and c build fetchers from a content URI or an asset path.
 */
package app.fetch;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;

import d6.e_2;
import d6.m_2;
import d6.q_2;

import g6.g_2;

import j6.e0_2;
import j6.l0_2;
import j6.m0;
import j6.x_2;
import j6.y_2;

import qg.h0_2;

import app.bridge.MultiTypeBridge;

public final class FetcherFactory
    implements y_2, j6.a_2, l0_2 {

    /**
     * Shared by every instance that falls to the default case; volatile makes the double-checked
     * lazy creation below publish a fully built object.
     */
    public static volatile h0_2 sharedClient;
    public int kind;
    public final Object delegate;

    public FetcherFactory(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2: {
                delegate = new g_2(7);
                return;
            }
            case 4: {
                delegate = new MultiTypeBridge(11);
                return;
            }
            default: {
                if (sharedClient == null) {
                    synchronized (FetcherFactory.class) {
                        if (sharedClient == null) {
                            sharedClient = new h0_2();
                        }
                    }
                }
                // Any kind other than 2 or 4 becomes 0 here, so new FetcherFactory(3) shares the
                // client and b returns the kind-0 loader.
                this.kind = 0;
                delegate = sharedClient;
                break;
            }
        }
    }

    /**
     * Takes the delegate as given, with no kind coercion; a casts it to ContentResolver, and b
     * casts it according to kind.
     */
    public FetcherFactory(Object client, int kind) {
        this.kind = kind;
        delegate = client;
    }

    @Override
    public e_2 a(Uri uri) {
        return new m_2(
            1,
            uri,
            (ContentResolver) delegate);
    }

    @Override
    public final x_2 b(e0_2 multiFactory) {
        switch (kind) {
            case 0:
                return new MultiTypeModelLoader((h0_2) delegate, 0);
            case 1:
                return new j6.b_2((AssetManager) delegate, this);
            case 2:
                return new MultiTypeModelLoader((g_2) delegate, 2);
            case 3:
                return new m0(this);
            default: {
                return new k6.a_2(
                    (MultiTypeBridge) delegate);
            }
        }
    }

    @Override
    public e_2 c(AssetManager assetManager, String assetPath) {
        return new q_2(0, assetPath, assetManager);
    }
}
