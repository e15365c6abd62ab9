/*
 * Immutable triple that pairs two classes with a ResourceDecoder. The constructor stores all three
 * as given and does not check them, so any of them may be null.
 */
package app.typebinding;

import image.options.ResourceDecoder;

public final class ComponentBinding {
    public final Class first;
    public final Class second;
    public final ResourceDecoder factory;

    public ComponentBinding(Class cls, Class cls2, ResourceDecoder resourceDecoder) {
        this.first = cls;
        this.second = cls2;
        this.factory = resourceDecoder;
    }
}
