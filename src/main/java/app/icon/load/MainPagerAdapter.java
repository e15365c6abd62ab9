/*
 * Supplies a ViewPager with the activity's tab pages: getItem reads the fragment list in
 * tabPagesState at call time, while the page count is fixed.
 */
package app.icon.load;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galnerel.edit.studio.MainActivity;

import java.util.List;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public final MainActivity activity;

    @Override
    public Fragment getItem(int position) {


        return (Fragment) ((List) activity.tabPagesState.getValue()).get(position);
    }

    @Override
    public int getCount() {
        // The tabPagesState list must hold at least three fragments, or getItem throws for the
        // missing positions.
        return 3;
    }

    public MainPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        this.activity = activity;
    }
}
