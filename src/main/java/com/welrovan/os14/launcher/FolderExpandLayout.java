/*
 * Shows a folder's shortcuts in place as a fixed grid, sized from the CellLayout that holds the
 * folder icon. After inflation, where onFinishInflate finds the RecyclerView, title and data
 * binding, setupLayout takes the FolderIcon. It copies the folder's expandStyle, applies
 * background colour and images from settings, picks the grid's column count and installs
 * FolderExpandLayout$Adapter. onMeasure then derives the view size and the itemWidth and
 * itemHeight that the adapter reads through the static accessors, so each style number must agree
 * across measuring, column count and item count. notifyDataSetChanged re-sorts the adapter's copy
 * before refreshing.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cool.launcher.folder.FolderExpandBgBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrovan.os14.launcher.databinding.FolderExpandLayoutBinding;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.lib.request.Request;

import prefs.PreferenceHelper;
import androidx.databinding.DataBindingUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class FolderExpandLayout extends ConstraintLayout {
    /**
     * Copied from FolderInfo in setupLayout. Values 0, 1, 2 and 3 each select a grid shape in
     * onMeasure, setupLayout and the adapter; other values fall back to default measuring and a
     * 9-item count.
     */
    public int expandStyle = 0; // 0默认
    private final DeviceProfile deviceProfile;
    private final IconCache iconCache;
    private final ActivityContext launcher;
    private FolderIcon folderIcon;
    private FolderInfo folderInfo;
    private RecyclerView recyclerView;
    private int itemWidth;
    private int itemHeight;
    /**
     * In style 3 this switches the grid from 3 columns and 18 cells to 2 columns and 12 cells,
     * with a larger icon scale.
     */
    private boolean expand36WithBig = false;
    private TextView titleTextView;
    private FolderExpandLayoutBinding binding;
    /**
     * Set from the title's resolved colour in setupLayout and used by the adapter for the style 2
     * labels.
     */
    private int folderTextColor = Color.WHITE;

    public FolderExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
        deviceProfile = launcher.getDeviceProfile();
        iconCache = LauncherAppState.getInstance(context).getIconCache();
        // This setting is read only here, so a change to it reaches only views constructed
        // afterwards.
        expand36WithBig = SettingData.isFolderExpand3x6WithBig(context);
    }

    public static void performFolderIconClick(FolderExpandLayout layout, FolderIcon folderIcon) {
        ((Launcher) layout.launcher).onClick(folderIcon);
    }

    public static boolean isExpand36WithBig(FolderExpandLayout layout) {
        return layout.expand36WithBig;
    }

    public static FolderIcon getFolderIcon(FolderExpandLayout layout) {
        return layout.folderIcon;
    }

    public static FolderInfo getFolderInfo(FolderExpandLayout layout) {
        return layout.folderInfo;
    }

    /**
     * Builds the last-cell stack icon as three layers on a canvas the size of bitmapArr[0], which
     * must be non-null. Each layer is nudged 5% of the width toward the bottom right, and all are
     * scaled to 80% about the centre. With width 100, the back layer covers 6 to 86 on each axis,
     * the middle 10 to 90 and the front 14 to 94.
     */
    public static BitmapDrawable getStackDrawable(Bitmap[] bitmapArr) {
        Canvas canvas = new Canvas();
        // 抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Bitmap bitmap = bitmapArr[0];
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(createBitmap);
        int width = bitmap.getWidth();
        canvas.scale(0.8f, 0.8f, width / 2, width / 2);

        // A missing back or middle shortcut is replaced by the front bitmap tinted white at half
        // opacity (alpha 0x80 of 0xFF), so the stack keeps three layers even with one or two
        // shortcuts.
        if (bitmapArr[2] != null) {
            canvas.translate(-width * 0.05f, -width * 0.05f);
            canvas.drawBitmap(bitmapArr[2], 0f, 0f, null);
        } else {
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
            paint.setAlpha(0x80);
            canvas.translate(-width * 0.05f, -width * 0.05f);
            canvas.drawBitmap(bitmap, 0f, 0f, paint);
        }

        if (bitmapArr[1] != null) {
            canvas.translate(width * 0.05f, width * 0.05f);
            canvas.drawBitmap(bitmapArr[1], 0f, 0f, null);
        } else {
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
            canvas.translate(width * 0.05f, width * 0.05f);
            paint.setAlpha(0x80);
            canvas.drawBitmap(bitmap, 0f, 0f, paint);
        }

        // Translations accumulate on the canvas: -5% for the back layer, back to 0 for the middle,
        // and +5% here for the front, which is drawn last so it sits on top.
        canvas.translate(width * 0.05f, width * 0.05f);
        canvas.drawBitmap(bitmapArr[0], 0f, 0f, null);
        return new BitmapDrawable(createBitmap);
    }

    public static int getFolderTextColor(FolderExpandLayout layout) {
        return layout.folderTextColor;
    }

    public static IconCache getIconCache2(FolderExpandLayout layout) {
        return layout.iconCache;
    }

    public static int getItemHeight(FolderExpandLayout layout) {
        return layout.itemHeight;
    }

    public static int getItemWidth(FolderExpandLayout layout) {
        return layout.itemWidth;
    }

    public static ActivityContext getLauncher(FolderExpandLayout layout) {
        return layout.launcher;
    }

    /**
     * Looks up a downloaded picture by name and preview URL. The view is shown only when the file
     * exists and is made invisible otherwise; any exception leaves the view as it was.
     */
    private void setImgTestRes(String str, String previewUrl, ImageView imageView) {
        try {
            File findResourceFile = Request.Companion.findResourceFile(getContext(), str, previewUrl);
            if (findResourceFile != null && findResourceFile.exists()) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(findResourceFile.getAbsolutePath()));
                imageView.setVisibility(VISIBLE);
            } else {
                imageView.setVisibility(INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Call this after the folder's contents change. The adapter binds from its sorted copy, so the
     * copy is rebuilt before the refresh; before inflation or setupLayout nothing happens.
     */
    public final void notifyDataSetChanged() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            FolderExpandLayout$Adapter adapter = (FolderExpandLayout$Adapter) recyclerView.getAdapter();
            if (adapter != null) {
                FolderExpandLayout$Adapter.resortInfos(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The RecyclerView, title and binding are looked up here, so setupLayout and onMeasure
        // depend on inflation having finished.
        this.recyclerView = findViewById(R.id.rv_parent_scroll);
        this.titleTextView = findViewById(R.id.tv_title);
        this.binding = (FolderExpandLayoutBinding) DataBindingUtil.mapper.getDataBinder(R.layout.folder_expand_layout, this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingLeft;
        int paddingRight;
        // Sizes come from the folder icon's CellLayout two parents up, so nothing is computed
        // until setupLayout supplies the icon.
        View view = this.folderIcon;
        if (view == null) {
            return;
        }
        int style = this.expandStyle;
        // Style 0 is 3 × 3: two cells wide less the icon's side padding, and one cell plus an icon
        // texture tall. With cellWidth 200, padding 10 + 10, cellHeight 250 and texture 150, the
        // view is 380 × 400 and each item 126 × 133.
        if (style == 0) {
            CellLayout cellLayout = (CellLayout) view.getParent().getParent();
            int cellWidth = cellLayout.mCellWidth;
            int cellHeight = cellLayout.mCellHeight;
            paddingLeft = (cellWidth * 2) - this.folderIcon.getPaddingLeft() - this.folderIcon.getPaddingRight();
            paddingRight = cellHeight + Utilities.sIconTextureHeight;
            this.itemWidth = paddingLeft / 3;
            this.itemHeight = paddingRight / 3;
            super.onMeasure(MeasureSpec.makeMeasureSpec(paddingLeft, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(paddingRight, MeasureSpec.EXACTLY));
            setMeasuredDimension(paddingLeft, paddingRight);
        } else if (style == 3) {
            CellLayout cellLayout = (CellLayout) this.folderIcon.getParent().getParent();
            int cellWidth = cellLayout.mCellWidth;
            int cellHeight = cellLayout.mCellHeight;
            paddingLeft = (cellWidth * 2) - this.folderIcon.getPaddingLeft() - this.folderIcon.getPaddingRight();
            // Style 3 has 6 rows over three cells plus an icon texture. With the numbers above,
            // the height is 900 and each item is 150 tall, while the width of 380 splits into 2
            // items of 190 or 3 items of 126.
            paddingRight = (cellHeight * 3) + Utilities.sIconTextureHeight;

            if (expand36WithBig) {
                this.itemWidth = paddingLeft / 2;
            } else {
                this.itemWidth = paddingLeft / 3;
            }
            this.itemHeight = paddingRight / 6;

            super.onMeasure(MeasureSpec.makeMeasureSpec(paddingLeft, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(paddingRight, MeasureSpec.EXACTLY));
            setMeasuredDimension(paddingLeft, paddingRight);
        } else if (style == 1) {
            // Style 1 is one row of 4: three cells wide less padding, and one icon texture tall.
            // With cellWidth 200 and 10 + 10 padding, the width is 580 and each item 145 wide.
            paddingLeft = (((CellLayout) this.folderIcon.getParent().getParent()).mCellWidth * 3) - this.folderIcon.getPaddingLeft()
                    - this.folderIcon.getPaddingRight();
            paddingRight = Utilities.sIconTextureWidth;
            this.itemWidth = paddingLeft / 4;
            this.itemHeight = paddingRight;
            super.onMeasure(MeasureSpec.makeMeasureSpec(paddingLeft, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(paddingRight, MeasureSpec.EXACTLY));
            setMeasuredDimension(paddingLeft, paddingRight);
        } else if (style == 2) {
            DeviceProfile deviceProfile2 = this.deviceProfile;
            // Style 2 spans the workspace's column count in cells, or 4 when there is no device
            // profile, and is two cells tall.
            int columns = (int) (deviceProfile2 != null ? deviceProfile2.numColumns : 4);
            // height reserved for the title below the grid
            int dp2px = 60;
            if (this.titleTextView != null && this.titleTextView.getVisibility() == View.VISIBLE &&
                    this.folderIcon.mPreviewBackground != null && this.folderIcon.mPreviewBackground.getLayoutParams() instanceof MarginLayoutParams
                    // a preview with no top margin (the desktop's folder icon) leaves the title its own height
                    && ((MarginLayoutParams) this.folderIcon.mPreviewBackground.getLayoutParams()).topMargin > 0) {
                // When the title shows and the preview background has a top margin, the title
                // strip becomes 1.25 × that margin (a 40 px margin gives 50), and the title view
                // is given that height.
                dp2px = (int) (((MarginLayoutParams) this.folderIcon.mPreviewBackground.getLayoutParams()).topMargin * 1.25f);
                this.titleTextView.getLayoutParams().height = dp2px;
            }

            CellLayout cellLayout = (CellLayout) this.folderIcon.getParent().getParent();
            int cellWidth = cellLayout.mCellWidth;
            int cellHeight = cellLayout.mCellHeight;
            int paddingLeft2 = (cellWidth * columns) - this.folderIcon.getPaddingLeft()
                    - this.folderIcon.getPaddingRight();
            int paddingRight2 = cellHeight * 2;
            this.itemWidth = paddingLeft2 / 4;
            // Two rows share the height less the title strip and 6dp of spacing. With cellHeight 300,
            // a 60 px title and density 3, this gives (600 - 60 - 18) / 2 = 261.
            this.itemHeight = (paddingRight2 - dp2px - ((int) (6 * Resources.getSystem().getDisplayMetrics().density))) / 2;

            int makeMeasureSpec = MeasureSpec.makeMeasureSpec(paddingLeft2, MeasureSpec.EXACTLY);
            super.onMeasure(makeMeasureSpec,
                    MeasureSpec.makeMeasureSpec(paddingRight2, MeasureSpec.EXACTLY));

            // The RecyclerView is measured again after the ConstraintLayout pass with the title
            // strip taken off its height, then given that strip as bottom padding.
            this.binding.rvParentScroll.measure(makeMeasureSpec,
                    MeasureSpec.makeMeasureSpec(paddingRight2 - dp2px, MeasureSpec.EXACTLY));
            this.binding.rvParentScroll.setPadding(0, 0, 0, dp2px);
            setMeasuredDimension(paddingLeft2, paddingRight2);
        } else {
            // Other styles measure like a plain ConstraintLayout, and itemWidth and itemHeight
            // keep their previous values, which are 0 if never set.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Replaces any picture background with a flat card colour: the frame and corner images are
     * hidden, and the grid is brought in front of the card.
     */
    public void setCustomColor(int color) {
        binding.expandFolderBgLt.setVisibility(INVISIBLE);
        binding.expandFolderBgLb.setVisibility(INVISIBLE);
        binding.expandFolderBgRt.setVisibility(INVISIBLE);
        binding.expandFolderBgRb.setVisibility(INVISIBLE);
        binding.expandFolderBg.setVisibility(INVISIBLE);

        binding.expandFolderCardView.setCardBackgroundColor(color);
        binding.expandFolderCardView.setRadius(getResources().getDimensionPixelSize(R.dimen.cool_round_corner_size_big));
        binding.rvParentScroll.bringToFront();
    }

    /**
     * Applies a picture background from a FolderExpandBgBean. The card turns transparent with a
     * radius of 2, the frame gets a 1 dp stroke in the bean's colour when its background is a
     * GradientDrawable, and the four corner images load through setImgTestRes. A null bean changes
     * nothing.
     */
    public void setFolderBg(FolderExpandBgBean folderExpandBgBean) {
        if (folderExpandBgBean != null) {
            binding.expandFolderCardView.setCardBackgroundColor(Color.TRANSPARENT);
            binding.expandFolderCardView.setRadius(2.0f);
            Drawable background = binding.expandFolderBg.getBackground();
            if (background instanceof GradientDrawable && Utilities.ATLEAST_LOLLIPOP) {
                ((GradientDrawable) background).setStroke(
                        (int) (1 * Resources.getSystem().getDisplayMetrics().density),
                        ColorStateList.valueOf(folderExpandBgBean.getBg_color()));
            }
            binding.expandFolderBg.setVisibility(VISIBLE);
            setImgTestRes(folderExpandBgBean.getLt(), folderExpandBgBean.getPreviewUrl(), binding.expandFolderBgLt);
            setImgTestRes(folderExpandBgBean.getLb(), folderExpandBgBean.getPreviewUrl(), binding.expandFolderBgLb);
            setImgTestRes(folderExpandBgBean.getRt(), folderExpandBgBean.getPreviewUrl(), binding.expandFolderBgRt);
            setImgTestRes(folderExpandBgBean.getRb(), folderExpandBgBean.getPreviewUrl(), binding.expandFolderBgRb);
            binding.expandFolderCardView.bringToFront();
        }
    }

    /**
     * The background chosen in the super folder's settings (FolderSuperConfigActivity): its picture in the frame and
     * its corner pictures, named in the item, from its preview archive; a null item changes nothing.
     */
    public void setFolderBg(com.welrovan.os14.launcher.folder.SuperFolderBgItem item) {
        if (item == null) return;
        binding.expandFolderCardView.setCardBackgroundColor(Color.TRANSPARENT);
        setImgTestRes(item.getBg_name(), item.getPreviewUrl(), binding.expandFolderBg);
        setImgTestRes(item.getLt_name(), item.getPreviewUrl(), binding.expandFolderBgLt);
        setImgTestRes(item.getLb_name(), item.getPreviewUrl(), binding.expandFolderBgLb);
        setImgTestRes(item.getRt_name(), item.getPreviewUrl(), binding.expandFolderBgRt);
        setImgTestRes(item.getRb_name(), item.getPreviewUrl(), binding.expandFolderBgRb);
    }

    /**
     * Must run after inflation and before the first measure pass. Backgrounds are applied in
     * order: the per-folder colour, the saved FolderExpandBgBean, then the ThemePaths item. Each
     * later source paints over what the earlier one set, and a source that is absent or fails to
     * parse is skipped.
     */
    public void setupLayout(FolderIcon folderIcon) {
        this.folderIcon = folderIcon;
        folderIcon.expandLayout = this;
        this.folderInfo = folderIcon.getFolderInfo();
        this.expandStyle = this.folderInfo.expandStyle;
        // A value of 0 is treated as no colour, leaving the card as inflated.
        int folderExpandBgColor = SettingData.getFolderExpandBgColor((Context) launcher, (int) this.folderInfo.id);
        if (folderExpandBgColor != 0) {
            this.binding.expandFolderCardView.setCardBackgroundColor(folderExpandBgColor);
            this.binding.expandFolderCardView.setRadius(getResources().getDimensionPixelSize(R.dimen.cool_round_corner_size_big));
            this.binding.expandFolderBg.setVisibility(INVISIBLE);
        }

        FolderInfo folderInfo = this.folderInfo;
        // The bean is stored as JSON under folder_bg_ followed by the folder id; an empty string
        // or JSON that fails to parse leaves the background unchanged.
        String bgJson = PreferenceHelper.getInstance((Context) this.launcher).getString("folder_expand_pref", "folder_bg_" + folderInfo.id, "");
        try {
            if (!TextUtils.isEmpty(bgJson)) {
                Type type = new TypeToken<FolderExpandBgBean>() {
                }.getType();
                setFolderBg((FolderExpandBgBean) new Gson().fromJson(bgJson, type));
            }
        } catch (Exception e) {
        }
        setFolderBg(theme.ThemePaths.getSuperFolderBgItem(getContext(), (int) folderInfo.id));

        // Column counts must match the adapter's item counts and onMeasure's item widths: 3 for
        // style 0, 2 or 3 for style 3, and 4 for styles 1 and 2. Other styles get no layout
        // manager here.
        int style = this.expandStyle;
        if (style == 0) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        } else if (style == 3) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), expand36WithBig ? 2 : 3, RecyclerView.VERTICAL, false));
        } else if (style == 1) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        } else if (style == 2) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
            this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                    super.getItemOffsets(rect, view, recyclerView, state);
                    int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
                    // top spacing for the first row
                    if (childLayoutPosition < 4) {
                        // Positions 0 to 3 are the first row of 4 columns; at density 3 they get 9
                        // px of top offset.
                        rect.top = (int) (3 * Resources.getSystem().getDisplayMetrics().density);
                    }
                }
            });
        }

        // set adapter
        this.recyclerView.setAdapter(new FolderExpandLayout$Adapter(this, this.folderInfo.contents));

        // set title text
        if (this.titleTextView != null) {
            // Only style 2 reserves room for a title in onMeasure, so the title is hidden in the
            // other styles; its text size copies the folder icon's label.
            this.titleTextView.setVisibility(this.expandStyle == 2 ? VISIBLE : GONE);
            this.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, folderIcon.mFolderName.getTextSize());
            this.titleTextView.setText(this.folderInfo.title);

            if (SettingData.getNightModeEnable(getContext())) {
                titleTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                String folderAutoColor = SettingData.getFolderAutoColor(getContext());
                titleTextView.setTextColor(Color.parseColor(folderAutoColor));
            }
            // Read back from the view so that the adapter's style 2 labels use the exact colour
            // the title resolved to.
            folderTextColor = titleTextView.getTextColors().getDefaultColor();
        }

        // set listener
        this.recyclerView.setOnLongClickListener(v -> ((Launcher) launcher).onLongClick(folderIcon));

        // Tapping the title acts as a tap on the folder icon, the same as tapping the grid's stack
        // cell.
        this.titleTextView.setOnClickListener(v -> ((Launcher) launcher).onClick(folderIcon));
    }
}
