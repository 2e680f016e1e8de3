/*
 * Builds a MoviesService around an ApiService. get pulls the ApiService from its provider and
 * passes it to newInstance, which calls the constructor. The factory keeps no instance, so each
 * get returns a new MoviesService.
 */
package com.dalvodor.moviesseries.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoviesService_Factory implements Factory<MoviesService> {
  private final Provider<ApiService> apiServiceProvider;

  public MoviesService_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MoviesService get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * Takes a provider rather than an ApiService, so the ApiService is resolved only when get runs.
   */
  public static MoviesService_Factory create(Provider<ApiService> apiServiceProvider) {
    return new MoviesService_Factory(apiServiceProvider);
  }

  public static MoviesService newInstance(ApiService apiService) {
    return new MoviesService(apiService);
  }
}
