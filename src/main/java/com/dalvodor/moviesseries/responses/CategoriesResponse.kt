/*
 * Parsed categories reply: the "results" array becomes cats, and totalAvailablePages defaults to
 * 1.
 */
package com.dalvodor.moviesseries.responses

import com.dalvodor.moviesseries.models.CategoriesModel
import com.google.gson.annotations.SerializedName

data class CategoriesResponse (
    @SerializedName("results") val cats: List<CategoriesModel>,
        @SerializedName("totalAvailablePages") val totalAvailablePages: Int = 1
    )
