package app.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import de.hdodenhof.circleimageview.CircleImageView;

import android.graphics.RectF;

import app.tasks.LibAccess;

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
            ((RectF) LibAccess.get(CircleImageView.class, "mBorderRect", this.view)).roundOut(bounds);
            // Half the width as radius gives a circle when the bounds are square.
            outline.setRoundRect(bounds, bounds.width() / 2.0F);
            break;
         case 1:
            ImageFilterButton ifb = (ImageFilterButton) this.view;
            int width = ifb.getWidth();
            int height = ifb.getHeight();
            // Radius is half the shorter side times the round percent; a 100x60 button gives 30 times it.
            outline.setRoundRect(0, 0, width, height, (float) Math.min(width, height) * ifb.getRoundPercent() / 2.0F);
            break;
         case 2:
            ImageFilterView filterView = (ImageFilterView) this.view;
            width = filterView.getWidth();
            height = filterView.getHeight();
            outline.setRoundRect(0, 0, width, height, (float)Math.min(width, height) * filterView.getRoundPercent() / 2.0F);
            break;
         case 3:
            // A MotionButton (constraintlayout 2.1 on; the served 2.0.4 has none): its round radius.
            outline.setRoundRect(0, 0, this.view.getWidth(), this.view.getHeight(), round(this.view));
            break;
         // Any kind outside 0 to 3 lands here, so the view must then be a MotionLabel.
         default:
            // A MotionLabel (constraintlayout 2.1 on, as MotionButton).
            outline.setRoundRect(0, 0, this.view.getWidth(), this.view.getHeight(), round(this.view));
      }
   }

   /** The view's getRound(); a view without one fails as the cast to it would. */
   private static float round(View view) {
      try {
         return (Float) view.getClass().getMethod("getRound").invoke(view);
      } catch (ReflectiveOperationException e) {
         throw new ClassCastException(view.getClass().getName());
      }
   }
}
