/*
 * Declares an empty final class with no members, which cannot be subclassed.
 */
package com.dalvodor.moviesseries;

public final class MoviesSeriesApp_ComponentTreeDeps {
}
