/*
 * ButterKnife binding for CropImageActivity. The constructors look up the three annotated views by
 * id in a root view and assign them to the activity's fields, and unbind nulls those fields
 * exactly once.
 */
package com.mibezo.beadette.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibezo.beadette.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  public CropImageActivity_ViewBinding(CropImageActivity target) {
    // Searches the window's whole view tree, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CropImageActivity_ViewBinding(CropImageActivity target, View source) {
    this.target = target;

    // Fails at once if the id is missing or the view has another type, and the quoted text names
    // the field in that error.
    target.crop_image_view = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'crop_image_view'", CropImageView.class);
    target.cancel_text_view = Utils.findRequiredViewAsType(source, R.id.cancel_text_view, "field 'cancel_text_view'", TextView.class);
    target.next_text_view = Utils.findRequiredViewAsType(source, R.id.next_text_view, "field 'next_text_view'", TextView.class);
  }

  @Override
  public void unbind() {
    CropImageActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crop_image_view = null;
    target.cancel_text_view = null;
    target.next_text_view = null;
  }
}
