/*
 * Wraps ShowDetailsViewModel's KeyModule.provide as a stateless Dagger factory. create returns a
 * single shared instance, and get delegates to the static provide.
 */
package com.dalvodor.moviesseries.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShowDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key would fail here with an exception rather than entering the key set.
    return Preconditions.checkNotNullFromProvides(ShowDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This shared instance is built lazily on the first create call, and class initialization
     * makes that thread-safe.
     */
    private static final ShowDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShowDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
