/*
 * Callbacks for a clicked MoviesList and for a state change carrying slider, title, synopsis and a
 * flag.
 */
package com.dalvodor.moviesseries.listeners

import com.dalvodor.moviesseries.models.MoviesList

interface MovieListener {
    fun onMovieClicked(movie: MoviesList)
    fun onStateChange( slider: String, title: String, synopsis: String, flag : Boolean)
}
