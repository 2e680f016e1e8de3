/*
 * Supplies an ApiService to the Dagger graph. Each get call asks the held Retrofit provider for an
 * instance and hands it to the module's provideInterface. The static provideInterface lets a
 * caller that already has a Retrofit skip the provider.
 */
package com.dalvodor.moviesseries.di;

import com.dalvodor.moviesseries.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class networkModule_ProvideInterfaceFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public networkModule_ProvideInterfaceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // The factory caches nothing, so this asks the provider for a Retrofit on every call.
    return provideInterface(retrofitProvider.get());
  }

  public static networkModule_ProvideInterfaceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new networkModule_ProvideInterfaceFactory(retrofitProvider);
  }

  public static ApiService provideInterface(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(networkModule.INSTANCE.provideInterface(retrofit));
  }
}
