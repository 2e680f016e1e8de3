/*
 * Exposes KeyModule's key string as a Dagger factory. The factory has no inputs or state, so
 * create always returns one lazily built shared instance. get and the static provide both return
 * the checked key.
 */
package com.dalvodor.moviesseries.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MostPopularMovieViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MostPopularMovieViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the key is null, which keeps a null out of the key set.
    return Preconditions.checkNotNullFromProvides(MostPopularMovieViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder defers construction until create first runs, relying on JVM class initialization
     * for thread safety.
     */
    private static final MostPopularMovieViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MostPopularMovieViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
