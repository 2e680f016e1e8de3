/*
 * Wraps ApiService so that each request is enqueued asynchronously and its parsed body reaches the
 * caller through LiveData it observes. Each method fixes the server's selector string, enqueues
 * the call and returns a LiveData at once; the value arrives later from the callback, and is null
 * on failure. Some methods create a fresh LiveData per call, while others write to fields shared
 * across calls. Observers of a shared field see the latest result of any method writing it: data
 * holds both content-to-play and search results, and dataCodeAuth holds the replies to code
 * insert, code change and unlinking.
 */
package com.dalvodor.moviesseries.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalvodor.moviesseries.MoviesSeriesApp
import com.dalvodor.moviesseries.responses.CategoriesResponse
import com.dalvodor.moviesseries.responses.DetailsResponse
import com.dalvodor.moviesseries.responses.LtvLResponse
import com.dalvodor.moviesseries.responses.LtvUResponse
import com.dalvodor.moviesseries.responses.MovieResponse
import com.dalvodor.moviesseries.responses.SeriesResponse
import com.google.gson.JsonElement

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MoviesService @Inject constructor(private val apiService: ApiService) {

    /**
     * These holders live as long as this instance; getMovies declares its own local data, so this
     * field is filled only by getContent and getSearchContentApi.
     */
    val data = MutableLiveData<MovieResponse>()
    val dataTVl = MutableLiveData<LtvLResponse>()
    val dataTVU = MutableLiveData<LtvUResponse>()
    val dataDetails = MutableLiveData<DetailsResponse>()
    val dataCategories = MutableLiveData<CategoriesResponse>()
    /**
     * Written by updateManager, updateCode and unlinked alike, so an observer cannot tell from the
     * holder which request produced the latest value.
     */
    val dataCodeAuth = MutableLiveData<JsonElement>()
    val dataUpdateC = MutableLiveData<JsonElement>()
    val dataActivity = MutableLiveData<JsonElement>()

    /**
     * Returns a new LiveData per call, so pages requested one after another arrive on separate
     * holders and never overwrite each other.
     */
    fun getMovies(page: Int, api_key: String): LiveData<MovieResponse> {

        val data = MutableLiveData<MovieResponse>()
        apiService.getMostPopularMovie(page, api_key, "home")
            .enqueue(object : Callback<MovieResponse> {

                override fun onResponse(call: Call<MovieResponse>, response: Response<MovieResponse>) {
                    // Only a non-null body is posted; a non-2xx response has a null body, so in
                    // that case nothing is posted and the holder stays without a value, unlike the
                    // other methods, which set null.
                    response.body()?.let {
                        // postValue hands the value over to the main thread, so it works from any
                        // callback thread; the other methods use the value setter, which must run
                        // on the main thread, where Retrofit's Android callbacks are delivered by
                        // default.
                        data.postValue(response.body())
                    }
                }

                override fun onFailure(call: Call<MovieResponse>, t: Throwable) {
                    // A network or parsing failure posts null so observers can tell the request
                    // failed.
                    data.postValue(null)
                }
            })
        return data
    }

    fun getSeries(page: Int, api_key: String): LiveData<SeriesResponse> {

        val data = MutableLiveData<SeriesResponse>()
        apiService.getMostPopularSeries(page, api_key, "home")
            .enqueue(object : Callback<SeriesResponse> {

                override fun onResponse(
                    call: Call<SeriesResponse>,
                    response: Response<SeriesResponse>,
                ) {
                    // body() is null for a non-2xx response, so HTTP errors and failures both
                    // reach observers as null.
                    data.value = response.body()
                }

                override fun onFailure(call: Call<SeriesResponse>, t: Throwable) {
                    data.value = null
                }
            })
        return data
    }

    /**
     * Returns the shared dataTVl, so repeated calls for different pages reuse one holder, and the
     * last response to arrive wins regardless of the order in which the requests were sent.
     */
    fun getLtvL(page: Int, api_key: String): LiveData<LtvLResponse> {

        apiService.getMostPopularLtvL(page, api_key, "home")
            .enqueue(object : Callback<LtvLResponse> {

                override fun onResponse(
                    call: Call<LtvLResponse>,
                    response: Response<LtvLResponse>,
                ) {
                    dataTVl.value = response.body()
                }

                override fun onFailure(call: Call<LtvLResponse>, t: Throwable) {
                    dataTVl.value = null
                }
            })
        return dataTVl
    }

    fun getLtvU(page: Int, api_key: String): LiveData<LtvUResponse> {
        apiService.getMostPopularLtvU(page, api_key, "home")
            .enqueue(object : Callback<LtvUResponse> {

                override fun onResponse(
                    call: Call<LtvUResponse>,
                    response: Response<LtvUResponse>,
                ) {
                    dataTVU.value = response.body()
                }

                override fun onFailure(call: Call<LtvUResponse>, t: Throwable) {
                    dataTVU.value = null
                }
            })
        return dataTVU
    }

    /**
     * The selector here is details rather than home; results go to the shared dataDetails, so
     * opening a second show replaces the first show's value.
     */
    fun getShowDetails(movieId: String, api_key: String): LiveData<DetailsResponse> {

        apiService.getShowDetails(movieId, api_key, "details").enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>,
                ) {
                    dataDetails.value = response.body()
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    dataDetails.value = null
                }
            })
        return dataDetails
    }

    /**
     * Kotlin's Set.toString produces text such as [a, b], or [] when no preferences are stored,
     * and that text is sent as favorites as it stands at call time.
     */
    fun getCats(api_key: String, currentPage: String): LiveData<CategoriesResponse> {

        val data = MutableLiveData<CategoriesResponse>()
        // Favorites are sent as the key set stored in the shared preferences
        apiService.getCategories(api_key, "categories", currentPage,
                MoviesSeriesApp.sharedPref.all.keys.toString()
            )
            .enqueue(object : Callback<CategoriesResponse> {

                override fun onResponse(
                    call: Call<CategoriesResponse>,
                    response: Response<CategoriesResponse>,
                ) {
                    data.value = response.body()
                }

                override fun onFailure(call: Call<CategoriesResponse>, t: Throwable) {
                    data.value = null
                }
            })
        return data
    }

    /**
     * Only cve and the content_play selector are sent, and the reply lands in the shared data
     * field that search also fills, so a late search reply can replace the content to play.
     */
    fun getContent(cve: String, apik: String): LiveData<MovieResponse> {
        apiService.getContentToPlay(cve, "content_play")
            .enqueue(object : Callback<MovieResponse> {
                override fun onResponse(
                    call: Call<MovieResponse>,
                    response: Response<MovieResponse>,
                ) {
                    data.value = response.body()
                }

                override fun onFailure(call: Call<MovieResponse>, t: Throwable) {
                    data.value = null
                }
            })
        return data
    }

    /**
     * Each search overwrites data; if two searches overlap, observers end up with whichever reply
     * arrives last, which is not necessarily the one for the latest text.
     */
    fun getSearchContentApi(text_search: String): LiveData<MovieResponse> {
        apiService.getSearch(text_search, "search_content")
            .enqueue(object : Callback<MovieResponse> {
                override fun onResponse(
                    call: Call<MovieResponse>,
                    response: Response<MovieResponse>,
                ) {
                    data.value = response.body()
                }

                override fun onFailure(call: Call<MovieResponse>, t: Throwable) {
                    data.value = null
                }
            })

        return data
    }

    /**
     * Sends the getJoin check for this device and reports the raw JSON through dataUpdateC, which
     * only this method writes.
     */
    fun updateContent(update_iddevice: String): LiveData<JsonElement> {
        apiService.updateContent(update_iddevice, "getJoin")
            .enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>,
                    response: Response<JsonElement>,
                ) {
                    dataUpdateC.value = response.body()
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    dataUpdateC.value = null
                }
            })

        return dataUpdateC
    }

    /**
     * The code comes first in this method's parameters but second in the ApiService call, where it
     * is sent as validate_code.
     */
    fun updateManager(codeA: String, update_iddevice: String): LiveData<JsonElement> {
        apiService.updateManager(update_iddevice, codeA, "insertCode")
            .enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>,
                    response: Response<JsonElement>,
                ) {
                    dataCodeAuth.value = response.body()
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    dataCodeAuth.value = null
                }
            })

        return dataCodeAuth
    }
    /**
     * Same shape as updateManager but with changeCode as the check; both write dataCodeAuth, so
     * calling one right after the other can leave either reply as the final value.
     */
    fun updateCode(codeA: String, update_iddevice: String): LiveData<JsonElement> {
        apiService.updateCode(codeA, update_iddevice, "changeCode")
            .enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>,
                    response: Response<JsonElement>,
                ) {
                    dataCodeAuth.value = response.body()
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    dataCodeAuth.value = null
                }
            })

        return dataCodeAuth
    }
    /**
     * Unlinking also reports through dataCodeAuth, so observers waiting for code replies will
     * receive this reply too.
     */
    fun unlinked(update_iddevice: String): LiveData<JsonElement> {

        apiService.unlinked(update_iddevice,"unlinked")
            .enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>,
                    response: Response<JsonElement>,

                    ) {
                    dataCodeAuth.value = response.body()
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    dataCodeAuth.value = null
                }
            })

        return dataCodeAuth
    }

    fun updateActivity(
        idDevice: String,
        viendo: String,
        deviceType: String,
    ): LiveData<JsonElement> {

        // type_check is left to its default in ApiService, which is updateActivity.
        apiService.updateActivity(
            idDevice, viendo,
            deviceType
        )
            .enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>,
                    response: Response<JsonElement>,
                ) {
                    dataActivity.value = response.body()
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    dataActivity.value = null
                }
            })

        return dataActivity
    }
}
