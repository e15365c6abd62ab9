/*
 * Shows theme cards in a RecyclerView and opens ThemeApplyActivity when a preview is tapped. For
 * an offline theme, binding first asks getPackagePreview for a preview from the theme package or a
 * built-in drawable. If that returns null, it shows the app icon on a randomly colored rounded
 * card. An existing cached file then replaces that image, and otherwise any preview URL is loaded
 * through Glide. Bitmaps, icons and colors are cached in maps keyed by package name. release()
 * empties the item list and clears context and inflater.
 */
package app.launcher.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.ThemeApplyActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.theme.util.LiveEffectHelper;
import app.drawable.PlaceholderDrawable;
import theme.ThemePaths;
import model.ThemeItem;

public final class ThemePreviewAdapter3 extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Drawable names tried in this order when a theme package does not name its preview through a
     * theme_preview1 string resource.
     */
    public static final String[] PREVIEW_NAMES = {"theme_preview1", "theme_preview", "preview1", "themepreview"};
    /**
     * Card colors for the icon fallback; one is picked at random per package and kept in
     * colorCache.
     */
    public final Integer[] BACKGROUND_COLORS = {0xFF74CDFF, 0xFFEAF48D, 0xFFFEC44B, 0xFFEAA3FF};
    public Context context;

    public ThemeItem selectedItem;
    /**
     * Set while binding a row whose item is selected; stays -1 until then and is not reset by
     * later unselected binds.
     */
    public int selectedPosition = -1;

    public LayoutInflater inflater;

    /**
     * Each key maps to a one-slot array, so the slot can be created before decoding and refilled
     * while it is null. Keys are package names, or package name plus #file for cached preview
     * files.
     */
    public final HashMap<String, Bitmap[]> previewCache; 

    /**
     * App icons by package name, stored once an icon fallback has been shown.
     */
    public final HashMap<String, Bitmap> iconCache; 

    /**
     * Card color per package. onClick reads it again so ThemeApplyActivity gets the color the card
     * used.
     */
    public final HashMap<String,Integer> colorCache;

    public final PackageManager packageManager;

    public ArrayList<ThemeItem> items;

    /**
     * The caller's list is kept by reference, so release() clears that same list.
     */
    public ThemePreviewAdapter3(Context c, ArrayList<ThemeItem> selectedThemes) {
        context = c;
        previewCache = new HashMap<String, Bitmap[]>();
        iconCache = new HashMap<String, Bitmap>();
        colorCache = new HashMap<>();
        packageManager = context.getPackageManager();
        items = selectedThemes;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The cache key is built from the package name of the item at position, not the file path in
     * key, so position must match the item the path belongs to. Decodes to at most 360x640.
     */
    public final Bitmap loadPreview(int position,String key){
        final ArrayList<ThemeItem> items = this.items;
        // For package pkg the key becomes pkg#file, so it stays apart from the key
        // getPackagePreview uses for that package.
        String packageName = items.get(position).packageName + "#file";
        Bitmap[] bitmapHolder = previewCache.get(packageName);
        if(bitmapHolder==null){
            bitmapHolder = new Bitmap[1];
            previewCache.put(packageName,bitmapHolder);
        }
        // Decodes only while the slot is empty. A failed decode leaves null there, so the next
        // call tries the file again.
        if(bitmapHolder[0]==null){
            Bitmap bitmap = LiveEffectHelper.decodeScaledBitmapFile(360,640,key);
            // A file that cannot be decoded is deleted, and any error from the delete is ignored.
            if(bitmap==null){//删除文件
                try {
                    new File(key).delete();
                } catch (Exception ignore) {
                }
            }
            bitmapHolder[0]=bitmap;
        }
        return bitmapHolder[0];
    }

    /**
     * Picks a drawable by package name and decodes it at 360x640. Returns null for a package with
     * no cached preview once release() has cleared items. An empty cache slot is decoded again
     * from the theme package's own resources.
     */
    public final Bitmap getPackagePreview(String packageName) {
        final ArrayList<ThemeItem> items = this.items;
        Context packageContext;
        Bitmap[] bitmapHolder = previewCache.get(packageName);
        // On a miss or an empty slot a resource context is resolved. On a hit the cached bitmap is
        // returned below and packageContext goes unused.
        if(bitmapHolder==null || bitmapHolder[0]==null){
            if(items==null){
                return null;
            }
            try {
                // CONTEXT_IGNORE_SECURITY lets the context load another installed package's
                // resources. A name that is not installed falls back to this app's context, so the
                // lookups below search this app's own resources.
                packageContext = context.createPackageContext(packageName,
                        Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                packageContext = context;
            }
            if(packageContext==null){
                return null;
            }
            // The slot is stored before decoding, so a failed decode still leaves an entry holding
            // null.
            if(bitmapHolder==null) bitmapHolder = new Bitmap[1];
            previewCache.put(packageName,bitmapHolder);
        }else{
            packageContext = context;
        }
        if(bitmapHolder[0]==null){
            final Bitmap bitmap;
            Resources res = packageContext.getResources();
            Resources mainRes = context.getResources();
            int resId = 0;
            // Built-in theme names map to drawables in this app's resources; for example, a name
            // ending in .ios uses theme_preview_ios.
            if (packageName.equals("com.oro.launcher.Native")) {
                resId = mainRes.getIdentifier("theme_preview_native", "drawable",
                        context.getPackageName());
            } else if(packageName.equals("native")){
                resId = mainRes.getIdentifier("theme_preview_native", "drawable",
                        context.getPackageName());
            } else if (packageName.endsWith(".androidL")) {
                resId = mainRes.getIdentifier("theme_preview_android_n", "drawable",
                        context.getPackageName());
            } else if(packageName.endsWith(".colortheme")){
                resId = mainRes.getIdentifier("theme_preview_color", "drawable",
                        context.getPackageName());
            } else if (packageName.endsWith(".s8")) {
                resId = mainRes.getIdentifier("theme_preview_s8", "drawable",
                        context.getPackageName());
            } else if(packageName.endsWith(".unity")){
                resId = mainRes.getIdentifier("theme_preview_s8_unity", "drawable",
                        context.getPackageName());
            } else if (packageName.endsWith(".ios")) {
                resId = mainRes.getIdentifier("theme_preview_ios", "drawable",
                        context.getPackageName());
            } else {
                Context context = packageContext;
                Resources resources = context.getResources();
                // A theme package may name its preview drawable through a string resource called
                // theme_preview1. PREVIEW_NAMES are tried only when that yields no id.
                int resourceIdentifier = resources.getIdentifier("theme_preview1", "string", context.getPackageName());

                if (resourceIdentifier > 0) {
                    String drawableName = resources.getString(resourceIdentifier);
                    resId = resources.getIdentifier(drawableName, "drawable", context.getPackageName());
                }

                if (resId == 0) {
                    // The first name that exists wins; if none does, resId stays 0.
                    for (String previewName : PREVIEW_NAMES) {
                        resId = resources.getIdentifier(previewName, "drawable", context.getPackageName());
                        if (resId > 0) {
                            break;
                        }
                    }
                }
            }
            bitmap = LiveEffectHelper.decodeSampledBitmap(res, resId, 360, 640);
            bitmapHolder[0]=bitmap;
        }
        return bitmapHolder[0];

    }

    /**
     * Calls release on every item and empties the shared list. Afterwards getItemCount returns 0
     * and getPackagePreview returns null on a cache miss. The bitmap caches are left as they are.
     */
    public void release() {
        context = null;
        inflater = null;
        if(items!=null){
            for (ThemeItem item : items) {
                item.release();
            }
            items.clear();
            items=null;
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeCardHolder viewHolder = (ThemeCardHolder) holder;
        final ThemeItem item = items.get(position);
        // Cards whose items have preview URLs get 19.5:9 and others 16:9; the W prefix makes the
        // width follow from the height.
        if(viewHolder.icon.getLayoutParams() instanceof ConstraintLayout.LayoutParams){
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.icon.getLayoutParams();
            if(LiveEffectHelper.isNotEmpty(item.previews)){
                layoutParams.dimensionRatio="W,19.5:9";
            }else{
                layoutParams.dimensionRatio="W,16:9";
            }
            viewHolder.icon.setLayoutParams(layoutParams);
        }
        try {
            // Holders are recycled, so a rounded card background left by an earlier icon fallback
            // is cleared first.
            viewHolder.icon.setBackgroundDrawable(null);
            // Only offline items try the package preview and icon fallback; online items go
            // straight to the URL step below.
            if(!item.isOnline){
                Bitmap bitmap = getPackagePreview(item.packageName);
                if (bitmap != null) {
                    viewHolder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
                    viewHolder.icon.setImageBitmap(bitmap);
                }else{
                    HashMap<String, Bitmap> cache = iconCache;
                    {
                        Bitmap iconBitmap = cache.get(item.packageName);
                        if (iconBitmap == null) {
                            // Any failure while loading the icon is ignored, including an icon
                            // that is not a BitmapDrawable and fails the cast. iconBitmap then
                            // stays null and a placeholder is shown.
                            PackageManager pm = packageManager;
                            if (pm != null) {
                                try {
                                    PackageInfo packageInfo = pm.getPackageInfo(item.packageName, 0);
                                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                                    if (applicationInfo != null) {
                                        Drawable drawable = applicationInfo.loadIcon(pm);
                                        if (drawable != null) {
                                            iconBitmap = ((BitmapDrawable) drawable).getBitmap();
                                        }
                                    }
                                } catch (Exception ignore) {
                                }
                            }
                        }
                        if (iconBitmap != null) {
                            final Integer bgColor;
                            {
                                HashMap<String, Integer> colorCache = this.colorCache;
                                Integer c = colorCache.get(item.packageName);
                                if (c == null) {
                                    // Math.random() is below 1, so the index runs 0 to 3; 0.6
                                    // gives index 2. The color is stored so later binds and the
                                    // apply screen see the same one.
                                    int index = (int) (Math.random() * 4);
                                    c = BACKGROUND_COLORS[index];
                                    colorCache.put(item.packageName, c);
                                }
                                bgColor = c;
                            }
                            // round_store_card_bg must inflate to a GradientDrawable for the color
                            // cast on the next line.
                            viewHolder.icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_store_card_bg));
                            ((GradientDrawable) viewHolder.icon.getBackground()).setColor(bgColor);
                            viewHolder.icon.setImageBitmap(iconBitmap);
                            viewHolder.icon.setScaleType(ImageView.ScaleType.CENTER);
                            cache.put(item.packageName, iconBitmap);
                        } else {
                            ImageView imageView = viewHolder.icon;
                            imageView.setImageDrawable( new PlaceholderDrawable(context));
                        }
                    }
                }
            }
            // The first preview URL is preferred; previewImage is used when the list is empty.
            ArrayList<String> urls = item.previews;
            String url = LiveEffectHelper.isNotEmpty(urls)? urls.get(0) : item.previewImage;
            // An existing cached file for an offline item replaces whatever was set above.
            // Otherwise any URL is loaded by Glide with a placeholder.
            if(ThemePaths.isFileExists(item.cachedPath) && !item.isOnline) {
                viewHolder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                bindFallbackPreview(viewHolder.icon, item, position);
            }else if(url!=null){
                viewHolder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context).load(url).placeholder(new PlaceholderDrawable(context)).priority(Priority.HIGH).into(viewHolder.icon);
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            ImageView imageView = viewHolder.icon;
            imageView.setImageDrawable(new PlaceholderDrawable(context));
        } catch (Exception e) {

            ImageView imageView = viewHolder.icon;
            imageView.setImageDrawable(new PlaceholderDrawable(context));
        }
        // The item tag lets onClick find the tapped theme, while the row itself is tagged with the
        // package name.
        viewHolder.icon.setTag(item);
        viewHolder.icon.setOnClickListener(this);
        viewHolder.title.setText(item.name);
        viewHolder.itemView.setTag(item.packageName);
        // Only a selected item shows its container and updates selectedPosition and selectedItem.
        if (item.selected) {
            viewHolder.container.setVisibility(View.VISIBLE);
            selectedPosition = position;
            selectedItem = item;
        } else {
            viewHolder.container.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View view) {

        Object tag = view.getTag();
        if(tag instanceof ThemeItem){
            ThemeItem item = (ThemeItem) tag;
            // indexOf gives the item's current position, which is sent along with it; a tag no
            // longer in the list opens nothing. The color extra is null for items that never used
            // the icon fallback.
            int i = items.indexOf(item);
            if(i>=0){
                Intent intent = new Intent(context, ThemeApplyActivity.class);
                intent.putExtra("theme_data",item);
                intent.putExtra("position",i);
                Integer integer = colorCache.get(item.packageName);
                intent.putExtra("theme_icon_bg_color",integer);
                context.startActivity(intent);
            }
        }
    }

    /**
     * position builds the cache key in loadPreview, so it must be the position of item. A failed
     * decode shows a placeholder and also removes the file through ThemePaths.
     */
    public final void bindFallbackPreview(ImageView targetView, ThemeItem item, int position) {
        try {
            Bitmap previewBitmap = loadPreview(position, item.cachedPath);
            if (previewBitmap == null) {
                targetView.setImageDrawable(new PlaceholderDrawable(context));
                ThemePaths.deleteFile(item.cachedPath);
                return;
            }
            targetView.setImageDrawable(new BitmapDrawable(previewBitmap));
        } catch (OutOfMemoryError e) {
            System.gc();
            targetView.setImageDrawable(new PlaceholderDrawable(context));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Fills the holder's icon, title and container from card_theme_layout; onBindViewHolder
        // uses all three.
        View view = inflater.inflate(R.layout.card_theme_layout,parent,false);
        ThemeCardHolder viewHolder = new ThemeCardHolder(view);
        viewHolder.icon = (ImageView) view.findViewById(R.id.theme_applied_preview);
        viewHolder.title = (TextView) view.findViewById(R.id.theme_title);
        viewHolder.container=(RelativeLayout) view.findViewById(R.id.theme_item_container);
        return viewHolder;
    }


}
