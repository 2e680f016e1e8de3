/*
 * Describes one trailer with the same Gson key mapping as SeriesList, minus its tduration field.
 */
package com.dalvodor.moviesseries.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable permits Java serialization of instances; as with SeriesList, Gson bypasses the
 * constructor, so a missing key leaves a String null.
 */
data class TrailerList(
    @SerializedName("cve")
    val cve: Int = 0,
    @SerializedName("api_key")
    val apik: Int = 0,
    @SerializedName("titulo")
    val title: String,
    @SerializedName("sinopsis")
    val sinopsis: String,
    @SerializedName("formato_video")
    val formato_video: String,
    @SerializedName("anio")
    val anio: String,
    @SerializedName("url_video")
    val url_video: String,
    @SerializedName("clasificacion")
    val clasificacion: String,
    @SerializedName("fondo")
    val thumbnail: String,
    @SerializedName("fondot")
    val bkthumbnail: String,
) : Serializable
