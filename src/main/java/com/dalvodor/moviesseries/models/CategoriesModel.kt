/*
 * Gson model for a category. The JSON keys id, titulo and content_play fill cve, title and a list
 * of MoviesList items.
 */
package com.dalvodor.moviesseries.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoriesModel(
    @SerializedName("id")
    val cve: Int = 0,
    @SerializedName("titulo")
    val title: String,
    @SerializedName("content_play")
    val content_play: List<MoviesList>
) : Serializable
