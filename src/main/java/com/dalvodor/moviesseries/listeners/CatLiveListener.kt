/*
 * Callback that receives a whole list of MoviesList items on click.
 */
package com.dalvodor.moviesseries.listeners

import com.dalvodor.moviesseries.models.MoviesList

interface CatLiveListener {
    fun onCatLiveClicked(cat: List<MoviesList>)
}
