/*
 * A deprecated Application subclass kept in this package. Its companion getters return sharedPref
 * and saveTimer from com.dalvodor.moviesseries.MoviesSeriesApp, so callers still using this class
 * read the preferences held there.
 */
package com.dalvodor.moviesseries.activities

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/** @deprecated Use [com.dalvodor.moviesseries.MoviesSeriesApp] instead. */
@Deprecated(
    message = "Use com.dalvodor.moviesseries.MoviesSeriesApp instead.",
    replaceWith = ReplaceWith("com.dalvodor.moviesseries.MoviesSeriesApp")
)
class MoviesSeriesApp : Application() {

    companion object {
        fun initialize(context: Context) {
        }

        fun getSharedPref(): SharedPreferences = com.dalvodor.moviesseries.MoviesSeriesApp.sharedPref

        fun getSaveTimer(): SharedPreferences = com.dalvodor.moviesseries.MoviesSeriesApp.saveTimer
    }
}
