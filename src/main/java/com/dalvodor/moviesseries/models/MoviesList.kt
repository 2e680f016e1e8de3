/*
 * Gson decodes one movie record into this Serializable class; beyond the fields shared with
 * LtvUList it adds sinopsis, a second background (fondot into bkthumbnail) and five more strings
 * from keys that start with t.
 */
package com.dalvodor.moviesseries.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property except cve and apik must be supplied when the class is built in Kotlin; those two
 * default to 0.
 */
data class MoviesList(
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
    @SerializedName("ttitulo")
    val ttitulo: String,
    @SerializedName("tanio")
    val tanio: String,
    @SerializedName("tduration")
    val tduration: String,
    @SerializedName("tfondo")
    val tfondo: String,
    @SerializedName("tclasificacion")
    val tclasificacion: String,
) : Serializable
