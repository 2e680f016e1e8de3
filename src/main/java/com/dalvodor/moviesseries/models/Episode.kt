/*
 * Gson model for one episode. Season (temporada) and episode number (capitulo) stay as strings.
 * Unlike DetailsModel, fondo maps to thumbnailA here.
 */
package com.dalvodor.moviesseries.models

import com.google.gson.annotations.SerializedName

data class Episode(
    @SerializedName("cve_cap")
    val cve_cap: String,
    @SerializedName("nombre")
    val nombre: String,
    @SerializedName("temporada")
    val temporada: String,
    @SerializedName("capitulo")
    val capitulo: String,
    @SerializedName("url_video")
    val url_video: String,
    @SerializedName("fondo")
    val thumbnailA: String
)
