/*
 * Callback that receives a clicked item's url_video string.
 */
package com.dalvodor.moviesseries.listeners

interface ChannelListener {
    fun onChannelClicked(url_video: String)
}
