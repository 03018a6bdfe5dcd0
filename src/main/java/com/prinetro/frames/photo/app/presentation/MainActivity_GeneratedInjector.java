/*
 * Declares the one method through which a MainActivity receives its injected members.
 */
package com.prinetro.frames.photo.app.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
