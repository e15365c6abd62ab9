package freestyleui;

import androidx.recyclerview.widget.RecyclerView;

/** The free style settings screen's preview of the widget's app slots in the chosen style. */
public abstract class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
