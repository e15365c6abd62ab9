package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.BindingComponent;
import app.binding.DataBinder;

/**
 * Holds the title, icon and check views of one setting item; subclasses handle binding.
 */
public abstract class SettingItemBinding extends DataBinder {
	public final TextView title;
	public final ImageView icon;
	public final CheckBox check;
	
	public SettingItemBinding(BindingComponent _boundId, View _root,
			TextView title, ImageView icon, CheckBox check) {
		super(0, _root, _boundId);
		this.title = title;
		this.icon = icon;
		this.check = check;
	}
}
