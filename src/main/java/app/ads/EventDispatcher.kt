/*
 * Turns every lifecycle callback into one call to eg.h0_2.x per entry of the inherited b. All
 * eight overrides run the same loop. They differ only in the event class they build and the
 * callback name they give it. Each event carries that name, the entry's key and value, and null.
 * The event is wrapped in ef3 and passed to eg.h0_2.x together with the inherited a and the
 * dispatcher if_.i_2.a. When b has no entries, a callback makes no calls at all.
 */
package app.ads

import ads_mobile_sdk.e0_2
import ads_mobile_sdk.ef3
import ads_mobile_sdk.f0_2
import ads_mobile_sdk.g0_2
import ads_mobile_sdk.h0_2
import ads_mobile_sdk.i0_2
import ads_mobile_sdk.j0_2
import ads_mobile_sdk.k0
import ads_mobile_sdk.l0_2
import ads_mobile_sdk.tl0

// Launches one event per map entry on the inherited scope for every lifecycle callback.
class EventDispatcher(scope: eg.e0_2, map: Map<String, Any?>) :
    tl0(scope, map), LifecycleListener {
    override fun onRestart() {
        // Entries are visited in the iteration order of b. With two entries, onRestart makes two
        // calls to eg.h0_2.x in that order, and every other override does the same.
        for (entry in b.entries) {
            val key = entry.key
            val value = entry.value
            // The string always matches the name of the overriding method. Keep the event class
            // and the string in step when adding a callback, because nothing here checks that they
            // agree.
            val event = h0_2("onRestart", key, value, null)
            // The dispatcher is read again on each pass through the loop. Every override uses this
            // same dispatcher.
            val dispatcher = if_.i_2.a
            // The null and the trailing 2 are the same in every override. Only the wrapped event
            // changes from one call to the next.
            eg.h0_2.x(a, dispatcher, null, ef3(event, null), 2)
        }
    }

    override fun onStart() {
        for (entry in b.entries) {
            val key = entry.key
            val value = entry.value
            val event = j0_2("onStart", key, value, null)
            val dispatcher = if_.i_2.a
            eg.h0_2.x(a, dispatcher, null, ef3(event, null), 2)
        }
    }

    override fun onResume() {
        for (entry in b.entries) {
            val key = entry.key
            val value = entry.value
            val event = i0_2("onResume", key, value, null)
            val dispatcher = if_.i_2.a
            eg.h0_2.x(a, dispatcher, null, ef3(event, null), 2)
        }
    }

    override fun onPause() {
        for (entry in b.entries) {
            val key = entry.key
            val value = entry.value
            val event = g0_2("onPause", key, value, null)
            val dispatcher = if_.i_2.a
            eg.h0_2.x(a, dispatcher, null, ef3(event, null), 2)
        }
    }

    override fun onStop() {
        for (entry in b.entries) {
            val key = entry.key
            val value = entry.value
            val event = k0("onStop", key, value, null)
            val dispatcher = if_.i_2.a
            eg.h0_2.x(a, dispatcher, null, ef3(event, null), 2)
        }
    }

    override fun onCreate() {
        for (entry in b.entries) {
            val key = entry.key
            val value = entry.value
            val event = e0_2("onCreate", key, value, null)
            val dispatcher = if_.i_2.a
            eg.h0_2.x(a, dispatcher, null, ef3(event, null), 2)
        }
    }

    override fun onDestroy() {
        for (entry in b.entries) {
            val key = entry.key
            val value = entry.value
            val event = f0_2("onDestroy", key, value, null)
            val dispatcher = if_.i_2.a
            eg.h0_2.x(a, dispatcher, null, ef3(event, null), 2)
        }
    }

    override fun onUserLeaveHint() {
        for (entry in b.entries) {
            val key = entry.key
            val value = entry.value
            // onUserLeaveHint is handled exactly like the standard lifecycle callbacks, with one
            // call per entry.
            val event = l0_2("onUserLeaveHint", key, value, null)
            val dispatcher = if_.i_2.a
            eg.h0_2.x(a, dispatcher, null, ef3(event, null), 2)
        }
    }
}
