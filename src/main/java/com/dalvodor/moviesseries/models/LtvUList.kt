/*
 * Gson decodes one video entry into this class, binding each property to its JSON key, and
 * Serializable allows Java serialization of whole instances.
 */
package com.dalvodor.moviesseries.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Same keys and types as LtvlList; only cve and apik have defaults, both 0.
 */
data class LtvUList(
    @SerializedName("cve")
    val cve: Int = 0,
    @SerializedName("api_key")
    val apik: Int = 0,
    @SerializedName("titulo")
    val title: String,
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
) : Serializable
