/*
 * One parsed page of LtvlList results, with the JSON key "pages" mapped to totalPages.
 */
package com.dalvodor.moviesseries.responses

import com.dalvodor.moviesseries.models.LtvlList
import com.google.gson.annotations.SerializedName

data class LtvLResponse(
    @SerializedName("page") val page: Int=0,
    @SerializedName ("pages") val totalPages:Int=0,
    @SerializedName("results") val results: List<LtvlList>)
