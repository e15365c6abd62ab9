/*
 * Handles a tap on a preview tile. If the item's resource file is missing or empty, it shows a
 * toast and downloads the file, and FreeStyleDownloadCallback finishes the tap. Otherwise it
 * selects the item at once, through the adapter's listener when one is set, or else by opening
 * FreeStyleSettingActivity.
 */
package app.freestyle;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lib.request.PrefUtils;
import com.lib.request.Request;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.io.File;

public final class ItemClickListener implements View.OnClickListener {
    public final FreeStyleAdapter adapter;
    public final int position;

    public ItemClickListener(FreeStyleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final FreeStyleAdapter adapter = this.adapter;
        final int position = this.position;
        // A position captured at bind time can lie past the end of the list after the list
        // shrinks; such taps are ignored.
        if (adapter.items.size() <= position) {
            return;
        }

        final FreeStyleItemBean item = adapter.items.get(position);
        final PrefUtils.Companion companion = PrefUtils.Companion;

        // This reads the adapter's recyclerView, so the adapter must be attached before any tap.
        final Context context = adapter.recyclerView.getContext();
        final String itemName = item.getName();

        final File zipFile = companion.getResFile(context, itemName);
        // A zero-length file counts as missing, so an empty file left in place is downloaded
        // again.
        if (!zipFile.exists() || zipFile.length() == 0L) {
            Toast.makeText(adapter.recyclerView.getContext(), "Loading", Toast.LENGTH_SHORT).show();
            final Request.Companion requestCompanion = Request.Companion;
            requestCompanion.downloadResource(adapter.recyclerView.getContext(),
                    item.getZip_url(), zipFile, new FreeStyleDownloadCallback(this, item, view));
        } else if (adapter.listener != null) {
            adapter.listener.onItemSelected(position, item);
        } else {
            FreeStyleSettingActivity.start(view.getContext(),
                    adapter.selectedIndex,
                    adapter.itemSize,
                    position,
                    item);
        }
    }
}
