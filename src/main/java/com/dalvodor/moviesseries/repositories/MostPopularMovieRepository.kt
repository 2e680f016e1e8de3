/*
 * Exposes the injected MoviesService as LiveData results for callers. Each method passes its
 * arguments to one service call in the same order and returns that call's LiveData unchanged, with
 * no caching, mapping or error handling. The only state held is the service, so calls may come in
 * any order.
 */
package com.dalvodor.moviesseries.repositories

import androidx.lifecycle.LiveData
import com.dalvodor.moviesseries.network.MoviesService
import com.dalvodor.moviesseries.responses.CategoriesResponse
import com.dalvodor.moviesseries.responses.LtvLResponse
import com.dalvodor.moviesseries.responses.LtvUResponse
import com.dalvodor.moviesseries.responses.MovieResponse
import com.dalvodor.moviesseries.responses.SeriesResponse
import com.google.gson.JsonElement
import javax.inject.Inject

class MostPopularMovieRepository @Inject constructor(private val apiServ: MoviesService) {
    fun getMostPopularMovie(page: Int,api_key: String):LiveData<MovieResponse>
            = apiServ.getMovies(page,api_key)

    fun getMostPopularSeries(page: Int,api_key: String):LiveData<SeriesResponse>
            = apiServ.getSeries(page,api_key)

    fun getMostPopularLtvL(page: Int,api_key: String):LiveData<LtvLResponse>
            = apiServ.getLtvL(page,api_key)

    fun getMostPopularLtvUsa(page: Int,api_key: String):LiveData<LtvUResponse>
            = apiServ.getLtvU(page,api_key)

    /**
     * The argument order is key first, then page as a String, unlike the listing methods above,
     * which take an Int page first.
     */
    fun getCategories(api_key: String,currentPage: String):LiveData<CategoriesResponse>
            = apiServ.getCats(api_key,currentPage)

    fun getCategoriesContent(cve: String,apik: String):LiveData<MovieResponse>
            = apiServ.getContent(cve,apik)


    /**
     * Search passes only the text and no key argument.
     */
    fun getSearchContentRepo(text_search: String):LiveData<MovieResponse>
            = apiServ.getSearchContentApi(text_search)

    /**
     * This method and the three after it return an untyped JsonElement, so callers must read the
     * reply fields themselves.
     */
    fun updateView(update_iddevice: String): LiveData<JsonElement> =apiServ.updateContent(update_iddevice)

    fun updateIdDevice(codeA:String,update_iddevice: String): LiveData<JsonElement> =apiServ.updateManager(codeA,update_iddevice)
    fun updateCode(codeA:String,update_iddevice: String): LiveData<JsonElement> =apiServ.updateCode(codeA,update_iddevice)

    fun unlinked(update_iddevice: String): LiveData<JsonElement> =apiServ.unlinked(update_iddevice)

    fun updateActivity(idDevice: String,viendo:String,deviceType:String): LiveData<JsonElement> =apiServ.updateActivity(idDevice,viendo,deviceType)

}
