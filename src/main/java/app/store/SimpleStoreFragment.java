/*
 * Records in onCreate whether the host activity is a SimpleStoreActivity; isStoreActivity stays
 * false until onCreate has run.
 */
package app.store;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.SimpleStoreActivity;

public class SimpleStoreFragment extends Fragment {
    public boolean isStoreActivity;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.isStoreActivity = (this.getActivity() instanceof SimpleStoreActivity);
    }
}
