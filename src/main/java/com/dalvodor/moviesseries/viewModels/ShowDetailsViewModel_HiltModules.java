package com.dalvodor.moviesseries.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShowDetailsViewModel_HiltModules {
  private ShowDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string from KeyModule must match exactly and must equal the class's
     * fully qualified name.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalvodor.moviesseries.viewModels.ShowDetailsViewModel")
    public abstract ViewModel binds(ShowDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvodor.moviesseries.viewModels.ShowDetailsViewModel";
    }
  }
}
