/*
 * Supplies a Retrofit from the module's provideRetrofit, which takes no inputs. The factory
 * therefore holds no state, and one shared instance serves every create call.
 */
package com.dalvodor.moviesseries.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class networkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public static networkModule_ProvideRetrofitFactory create() {
    // The holder class builds that instance only when create first touches it, and JVM class
    // initialization makes this thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofit() {
    // A null from the module is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(networkModule.INSTANCE.provideRetrofit());
  }

  private static final class InstanceHolder {
    private static final networkModule_ProvideRetrofitFactory INSTANCE = new networkModule_ProvideRetrofitFactory();
  }
}
