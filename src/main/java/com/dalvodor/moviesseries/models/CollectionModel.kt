/*
 * Gson model that maps the JSON poster_path value into minThumb.
 */
package com.dalvodor.moviesseries.models

import com.google.gson.annotations.SerializedName

data class CollectionModel(
    @SerializedName("poster_path")
    val minThumb: String,
)
