/*
 * Callbacks for a clicked SeriesList and for a state change carrying slider, title, synopsis and a
 * flag.
 */
package com.dalvodor.moviesseries.listeners

import com.dalvodor.moviesseries.models.SeriesList

interface SerieListener {
    fun onSeriesClicked(series: SeriesList)
    fun onStateSeriesChange( slider: String, title: String, synopsis: String, flag : Boolean)
}
