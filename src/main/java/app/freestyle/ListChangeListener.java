package app.freestyle;

import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

/**
 * Implemented by SettingActivityCallbacks, which ignores lists of unchanged size.
 */
public interface ListChangeListener {
    /**
     * @param list the loaded free style items
     */
    void onItemsLoaded(ArrayList<FreeStyleItemBean> list);
}
