/*
 * Declares the hook through which a component injects a BeadetteApplication.
 */
package com.mibezo.beadette.ui.application;

public interface BeadetteApplication_GeneratedInjector {
  void injectBeadetteApplication(BeadetteApplication beadetteApplication);
}
