/*
 * Holds the application's Dagger component, which is built by a lambda with this application as
 * its context module. onCreate injects the application before calling super.onCreate, so injection
 * is done before BeadetteApplication's onCreate goes on to initialise Sugar.
 */
package com.mibezo.beadette.ui.application;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that Hilt generates for BeadetteApplication: holds the application component and
 * injects the application before its onCreate runs.
 */
public abstract class Hilt_BeadetteApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * The builder lambda is handed to the manager, which runs it when the component is first
   * requested.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerBeadetteApplication_HiltComponents_ApplicationC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BeadetteApplication.this))
          .build());

  protected final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((BeadetteApplication_GeneratedInjector) generatedComponent()).injectBeadetteApplication(UnsafeCasts.<BeadetteApplication>unsafeCast(this));
    // Called after injection, so the subclass's onCreate runs with its injected fields set.
    super.onCreate();
  }
}
