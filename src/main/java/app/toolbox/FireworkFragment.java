/*
 * Hosts FireworkRenderer inside an Android fragment through libGDX. onCreateView builds the
 * renderer over the .data/firework folder in the app's external files directory. Because that
 * directory is non-empty, particle files, sprites and the default back.jpg background are all read
 * as absolute files. It also links the renderer back to this fragment, and that link changes how
 * the renderer treats background preference changes. Every input callback returns false, reporting
 * each event as unhandled, and startActivity is overridden so that it launches nothing.
 */
package app.toolbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;

public class FireworkFragment extends AndroidFragmentApplication implements InputProcessor {
    public FireworkRenderer renderer;

    @SuppressLint("ValidFragment")
    public FireworkFragment() {
    }

    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public final boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = layoutInflater.getContext();
        // The renderer must exist before initializeForView, which takes it as the libGDX
        // application listener.
        this.renderer = new FireworkRenderer(getContext(), context.getExternalFilesDir(null) + "/.data/firework");
        initializeForView(this.renderer);
        this.renderer.fragment = this;
        // The view returned here becomes the fragment's content.
        return initializeForView(this.renderer);
    }

    @Override
    public final void startActivity(Intent intent) {
    }
}
