/*
 * Declares one method that receives a NewItemActivity for injection.
 */
package com.mibezo.beadette.ui.activities.new_item_activity;

public interface NewItemActivity_GeneratedInjector {
  void injectNewItemActivity(NewItemActivity newItemActivity);
}
