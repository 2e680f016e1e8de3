/*
 * Registers MostPopularMovieViewModel with Hilt's view model lookup in two places. BindsModule
 * adds the instance to a map keyed by a string, and KeyModule adds the same string to the key set.
 * The two strings must stay identical, and must be updated together if the class is renamed or
 * moved.
 */
package com.dalvodor.moviesseries.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MostPopularMovieViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class uninstantiable; it only groups the two
   * modules.
   */
  private MostPopularMovieViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvodor.moviesseries.viewModels.MostPopularMovieViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MostPopularMovieViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string is the same as the BindsModule map key.
      return "com.dalvodor.moviesseries.viewModels.MostPopularMovieViewModel";
    }
  }
}
