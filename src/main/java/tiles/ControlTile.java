package tiles;

import android.content.Context;
import android.widget.ImageView;

import app.permission.PermissionRequest;

import com.welrovan.os14.switchwidget.SwitchViewImageView;

/**
 * A control-center toggle (Wi-Fi, Bluetooth, mobile data, airplane mode, rotation) in the switch template
 * that SwitchViewImageView drives: its icon binds the tile, a tap toggles it, and release unbinds it.
 */
public abstract class ControlTile extends PermissionRequest {
    public final Context context;

    public ControlTile(Context context) {
        super(null);
        this.context = context;
    }

    /** Shows the current state on view and starts following its changes. */
    public abstract void bind(SwitchViewImageView view);

    /** Stops following the state. */
    public abstract void unbind();

    public abstract void toggle();

    /** Opens the system settings screen of this toggle. */
    public abstract void openSettings();

    @Override
    public String getDescription() {
        return label;
    }

    @Override
    public final void bindIcon(ImageView view) {
        bind((SwitchViewImageView) view);
    }

    @Override
    public final void setup() {
        unbind();
    }

    @Override
    public final void release() {
        toggle();
    }
}
