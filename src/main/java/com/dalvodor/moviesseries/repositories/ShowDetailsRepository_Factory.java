/*
 * Builds a ShowDetailsRepository from a MoviesService. get resolves the service through its
 * provider and passes it to newInstance, which calls the constructor. No state beyond the provider
 * is kept.
 */
package com.dalvodor.moviesseries.repositories;

import com.dalvodor.moviesseries.network.MoviesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowDetailsRepository_Factory implements Factory<ShowDetailsRepository> {
  private final Provider<MoviesService> apiServProvider;

  public ShowDetailsRepository_Factory(Provider<MoviesService> apiServProvider) {
    this.apiServProvider = apiServProvider;
  }

  @Override
  public ShowDetailsRepository get() {
    // Each call yields a new repository; sharing one repository would need a scoped provider above
    // this factory.
    return newInstance(apiServProvider.get());
  }

  public static ShowDetailsRepository_Factory create(Provider<MoviesService> apiServProvider) {
    return new ShowDetailsRepository_Factory(apiServProvider);
  }

  public static ShowDetailsRepository newInstance(MoviesService apiServ) {
    return new ShowDetailsRepository(apiServ);
  }
}
