/*
 * Callback that receives the LtvlList item that was clicked.
 */
package com.dalvodor.moviesseries.listeners

import com.dalvodor.moviesseries.models.LtvlList

interface LivetvListener {
    fun onLiveTvClicked(livetvl: LtvlList)
}
