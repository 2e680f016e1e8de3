/*
 * Gson model for a title's detail response. Keys such as titulo, sinopsis and pais map onto String
 * fields. The model also carries nested lists of Episode and Sessions, and it implements
 * Serializable.
 */
package com.dalvodor.moviesseries.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Here fondo maps to backThumbnail, portada to thumbnailA, and api_key to apik. Year (anio) and
 * duration (duracion) are kept as raw strings.
 */
data class DetailsModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("titulo")
    val title: String,
    @SerializedName("sinopsis")
    val sinopsis: String,
    @SerializedName("clasificacion")
    val clasificacion: String,
    @SerializedName("fondo")
    val backThumbnail: String,
    @SerializedName("portada")
    val thumbnailA: String,
    @SerializedName("pais")
    val pais: String,
    @SerializedName("director")
    val director: String,
    @SerializedName("reparto")
    val reparto: String,
    @SerializedName("anio")
    val anio: String,
    @SerializedName("duracion")
    val duracion: String,
    @SerializedName("api_key")
    val apik: String,
    @SerializedName("episode")
    val episodes: List<Episode>,
    @SerializedName("sessions")
    val sessions: List<Sessions>,
) : Serializable
