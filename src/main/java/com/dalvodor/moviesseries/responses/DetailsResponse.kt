/*
 * Parsed details reply whose "tvShow" JSON object is read into tvShowDetails.
 */
package com.dalvodor.moviesseries.responses

import com.dalvodor.moviesseries.models.DetailsModel
import com.google.gson.annotations.SerializedName

data class DetailsResponse (
    @SerializedName("tvShow") val tvShowDetails: DetailsModel
    )
