/*
 * Declares the activity-level entry point through which AddTextActivity receives its injected
 * fields, linked to that class by OriginatingElement.
 */
package com.prinetro.frames.photo.features.editor.ui.text;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddTextActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddTextActivity_GeneratedInjector {
  void injectAddTextActivity(AddTextActivity addTextActivity);
}
