/*
 * Declares one void method that takes a MoviesSeriesApp, with its body left to implementations.
 */
package com.dalvodor.moviesseries;

public interface MoviesSeriesApp_GeneratedInjector {
  void injectMoviesSeriesApp(MoviesSeriesApp moviesSeriesApp);
}
