/*
 * Tests nodes by casting each one to a NodeBean whose resources are an IconMarkBean, throwing
 * ClassCastException otherwise; TextUtils.equals makes a null tag fail rather than throw.
 */
package app.iconpicker;

import android.text.TextUtils;

import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.NodeBean;

import java.util.function.Predicate;

/** Accepts nodes whose resource tag is "dec". */
public final class DecTagPredicate implements Predicate {
    @Override
    public final boolean test(Object node) {
        return TextUtils.equals("dec", ((IconMarkBean) ((NodeBean) node).getResources()).tag);
    }
}
