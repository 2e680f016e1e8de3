/*
 * Single callback that hands an idSession string to its implementer.
 */
package com.dalvodor.moviesseries.listeners

interface SessionListener {
    fun onSessionListener(idSession: String)
}
