package freestyleui;

import androidx.recyclerview.widget.RecyclerView;

/** The style list of the free-style settings screen (pattern or custom layout). */
public abstract class StyleAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
