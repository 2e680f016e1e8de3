/*
 * Gson maps four JSON keys onto this Serializable record.
 */
package com.dalvodor.moviesseries.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Here cve is a String, not an Int, and no property has a default.
 */
data class MainList(
@SerializedName("cve")
val idCve: String,
@SerializedName("title")
val title: String,
@SerializedName("nameDrawable")
val nameDrawable: Int,
@SerializedName("idName")
val idName: String
) : Serializable
