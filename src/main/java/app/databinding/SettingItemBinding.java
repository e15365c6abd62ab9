/*
 * Abstract data binding for a setting row that exposes its title text, icon and check box views as
 * final fields, set once by the constructor from views the subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingItemBinding extends ViewDataBinding {
	public final TextView title;
	public final ImageView icon;
	public final CheckBox check;
	
	public SettingItemBinding(DataBindingComponent _boundId, View _root,
			TextView title, ImageView icon, CheckBox check) {
		super(0, _root, _boundId);
		this.title = title;
		this.icon = icon;
		this.check = check;
	}
}
