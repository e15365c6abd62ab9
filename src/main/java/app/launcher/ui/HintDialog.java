/*
 * Shows the reward hint layout, rounds only the top corners of its image, wires the action and
 * close buttons to their listeners, and fades the countdown text in from transparent. The fade
 * lasts one second, begins after a one-second delay, and is repeated three times, so it plays four
 * times in all; its listener is built with this dialog. displayCount starts at 4 and clickListener
 * is left unset by the constructor.
 */
package app.launcher.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import app.ui.ActionClickListener;
import com.welrovan.theme.store.util.RoundRectImageView;
import com.welrovan.os14.launcher.R;

public final class HintDialog extends Dialog {
    public final View closeButton;
    public final TextView countdownView;
    public final TextView titleView;
    public final TextView subtitleView;
    public int displayCount = 4;
    public View.OnClickListener clickListener;

    public HintDialog(Activity activity) {
        super(activity, R.style.HintDialogTheme);
        setContentView(R.layout.reward_hint_dialog);

        RoundRectImageView imageView = findViewById(R.id.reward_hint_image);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // 12 dp is converted to pixels for the screen density, e.g. 36 px at density 3.0, then
        // rounded; the bottom corners stay square.
        float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, displayMetrics);
        imageView.rightTopRadius = imageView.leftTopRadius = Math.round(cornerRadius);
        imageView.leftBottomRadius = 0;
        imageView.rightBottomRadius = 0;
        // customCorners must be true for the separate corner radii set above to be used instead of
        // a single radius.
        imageView.customCorners = true;

        titleView = findViewById(2131364406);
        subtitleView = findViewById(R.id.reward_hint_subtitle);

        TextView actionButton = findViewById(R.id.reward_hint_action);
        final HintDialog dialog = this;
        closeButton = findViewById(R.id.reward_hint_close);
        actionButton.setOnClickListener(new ActionClickListener(dialog, 13));
        closeButton.setOnClickListener(new androidx.appcompat.app.b_2(this, 15));

        countdownView = findViewById(R.id.reward_hint_countdown);
        ObjectAnimator animator = ObjectAnimator.ofFloat(countdownView, View.ALPHA, 0.0f, 1.0f);
        animator.setDuration(1000).addListener(new androidx.appcompat.widget.d_2(this, 8));
        // A repeat count of 3 means three runs after the first one.
        animator.setRepeatCount(3);
        animator.setStartDelay(1000);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }
}
