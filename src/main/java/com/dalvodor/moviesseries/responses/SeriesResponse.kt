/*
 * One parsed page of SeriesList results, with the JSON key "pages" mapped to totalPages.
 */
package com.dalvodor.moviesseries.responses

import com.dalvodor.moviesseries.models.SeriesList
import com.google.gson.annotations.SerializedName

data class SeriesResponse(
    @SerializedName("page") val page: Int=0,
    @SerializedName ("pages") val totalPages:Int=0,
    @SerializedName("results") val results: List<SeriesList>)
