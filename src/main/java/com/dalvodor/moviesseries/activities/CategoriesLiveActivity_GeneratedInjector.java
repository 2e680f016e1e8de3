/*
 * Declares a Hilt entry point, installed in the activity component, whose one method injects
 * dependencies into a CategoriesLiveActivity instance.
 */
package com.dalvodor.moviesseries.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategoriesLiveActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CategoriesLiveActivity_GeneratedInjector {
  void injectCategoriesLiveActivity(CategoriesLiveActivity categoriesLiveActivity);
}
