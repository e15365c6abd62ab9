package components;

import javax.inject.Provider;

/** A component made of its configuration and the provider of what it serves. */
public final class SimpleComponent {
    public final ComponentConfig config;
    public final Provider<?> provider;

    public SimpleComponent(ComponentConfig config, Provider<?> provider) {
        this.config = config;
        this.provider = provider;
    }
}
