/*
 * Builds a preferences data store from a context. The builder's preference map is seeded with a
 * default entry and frozen into a snapshot. The builder's store config is copied with that
 * snapshot as its last field. That config, two lazy dispatchers and an empty callback holder are
 * wrapped in a WeatherCard and then a PreferenceDataStore.
 */
package app.preferences;

import android.content.Context;

import androidx.datastore.preferences.protobuf.m0;

import app.collections.CollectionUtils;
import app.collections.EmptyList;
import app.collections.EmptyMap;

import app.core.SynchronizedLazy;
import kotlin.Unit;

import app.slice.SliceCallbackHolder;

import app.storage.StoreConfig;

import app.theme.util.LiveEffectHelper;

import app.work.MutablePreferences;


import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DataStoreFactory {
    public static PreferenceDataStore create(Context context) {
        m0 builder = new m0(context);
        Setting key = StateKeys.defaultKey;
        Unit value = Unit.INSTANCE;
        MutablePreferences preferences = (MutablePreferences) builder.d;
        // The Unit-valued default key goes in before the snapshot, so the map holds at least one
        // entry.
        preferences.a.put(key, value);
        LinkedHashMap entries = preferences.a;
        // Snapshot the collected entries into an immutable map
        int size = entries.size();
        Map map;
        // Zero entries use the shared empty map, one uses a singleton map, and more get an
        // unmodifiable copy. If the builder held nothing else, the singleton branch runs.
        if (size != 0) {
            if (size != 1) {
                map = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
            } else {
                Map.Entry entry = (Map.Entry) CollectionUtils.first(entries.entrySet());
                map = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
        } else {
            map = EmptyMap.a;
        }
        PreferenceSnapshot snapshot = new PreferenceSnapshot(map);
        StoreConfig baseConfig = (StoreConfig) builder.c;
        // All fields are copied from the builder's config except the last, which becomes the new
        // snapshot.
        StoreConfig config = new StoreConfig(
                baseConfig.scope, baseConfig.readOwner, baseConfig.writeOwner,
                baseConfig.ioOwner, baseConfig.firstFlag, baseConfig.secondFlag,
                baseConfig.thirdFlag, baseConfig.onRead, baseConfig.onWrite,
                baseConfig.onMigrate, baseConfig.serializer, baseConfig.codec,
                baseConfig.migrator, snapshot);

        SynchronizedLazy readDispatcher = LiveEffectHelper.lazy(new androidx.activity.e_2(builder, 6));
        SynchronizedLazy writeDispatcher = LiveEffectHelper.lazy(new DeferredFactory(0));
        EmptyList empty = EmptyList.a;
        SliceCallbackHolder sliceCallbackHolder = new SliceCallbackHolder(empty, empty, empty, empty, empty);
        Context appContext = (Context) builder.b;
        WeatherCard dataStore = new WeatherCard(
                appContext, config, readDispatcher, writeDispatcher, sliceCallbackHolder);
        return new PreferenceDataStore(dataStore);
    }
}
