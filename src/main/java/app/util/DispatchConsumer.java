/*
 * Applies one of several fixed actions to each accepted value, chosen by the kind given at
 * construction. Both the target and the argument are cast to the types that kind expects, so a
 * mismatch fails with ClassCastException. Kind 0 adds an Integer to an IntSet. Kind 1 turns a
 * NodeBean into a prime-tagged IconDecOption on the controller's list. Kinds 2 to 5 forward to
 * static ps0 methods. Every other kind unselects a BarAction on a BottomActionBar.
 */
package app.util;

import ads_mobile_sdk.fs0;
import ads_mobile_sdk.gs0;
import ads_mobile_sdk.ls0;
import ads_mobile_sdk.ms0;
import ads_mobile_sdk.ps0;

import bottombar.BarAction;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.wallpaper.widget.BottomActionBar;
import com.welrovan.os14.launcher.util.IntSet;
import com.lib.request.NodeBean;

import app.iconpicker.IconSectionController;


import java.util.function.Consumer;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((IntSet) target).add(((Integer) obj).intValue());
                return;
            case 1:
                {
                    NodeBean bean = (NodeBean) obj;
                    IconSectionController controller = (IconSectionController) target;
                    // The bean's resources are reused as the option's IconMarkBean, with the
                    // bean's preview URL written into them before the option is built.
                    IconMarkBean resources = (IconMarkBean) bean.getResources();
                    resources.previewUrl = bean.getPreview();
                    IconDecOption option = new IconDecOption(bean.getName(), resources);
                    option.setPrimeTag(true);
                    controller.options.add(option);
                    return;
                }
            case 2:
                ps0.h((ms0) target, obj);
                return;
            case 3:
                ps0.a((fs0) target, obj);
                return;
            case 4:
                ps0.b((gs0) target, obj);
                return;
            case 5:
                ps0.g((ls0) target, obj);
                return;
            // Reached for any kind outside 0 to 5, including negative values.
            default:
                ((BottomActionBar) target).setActionSelected((BarAction) obj, false);
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        int i = kind;
        // Composition comes from the Consumer default: this consumer's accept runs first, then the
        // given consumer's, whatever the kind.
        return Consumer.super.andThen(consumer);
    }
}
