/*
 * Exposes the app's listing, search, category and device-update requests to the UI by forwarding
 * each call straight to the injected MostPopularMovieRepository and returning the LiveData it
 * yields. The class keeps no state beyond that repository reference. Whether repeated calls share
 * or refetch data therefore depends entirely on the repository. Callers observe the returned
 * LiveData for results.
 */
package com.dalvodor.moviesseries.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dalvodor.moviesseries.repositories.MostPopularMovieRepository
import com.dalvodor.moviesseries.responses.CategoriesResponse
import com.dalvodor.moviesseries.responses.LtvLResponse
import com.dalvodor.moviesseries.responses.LtvUResponse
import com.dalvodor.moviesseries.responses.MovieResponse
import com.dalvodor.moviesseries.responses.SeriesResponse
import com.google.gson.JsonElement

import javax.inject.Inject

class MostPopularMovieViewModel @Inject constructor(
    private val mostPopularMovieRepository: MostPopularMovieRepository
) : ViewModel() {

    /**
     * Page-based list calls pass the page number first and the key second, both unchanged.
     */
    fun getMostPopularMovie(page: Int, api_key: String): LiveData<MovieResponse> {
        return mostPopularMovieRepository.getMostPopularMovie(page, api_key)
    }
    fun getMostPopularSeries(page: Int, api_key: String): LiveData<SeriesResponse> {
        return mostPopularMovieRepository.getMostPopularSeries(page, api_key)
    }
    fun getMostPopularLtvL(page: Int, api_key: String): LiveData<LtvLResponse> {
        return mostPopularMovieRepository.getMostPopularLtvL(page, api_key)
    }
    fun getMostPopularLtvUsa(page: Int, api_key: String): LiveData<LtvUResponse> {
        return mostPopularMovieRepository.getMostPopularLtvUsa(page, api_key)
    }
    /**
     * The order flips here: the key comes first and the page is a String, matching the
     * repository's getCategories signature.
     */
    fun getCategories(api_key: String, currentPage: String): LiveData<CategoriesResponse> {
        return mostPopularMovieRepository.getCategories(api_key, currentPage)
    }
    /**
     * Routes to the repository's getCategoriesContent, so looking in the repository for a method
     * named getContentToPlay finds nothing.
     */
    fun getContentToPlay(cve: String, apik: String): LiveData<MovieResponse> {
        return mostPopularMovieRepository.getCategoriesContent(cve, apik)
    }
    fun getSearchContent(text_search: String): LiveData<MovieResponse> {
        return mostPopularMovieRepository.getSearchContentRepo(text_search)
    }
    /**
     * This call and the update calls that follow return untyped JsonElement data, leaving the
     * caller to read whatever fields the response carries.
     */
    fun updateViewFront(update_iddevice: String): LiveData<JsonElement> {
        return mostPopularMovieRepository.updateView(update_iddevice)
    }
    fun updateIdFront(codeA: String, update_iddevice: String): LiveData<JsonElement> {
        return mostPopularMovieRepository.updateIdDevice(codeA, update_iddevice)
    }
    fun updateCode(codeA: String, update_iddevice: String): LiveData<JsonElement> {
        return mostPopularMovieRepository.updateCode(codeA, update_iddevice)
    }
    fun unlinked(update_iddevice: String): LiveData<JsonElement> {
        return mostPopularMovieRepository.unlinked(update_iddevice)
    }
    fun updateActivity(idDevice: String, viendo: String, deviceType: String): LiveData<JsonElement> {
        return mostPopularMovieRepository.updateActivity(idDevice, viendo, deviceType)
    }
}
