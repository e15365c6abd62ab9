/*
 * Loader whose handling of a model is picked by kind, with source being the client or helper that
 * kind needs. a decides whether a model is handled, and b pairs a key built from the model with a
 * fetcher for it.
 */
package app.fetch;

import image.options.i_2;

import g6.g_2;

import j6.e_2;
import j6.f_2;
import j6.k_2;
import j6.m_2;
import j6.w_2;
import j6.x_2;

import java.io.File;

import qg.h0_2;

import y6.d_2;

public final class MultiTypeModelLoader implements x_2 {

    public final Object source;
    public final int kind;

    public MultiTypeModelLoader(
        Object source,
        int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean a(Object model) {
        switch (kind) {
            case 0: {
                final m_2 glideurl = (m_2) model;
                return true;
            }

            case 1: {
                byte x[] = (byte[]) model;
                return true;
            }

            case 2: {
                return model.toString().startsWith("data:image");
            }

            default: {
                final File filemodel = (File) model;
                return true;
            }
        }
    }

    @Override
    public final w_2 b(Object model, int width, int height, i_2 options) {
        switch (kind) {
            case 0: {
                // Kind 0 fetches over the network, using source as the client and the model as
                // both key and request.
                final m_2 data = (m_2) model;
                return new w_2(
                    data,
                    new OkHttpStreamFetcher((h0_2) source, data));
            }

            case 1: {
                final byte[] data = (byte[]) model;
                return new w_2(
                    new d_2(data),
                    new f_2(data, (e_2) source));
            }

            case 2: {
                return new w_2(
                    new d_2(model),
                    new e6.c_2(
                        1,
                        model.toString(),
                        (g_2) source));
            }

            default: {
                final Object data = (File) model;
                return new w_2(
                    new d_2(model),
                    new e6.c_2(2, data, (k_2) source));
            }
        }
    }
}
