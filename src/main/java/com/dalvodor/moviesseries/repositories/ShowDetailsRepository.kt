/*
 * Passes a show id and key straight to MoviesService.getShowDetails and returns that LiveData
 * unchanged, keeping no state.
 */
package com.dalvodor.moviesseries.repositories

import androidx.lifecycle.LiveData
import com.dalvodor.moviesseries.network.MoviesService
import com.dalvodor.moviesseries.responses.DetailsResponse
import javax.inject.Inject

class ShowDetailsRepository @Inject constructor(private val apiServ: MoviesService) {

    fun getShowDetails(movieId: String,api_key: String): LiveData<DetailsResponse>
            = apiServ.getShowDetails(movieId,api_key)

}
