package app.freestyle;

import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

/**
 * Implemented by SettingActivityCallbacks, which ignores a list equal to the one it shows.
 */
public interface ListChangeListener {
    /**
     * @param list the loaded free style items
     */
    void onItemsLoaded(ArrayList<FreeStyleItemBean> list);
}
