/*
 * Sets up the switch widget settings screen for the widget id passed in the intent. It pads the
 * content below the status bar, applies the user's chosen font, loads the widget's switch types
 * into switchList and hands them to a four-column grid. It also sets a blurred, 1/16-scale copy of
 * the wallpaper as the background. The volume seek bars register observers when they are inflated,
 * and onDestroy unregisters them and releases each grid item's template; that cleanup runs only
 * when gridView was set, meaning onCreate got past the widget id check.
 */
package com.welrovan.os14.switchwidget;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.data.UserFonts;
import com.welrovan.os14.switchwidget.util.AlarmsSeekBar;
import com.welrovan.os14.switchwidget.util.DraggableGridView;
import com.welrovan.os14.switchwidget.util.MediaSeekBar;
import com.welrovan.os14.switchwidget.util.MyScrollView;
import com.welrovan.os14.switchwidget.util.RingtoneSeekBar;
import com.umeng.analytics.MobclickAgent;

import state.ActivityStateChecker;

import tasks.BackgroundTaskRunner;

import app.launcher.ui.MultiCallbackHandler;

import java.util.ArrayList;

public class SettingSwitchActivity extends AppCompatActivity
{
  public View backgroundView;
  
  public float density;
  
  public DraggableGridView gridView;
  
  public View headerView;
  
