/*
 * Holds one launched effect, its draw state and the textures it owns, so they can be disposed.
 */
package app.toolbox;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import java.util.ArrayList;

public final class ActiveFirework {
    public ParticleEffect effect;
    public int state;
    public ArrayList textures;

    public ActiveFirework() {
    }
}
