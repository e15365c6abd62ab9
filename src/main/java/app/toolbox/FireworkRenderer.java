/*
 * Drives the firework scene in libGDX. create() loads textures, picks the background and starts a
 * repeating timer on a main-looper Handler. Each tick calls launchBurst, which posts several
 * delayed tasks carrying screen positions. refreshParticles turns queued FireworkSpec entries into
 * pooled ParticleEffects and schedules ParticleAdder to put them into particles. render() draws
 * the stage, advances each live effect through updateParticle, and disposes finished ones with
 * their textures. pause() and resume() stop and restart the timer and clear live state, and
 * background paths arrive through the preference listener and are applied on resume.
 */
package app.toolbox;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.tcg.libgdxwallpaper.MainActivity;

import app.ads.StringUtils;

import app.worker.DispatchTask;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import mathutil.MathUtils2;

public final class FireworkRenderer extends ApplicationAdapter implements LifecycleListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public final Context context;
    public final String directory;
    /**
     * Each startTimer run creates a new main-looper Handler. The timer, the burst tasks and the
     * ParticleAdder posts all go through it, so refreshParticles depends on create() having run
     * first.
     */
    public Handler handler;
    public Stage stage;
    /**
     * Filled from particle/bundle1.png to bundle6.png; textures that fail to load are left out, so
     * the list can hold fewer than six.
     */
    public ArrayList bundleTextures;
    public Texture kaboomTexture;
    /**
     * Set by startTimer and cleared by pause. It blocks a second timer from starting and makes
     * launchBurst do nothing while stopped.
     */
    public boolean running;
    /**
     * Set by pause. While it is true launchBurst returns early, and the next refreshParticles
     * drops the pending queue and clears the flag.
     */
    public boolean paused;
    public FireworkTimer timer;
    /**
     * baseInterval / ratio sets how many bursts one launch makes; 4.0 / 0.5 = 8 gives 6 or 7
     * bursts.
     */
    public float ratio;
    /**
     * Seconds. It sets the timer period together with intervalMultiplier and bounds the spread of
     * delays inside one launch.
     */
    public float baseInterval;
    public float launchRadius;
    /**
     * The timer period is baseInterval * intervalMultiplier seconds; startTimer resets any value
     * below 1 to 1.5.
     */
    public float intervalMultiplier;
    /**
     * One shared effect whose emitters are reloaded from a .p file for every queued burst; the
     * pool copies from it.
     */
    public ParticleEffect template;
    /**
     * Created lazily on the first burst, with initial capacity 5 and max 5; resume clears it.
     */
    public ParticleEffectPool pool = null;
    /**
     * False while paused. In that state render disposes live effects instead of drawing them.
     */
    public boolean active = true;
    /**
     * Live ActiveFirework entries drawn each frame. render removes an entry one frame after its
     * effect completes and disposes its effect and textures.
     */
    public final ArrayList particles = new ArrayList();
    /**
     * FireworkSpec entries waiting for refreshParticles, which runs at the end of each active
     * frame and always empties the list.
     */
    public final ArrayList pendingParticles = new ArrayList();
    public Image background;
    /**
     * Last applied background path and its fromUrl flag, kept so resume can rebuild the image
     * after stage.clear; the preference listener also writes them.
     */
    public String backgroundPath;
    public boolean backgroundFromUrl;
    /**
     * Set by FireworkFragment when it hosts this renderer; onSharedPreferenceChanged checks it.
     */
    public FireworkFragment fragment;
    /**
     * When attached, its paused flag makes render draw only the background and stops launches and
     * ParticleAdder additions.
     */
    public FireworkWallpaperEngine wallpaperEngine;

    public FireworkRenderer(Context context, String directory) {
        this.context = context;
        this.directory = directory;
        // Registration happens at construction, before create() runs.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void create() {
        this.bundleTextures = new ArrayList();
        this.stage = new Stage();
        // Loads bundle textures 1 to 6; the loop stops once index reaches 7.
        int i = 1;
        while (true) {
            int index = i;
            if (index >= 7) {
                break;
            }
            Texture texture = loadTexture("particle/bundle" + index + ".png");
            if (texture != null) {
                this.bundleTextures.add(texture);
            }
            i = index + 1;
        }
        this.kaboomTexture = loadTexture("particle/kaboom.png");
        this.running = false;
        this.paused = false;
        // Defaults: one launch every 4.0 * 1.5 = 6 seconds, with 4.0 / 0.5 = 8 feeding the burst
        // count.
        this.ratio = 0.5f;
        this.baseInterval = 4.0f;
        this.launchRadius = 700.0f;
        this.intervalMultiplier = 1.5f;
        this.template = new ParticleEffect();
        // A saved firework_bg_url wins. Otherwise an empty directory selects the bundled
        // background/default.jpg asset, and a set directory selects a back.jpg path built by
        // StringUtils.withSuffix, read as an absolute file.
        String string = PreferenceManager.getDefaultSharedPreferences(this.context).getString("firework_bg_url", "");
        if (TextUtils.isEmpty(string)) {
            setBackground(TextUtils.isEmpty(this.directory) ? "background/default.jpg" : StringUtils.withSuffix(this.directory, "/back.jpg"), !TextUtils.isEmpty(this.directory));
        } else {
            setBackground(string, true);
        }
        // Must come after the stage, textures and template are set up, because the first
        // launchBurst runs inside it straight away.
        startTimer();
    }

    @Override
    public final void render() {
        int i = 0;
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        Gdx.gl.glClear(16640);
        if (this.stage == null) {
            return;
        }
        // While the wallpaper engine is paused only the background is drawn; effects are neither
        // advanced nor added.
        if (this.wallpaperEngine != null && this.wallpaperEngine.paused) {
            synchronized (this) {
                this.stage.getBatch().begin();
                if (this.background != null) {
                    this.background.draw(this.stage.getBatch(), 1.0f);
                }
                this.stage.getBatch().end();
            }
        } else if (!this.active) {
            int size = this.particles.size();
            for (; i < size; i++) {
                ActiveFirework activeFirework = (ActiveFirework) this.particles.get(i);
                if (activeFirework != null) {
                    activeFirework.effect.dispose();
                } else {
                    size++;
                }
            }
            this.particles.clear();
        } else {
            try {
                synchronized (this) {
                    // The stage draws the background actor first, then the effects are drawn on
                    // top in a separate begin/end pass on the same batch.
                    this.stage.act(Gdx.graphics.getDeltaTime());
                    this.stage.draw();
                    this.stage.getBatch().begin();
                    try {
                        for (int index = 0; index < this.particles.size(); index++) {
                            if (this.particles.get(index) != null) {
                                ActiveFirework activeFirework = (ActiveFirework) this.particles.get(index);
                                // updateParticle returns true one frame after the effect
                                // completes. The entry is then removed and its effect and owned
                                // textures are disposed. index steps back so the element that
                                // shifted into this slot is not skipped.
                                if (updateParticle(activeFirework)) {
                                    this.particles.remove(activeFirework);
                                    activeFirework.effect.dispose();
                                    ArrayList textures = activeFirework.textures;
                                    int textureCount = textures.size();
                                    for (int t = 0; t < textureCount; t++) {
                                        Texture texture = (Texture) textures.get(t);
                                        if (texture != null) {
                                            texture.dispose();
                                        }
                                    }
                                    activeFirework.textures.clear();
                                    this.particles.size();
                                    index--;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.stage.getBatch().end();
                    // New bursts are prepared after drawing, still inside the lock. They only
                    // reach particles later, when their ParticleAdder runs.
                    refreshParticles();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void refreshParticles() {
        ArrayList pending = this.pendingParticles;
        int size = pending.size();
        // pause() sets paused. The first call afterwards throws away the queue and clears the
        // flag, so specs queued before the pause never launch.
        if (this.paused) {
            pending.clear();
            this.paused = false;
            return;
        }
        for (int i = 0; i < size; i++) {
            FireworkSpec fireworkSpec = (FireworkSpec) pending.get(i);
            if (fireworkSpec == null) {
                size++;
                continue;
            }
            int duration = fireworkSpec.duration;
            float delay = fireworkSpec.delay;
            int[] position = fireworkSpec.position;
            boolean loggable = Log.isLoggable("Firework", 3);
            ActiveFirework activeFirework = new ActiveFirework();
            activeFirework.effect = null;
            activeFirework.state = 0;
            activeFirework.textures = new ArrayList();
            // Bursts at or above three quarters of the screen height use high_fire.p and lower
            // ones use low_fire.p; with a 1920-pixel height the cut is at y = 1440.
            String path = "particle/".concat(position[1] >= (Gdx.graphics.getHeight() * 3) / 4 ? "high_fire.p" : "low_fire.p");
            String directory = this.directory;
            // With a data directory the effect file and sprites come from absolute files;
            // otherwise they come from internal assets.
            if (!TextUtils.isEmpty(directory)) {
                path = StringUtils.build(new StringBuilder(directory), "/", path);
            }
            Array emitters;
            // template is reused: loadEmitters replaces its emitters with this file's. A failure
            // leaves emitters null, so this spec is skipped with a log entry.
            try {
                if (TextUtils.isEmpty(directory)) {
                    this.template.loadEmitters(Gdx.files.internal(path));
                } else {
                    this.template.loadEmitters(Gdx.files.absolute(path));
                }
                emitters = this.template.getEmitters();
            } catch (Exception e) {
                Log.e("Firework", StringUtils.builderOf("loadParticleConfig: failed to load ", path, ": ").append(e.getMessage()).toString());
                emitters = null;
            }
            if (emitters == null || emitters.size == 0) {
                Log.e("Firework", "AddParticle: failed to load particle config: " + path);
            } else {
                String folder = path.substring(0, path.lastIndexOf(47) + 1);
                ParticleEmitter particleEmitter = (ParticleEmitter) emitters.get(0);
                // When the first emitter has no sprites, b1.png to b5.png are loaded from folder.
                // Each texture that loads is kept in activeFirework.textures so render can dispose
                // it with the effect; only the first emitter gets them.
                if (particleEmitter.getSprites() == null || particleEmitter.getSprites().size == 0) {
                    Array sprites = new Array();
                    for (int n = 1; n <= 5; n++) {
                        String name = app.ads.StringUtils.build(new StringBuilder(), "b", n, ".png");
                        Texture texture;
                        try {
                            String file = folder + name;
                            if (TextUtils.isEmpty(directory)) {
                                texture = new Texture(Gdx.files.internal(file));
                            } else {
                                FileHandle handle = Gdx.files.absolute(file);
                                if (handle.exists()) {
                                    texture = new Texture(handle);
                                } else {
                                    texture = null;
                                }
                            }
                        } catch (Exception e) {
                            Log.e("Firework", StringUtils.builderOf("loadTextureSafelyFromDir: failed ", name, ": ").append(e.getMessage()).toString());
                            texture = null;
                        }
                        if (texture != null) {
                            sprites.add(new Sprite(texture));
                            activeFirework.textures.add(texture);
                        }
                    }
                    if (sprites.size > 0) {
                        particleEmitter.setSprites(sprites);
                    } else {
                        Log.e("Firework", "AddParticle: no sprites loaded, explosion may not display");
                    }
                }
                // The pool is created once and keeps a reference to template. When no freed effect
                // is available, obtain makes a new copy of template's emitters as they are at that
                // moment.
                if (this.pool == null) {
                    this.pool = new ParticleEffectPool(this.template, 5, 5);
                }
                ParticleEffect particleEffect = this.pool.obtain();
                particleEffect.setPosition((float) position[0], (float) position[1]);
                particleEffect.setDuration(duration);
                activeFirework.effect = particleEffect;
                // The effect joins particles only after the spec's delay; for example, a delay of
                // 0.5 posts the ParticleAdder 500 ms later.
                this.handler.postDelayed(new ParticleAdder(this, activeFirework, loggable), (long) (delay * 1000.0f));
            }
        }
        // The whole queue is cleared, including specs whose config failed to load.
        pending.clear();
    }

    public final boolean updateParticle(ActiveFirework activeFirework) {
        Log.isLoggable("Firework", 3);
        // State 0 draws and advances the effect by the frame delta until isComplete. The next call
        // moves state 1 to 2 and reports done, so removal comes on the frame after completion.
        if (activeFirework.state == 0) {
            activeFirework.effect.draw(this.stage.getBatch(), Gdx.graphics.getDeltaTime());
            if (activeFirework.effect.isComplete()) {
                activeFirework.state = 1;
            }
        } else if (activeFirework.state == 1) {
            activeFirework.state = 2;
            return true;
        }
        return false;
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void resume() {
        if (this.stage == null) {
            return;
        }
        // Removes every actor, then adds the background back from the recorded path and flag.
        this.stage.clear();
        setBackground(this.backgroundPath, this.backgroundFromUrl);
        setActive(true);
        this.particles.clear();
        if (this.pool != null) {
            this.pool.clear();
        }
        this.active = true;
        // pause() left running false, so the timer restarts here. paused is still true at this
        // point, so the immediate launch inside startTimer returns early and bursts begin at the
        // first timer tick.
        startTimer();
        super.resume();
    }

    @Override
    public final void pause() {
        super.pause();
        if (this.stage == null) {
            return;
        }
        // Stopping the timer and clearing running lets a later startTimer start it again.
        this.handler.removeCallbacks(this.timer);
        this.running = false;
        setActive(false);
        this.active = false;
        // Makes launchBurst return early and makes the next refreshParticles drop its queue.
        this.paused = true;
        this.stage.clear();
        this.pendingParticles.clear();
        this.particles.clear();
    }

    /**
     * False disposes every live effect with its own textures and empties the list; true only sets
     * the flag.
     */
    public final void setActive(boolean active) {
        this.active = active;
        int size = this.particles.size();
        if (!this.active) {
            for (int i = 0; i < size; i++) {
                ActiveFirework activeFirework = (ActiveFirework) this.particles.get(i);
                if (activeFirework == null) {
                    size++;
                } else {
                    activeFirework.effect.dispose();
                    for (Object texture : activeFirework.textures) {
                        ((Texture) texture).dispose();
                    }
                }
            }
            this.particles.clear();
        }
    }

    public final void startTimer() {
        if (this.running) {
            return;
        }
        this.running = true;
        if (this.intervalMultiplier < 1.0f) {
            this.intervalMultiplier = 1.5f;
        }
        // With the defaults this is 4.0 * 1.5 * 1000 = 6000 ms between launches.
        long interval = (long) (this.baseInterval * this.intervalMultiplier * 1000.0f);
        this.handler = new Handler(Looper.getMainLooper());
        // One launch happens at once; the timer then repeats every interval.
        launchBurst();
        this.timer = new FireworkTimer(this, interval);
        this.handler.postDelayed(this.timer, interval);
    }

    public final void launchBurst() {
        if (!this.running) {
            return;
        }
        FireworkWallpaperEngine engine = this.wallpaperEngine;
        if ((engine != null && engine.paused) || this.paused) {
            return;
        }
        // With baseInterval 4.0 and ratio 0.5, perInterval is 8, so count is (int) of a value in
        // [6, 8), that is 6 or 7.
        double perInterval = this.baseInterval / this.ratio;
        int count = (int) (Math.random() * 2.0 + perInterval - 2.0);
        // The extra slot stays 0.0 and is sorted with the rest, so the loop below reads the count
        // smallest values in ascending order.
        float[] delays = new float[count + 1];
        for (int n = 0; n < count; n++) {
            // Delays are assigned in thirds. With count 6, bursts 0 and 1 get a random delay below
            // 4.0 * 3 / 8 = 1.5 s, and bursts 2 to 5 get values from MathUtils2.offsetByRatio.
            // With count 7 the last band has three bursts.
            if (n < count / 3) {
                delays[n] = (float) (Math.random() * this.baseInterval * 3.0 / 8.0);
            } else if (n < count * 2 / 3) {
                double random = Math.random();
                float interval = this.baseInterval;
                delays[n] = MathUtils2.offsetByRatio(interval, 3.0f, 8.0f, (float) (random * interval / 4.0));
            } else {
                double random = Math.random();
                float interval = this.baseInterval;
                delays[n] = MathUtils2.offsetByRatio(interval, 5.0f, 8.0f, (float) (random * interval * 3.0 / 8.0));
            }
        }
        Arrays.sort(delays);
        int rightCount = 0;
        int leftCount = 0;
        for (int n = 0; n < count; n++) {
            int[] position;
            synchronized (this) {
                double random = Math.random();
                double random1 = Math.random();
                int y;
                int x;
                // The same random value picks the branch and sets y, so y always lies in [H/2,
                // 15H/16) in libGDX's bottom-up coordinates. When random is at least 2/3, x is
                // narrowed to [3W/16, 13W/16) and y is at least H/2 + 7H/24, which is 1520 for H =
                // 1920. Otherwise x lies in [W/8, 7W/8).
                if (6.0 * random >= 4.0) {
                    y = (int) (random * Gdx.graphics.getHeight() * 7.0 / 16.0 + Gdx.graphics.getHeight() / 2);
                    x = (int) (random1 * Gdx.graphics.getWidth() * 5.0 / 8.0) + Gdx.graphics.getWidth() * 3 / 16;
                } else {
                    y = (int) (random * Gdx.graphics.getHeight() * 7.0 / 16.0 + Gdx.graphics.getHeight() / 2);
                    x = (int) (random1 * Gdx.graphics.getWidth() * 3.0 / 4.0) + Gdx.graphics.getWidth() / 8;
                }
                position = new int[]{x, y};
            }
            // mirror the position when one half of the screen already has its share of bursts
            if (position[0] > Gdx.graphics.getWidth() / 2 && rightCount < count / 2) {
                rightCount++;
            } else if (position[0] > Gdx.graphics.getWidth() / 2 && rightCount >= count / 2) {
                position[0] = Gdx.graphics.getWidth() - position[0];
                leftCount++;
            } else if (position[0] <= Gdx.graphics.getWidth() / 2 && leftCount < count / 2) {
                leftCount++;
            } else if (position[0] <= Gdx.graphics.getWidth() / 2 && leftCount >= count / 2) {
                position[0] = Gdx.graphics.getWidth() - position[0];
                rightCount++;
            }
            // Each position is handed to a DispatchTask tagged 14, posted after its delay
            // converted to milliseconds.
            this.handler.postDelayed(new DispatchTask(14, this, position), (long) (delays[n] * 1000.0f));
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only firework_bg_url is handled; any other key is ignored.
        if (TextUtils.equals(key, "firework_bg_url")) {
            String url = sharedPreferences.getString(key, "");
            // Empty values are ignored, and so are changes while a fragment is attached and the
            // context is MainActivity. The wallpaper is hidden while the screen that sets it is
            // open, so the new background is built on the render thread when resume() runs.
            if (!TextUtils.isEmpty(url) && (this.fragment == null || !(this.context instanceof MainActivity))) {
                this.backgroundPath = url;
                this.backgroundFromUrl = true;
            }
        }
    }

    public final Texture loadTexture(String path) {
        try {
            // An empty directory means path is an internal asset. Otherwise path is resolved under
            // directory as an absolute file, and a missing file gives null instead of an
            // exception.
            if (TextUtils.isEmpty(this.directory)) {
                return new Texture(Gdx.files.internal(path));
            }
            String fullPath = TextUtils.isEmpty(this.directory) ? path : this.directory + "/" + path;
            FileHandle absolute = Gdx.files.absolute(fullPath);
            if (absolute.exists()) {
                return new Texture(absolute);
            }
            return null;
        } catch (Exception e) {
            Log.e("Firework", StringUtils.builderOf("Failed to load texture: ", path, ", ").append(e.getMessage()).toString());
            return null;
        }
    }

    public final void setBackground(String path, boolean fromUrl) {
        String directory = this.directory;
        Bitmap bitmap = null;
        FileInputStream stream = null;
        Texture texture = null;
        try {
            // fromUrl means path is an absolute file. The texture draws the image, while the
            // bitmap only supplies its dimensions for the cover scaling below.
            if (fromUrl) {
                if (this.background != null) {
                    this.background.addAction(Actions.removeActor());
                }
                texture = new Texture(Gdx.files.absolute(path));
                try {
                    stream = new FileInputStream(path);
                } catch (FileNotFoundException e) {
                    Log.e("Firework", "setBackground: isAbsolute error");
                    e.printStackTrace();
                    stream = null;
                }
                bitmap = BitmapFactory.decodeStream(stream);
            } else {
                // Otherwise path is an asset: Texture(String) reads it as an internal file, and
                // the bitmap is decoded from the same path under /assets/ on the classpath.
                texture = new Texture(path);
                bitmap = BitmapFactory.decodeStream(FireworkRenderer.class.getResourceAsStream("/assets/" + path));
            }
        } catch (Exception e) {
            // a failed load falls back to back.jpg in the data directory below
        }
        try {
            // The fallback applies when no texture was made: directory/back.jpg. If that cannot be
            // decoded as a bitmap, the method returns without replacing the background field or
            // the recorded path.
            if (texture == null) {
                path = directory + "/back.jpg";
                FileHandle handle = new FileHandle(directory + "/back.jpg");
                if (handle.exists()) {
                    texture = new Texture(handle);
                }
                try {
                    stream = new FileInputStream(path);
                } catch (FileNotFoundException e) {
                    Log.e("Firework", "setBackground: isAbsolute error");
                    e.printStackTrace();
                }
                bitmap = BitmapFactory.decodeStream(stream);
                if (bitmap == null) {
                    return;
                }
                // A background taken from the fallback is recorded with fromUrl false.
                fromUrl = false;
            }
            if (texture != null) {
                // The previous image's texture is disposed before the image is replaced.
                if (this.background != null) {
                    ((TextureRegionDrawable) this.background.getDrawable()).getRegion().getTexture().dispose();
                }
                Image image = this.background = new Image(texture);
                if (bitmap != null) {
                    // scale to cover the screen while keeping the bitmap's aspect ratio
                    if ((float) bitmap.getHeight() / bitmap.getWidth()
                            >= (float) Gdx.graphics.getHeight() / Gdx.graphics.getWidth()) {
                        // Example: a 1000x2000 bitmap on a 1080x1920 screen has 2.0 >= 1.78. It
                        // becomes 1080x2160 at the origin and extends past the top edge.
                        this.background.setSize(Gdx.graphics.getWidth(),
                                (float) bitmap.getHeight() / bitmap.getWidth() * Gdx.graphics.getWidth());
                        this.background.addAction(Actions.moveTo(0.0f, 0.0f));
                    } else {
                        // Example: a 1920x1080 bitmap on a 1080x1920 screen becomes about 3413
                        // wide and 1920 high. It is shifted left by about 1167 so that it sits
                        // centred.
                        float width = (float) bitmap.getWidth() / bitmap.getHeight() * Gdx.graphics.getHeight();
                        this.background.setSize(width, Gdx.graphics.getHeight());
                        this.background.addAction(Actions.moveTo(-(width - Gdx.graphics.getWidth()) / 2.0f, 0.0f));
                    }
                } else {
                    // Without a bitmap the image size is unknown, so it is stretched to the
                    // screen.
                    image.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
                    this.background.addAction(Actions.moveTo(0.0f, 0.0f));
                }
                this.background.toBack();
                this.stage.addActor(this.background);
            }
            // Recorded for resume; on the fallback path these name back.jpg.
            this.backgroundPath = path;
            this.backgroundFromUrl = fromUrl;
        } catch (Exception e) {
            // the background stays unchanged when it cannot be shown
        }
    }

    @Override
    public final void dispose() {
        // Effects whose effect field is still null are skipped.
        Iterator it = this.particles.iterator();
        while (it.hasNext()) {
            ActiveFirework activeFirework = (ActiveFirework) it.next();
            if (activeFirework.effect != null) {
                activeFirework.effect.dispose();
            }
        }
        if (this.pool != null) {
            this.pool.clear();
        }
        if (this.stage != null) {
            this.stage.dispose();
        }
        if (this.kaboomTexture != null) {
            this.kaboomTexture.dispose();
        }
    }
}
