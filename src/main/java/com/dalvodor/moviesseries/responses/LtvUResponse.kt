/*
 * One parsed page of LtvUList results, with the JSON key "pages" mapped to totalPages.
 */
package com.dalvodor.moviesseries.responses

import com.dalvodor.moviesseries.models.LtvUList
import com.google.gson.annotations.SerializedName

data class LtvUResponse(
    @SerializedName("page") val page:Int=0,
    @SerializedName ("pages") val totalPages:Int=0,
    @SerializedName("results") val results: List<LtvUList>)