  public AlarmsSeekBar alarmsSeekBar;
  public LinearLayout contentLayout;
  public RingtoneSeekBar ringtoneSeekBar;
  public MediaSeekBar mediaSeekBar;
  /**
   * Switch type names as strings, one per grid item in display order; the grid builds its items
   * from this list and swaps entries in place when an item is dragged.
   */
  public ArrayList switchList;
  public MyScrollView scrollView;
  public TextView titleView;
  public int widgetId;
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting_switch);
    getWindow().setDimAmount(0.5f);
    
    this.backgroundView = findViewById(R.id.setting_bg);
    // A missing extra yields 0, which ends setup here with only the background view found;
    // gridView stays null, so onDestroy skips the cleanup.
    this.widgetId = getIntent().getIntExtra("WidgetId", 0);
    if (this.widgetId == 0)
    {
      return;
    }
    
    DisplayMetrics localDisplayMetrics = getResources().getDisplayMetrics();
    this.density = localDisplayMetrics.density;
    
    this.headerView = findViewById(R.id.header_panel);
    
    this.titleView = findViewById(R.id.title);
    
    this.contentLayout = findViewById(R.id.effect_content_panel);
    
    // The top padding is the status bar height plus 31 dp on all-screen devices or 21 dp
    // otherwise, e.g. a 72 px status bar plus 93 px at density 3.0 gives 165 px.
    int i = Utilities.getStatusBarHezight(this);
    int j;
    
    if (Utilities.isAllScreenDevice(this))
    {
      j = Utilities.pxFromDp(31.0F, getResources().getDisplayMetrics());
    }
    else
    {
      j = Utilities.pxFromDp(21.0F, getResources().getDisplayMetrics());
    }
    int k = i + j;
    contentLayout.setPadding(contentLayout.getPaddingLeft(), k, contentLayout.getPaddingRight(), contentLayout.getPaddingBottom());
    
    TextView splashTitleView = findViewById(R.id.splash_title);
    Typeface localTypeface = UserFonts.getTypefaceFromPref(this);
    if (localTypeface != null)
    {
      int typefaceStyle = UserFonts.getTypefaceStyleFromPref(this);
      splashTitleView.setTypeface(localTypeface, typefaceStyle);
      titleView.setTypeface(localTypeface, typefaceStyle);
    }
    // Must run before setAdapter below, which builds one grid item per entry of this list through
    // the adapter's target.
    this.switchList = BackgroundTaskRunner.loadSwitchTypes(this, this.widgetId);
    
    this.ringtoneSeekBar = ((RingtoneSeekBar)findViewById(R.id.ring_seek_layout));
    this.mediaSeekBar = ((MediaSeekBar)findViewById(R.id.media_seek_layout));
    this.alarmsSeekBar = ((AlarmsSeekBar)findViewById(R.id.alarm_seek_layout));
    
    this.gridView = ((DraggableGridView)findViewById(R.id.gridview));
    this.scrollView = ((MyScrollView)findViewById(R.id.mScrollView));
    // With dragging off, the grid no longer intercepts touches, so taps reach the item images and
    // a long press starts no drag.
    this.gridView.setDraggable(false);
    this.scrollView.setStat(false);
    this.gridView.setColumn(4);
    
    // 3 dp in pixels, truncated: at density 2.75 this is 8 px.
    this.gridView.setHorizontalSpacing((int)(3.0F * this.density));
    this.gridView.setVerticalSpacing((int)(3.0F * this.density));
    
    MultiCallbackHandler adapter = new MultiCallbackHandler(this, 21);
    this.gridView.setAdapter(adapter);
    
    WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
    
    DisplayMetrics localDisplayMetrics1 = new DisplayMetrics();
    ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(localDisplayMetrics1);
    
    // A failure here leaves the background unset rather than aborting onCreate.
    Drawable localDrawable = null;
    try
    {
      localDrawable = wallpaperManager.getDrawable();
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }
    if (localDrawable != null)
    {
      Bitmap localBitmap1 = ((BitmapDrawable)localDrawable).getBitmap();
      if (localBitmap1 != null)
      {
        int wallpaperWidth = localBitmap1.getWidth();
        int wallpaperHeight = localBitmap1.getHeight();
        
        // The crop starts at the top-left corner and takes the smaller of display and wallpaper
        // size in each dimension; i and j are reused because the padding values are no longer
        // needed. A 1440x2560 wallpaper on a 1080x2340 display is cropped to 1080x2340.
        i = localDisplayMetrics1.widthPixels > wallpaperWidth ? wallpaperWidth : localDisplayMetrics1.widthPixels;
        j = localDisplayMetrics1.heightPixels > wallpaperHeight ? wallpaperHeight : localDisplayMetrics1.heightPixels;
        if (!localBitmap1.isRecycled())
        {
          Bitmap localBitmap2 = Bitmap.createBitmap(localBitmap1, 0, 0, i, j);
          
          View localView = this.backgroundView;
          
          // Draw the wallpaper at 1/16 size so the blur stays cheap
          int smallWidth = (int)(localBitmap2.getWidth() / 16.0F);
          int smallHeight = (int)(localBitmap2.getHeight() / 16.0F);
          float f3 = 4.0F;
          
          // With that example crop the small bitmap is 67x146, since 1080/16 = 67.5 and 2340/16 =
          // 146.25 are truncated.
          Bitmap localBitmap3 = Bitmap.createBitmap(smallWidth, smallHeight, Bitmap.Config.ARGB_8888);
          Canvas localCanvas = new Canvas(localBitmap3);
          // Shifting by the background view's position divided by 16 puts the wallpaper region at
          // that position at the small bitmap's origin; the 0.0625 scale then maps the full-size
          // drawing into it.
          localCanvas.translate(-localView.getLeft() / 16.0F, -localView.getTop() / 16.0F);
          localCanvas.scale(0.0625F, 0.0625F);
          Paint localPaint = new Paint();
          // Bitmap filtering smooths the 1/16 downscale.
          localPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
          localCanvas.drawBitmap(localBitmap2, 0.0F, 0.0F, localPaint);
          localBitmap3 = new app.cache.BlurEffect(this, 1).applyBlur(localBitmap3, (int)f3);
          localView.setBackgroundDrawable(new BitmapDrawable(getResources(), localBitmap3));
          try
          {
            // Lets the manager drop its cached wallpaper; any failure is ignored because the
            // background is already set.
            wallpaperManager.forgetLoadedWallpaper();
          }
          catch (Exception localException2) {}
        }
      }
    }
  }
  
  @Override
  public final void onDestroy()
  {
    // onCreate returned early for widget id 0, so none of the views below were looked up.
    if (this.gridView == null)
    {
      super.onDestroy();
      return;
    }
    int j = 0;
    // Each grid child is an inflated customswitch layout whose image view holds a switch template;
    // release() runs the template's setup() and drops the reference.
    while (j < this.gridView.getChildCount())
    {
      View localView = this.gridView.getChildAt(j);
      SwitchViewImageView localSwitchViewImageView = localView.findViewById(R.id.image);
      localSwitchViewImageView.release();
      j++;
    }
    // Undoes the registrations the seek bars made when inflated; the ring bar's broadcast receiver
    // is unregistered as well.
    RingtoneSeekBar ringtone = this.ringtoneSeekBar;
    ringtone.getContext().unregisterReceiver(ringtone.receiver);
    ringtone.getContext().getContentResolver().unregisterContentObserver(ringtone.volumeObserver);
    MediaSeekBar media = this.mediaSeekBar;
    media.getContext().getContentResolver().unregisterContentObserver(media.volumeObserver);
    AlarmsSeekBar alarms = this.alarmsSeekBar;
    alarms.getContext().getContentResolver().unregisterContentObserver(alarms.volumeObserver);
    
    super.onDestroy();
  }

  @Override
  public final void onPause()
  {
    super.onPause();
    // Paired with MobclickAgent.onResume in onResume so the analytics agent sees each visit to
    // this screen begin and end.
    MobclickAgent.onPause(this);
  }
  
  @Override
  public final void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }
}
