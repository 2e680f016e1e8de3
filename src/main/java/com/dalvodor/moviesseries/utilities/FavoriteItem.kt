/*
 * One favorite entry; url and apiKey default to empty strings.
 */
package com.dalvodor.moviesseries.utilities

data class FavoriteItem(
    val id: String,
    val type: String,
    val title: String,
    val poster: String,
    val url: String = "",
    val apiKey: String = ""
)
