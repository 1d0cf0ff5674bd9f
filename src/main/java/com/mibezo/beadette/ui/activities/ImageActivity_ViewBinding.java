/*
 * ButterKnife binding for ImageActivity. It looks up the zoomable image view and the save button
 * by id in a root view, assigns them to the activity's fields, and unbind clears them exactly
 * once.
 */
package com.mibezo.beadette.ui.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.mibezo.beadette.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  public ImageActivity_ViewBinding(ImageActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    // Fails immediately if particularImage is missing or is not a SubsamplingScaleImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.particularImage, "field 'imageView'", SubsamplingScaleImageView.class);
    target.saveImageButton = Utils.findRequiredViewAsType(source, R.id.saveImageButton, "field 'saveImageButton'", Button.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.saveImageButton = null;
  }
}
