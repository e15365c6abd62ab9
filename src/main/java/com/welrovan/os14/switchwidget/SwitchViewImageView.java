/*
 * An image view that drives one switch template. A tap calls the template's release(), setTemplate
 * swaps templates and binds this view as the icon, and release() runs setup() on the current
 * template and forgets it.
 */
package com.welrovan.os14.switchwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.permission.PermissionRequest;

public class SwitchViewImageView
  extends ImageView
  implements View.OnClickListener, View.OnLongClickListener
{
  public PermissionRequest template;
  
  public SwitchViewImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOnClickListener(this);
  }
  
  public SwitchViewImageView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    setOnClickListener(this);
  }
  
  public final void release()
  {
    if (this.template != null)
    {
      this.template.setup();
      this.template = null;
    }
  }
  
  public final void onClick(View view)
  {
    if (this.template != null) {
      this.template.release();
    }
  }
  
  public final boolean onLongClick(View view)
  {
    return true;
  }
  
  /**
   * The previous template is released first; the new one must not be null.
   */
  public void setTemplate(PermissionRequest switchTemplate)
  {
    release();
    this.template = switchTemplate;
    this.template.bindIcon(this);
  }
}
