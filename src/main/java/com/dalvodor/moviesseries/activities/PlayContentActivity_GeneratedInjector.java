/*
 * Declares a Hilt entry point, installed in the activity component, whose one method injects
 * dependencies into a PlayContentActivity instance.
 */
package com.dalvodor.moviesseries.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayContentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlayContentActivity_GeneratedInjector {
  void injectPlayContentActivity(PlayContentActivity playContentActivity);
}
