/*
 * Declares the single method a component uses to inject a GalleryActivity instance.
 */
package com.prinetro.frames.photo.features.collage.ui.act;

public interface GalleryActivity_GeneratedInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);
}
