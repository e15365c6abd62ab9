/*
 * Saves icon-back options as JSON through a content provider reached from IconOptionsParser.
 * getInstance builds one shared store on the application context, and IconBackSection uses its
 * single-thread executor for background work. saveOptions writes to the preview key or the main
 * key depending on previewMode, and reports the result to the given LoadCallback.
 */
package iconback.picker;

import com.welrovan.os14.launcher.R;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import app.iconpicker.IconOptionsParser;
import app.layout.base.LoadCallback;
import app.layout.base.OptionContext;

import com.android.customization.model.iconback.IconBackOption;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IconBackStore implements OptionContext {
	/**
	 * With a single thread, submitted tasks run one at a time, in the order they were submitted.
	 */
	public static final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static IconBackStore instance = null;
	public final Context context;
	public final ContentResolver resolver;
	public final IconOptionsParser provider;
	public boolean previewMode = false;
	/** Set by the icon pack section when it starts using the store. */
	public boolean enabled;

	public ArrayList<IconBackOption> options;

	public IconBackStore(Context context, ContentResolver resolver, IconOptionsParser dynamicShortcutStore) {
		this.context = context;
		this.resolver = resolver;
		this.provider = dynamicShortcutStore;
	}

	public static IconBackStore getInstance(Context context) {
		if (instance == null) {
			// The store keeps the application context, not the one passed in, because a single
			// instance outlives any one screen.
			Context appContext = context.getApplicationContext();
			ContentResolver resolver = appContext.getContentResolver();
			appContext.getString(R.string.string_info_authority);
			IconOptionsParser provider = new IconOptionsParser(appContext, 1);
			instance = new IconBackStore(appContext, resolver, provider);
		}
		return instance;
	}

	/**
	 * Runs on the calling thread. The list is kept by reference, not copied. Each option becomes
	 * an object with name, scale, both offsets, mask scale, icon resource JSON and index, and the
	 * whole array is stored as one string under "name".
	 */
	public final void saveOptions(ArrayList<IconBackOption> options, final LoadCallback loadCallback) {
		this.options = options;
		boolean previewMode = this.previewMode;
		IconOptionsParser provider = this.provider;
		ContentValues values = new ContentValues();
		JSONArray array = new JSONArray();
		for (int i = 0; i < options.size(); i++) {
			IconBackOption option = options.get(i);
			JSONObject object = new JSONObject();
			try {
				object.put("iconback_name", option.backTitle);
				object.put("iconback_scale", option.scale);
				object.put("iconback_offsetX", option.offsetX);
				object.put("iconback_offsetY", option.offsetY);
				object.put("iconback_by_mask_scale", option.maskScale);
				object.put("icon_back_res", option.iconMarkBean.toJson());
				object.put("iconback_index", option.index);
				array.put(object);
			} catch (JSONException e) {
				// A JSON failure is rethrown unchecked, so neither callback method is called for
				// it.
				throw new RuntimeException(e);
			}
		}
		values.put("name", array.toString());
		ContentResolver contentResolver = provider.context.getContentResolver();
		String key = previewMode ? "icon_back_name_preview" : "icon_back_name";
		// onSuccess is called only when exactly one row was updated; zero or several rows call
		// onError with null.
		if (contentResolver.update(provider.storage.buildProviderUri(key), values, null, null) == 1) {
			loadCallback.onSuccess();
		} else {
			loadCallback.onError(null);
		}
	}
}
