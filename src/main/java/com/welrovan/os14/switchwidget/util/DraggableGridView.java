/*
 * Lays out one inflated item per entry of the activity's switchList in a grid and, when draggable,
 * lets a long press pick an item up and drag it to reorder the list. setAdapter builds the items.
 * onMeasure turns the column setting and the largest child into columnCount, rowCount and a cell
 * size, and onLayout places each item in its cell. While dragging, onTouch moves the picked view,
 * animates the displaced item, records moves in swapMap and swaps switchList entries; on release
 * it re-adds the children in their new order.
 */
package com.welrovan.os14.switchwidget.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import app.ads.StringUtils;
import app.launcher.task.ConfigInit;
import app.launcher.ui.MultiCallbackHandler;
import app.panel.listeners.PanelTimerTask;
import app.permission.PermissionRequest;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.data.UserFonts;
import com.welrovan.os14.switchwidget.SettingSwitchActivity;
import com.welrovan.os14.switchwidget.SwitchViewImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

import adapter.GridAdapter;

public class DraggableGridView extends ViewGroup implements View.OnTouchListener, View.OnLongClickListener
{
  public static final int ZERO = 0;

  /**
   * Receives item taps: setOnClickListener below stores listeners here, and onTouch calls it on
   * release when no drag is running.
   */
  public View.OnClickListener itemClickListener = null;
  /**
   * Both constructors listen to their own touches; while idle, onTouch returns false, so the
   * default touch handling runs and detects the long press that starts a drag.
   */
  public DraggableGridView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    
    setOnTouchListener(this);
    setOnLongClickListener(this);
  }
  
  public DraggableGridView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    
    setOnTouchListener(this);
    setOnLongClickListener(this);
  }
  
  /**
   * Pivot type 1 is relative to self, so (0.5, 0.5) is the item centre; repeat mode 2 reverses
   * each 600 ms cycle and count -1 never stops.
   */
  public static RotateAnimation createRotateAnimation()
  {
    RotateAnimation localRotateAnimation;
    (localRotateAnimation = new RotateAnimation(0.0F, 0.0F, 1, 0.5F, 1, 0.5F)).setRepeatMode(2);
    localRotateAnimation.setRepeatCount(-1);
    localRotateAnimation.setDuration(600L);
    localRotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    
    return localRotateAnimation;
  }
  
  private View getDraggedView()
  {
    return (View)this.itemViews.get(this.dragPosition);
  }
  
  private int getItemViewCount()
  {
    return this.itemViews.size();
  }
  
  /**
   * Grows the picked item to 1.2 times over 200 ms about the centre of the largest child and holds
   * that size until the animation is cleared.
   */
  public final void scaleDraggedView()
  {
    Animation localAnimation = new ScaleAnimation(1.0F, 1.2F, 1.0F, 1.2F, maxChildWidth / 2, maxChildHeight / 2);
    localAnimation.setDuration(200L);
    localAnimation.setFillAfter(true);
    localAnimation.setFillEnabled(true);
    if (isDragging())
    {
      View draggedView = getDraggedView();
      draggedView.clearAnimation();
      draggedView.startAnimation(localAnimation);
    }
  }
  
  public final void rotateAllItems()
  {
    RotateAnimation localRotateAnimation = createRotateAnimation();
    for (int i = 0; i < getItemViewCount(); i++) {
      getChildAt(i).startAnimation(localRotateAnimation);
    }
  }
  
  public final void clearItemAnimations()
  {
    int i = 0;
    while (i < getItemViewCount() - 2)
    {
      View localView = getChildAt(i);
      localView.clearAnimation();
      i++;
    }
  }
  
  /**
   * Mirrors the onLayout loop: row = index / columnCount and column = index % columnCount go
   * through the same StringUtils.linearOffset call, so the point matches where that slot is laid
   * out. With 4 columns, index 6 is row 1, column 2.
   */
  public final Point getPointForIndex(int index)
  {
    int i = index / this.columnCount;
    int column = index % this.columnCount;
    int j = column * this.cellWidth;
    
    int x = StringUtils.linearOffset(column, 1, this.horizontalSpacing, j);
    int y = StringUtils.linearOffset(i, 1, this.verticalSpacing, i * this.cellHeight);
    
    return new Point(x, y);
  }
  
  /**
   * Counts whole cell widths and heights left of and above the point, ignoring spacing, with the
   * column capped at columnCount - 1. With 200 px cells and 4 columns, (450, 250) gives column 2,
   * row 1, index 6. With only 5 items the result is clamped to 4, and it is -1 only when there are
   * no items.
   */
  public final int getIndexAt(int x, int y)
  {
    int column = 0;
    for (int k = 1; k < this.columnCount && x >= this.cellWidth * k; k++)
    {
      column++;
    }
    int row = 0;
    for (int k = 1; k <= this.rowCount && y >= this.cellHeight * k; k++)
    {
      row++;
    }
    int index = row * this.columnCount + column;
    if (index >= this.itemViews.size()) {
      return this.itemViews.size() - 1;
    }
    return index;
  }
  
  /**
   * True when x is within 35 px of the right edge of the measured width; with displayWidth 1080
   * that means x from 1046 up.
   */
  public final boolean isNearEdge(int x)
  {
    return (x > this.displayWidth - 35) && (this.displayWidth - x < 35);
  }
  
  /**
   * Tests the raw ACTION_DOWN position against each item's on-screen bounds, border pixels
   * excluded, and returns the first hit or -1.
   */
  public final int findTouchedIndex()
  {
    for (int n = 0; n < getItemViewCount(); n++)
    {
      View localView = (View)this.itemViews.get(n);
      float touchRawX = this.downRawX;
      float touchRawY = this.downRawY;
      
      int[] location = new int[2];
      localView.getLocationOnScreen(location);
      int left = location[0];
      int top = location[1];
      if (touchRawX > left && touchRawX < localView.getWidth() + left
          && touchRawY > top && touchRawY < localView.getHeight() + top)
      {
        return n;
      }
    }
    return -1;
  }
  
  public final boolean isDragging()
  {
    return this.dragPosition != -1;
  }
  
  /**
   * While draggable, every gesture is taken from the items and handled by onTouch; the activity
   * turns this off so the item images get their own clicks.
   */
  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event)
  {
    return this.draggable;
  }
  
  /**
   * Walks the items in order with m as column and k as row, wrapping after columnCount; the count
   * comes from switchList, so it must equal the number of itemViews.
   */
  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    if (this.adapter != null)
    {
      int k = 0;
      int m = 0;
      for (int n = 0; n < ((SettingSwitchActivity) ((MultiCallbackHandler) this.adapter).target).switchList.size(); n++)
      {
        View localView = (View)this.itemViews.get(n);
        int i;int j;
        // When the dragged item is within 35 px of either edge, it is centred under the finger and
        // then shifted a full display width toward the opposite side. With width 1080, touchX 1060
        // and a 200 px item, x is 960 - 1080 = -120.
        if ((n == this.dragPosition) && ((isNearEdge(this.touchX)) || ((this.touchX > 0) && (this.touchX <= 35))))
        {
          i = this.touchX - localView.getMeasuredWidth() / 2;
          if (isNearEdge(this.touchX))
          {
            i -= this.displayWidth;
          }
          else if ((this.touchX > 0) && (this.touchX <= 35))
          {
            i += this.displayWidth;
          }
          j = this.touchY - localView.getMeasuredHeight() / 2;
        }
        else
        {
          i = StringUtils.linearOffset(m, 1, this.horizontalSpacing, this.cellWidth * m);
          j = StringUtils.linearOffset(k, 1, this.verticalSpacing, this.cellHeight * k);
        }
        localView.layout(i, j, i + this.cellWidth, j + this.cellHeight);
        m++;
        if (m != this.columnCount) {
          continue;
        }
        m = 0;
        k++;
      }
    }
    if (isDragging()) {
      getDraggedView().bringToFront();
    }
  }
  
  /**
   * Starts a drag only when draggable and the ACTION_DOWN point was over an item; returning true
   * consumes the long press.
   */
  @Override
  public final boolean onLongClick(View view)
  {
    if ((findTouchedIndex() != -1) && (this.draggable))
    {
      this.dragging = true;
      this.dragPosition = findTouchedIndex();
      getChildAt(this.dragPosition).bringToFront();
      rotateAllItems();
      scaleDraggedView();
      
      return true;
    }
    return false;
  }
  
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int j = MeasureSpec.getMode(widthMeasureSpec);
    int k = MeasureSpec.getMode(heightMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    
    Display localDisplay = ((WindowManager)getContext().getSystemService("window")).getDefaultDisplay();
    // Mode 0 is UNSPECIFIED, and then the display size stands in for the missing bound.
    if (j == 0) {
      widthSize = localDisplay.getWidth();
    }
    this.displayWidth = widthSize;
    if (k == 0) {
      heightSize = localDisplay.getHeight();
    }
    // Specs of 0 are UNSPECIFIED, so each child reports its natural size, from which the largest
    // width and height are taken.
    measureChildren(0, 0);
    
    this.maxChildWidth = 0;
    this.maxChildHeight = 0;
    for (int m = 0; m < getItemViewCount(); m++)
    {
      View localView = getChildAt(m);
      if (this.maxChildHeight < localView.getMeasuredHeight()) {
        this.maxChildHeight = localView.getMeasuredHeight();
      }
      if (this.maxChildWidth < localView.getMeasuredWidth()) {
        this.maxChildWidth = localView.getMeasuredWidth();
      }
    }
    // Inside a scroll view (height unspecified) the grid is as tall as its rows of items, so what
    // follows it stays on the screen.
    if (k == 0 && this.columns != 0 && this.maxChildHeight > 0) {
      // Rounds up: 9 items in 4 columns give 3 rows and a height of 3 * maxChildHeight + 4 *
      // verticalSpacing.
      int rows = (getItemViewCount() + this.columns - 1) / this.columns;
      heightSize = rows * this.maxChildHeight + (rows + 1) * this.verticalSpacing;
    }
    // A set column count wins; otherwise the grid uses as many columns and rows as the largest
    // child fits. Both counts are then forced to at least 1, so the divisions below never divide
    // by zero.
    if (this.columns != 0)
    {
      this.columnCount = this.columns;
      this.rowCount = this.maxChildHeight > 0 ? (heightSize / this.maxChildHeight) : 1;
    }
    else if ((this.maxChildWidth > 0) && (this.maxChildHeight > 0))
    {
      this.columnCount = (widthSize / this.maxChildWidth);
      this.rowCount = (heightSize / this.maxChildHeight);
    }
    if (this.columnCount == 0) {
      this.columnCount = 1;
    }
    if (this.rowCount == 0) {
      this.rowCount = 1;
    }
    // There is one more gap than cells, before, between and after them: 1080 px, 4 columns and 9
    // px spacing give (1080 - 45) / 4 = 258.
    this.cellWidth = ((widthSize - (this.columnCount + 1) * this.horizontalSpacing) / this.columnCount);
    this.cellHeight = ((heightSize - (this.rowCount + 1) * this.verticalSpacing) / this.rowCount);
    // Each item's layout params get the cell width, keeping a set height, or wrap_content when the
    // item has no params.
    if (this.itemViews.size() != 0)
    {
      int i = 0;
      while (i < this.itemViews.size())
      {
        View localView = (View)this.itemViews.get(i);
        ViewGroup.LayoutParams localLayoutParams = localView.getLayoutParams();
        ViewGroup.LayoutParams newLayoutParams;
        if (localLayoutParams == null) {
          newLayoutParams = new ViewGroup.LayoutParams(this.cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
          int height = localLayoutParams.height;
          localLayoutParams.width = this.cellWidth;
          newLayoutParams = new ViewGroup.LayoutParams(this.cellWidth, height);
        }
        localView.setLayoutParams(newLayoutParams);
        i++;
      }
    }
    setMeasuredDimension(widthSize, heightSize);
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Masking drops the pointer index.
    switch (event.getAction() & MotionEvent.ACTION_MASK)
    {
    case MotionEvent.ACTION_MOVE: 
      if ((this.dragging) && (isDragging()))
      {
        this.touchX = ((int)event.getX());
        this.touchY = ((int)event.getY());
        invalidate();
        int k = this.touchX;
        int m = this.touchY;
        View draggedView = getDraggedView();
        
        int n = draggedView.getMeasuredWidth();
        int i1 = draggedView.getMeasuredHeight();
        int i2 = k - n / 2;
        int i3 = m - i1 / 2;
        draggedView.layout(i2, i3, n + i2, i1 + i3);
        
        k = getIndexAt(this.touchX, this.touchY);
        if ((k != -1) && (k != this.lastTargetPosition))
        {
          // swapMap tracks original index -> current slot while dragging
          m = k;
          // Finds the item now occupying slot k: m becomes its original index, or stays k if no
          // moved item sits there.
          SparseIntArray localSparseIntArray = this.swapMap;
          for (n = 0; n < localSparseIntArray.size(); n++) {
            if (localSparseIntArray.valueAt(n) == k)
            {
              m = localSparseIntArray.keyAt(n);
              break;
            }
          }
          if (m != this.dragPosition)
          {
            View targetView = (View)this.itemViews.get(m);
            // Translations are relative to each view's layout position, its original slot. So both
            // ends are offsets from targetView's slot: from where it now sits (k, or zero if
            // unmoved) to the dragged item's current slot.
            Point localPoint2 = getPointForIndex(m);
            int dragSlot = this.dragPosition;
            Point localPoint1 = getPointForIndex(localSparseIntArray.get(dragSlot, dragSlot));
            
            Point localPoint3;
            if (m != k)
            {
              localPoint3 = getPointForIndex(k);
              localPoint3.x -= localPoint2.x;
              localPoint3.y -= localPoint2.y;
            }
            else
            {
              localPoint3 = new Point(0, 0);
            }
            localPoint1.x -= localPoint2.x;
            localPoint1.y -= localPoint2.y;
            AnimationSet localAnimationSet = new AnimationSet(true);
            RotateAnimation localRotateAnimation = createRotateAnimation();
            
            TranslateAnimation localTranslateAnimation = new TranslateAnimation(0, localPoint3.x, 0, localPoint1.x, 0, localPoint3.y, 0, localPoint1.y);
            localTranslateAnimation.setDuration(250L);
            localTranslateAnimation.setFillEnabled(true);
            localTranslateAnimation.setFillAfter(true);
            localTranslateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            localAnimationSet.addAnimation(localRotateAnimation);
            localAnimationSet.addAnimation(localTranslateAnimation);
            targetView.clearAnimation();
            targetView.startAnimation(localAnimationSet);
            
            // Records the swap: the target takes the dragged item's slot and the dragged item
            // takes slot k. Dragging item 0 onto slot 1 with an empty map stores 1->0 and 0->1,
            // then swaps switchList entries 1 and 0.
            n = this.dragPosition;localSparseIntArray.put(m, localSparseIntArray.get(n, n));
            localSparseIntArray.put(this.dragPosition, k);
            
            n = this.dragPosition;
            n = localSparseIntArray.get(n, n);
            m = localSparseIntArray.get(m, m);
            Collections.swap(((SettingSwitchActivity)  ((MultiCallbackHandler) this.adapter).target).switchList, n, m);
          }
          this.lastTargetPosition = k;
        }
        int j = this.touchX;
        boolean bool = isNearEdge(j);
        // within 35px of the left edge
        k = (j > 0) && (j <= 35) ? 1 : 0;
        // Entering either edge zone starts an endless pulse between 0.667 and 1.5 times and, once,
        // a timer that runs PanelTimerTask after 1000 ms; edgeScrolling limits this to the moment
        // of entry.
        if ((k != 0) || (bool))
        {
          if (!this.edgeScrolling)
          {
            if ((k != 0) || (bool))
            {
              View edgeView = getDraggedView();
              Animation localAnimation = new ScaleAnimation(0.667F, 1.5F, 0.667F, 1.5F, edgeView.getMeasuredWidth() * 3 / 4, edgeView.getMeasuredHeight() * 3 / 4);
              localAnimation.setDuration(200L);
              localAnimation.setRepeatMode(2);
              localAnimation.setRepeatCount(-1);
              edgeView.clearAnimation();
              edgeView.startAnimation(localAnimation);
              if (this.edgeTimer == null) {
                (this.edgeTimer = new Timer()).schedule(new PanelTimerTask(this, 1), 1000L);
              }
            }
            this.edgeScrolling = true;
          }
        }
        else
        {
          // Leaving the zone replaces the pulse with the steady 1.2 scale and cancels any pending
          // timer.
          if (this.edgeScrolling)
          {
            getDraggedView().clearAnimation();
            scaleDraggedView();
          }
          this.edgeScrolling = false;
          if (this.edgeTimer != null)
          {
            this.edgeTimer.cancel();
            this.edgeTimer = null;
          }
        }
      }
      break;
    // Case 1 is ACTION_UP: for each slot, collect the item whose swapMap value is that slot, or
    // the item with the same index when none is, giving the views in their new order.
    case 1: 
      if (isDragging())
      {
        clearItemAnimations();
        ArrayList<View> localArrayList = new ArrayList<>();
        
        for (int i4 = 0; i4 < getItemViewCount(); i4++)
        {
          int i5 = this.swapMap.indexOfValue(i4);
          int i = i5 >= 0 ? this.swapMap.keyAt(i5) : i4;
          View itemView = (View)this.itemViews.get(i);
          itemView.clearAnimation();
          localArrayList.add(itemView);
        }
        // Removing and re-adding every view in that order makes child order and itemViews match
        // switchList, so the map can be cleared and indices restart from the new order.
        for (View itemView : localArrayList)
        {
          removeView(itemView);
          this.itemViews.remove(itemView);
        }
        this.swapMap.clear();
        this.itemViews.clear();
        
        for (View itemView : localArrayList)
        {
          if (itemView != null)
          {
            removeView(itemView);
            addView(itemView);
            this.itemViews.add(itemView);
          }
        }
        this.itemViews.clear();
        this.itemViews.addAll(localArrayList);
        
        requestLayout();
        if (this.edgeTimer != null)
        {
          this.edgeTimer.cancel();
          this.edgeTimer = null;
        }
        this.dragging = false;
        this.dragPosition = -1;
        this.lastTargetPosition = -1;
      }
      else if (this.itemClickListener != null)
      {
        View clickedView = getChildAt(getIndexAt((int)event.getX(), (int)event.getY()));
        if (clickedView != null) {
          this.itemClickListener.onClick(clickedView);
        }
      }
      break;
    // Case 0 is ACTION_DOWN; the raw screen position is kept for findTouchedIndex.
    case 0: 
      this.downRawX = ((int)event.getRawX());
      this.downRawY = ((int)event.getRawY());
      this.touchX = ((int)event.getRawX());
      this.touchY = ((int)event.getRawY());
    }
    if (isDragging()) {
      return true;
    }
    return false;
  }
  
  /**
   * Requires a MultiCallbackHandler targeting a SettingSwitchActivity whose switchList is loaded.
   * Each entry becomes a customswitch view whose image gets a template ConfigInit builds from the
   * entry's string and whose title shows its description; child index, tag and itemViews index all
   * equal the list index.
   */
  public void setAdapter(GridAdapter gridAdapter)
  {
    this.adapter = gridAdapter;
    for (int i = 0; i < ((SettingSwitchActivity) ((MultiCallbackHandler) this.adapter).target).switchList.size(); i++)
    {
      SettingSwitchActivity localActivity = (SettingSwitchActivity) ((MultiCallbackHandler) this.adapter).target;
      
      View localView = View.inflate(localActivity, R.layout.customswitch, null);
      SwitchViewImageView localSwitchViewImageView = localView.findViewById(R.id.image);
      
      PermissionRequest localSwitchTemplate = ConfigInit.createPermissionRequest(localActivity, (String)localActivity.switchList.get(i));
      
      localSwitchViewImageView.setTemplate(localSwitchTemplate);
      TextView localTextView = localView.findViewById(R.id.title);
      localTextView.setText(localSwitchTemplate.getDescription());
      Typeface localTypeface = UserFonts.getTypefaceFromPref(localActivity);
      if (localTypeface != null) {
        localTextView.setTypeface(localTypeface, UserFonts.getTypefaceStyleFromPref(localActivity));
      }
      
      localView.setTag(Integer.valueOf(i));
      removeView(localView);
      addView(localView);
      this.itemViews.add(localView);
    }
  }
  
  public void setColumn(int columns)
  {
    this.columns = columns;
  }
  
  public void setDraggable(boolean draggable)
  {
    this.draggable = draggable;
  }
  
  public void setHorizontalSpacing(int horizontalSpacing)
  {
    this.horizontalSpacing = horizontalSpacing;
  }
  
  public void setOnClickListener(View.OnClickListener listener)
  {
    this.itemClickListener = listener;
  }
  
  public void setVerticalSpacing(int verticalSpacing)
  {
    this.verticalSpacing = verticalSpacing;
  }
  
  /**
   * Item views in slot order between drags; during a drag, indices stay at original positions and
   * swapMap holds the moves.
   */
  public final ArrayList itemViews = new ArrayList();
  /**
   * Maps an item's original index to the slot it occupies now; unmoved items have no entry, so
   * lookups default to their own index.
   */
  public final SparseIntArray swapMap = new SparseIntArray();
  public GridAdapter adapter;
  public int displayWidth = 0;
  public int columns;
  public int cellWidth;
  public int cellHeight;
  public int columnCount;
  public int rowCount;
  public int horizontalSpacing;
  public int verticalSpacing;
  public int touchX;
  public int touchY;
  public int downRawX;
  public int downRawY;
  public int maxChildWidth;
  public int maxChildHeight;
  /**
   * -1 when idle, otherwise the original index of the picked item.
   */
  public int dragPosition = -1;
  public int lastTargetPosition = -1;
  public boolean dragging;
  public boolean edgeScrolling = false;
  public boolean draggable = true;
  public final Handler handler = new Handler();
  public Timer edgeTimer;
}
