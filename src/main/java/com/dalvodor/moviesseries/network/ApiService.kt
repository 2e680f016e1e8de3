/*
 * Declares the Retrofit endpoints the app calls, each returning a Call that the caller must
 * execute or enqueue. Every request goes to one of two server scripts: controlMovies.php for
 * catalog content and controlManager.php for device and code handling. The server picks the
 * operation from the type_home or type_check query value, so each caller passes the matching
 * selector string.
 */
package com.dalvodor.moviesseries.network

import com.dalvodor.moviesseries.responses.CategoriesResponse
import com.dalvodor.moviesseries.responses.DetailsResponse
import com.dalvodor.moviesseries.responses.LtvLResponse
import com.dalvodor.moviesseries.responses.LtvUResponse
import com.dalvodor.moviesseries.responses.MovieResponse
import com.dalvodor.moviesseries.responses.SeriesResponse
import com.google.gson.JsonElement

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    /**
     * The four list endpoints share the same path and the same parameters and differ here only in
     * the response type Gson parses the body into.
     */
    @GET("controlMovies.php")
    fun getMostPopularMovie(
        @Query("page") page: Int,
        @Query("api_key") api_key:String,
        @Query("type_home") type_home:String

    ): Call<MovieResponse>

    @GET("controlMovies.php")
    fun getMostPopularSeries(
        @Query("page") page: Int,
        @Query("api_key") api_key:String,
        @Query("type_home") type_home:String

    ): Call<SeriesResponse>

    @GET("controlMovies.php")
    fun getMostPopularLtvL(
        @Query("page") page: Int,
        @Query("api_key") api_key:String,
        @Query("type_home") type_home:String
    ): Call<LtvLResponse>

    @GET("controlMovies.php")
    fun getMostPopularLtvU(
        @Query("page") page: Int,
        @Query("api_key") api_key:String,
        @Query("type_home") type_home:String

    ): Call<LtvUResponse>

    @GET("controlMovies.php")
    fun getShowDetails(
        @Query("movie_id") movieId: String,
        @Query("api_key") api_key: String,
        @Query("type_home") type_home:String

    ): Call<DetailsResponse>

    /**
     * Pagination is a String here rather than an Int like the page parameter of the list
     * endpoints, so the caller formats it; favorites is likewise sent as a single text value.
     */
    @GET("controlMovies.php")
    fun getCategories(
        @Query("api_key") api_key: String,
        @Query("type_home") type_home: String,
        @Query("pagination") currentPage: String,
        @Query("favorites") favorites: String

    ): Call<CategoriesResponse>

    /**
     * Unlike the list and details calls, content to play and search send no api_key, only their
     * own key or text plus the selector.
     */
    @GET("controlMovies.php")
    fun getContentToPlay(
        @Query("cve") cve:String,
        @Query("type_home") type_home: String

    ):Call<MovieResponse>

    @GET("controlMovies.php")
    fun getSearch(
        @Query("text_search") text_search:String,
        @Query("type_home") type_home: String

    ):Call<MovieResponse>

    /**
     * Manager endpoints return a raw JsonElement instead of a typed response, leaving parsing to
     * the caller; the device id is nullable, and Retrofit omits a null query value from the URL.
     */
    @GET("controlManager.php")
    fun updateContent(
        @Query("update_iddevice") update_iddevice: String?,
        @Query("type_check") type_check:String

    ): Call<JsonElement>

    @GET("controlManager.php")
    fun updateManager(
        @Query("update_iddevice") update_iddevice: String?,
        @Query("validate_code") update_code: String?,
        @Query("type_check") type_check:String

    ): Call<JsonElement>

    @GET("controlManager.php")
    fun updateCode(
        @Query("validate_code") code_new:String?,
        @Query("update_iddevice") idDevice: String?,
        @Query("type_check") type_check:String

    ): Call<JsonElement>

    @GET("controlManager.php")
    fun unlinked(
        @Query("update_iddevice") idDevice: String?,
        @Query("type_check") type_check:String

    ): Call<JsonElement>

    /**
     * type_check defaults to updateActivity, so callers pass only the device id, what is being
     * watched and the device type.
     */
    @GET("controlManager.php")
    fun updateActivity(
        @Query("update_iddevice") idDevice: String?,
        @Query("viendo") viendo:String?,
        @Query("device_type") deviceType:String?,
        @Query("type_check") type_check:String ="updateActivity"

    ): Call<JsonElement>

}
