/*
 * ButterKnife binding for LogInActivity. It resolves the two text fields and the login button by
 * id into the activity's fields, and unbind nulls them exactly once.
 */
package com.mibezo.beadette.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibezo.beadette.R;

public class LogInActivity_ViewBinding implements Unbinder {
  private LogInActivity target;

  public LogInActivity_ViewBinding(LogInActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LogInActivity_ViewBinding(LogInActivity target, View source) {
    this.target = target;

    // Throws if any id is missing from the layout or the view is not of the declared type, naming
    // the field in the error.
    target.username_edit_text = Utils.findRequiredViewAsType(source, R.id.username_edit_text, "field 'username_edit_text'", EditText.class);
    target.password_edit_text = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'password_edit_text'", EditText.class);
    target.login_button = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'login_button'", Button.class);
  }

  @Override
  public void unbind() {
    LogInActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username_edit_text = null;
    target.password_edit_text = null;
    target.login_button = null;
  }
}
