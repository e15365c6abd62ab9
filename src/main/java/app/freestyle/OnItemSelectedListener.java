package app.freestyle;

import com.midelor.freestyle.bean.FreeStyleItemBean;

/**
 * Receives the position and bean of a chosen preview item.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position, FreeStyleItemBean widget);
}
