/*
 * Creates a ShowDetailsViewModel from a ShowDetailsRepository and the Application. get resolves
 * both through their providers on each call and passes them to newInstance. The argument order in
 * newInstance matches the constructor: repository first, then application.
 */
package com.dalvodor.moviesseries.viewModels;

import android.app.Application;

import com.dalvodor.moviesseries.repositories.ShowDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowDetailsViewModel_Factory implements Factory<ShowDetailsViewModel> {
  private final Provider<ShowDetailsRepository> showDetailsRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public ShowDetailsViewModel_Factory(
      Provider<ShowDetailsRepository> showDetailsRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.showDetailsRepositoryProvider = showDetailsRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShowDetailsViewModel get() {
    // Both providers are queried on every call, so each view model gets whatever those providers
    // currently return. Nothing is reused by this factory itself.
    return newInstance(showDetailsRepositoryProvider.get(), applicationProvider.get());
  }

  public static ShowDetailsViewModel_Factory create(
      Provider<ShowDetailsRepository> showDetailsRepositoryProvider,
      Provider<Application> applicationProvider) {
    // Both providers are stored unresolved, so neither the repository chain nor the Application
    // lookup runs until get is called.
    return new ShowDetailsViewModel_Factory(showDetailsRepositoryProvider, applicationProvider);
  }

  public static ShowDetailsViewModel newInstance(ShowDetailsRepository showDetailsRepository,
      Application application) {
    // The constructor receives the Application directly, unlike MostPopularMovieViewModel, which
    // takes only its repository.
    return new ShowDetailsViewModel(showDetailsRepository, application);
  }
}
