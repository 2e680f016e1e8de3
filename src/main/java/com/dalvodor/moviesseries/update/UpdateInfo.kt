/*
 * Holds one update's version code, download URL, force flag and optional details.
 */
package com.dalvodor.moviesseries.update

data class UpdateInfo(
    val versionCode: Int,
    val versionName: String?,
    val url: String,
    val changelog: String?,
    val force: Boolean,
    val sha256: String?
)
