/*
 * Declares the hook through which a Hilt component injects the fields of FrameEditorActivity.
 */
package com.prinetro.frames.photo.features.frame.ui;

public interface FrameEditorActivity_GeneratedInjector {
  void injectFrameEditorActivity(FrameEditorActivity frameEditorActivity);
}
