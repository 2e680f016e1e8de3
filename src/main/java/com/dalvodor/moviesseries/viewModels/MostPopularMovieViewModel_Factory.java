/*
 * Creates a MostPopularMovieViewModel from a MostPopularMovieRepository taken from its provider.
 * Together with the other factories this forms the chain Retrofit to ApiService to MoviesService
 * to repository to view model. Each link pulls the one before it lazily through a Provider.
 */
package com.dalvodor.moviesseries.viewModels;

import com.dalvodor.moviesseries.repositories.MostPopularMovieRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MostPopularMovieViewModel_Factory implements Factory<MostPopularMovieViewModel> {
  private final Provider<MostPopularMovieRepository> mostPopularMovieRepositoryProvider;

  public MostPopularMovieViewModel_Factory(
      Provider<MostPopularMovieRepository> mostPopularMovieRepositoryProvider) {
    this.mostPopularMovieRepositoryProvider = mostPopularMovieRepositoryProvider;
  }

  @Override
  public MostPopularMovieViewModel get() {
    // Resolving the repository here, not in the constructor, defers the whole chain until a view
    // model is actually requested.
    return newInstance(mostPopularMovieRepositoryProvider.get());
  }

  public static MostPopularMovieViewModel_Factory create(
      Provider<MostPopularMovieRepository> mostPopularMovieRepositoryProvider) {
    return new MostPopularMovieViewModel_Factory(mostPopularMovieRepositoryProvider);
  }

  /**
   * Allows building the view model directly from a repository without going through a provider.
   */
  public static MostPopularMovieViewModel newInstance(
      MostPopularMovieRepository mostPopularMovieRepository) {
    return new MostPopularMovieViewModel(mostPopularMovieRepository);
  }
}
