/*
 * Holds the layers that cover the whole icon: a gloss, a texture and a list of decorations, plus a
 * shuffle_decoration flag.
 */
package com.galnerel.edit.studio.bean;

import java.util.ArrayList;

/** Layers over the whole icon. */
public class Global {
    public Glossy glossy = new Glossy();
    public Texture texture = new Texture();
    public ArrayList<Decoration> decorations = new ArrayList<>();
    public boolean shuffle_decoration;

    public ArrayList<Decoration> getDecorations() { return decorations; }

    public Texture getTexture() { return texture; }
}
