package com.prinetro.frames.photo.app;

/**
 * Entry point through which the application instance receives its injected fields.
 */
public interface TemplateApplication_GeneratedInjector {
  void injectTemplateApplication(TemplateApplication templateApplication);
}
