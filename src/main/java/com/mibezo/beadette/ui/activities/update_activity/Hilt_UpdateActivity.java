/*
 * Creates one ActivityComponentManager per activity on first use and injects UpdateActivity at the
 * very start of onCreate. Injection happens before super.onCreate, so injected fields are set
 * before any state restore and before the subclass's onCreate continues. It also supplies Hilt's
 * view-model factory when Hilt provides one.
 */
package com.mibezo.beadette.ui.activities.update_activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that Hilt generates for UpdateActivity: builds the activity component through the
 * application's components and injects the activity before its onCreate runs.
 */
public abstract class Hilt_UpdateActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile together with the lock below gives double-checked locking, so at most one manager is
   * created per activity.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * A hook that lets a subclass supply a different manager, used by componentManager on its first
   * call.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The check is repeated inside the lock because another thread may have created the
        // manager while this one waited.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The component is cast to the generated injector interface, whose method sets UpdateActivity's
   * injected fields.
   */
  protected void inject() {
    ((UpdateActivity_GeneratedInjector) generatedComponent()).injectUpdateActivity(UnsafeCasts.<UpdateActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // When Hilt has no factory for this activity, AppCompatActivity's default is used.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
