/*
 * Callback that receives a clicked episode's url_video and cap strings.
 */
package com.dalvodor.moviesseries.listeners

interface EpisodeListener {
    fun onEpisodeClicked(url_video: String, cap: String)
}
