/*
 * Saves an icon-back option through the store and reads the stored text back through the content
 * provider. In preview mode the save reports success but writes nothing under the launcher key.
 * Out of preview mode, the saved text parses back into the same option, and the preview key holds
 * the identical text.
 */
package iconback.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import app.iconpicker.IconOptionsParser;
import app.layout.base.LoadCallback;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class IconBackStoreTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A one-element array lets the anonymous callback below set the flag.
     */
    private final boolean[] saved = new boolean[1];
    private final LoadCallback callback = new LoadCallback() {
        public void onSuccess() { saved[0] = true; }
        // Errors are ignored, so a failed save would only show as saved staying false.
        public void onError(Throwable t) { }
    };

    /**
     * Queries the provider URI the store builds for the key and returns the first column of the
     * first row, or null when there is no row. The cursor is closed before returning.
     */
    private String stored(String key) {
        Cursor c = app.getContentResolver().query(IconBackStore.getInstance(app).provider.storage.buildProviderUri(key), null, null, null, null);
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
    }

    @Test
    public void applyingAnIconBackStoresItInTheLauncherAndPreviewGoesToItsOwnKey() {
        // Two image paths; data[1] is checked after the round trip to show the array keeps its
        // order.
        IconMarkBean mark = new Gson().fromJson("{\"data\":[\"back/a.png\",\"back/b.png\"],\"tag\":\"back\"}", IconMarkBean.class);
        IconBackOption option = new IconBackOption("Leaf", mark);
        option.scale = 0.8f;
        option.offsetY = 4f;
        option.index = 3;
        ArrayList<IconBackOption> options = new ArrayList<>();
        options.add(option);

        IconBackStore store = IconBackStore.getInstance(app);
        // previewMode is set directly on the singleton, so both saves below go through the same
        // store instance.
        store.previewMode = true;
        store.saveOptions(options, callback);
        assertTrue(saved[0]);
        // A preview save leaves the launcher key unset.
        assertNull(stored("icon_back_name"));

        store.previewMode = false;
        store.saveOptions(options, callback);
        // Parses the stored text back into options with the same parser the launcher side would
        // read.
        ArrayList read = IconOptionsParser.parseIconBackOptions(stored("icon_back_name"));
        assertEquals(1, read.size());
        IconBackOption back = (IconBackOption) read.get(0);
        assertEquals("Leaf", back.backTitle);
        assertEquals(0.8f, back.scale, 1e-6);
        assertEquals(4f, back.offsetY, 1e-6);
        assertEquals(3, back.index);
        assertEquals("back/b.png", back.iconMarkBean.data[1]);
        // The normal save also writes the preview key with the very same text.
        assertEquals(stored("icon_back_name"), stored("icon_back_name_preview"));
    }
}
