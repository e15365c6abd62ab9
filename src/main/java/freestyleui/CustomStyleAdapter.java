/*
 * Shows one icon per app in apps, read from the package manager when a row is bound.
 */
package freestyleui;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.List;

/** A style the user laid out; customLayout is saved as JSON for the widget. Its rows are the widget's apps, one a slot. */
public class CustomStyleAdapter extends PatternAdapter {
    public Object customLayout;
    public final List<FreeStyleAppInfo> apps;

    public CustomStyleAdapter(List<FreeStyleAppInfo> apps) {
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        // Converts 48 dp to pixels: at density 2.0 the icon is 96 by 96.
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the icon.
        return new RecyclerView.ViewHolder(icon) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An activity that can't be found throws, and the icon is then cleared so a reused row
        // shows no earlier app's icon.
        try {
            ((ImageView) holder.itemView).setImageDrawable(holder.itemView.getContext().getPackageManager()
                    .getActivityIcon(apps.get(position).key.componentName));
        } catch (Exception e) {
            ((ImageView) holder.itemView).setImageDrawable(null);
        }
    }
}
