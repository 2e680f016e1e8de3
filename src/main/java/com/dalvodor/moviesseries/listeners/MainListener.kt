/*
 * Single callback that hands an idCve string to its implementer.
 */
package com.dalvodor.moviesseries.listeners

interface MainListener {
    fun onMainListener(idCve: String)
}
