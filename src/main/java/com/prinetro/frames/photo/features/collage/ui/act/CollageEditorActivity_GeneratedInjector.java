package com.prinetro.frames.photo.features.collage.ui.act;

public interface CollageEditorActivity_GeneratedInjector {
  /**
   * Dagger calls this to fill the activity's injected fields.
   */
  void injectCollageEditorActivity(CollageEditorActivity activity);
}
