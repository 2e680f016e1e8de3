/*
 * Builds a MostPopularMovieRepository from a MoviesService. get resolves the MoviesService from
 * its provider and passes it to newInstance. In this graph, that provider is typically backed by
 * MoviesService_Factory, which builds on the ApiService chain.
 */
package com.dalvodor.moviesseries.repositories;

import com.dalvodor.moviesseries.network.MoviesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MostPopularMovieRepository_Factory implements Factory<MostPopularMovieRepository> {
  private final Provider<MoviesService> apiServProvider;

  public MostPopularMovieRepository_Factory(Provider<MoviesService> apiServProvider) {
    this.apiServProvider = apiServProvider;
  }

  @Override
  public MostPopularMovieRepository get() {
    // Every call resolves the service again and constructs a new repository, since nothing is
    // cached here.
    return newInstance(apiServProvider.get());
  }

  public static MostPopularMovieRepository_Factory create(Provider<MoviesService> apiServProvider) {
    return new MostPopularMovieRepository_Factory(apiServProvider);
  }

  public static MostPopularMovieRepository newInstance(MoviesService apiServ) {
    return new MostPopularMovieRepository(apiServ);
  }
}
