/*
 * Registers ShowDetailsViewModel with Hilt's view model lookup. BindsModule binds the instance
 * into a string-keyed map, and KeyModule contributes the same string to the key set. Both literals
 * must match exactly.
 */
package com.dalvodor.moviesseries.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShowDetailsViewModel_HiltModules {
  private ShowDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The private constructor blocks direct instantiation; Dagger uses only the abstract binding.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvodor.moviesseries.viewModels.ShowDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ShowDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay equal to the map key above.
      return "com.dalvodor.moviesseries.viewModels.ShowDetailsViewModel";
    }
  }
}
