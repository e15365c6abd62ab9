/*
 * Adapts one of two kinds of list to grid cells, chosen by the constructor and stored in mode. In
 * mode 0 the adapter keeps no list of its own: count, item lookup, insert and remove all go to the
 * host activity's apps list, and getView binds each AppInfo to a cell with night-mode colors. In
 * mode 1 the ArrayList given to the constructor is the ArrayAdapter's backing list, and getView
 * shows each IconPackManager's label and drawable. Any other mode falls back to plain ArrayAdapter
 * behavior.
 */
package com.welrovan.os14.draggablegridviewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.transition.n1_2;

import theme.IconPackManager;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class AppGridAdapter extends ArrayAdapter{
	
	/**
	 * Held as Object and cast on each use, because its type depends on mode.
	 */
	public final Object host;
	public final int layoutId;
	public final int mode;
	
	public AppGridAdapter(DraggableGridViewPagerTestActivity a, DraggableGridViewPagerTestActivity context){
		// The null list leaves ArrayAdapter's own storage unused, since every mode-0 override
		// reads the activity's apps list instead.
		super((Context) context, R.layout.launcher_all_apps_grid_cell, (List) null);
		mode = 0;
		host = a;
		layoutId = R.layout.launcher_all_apps_grid_cell;
	}

	public AppGridAdapter(n1_2 a, EditInfoActivity c, ArrayList b){
		super(c, R.layout.widget_select_icon_resource_item, b);
		mode = 1;
		host = a;
        layoutId = R.layout.widget_select_icon_resource_item;
	}

    @Override
    public int getCount() {
    	switch (mode) {
    		case 0:
    			// A null apps list counts as empty, so the grid shows no cells instead of failing.
    			return (((DraggableGridViewPagerTestActivity)host).apps != null)?((DraggableGridViewPagerTestActivity)host).apps.size():0;
		}
		return super.getCount();
    }

	@Override
	public Object getItem(int position) {
    	switch (mode) {
    		case 0:
    			return (AppInfo)((DraggableGridViewPagerTestActivity)host).apps.get(position);
		}
		return super.getItem(position);
	}
	@Override
	public void insert(Object object, int index) {
		switch (mode) {
			case 0:
				AppInfo app = (AppInfo)object;
				((DraggableGridViewPagerTestActivity)host).apps.add(index, app);
				break;
			default:
				super.insert(object, index);
		}
    }

	@Override
	public void remove(Object object) {
		switch (mode) {
			case 0:
				AppInfo app = (AppInfo)object;
				((DraggableGridViewPagerTestActivity)host).apps.remove(app);
				break;
			default:
				super.remove(object);
		}		
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	AppInfo info;
		switch (mode) {
			case 0:
				DraggableGridViewPagerTestActivity a = (DraggableGridViewPagerTestActivity)host;
		        if (convertView == null) {
		        	LayoutInflater inflater = a.getLayoutInflater();
		            convertView = inflater.inflate(layoutId, parent, false);
		        }
		        // With no app list, the freshly inflated or recycled cell is returned unbound.
		        if(a.apps == null)
		        	return convertView;
				info = (AppInfo) a.apps.get(position);
		        ImageView image = (ImageView) convertView.findViewById(R.id.icon);
		        TextView textView = (TextView) convertView.findViewById(R.id.title);
		        
		        textView.setText(info.title);
		        // Each bind also recolors the grid's grandparent view, so the backdrop follows
		        // nightMode.
		        if (a.nightMode) {
		            textView.setTextColor(a.getResources().getColor(R.color.day_night_text_color));
		            ((View) parent.getParent()).setBackgroundColor(convertView.getResources().getColor(R.color.night_mode_color));
		        } else {
		            textView.setTextColor(Color.BLACK);
		            ((View) parent.getParent()).setBackgroundColor(0xFFFAFAFA);
		        }
		        // A missing or recycled bitmap falls back to the activity's default icon, because
		        // drawing a recycled bitmap fails.
		        if(info.iconBitmap != null && !info.iconBitmap.isRecycled())
		        	image.setImageBitmap(info.iconBitmap);
		        else
		        	image.setImageDrawable(a.defaultIcon);
		        
		        // Storing the AppInfo as the cell's tag lets the item be recovered from the view
		        // alone.
		        convertView.setTag(info);
		        
		        return convertView;
			case 1:
		    	if(convertView==null)
		            convertView = ((LayoutInflater) ((n1_2)host).d).inflate(layoutId, null, false);

		    	IconPackManager icon = (IconPackManager)getItem(position);
		        TextView text = (TextView) convertView.findViewById(R.id.widget_select_icon_item_text); 
		        text.setText(icon.label);
		        image = (ImageView)convertView.findViewById(R.id.widget_select_icon_item_image); 
		        
		        // Cleared first so that a recycled cell does not keep the previous icon when the
		        // steps below set nothing.
		        image.setImageDrawable(null);
		        try {
		        	// A drawable that is null or not a BitmapDrawable throws here, and the empty
		        	// catch leaves the image blank.
		        	BitmapDrawable bd = (BitmapDrawable)icon.drawable;
		        	Bitmap bmp = bd.getBitmap();
		        	if(!bmp.isRecycled())
		        		image.setImageDrawable(icon.drawable);
		        	else
		        	{
		        		// Once the recycled drawable is dropped, later binds of this item take the
		        		// exception path and stay blank.
		        		icon.drawable = null;
		        	}
				} catch (Exception e) {
				}
		    	return convertView;
		}
        return super.getView(position, convertView, parent);
    }
}
