/*
 * Serves a show's details to the UI by forwarding the id and key to the injected
 * ShowDetailsRepository. The Application goes only to the AndroidViewModel base class.
 */
package com.dalvodor.moviesseries.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.dalvodor.moviesseries.repositories.ShowDetailsRepository
import com.dalvodor.moviesseries.responses.DetailsResponse

import javax.inject.Inject

class ShowDetailsViewModel @Inject constructor(
    private val showDetailsRepository: ShowDetailsRepository,
    application: Application
) : AndroidViewModel(application) {
    /**
     * The id is a String and is passed on exactly as given.
     */
    fun getShowDetails(tvShowId: String, api_key: String): LiveData<DetailsResponse> {
        return showDetailsRepository.getShowDetails(tvShowId, api_key)
    }
}
