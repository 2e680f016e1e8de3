/*
 * Holds one season identifier, read as a String from the temporada key.
 */
package com.dalvodor.moviesseries.models

import com.google.gson.annotations.SerializedName

data class Sessions(
    @SerializedName("temporada")
    val idSesion: String,
)
