/*
 * A no-argument function that asks its ValueSource to load on every invoke; the kind value is
 * stored, but invoke does not use it.
 */
package app.preferences;

import kotlin.jvm.functions.Function0;

import app.model.ValueSource;

public final class DeferredValue implements Function0 {
    public final int kind;
    public final ValueSource source;

    public DeferredValue(ValueSource valueSource, int i) {
        this.kind = i;
        this.source = valueSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.source.load();
    }
}
