package components;

import javax.inject.Provider;

import modules.Module;

/** A component made of four modules, two parts and the provider of what it serves. */
public final class CompositeComponent {
    public final Module first, second, third, fourth;
    public final ComponentPart part, otherPart;
    public final Provider<?> provider;

    public CompositeComponent(Module first, Module second, Module third, Module fourth, ComponentPart part, ComponentPart otherPart, Provider<?> provider) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.part = part;
        this.otherPart = otherPart;
        this.provider = provider;
    }
}
