/*
 * Shared by the popular, category-content and search calls; "pages" maps to totalPages and "inte"
 * to inter.
 */
package com.dalvodor.moviesseries.responses

import com.dalvodor.moviesseries.models.MoviesList
import com.google.gson.annotations.SerializedName

data class MovieResponse (
    @SerializedName("page") val page:Int=0,
    @SerializedName ("pages") val totalPages:Int=0,
    @SerializedName("results") val results: List<MoviesList>,
    @SerializedName("inte") val inter:Int=0
    )
