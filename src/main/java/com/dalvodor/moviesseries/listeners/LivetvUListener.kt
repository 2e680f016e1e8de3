/*
 * Callback that receives the LtvUList item that was clicked.
 */
package com.dalvodor.moviesseries.listeners

import com.dalvodor.moviesseries.models.LtvUList

interface LivetvUListener {
    fun onLiveTvUClicked(livetvlu: LtvUList)
}
