package app.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.utils.widget.MotionLabel;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RoundOutlineProvider extends ViewOutlineProvider {
   // Selects the widget type of the stored view: 0 circle image, 1 filter button, 2 filter view, 3 motion button, else motion label.
   public final int kind;
   public final View view;

   public RoundOutlineProvider(int kind, View view) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      // The kind must match the stored view's class, or the cast throws ClassCastException; the
      // view argument is ignored.
      switch(kind) {
         case 0:
            Rect bounds = new Rect();
            ((CircleImageView) this.view).b.roundOut(bounds);
            // Half the width as radius gives a circle when the bounds are square.
            outline.setRoundRect(bounds, bounds.width() / 2.0F);
            break;
         case 1:
            ImageFilterButton ifb = (ImageFilterButton) this.view;
            int width = ifb.getWidth();
            int height = ifb.getHeight();
            // Radius is half the shorter side times ifb.c; a 100x60 button gives 30 times ifb.c.
            outline.setRoundRect(0, 0, width, height, (float) Math.min(width, height) * ifb.c / 2.0F);
            break;
         case 2:
            ImageFilterView filterView = (ImageFilterView) this.view;
            width = filterView.getWidth();
            height = filterView.getHeight();
            outline.setRoundRect(0, 0, width, height, (float)Math.min(width, height) * filterView.f / 2.0F);
            break;
         case 3:
            MotionButton button = (MotionButton) this.view;
            outline.setRoundRect(0, 0, button.getWidth(), button.getHeight(), button.b);
            break;
         // Any kind outside 0 to 3 lands here, so the view must then be a MotionLabel.
         default:
            MotionLabel label = (MotionLabel) this.view;
            outline.setRoundRect(0, 0, label.getWidth(), label.getHeight(), label.g);
      }
   }
}
