/*
 * Feeds an expanded folder's RecyclerView. It keeps a sorted copy of the folder's shortcuts and
 * binds each cell as a BubbleTextView, sized and styled from the owning FolderExpandLayout. The
 * item count follows the layout's expandStyle, so cells past the last shortcut become blank
 * placeholders. In styles 0, 1 and 3 the final cell draws a stack of up to three icons, and
 * clicking it acts on the folder icon. After the folder's contents change, resortInfos must run
 * before notifyDataSetChanged, because binding reads only the sorted copy.
 */
package com.welrovan.os14.launcher;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

final class FolderExpandLayout$Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final FolderExpandLayout expandLayout;
    /**
     * The folder's own contents list, held by reference; resortInfos copies from it again whenever
     * the folder is refreshed.
     */
    private final ArrayList<ShortcutInfo> infos;
    /**
     * Sorted copy that every bind reads from, ordered by Folder$GridComparator; it is rebuilt
     * rather than edited, so the source list's order is never changed here.
     */
    private ArrayList<ShortcutInfo> sortInfos;

    public FolderExpandLayout$Adapter(FolderExpandLayout layout, ArrayList arrayList) {
        this.expandLayout = layout;
        this.infos = arrayList;
        sortInfos = new ArrayList(this.infos);
        Collections.sort(this.sortInfos, new Folder$GridComparator(3));
    }

    public static void resortInfos(FolderExpandLayout$Adapter adapter) {
        adapter.sortInfos = new ArrayList(adapter.infos);
        Collections.sort(adapter.sortInfos, new Folder$GridComparator(3));
    }

    @Override
    public final int getItemCount() {
        FolderExpandLayout layout = this.expandLayout;
        int style = layout.expandStyle;
        if (style == 1) {
            return 4;
        }
        if (style == 2) {
            return Math.max(this.sortInfos.size(), FolderExpandLayout.getFolderInfo(layout).spanX
                    * FolderExpandLayout.getFolderInfo(layout).spanY);
        }
        if (style != 3) {
            return 9;
        }
        return FolderExpandLayout.isExpand36WithBig(layout) ? 12 : 18;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BubbleTextView bubbleTextView = ((FolderExpandLayout$FolderExpandItemHolder) viewHolder).bubbleTextView;
        ViewGroup.LayoutParams layoutParams = bubbleTextView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        FolderExpandLayout layout = this.expandLayout;
        layoutParams.width = FolderExpandLayout.getItemWidth(layout);
        layoutParams.height = FolderExpandLayout.getItemHeight(layout);
        // Cells past the last shortcut stay as blank placeholders, with no icon, no label and no
        // long-press handler.
        if (position >= sortInfos.size()) {
            bubbleTextView.setOnClickListener(new Hotseat$2(this, 3));
            bubbleTextView.setCompoundDrawables(null, null, null, null);
            bubbleTextView.setTextVisibility(false);
            bubbleTextView.setOnLongClickListener(null);
            return;
        }

        ShortcutInfo shortcutInfo = sortInfos.get(position);

        // the last cell shows a stack of the remaining icons
        int stackPosition = FolderExpandLayout.isExpand36WithBig(layout) ? 11 : 17;
        int expandStyle = layout.expandStyle;
        // Position 8 of 9, 3 of 4, and 11 of 12 or 17 of 18 are each style's last cell. That cell
        // stacks this shortcut with the next two, whose slots stay null when fewer exist, so
        // getStackDrawable draws faded copies instead.
        if ((expandStyle == 0 && position == 8) || ((expandStyle == 1 && position == 3) || (expandStyle == 3 && position == stackPosition))) {
            Bitmap[] bitmapArr = new Bitmap[3];
            bitmapArr[0] = shortcutInfo.getIcon(FolderExpandLayout.getIconCache2(layout));
            if (sortInfos.size() > position + 1) {
                bitmapArr[1] = sortInfos.get(position + 1).getIcon(FolderExpandLayout.getIconCache2(layout));
            }
            if (sortInfos.size() > position + 2) {
                bitmapArr[2] = sortInfos.get(position + 2).getIcon(FolderExpandLayout.getIconCache2(layout));
            }
            bubbleTextView.applyCompoundDrawables(FolderExpandLayout.getStackDrawable(bitmapArr));
        } else {
            bubbleTextView.applyFromShortcutInfo(shortcutInfo, FolderExpandLayout.getIconCache2(layout));
        }
        // The icon width is read after the drawable is applied, because the padding below centres
        // the content vertically from it.
        int width = bubbleTextView.getIcon().getBounds().width();
        if (layout.expandStyle == 2) {
            // In style 2 the label shows under the icon, right below it; the two are centred in the cell.
            bubbleTextView.setCompoundDrawablePadding(0);
            width += bubbleTextView.getLineHeight();
            bubbleTextView.setTextVisibility(true);
            // Worked example: item height 261, icon 150 and line height 45 give a top padding of
            // (261 - 195) / 2 = 33.
            bubbleTextView.setPadding(0, (FolderExpandLayout.getItemHeight(layout) - width) / 2, 0, 0);
            bubbleTextView.setTextColor(FolderExpandLayout.getFolderTextColor(layout));
        } else {
            bubbleTextView.setTextVisibility(false);
            // Without labels the icon is shrunk first, then its width is read again so the equal
            // top and bottom padding centres the scaled icon; with item height 150 and a 120-px
            // scaled icon, each side gets 15.
            bubbleTextView.updateIconScale(FolderExpandLayout.isExpand36WithBig(layout)
                    && layout.expandStyle == 3 ? 0.90f
                    : (Utilities.IS_IOS_LAUNCHER ? 0.74f : 0.8f));
            width = bubbleTextView.getIcon().getBounds().width();
            bubbleTextView.setPadding(0, (FolderExpandLayout.getItemHeight(layout) - width) / 2, 0,
                    (FolderExpandLayout.getItemHeight(layout) - width) / 2);
            bubbleTextView.setCompoundDrawablePadding(0);
        }
        bubbleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The click tests the position captured at bind time. The stack cell passes the
                // folder icon to Launcher.onClick; any other cell passes itself.
                if (FolderExpandLayout.getLauncher(expandLayout) instanceof Launcher) {
                    FolderExpandLayout layout = expandLayout;
                    int stackPosition = FolderExpandLayout.isExpand36WithBig(layout) ? 11 : 17;
                    int expandStyle = layout.expandStyle;
                    int clickedPosition = position;
                    if ((expandStyle == 0 && clickedPosition == 8) || (expandStyle == 1 && clickedPosition == 3) || (expandStyle == 3 && clickedPosition == stackPosition)) {
                        ((Launcher) FolderExpandLayout.getLauncher(layout)).onClick(FolderExpandLayout.getFolderIcon(layout));
                    } else {
                        ((Launcher) FolderExpandLayout.getLauncher(layout)).onClick(view);
                    }
                }
            }
        });
        // A long-press on any filled cell is handed to the folder icon, not to the single
        // shortcut.
        bubbleTextView.setOnLongClickListener(v -> ((Launcher) FolderExpandLayout.getLauncher(expandLayout)).onLongClick(FolderExpandLayout.getFolderIcon(expandLayout)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BubbleTextView bubbleTextView = (BubbleTextView) LayoutInflater.from(this.expandLayout.getContext())
                .inflate(R.layout.folder_program_item, viewGroup, false);
        bubbleTextView.mNoSelectedState = true;
        FolderExpandLayout$FolderExpandItemHolder coolFolderExpandItemHolder = new FolderExpandLayout$FolderExpandItemHolder(bubbleTextView);
        // The holder's constructor does not fill bubbleTextView, so it is set here;
        // onBindViewHolder reads the cell only through this field.
        coolFolderExpandItemHolder.bubbleTextView = bubbleTextView;
        return coolFolderExpandItemHolder;
    }
}
