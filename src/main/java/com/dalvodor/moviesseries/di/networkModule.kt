/*
 * Dagger module that provides one Retrofit client and builds the ApiService from it. Both are
 * scoped as singletons, so each component creates them once.
 */
package com.dalvodor.moviesseries.di

import com.dalvodor.moviesseries.network.ApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object networkModule {
    @Singleton
    @Provides
     fun provideRetrofit(): Retrofit{
        return Retrofit.Builder()
            .baseUrl(System.getProperty("moviesseries.backend.url", "https://moviesbackend.example/apis/android/controller/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Singleton
    @Provides
    fun provideInterface(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

}
