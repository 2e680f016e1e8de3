/*
 * Loads a movie's or a series' details through ShowDetailsViewModel and binds the result into the
 * data-bound layout. The item id and api key come from whichever intent extra is present. An api
 * key of "2" shows the series layout: episodes are grouped by season, a resume episode is chosen
 * from saved playback preferences, and episode or season picks start PlayContentActivity with a
 * playlist of the remaining episodes. Any other key shows movie controls for play, replay and
 * favorites. Favorites are written both as a boolean in MoviesSeriesApp.sharedPref and as a
 * FavoritesStore entry. The fields that click callbacks read are filled inside the details
 * observer, so those callbacks depend on a response having arrived.
 */
package com.dalvodor.moviesseries.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dalvodor.moviesseries.MoviesSeriesApp
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.adapters.EpisodesAdapter
import com.dalvodor.moviesseries.adapters.ImageSliderAdapter
import com.dalvodor.moviesseries.adapters.SesionsAdapter
import com.dalvodor.moviesseries.databinding.ActivityShowDetailsBinding
import com.dalvodor.moviesseries.listeners.EpisodeListener
import com.dalvodor.moviesseries.listeners.SessionListener
import com.dalvodor.moviesseries.models.Episode
import com.dalvodor.moviesseries.models.LtvlList
import com.dalvodor.moviesseries.models.MoviesList
import com.dalvodor.moviesseries.models.SeriesList
import com.dalvodor.moviesseries.utilities.FavoriteItem
import com.dalvodor.moviesseries.utilities.FavoritesStore
import com.dalvodor.moviesseries.viewModels.ShowDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

/**
 * Implements EpisodeListener and SessionListener so that the episode and season adapters call
 * onEpisodeClicked and onSessionListener back on this activity.
 */
@AndroidEntryPoint
class ShowDetailsActivity : Hilt_ShowDetailsActivity(), EpisodeListener, SessionListener {

    /**
     * Set only when a non-null details response arrives, so episode launches send an empty movieId
     * before then.
     */
    private var movieIdGlobal = ""
    /**
     * Maps a season id (an episode's temporada) to its episodes; rebuilt by cacheEpisodesBySession
     * on each series response.
     */
    private val episodesBySession = mutableMapOf<String, List<Episode>>()
    /**
     * Empty means no resume target was found; otherwise it holds the cve_cap of the episode to
     * continue.
     */
    private var lastEpisodeId = ""
    private var lastSessionId = ""

    /**
     * Assigned only in the series branch of the observer; onEpisodeClicked and
     * cacheEpisodesBySession read it and throw UninitializedPropertyAccessException if called
     * before that.
     */
    private lateinit var episodes: List<Episode>
    private var episodesAdapter: EpisodesAdapter? = null
    private var sessionAdapter: SesionsAdapter? = null
    private lateinit var activityDetailsBinding: ActivityShowDetailsBinding
    private lateinit var detailViewModel: ShowDetailsViewModel
    /**
     * Assigned only for the movie, serie and tv extras; the fav_id path and the fallback path
     * leave it uninitialized.
     */
    private lateinit var movie: Serializable

    /**
     * Holds the favorite flag last read from sharedPref; each toggle click re-reads it from
     * preferences first.
     */
    val isFavoriteLiveData = MutableLiveData<Boolean>()

    /**
     * The binding must exist before doInitialization, because getShowDetails writes to it right
     * away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityDetailsBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_show_details
        )

        doInitialization()
    }

    /**
     * Checks extras in a fixed order (movie, serie, tv, fav_id), and the first one present wins.
     * The tv and no-extra cases request details with an empty id and key.
     */
    private fun doInitialization() {
        detailViewModel = ViewModelProvider(this)[ShowDetailsViewModel::class.java]

        val movieId: String
        val apiKey: String
        val movieName: String

        if (intent.hasExtra("movie")) {
            movie = intent.getSerializableExtra("movie") as MoviesList
            movieId = (movie as MoviesList).cve.toString()
            apiKey = (movie as MoviesList).apik.toString()
            movieName = ""
        } else if (intent.hasExtra("serie")) {
            movie = intent.getSerializableExtra("serie") as SeriesList
            movieId = (movie as SeriesList).cve.toString()
            apiKey = (movie as SeriesList).apik.toString()
            movieName = (movie as SeriesList).title
        } else if (intent.hasExtra("tv")) {
            movie = intent.getSerializableExtra("tv") as LtvlList
            movieId = ""
            apiKey = ""
            movieName = ""
        } else if (intent.hasExtra("fav_id")) {
            // A missing string extra becomes "", so the request never receives null.
            movieId = intent.getStringExtra("fav_id").orEmpty()
            apiKey = intent.getStringExtra("fav_api").orEmpty()
            movieName = ""
        } else {
            movieId = ""
            apiKey = ""
            movieName = ""
        }

        getShowDetails(movieId, apiKey, movieName)
    }

    /**
     * The preference key is the bare item id with value true. removeFromFavorites deletes the key
     * rather than storing false.
     */
    private fun addToFavorites(itemId: String) {
        MoviesSeriesApp.sharedPref
            .edit()
            .putBoolean(itemId, true)
            .apply()
    }

    private fun isFavorite(itemId: String): Boolean {
        return MoviesSeriesApp.sharedPref.getBoolean(itemId, false)
    }

    /**
     * A missing position and a saved position of exactly 0 both count as not started.
     */
    private fun isPlayMovie(itemId: String): Boolean {
        return MoviesSeriesApp.saveTimer.getInt("video_position_$itemId", 0) != 0
    }

    private fun removeFromFavorites(itemId: String) {
        MoviesSeriesApp.sharedPref
            .edit()
            .remove(itemId)
            .apply()
    }

    /**
     * Starts the request and observes it for the activity's lifecycle. Each emission rebinds the
     * whole screen and re-registers every click listener, replacing the earlier ones.
     */
    private fun getShowDetails(
        movieId: String,
        api_key: String,
        name: String
    ) {
        // The loading state stays on until the first emission, including a null one.
        activityDetailsBinding.isLoading = true

        val showDetails = detailViewModel.getShowDetails(movieId, api_key)
        showDetails.observe(this) { tvShowDetailsResponse ->
            activityDetailsBinding.isLoading = false

            // On a null response only the loading state is cleared and a toast is shown; no views
            // or fields are filled.
            if (tvShowDetailsResponse == null) {
                Toast.makeText(this, "Sin datos que mostrar", Toast.LENGTH_SHORT).show()
                return@observe
            }

            loadImageSlider(listOf(tvShowDetailsResponse.tvShowDetails.backThumbnail))
            activityDetailsBinding.thumbnailA = tvShowDetailsResponse.tvShowDetails.thumbnailA
            activityDetailsBinding.imageMovies.visibility = View.VISIBLE

            // Converts the HTML synopsis to plain text, dropping its markup before binding.
            activityDetailsBinding.description = HtmlCompat.fromHtml(
                tvShowDetailsResponse.tvShowDetails.sinopsis,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ).toString()

            activityDetailsBinding.textDescription.visibility = View.VISIBLE
            // An end ellipsis is applied only when the view allows more than four lines.
            if (activityDetailsBinding.textDescription.maxLines > 4) {
                activityDetailsBinding.textDescription.ellipsize = TextUtils.TruncateAt.END
            }

            movieIdGlobal = movieId
            activityDetailsBinding.textGenre.text = tvShowDetailsResponse.tvShowDetails.clasificacion
            loadBasicShowDetails(
                tvShowDetailsResponse.tvShowDetails.title,
                tvShowDetailsResponse.tvShowDetails.anio,
                tvShowDetailsResponse.tvShowDetails.duracion
            )

            // Read once here to set the initial button label and icon.
            isFavoriteLiveData.value = isFavorite(movieId)

            // Only the exact key "2" picks the series layout; every other value, including "",
            // falls to the movie layout.
            if (api_key == "2") {
                if (isFavoriteLiveData.value == true) {
                    activityDetailsBinding.buttonFavoritesSeries.text = "Eliminar de favoritos"
                }

                activityDetailsBinding.buttonFavoritesSeries.setOnClickListener {
                    // Reading the flag again at click time makes the toggle follow what is stored
                    // now, not the value from when the response arrived.
                    isFavoriteLiveData.value = isFavorite(movieId)

                    if (isFavoriteLiveData.value == true) {
                        removeFromFavorites(movieId)
                        FavoritesStore.remove(movieId, "series")
                        activityDetailsBinding.buttonFavoritesSeries.text = "Agregar a favoritos"
                    } else {
                        addToFavorites(movieId)

                        // A series favorite keeps api_key ("2") in the entry, while the movie
                        // branch stores an empty apiKey.
                        FavoritesStore.add(
                            FavoriteItem(
                                id = movieId,
                                type = "series",
                                title = tvShowDetailsResponse.tvShowDetails.title,
                                poster = tvShowDetailsResponse.tvShowDetails.backThumbnail,
                                url = "",
                                apiKey = api_key
                            )
                        )

                        activityDetailsBinding.buttonFavoritesSeries.text = "Eliminar de favoritos"
                    }
                }

                activityDetailsBinding.moviesContainer.visibility = View.GONE
                activityDetailsBinding.episodesContainer.visibility = View.VISIBLE

                episodes = tvShowDetailsResponse.tvShowDetails.episodes

                val sessions = tvShowDetailsResponse.tvShowDetails.sessions
                // Builds the season cache before the resume lookup and the season list need it.
                cacheEpisodesBySession(sessions.map { it.idSesion })

                // The resume episode also fixes which season is preselected and which episode gets
                // focus.
                val resumeInfo = resolveResumeEpisode(movieId, episodes)
                lastEpisodeId = resumeInfo.capId
                lastSessionId = resumeInfo.sessionId
                val url_video_last = resumeInfo.urlVideo

                // The follow button appears and takes focus only when a resume episode exists.
                if (lastEpisodeId.isNotEmpty()) {
                    activityDetailsBinding.buttonfolow.visibility = View.VISIBLE
                    activityDetailsBinding.buttonfolow.requestFocus()

                    activityDetailsBinding.buttonfolow.setOnClickListener {
                        // Builds a playlist from the resume episode to the end of the list. For
                        // example, with episodes [a, b, c, d] and lastEpisodeId c, the index is 2
                        // and the playlist is [c, d]. A missing id gives -1, which is coerced to
                        // 0, so the whole list is sent. start_index is 0 because the list already
                        // begins at the chosen episode.
                        val startIndex = episodes.indexOfFirst { it.cve_cap == lastEpisodeId }.coerceAtLeast(0)
                        val remaining = episodes.drop(startIndex)
                        val urls = ArrayList(remaining.map { it.url_video })
                        val caps = ArrayList(remaining.map { it.cve_cap })
                        val names = ArrayList(remaining.map { it.nombre })
                        val seasons = ArrayList(remaining.map { it.temporada })

                        // url_video_last is captured when the response is bound, not when the
                        // button is clicked.
                        val intent = Intent(applicationContext, PlayContentActivity::class.java).apply {
                            putExtra("video", url_video_last)
                            putExtra("movieId", movieIdGlobal)
                            putExtra("capId", lastEpisodeId)
                            putStringArrayListExtra("playlist_urls", urls)
                            putStringArrayListExtra("playlist_caps", caps)
                            putStringArrayListExtra("playlist_ep_names", names)
                            putStringArrayListExtra("playlist_seasons", seasons)
                            putExtra("start_index", 0)
                            putExtra("poster", tvShowDetailsResponse.tvShowDetails.thumbnailA)
                            putExtra("series_title", tvShowDetailsResponse.tvShowDetails.title)
                        }

                        startActivity(intent)
                    }
                }

                if (sessions.isNotEmpty()) {
                    // Defaults to the first season, then switches to the resume episode's season
                    // when one exists.
                    var sessionSelectedId = tvShowDetailsResponse.tvShowDetails.sessions.first().idSesion

                    if (lastSessionId.isNotEmpty()) {
                        sessionSelectedId = lastSessionId
                    }

                    activityDetailsBinding.sesionsRecyclerView.setHasFixedSize(true)
                    sessionAdapter = SesionsAdapter(
                        items = tvShowDetailsResponse.tvShowDetails.sessions.toMutableList(),
                        sessionListener = this,
                        sessionId = sessionSelectedId,
                        lastSession = lastSessionId
                    )
                    activityDetailsBinding.sesionsRecyclerView.adapter = sessionAdapter

                    // The resume episode id is passed only when the preselected season is the
                    // resume season. An empty id makes listEpisodes scroll to the top instead of
                    // focusing an episode.
                    listEpisodes(
                        episodesBySession[sessionSelectedId].orEmpty(),
                        if (sessionSelectedId == lastSessionId) lastEpisodeId else ""
                    )
                } else {
                    // A series with no seasons shows only the coming-soon view.
                    activityDetailsBinding.comesoon.visibility = View.VISIBLE
                }
            } else {
                // A non-zero saved position switches the play label to "Seguir viendo" and shows
                // the replay button.
                if (isPlayMovie(movieId)) {
                    activityDetailsBinding.buttonPlay.text = "Seguir viendo"
                    activityDetailsBinding.replay.visibility = View.VISIBLE
                }

                activityDetailsBinding.moviesContainer.visibility = View.VISIBLE
                activityDetailsBinding.episodesContainer.visibility = View.GONE

                if (isFavoriteLiveData.value == true) {
                    activityDetailsBinding.buttonFavorites.text = "Eliminar de favoritos"
                    activityDetailsBinding.imageFavorites.setImageResource(R.drawable.favorites_fill)
                }

                activityDetailsBinding.buttonFavorites.setOnClickListener {
                    isFavoriteLiveData.value = isFavorite(movieId)

                    if (isFavoriteLiveData.value == true) {
                        removeFromFavorites(movieId)
                        FavoritesStore.remove(movieId, "movie")
                        activityDetailsBinding.buttonFavorites.text = "Agregar a favoritos"
                        activityDetailsBinding.imageFavorites.setImageResource(R.drawable.favorites)
                    } else {
                        addToFavorites(movieId)

                        // A movie favorite takes its URL from the first episode entry, or "" when
                        // there are none.
                        val firstEpisodeUrl =
                            tvShowDetailsResponse.tvShowDetails.episodes.firstOrNull()?.url_video.orEmpty()

                        FavoritesStore.add(
                            FavoriteItem(
                                id = movieId,
                                type = "movie",
                                title = tvShowDetailsResponse.tvShowDetails.title,
                                poster = tvShowDetailsResponse.tvShowDetails.backThumbnail,
                                url = firstEpisodeUrl,
                                apiKey = ""
                            )
                        )

                        activityDetailsBinding.buttonFavorites.text = "Eliminar de favoritos"
                        activityDetailsBinding.imageFavorites.setImageResource(R.drawable.favorites_fill)
                    }
                }

                activityDetailsBinding.buttonPlay.requestFocus()

                // A DPAD_DOWN press moves focus to play and consumes the event. Every other key
                // event, including the release of DPAD_DOWN, clears focus from play and is passed
                // on.
                activityDetailsBinding.root.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
                        activityDetailsBinding.buttonPlay.requestFocus()
                        true
                    } else {
                        activityDetailsBinding.buttonPlay.clearFocus()
                        false
                    }
                }

                // The movie's playable URL is taken from the first entry of episodes, null when
                // there is none.
                val urlVideoMovies = tvShowDetailsResponse.tvShowDetails.episodes.firstOrNull()?.url_video

                // Play and replay start the same activity. Only replay adds the extra "replay"
                // with value "0".
                activityDetailsBinding.buttonPlay.setOnClickListener {
                    val intent = Intent(applicationContext, PlayContentActivity::class.java).apply {
                        putExtra("video", urlVideoMovies)
                        putExtra("movieId", movieId)
                        putExtra("poster", tvShowDetailsResponse.tvShowDetails.thumbnailA)
                        putExtra("movie_title", tvShowDetailsResponse.tvShowDetails.title)
                    }
                    startActivity(intent)
                }

                activityDetailsBinding.replay.setOnClickListener {
                    val intent = Intent(applicationContext, PlayContentActivity::class.java).apply {
                        putExtra("video", urlVideoMovies)
                        putExtra("movieId", movieId)
                        putExtra("replay", "0")
                        putExtra("poster", tvShowDetailsResponse.tvShowDetails.thumbnailA)
                        putExtra("movie_title", tvShowDetailsResponse.tvShowDetails.title)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Builds the grid once, with 6 columns and an empty adapter. Later calls return early, and
     * content changes go through updateEpisodes. The item animator is removed and the pool for
     * view type 0 holds up to 24 views.
     */
    private fun ensureEpisodesRecycler() {
        if (episodesAdapter != null) return
        activityDetailsBinding.episodesRecyclerView.layoutManager = GridLayoutManager(this, 6)
        activityDetailsBinding.episodesRecyclerView.setHasFixedSize(true)
        activityDetailsBinding.episodesRecyclerView.setItemViewCacheSize(8)
        activityDetailsBinding.episodesRecyclerView.recycledViewPool.setMaxRecycledViews(0, 24)
        activityDetailsBinding.episodesRecyclerView.itemAnimator = null
        episodesAdapter = EpisodesAdapter(
            episodes = emptyList(),
            epListener = this,
            lastCap = ""
        )
        activityDetailsBinding.episodesRecyclerView.adapter = episodesAdapter
    }

    /**
     * An empty idCapLast is treated as a season switch and scrolls to the top. Otherwise the
     * matching episode is scrolled to and focused.
     */
    private fun listEpisodes(episodes: List<Episode>, idCapLast: String) {
        ensureEpisodesRecycler()
        val switchingSession = idCapLast.isEmpty()
        // The adapter is non-null here because ensureEpisodesRecycler has just run.
        episodesAdapter!!.updateEpisodes(episodes, idCapLast)
        if (switchingSession) {
            activityDetailsBinding.episodesRecyclerView.scrollToPosition(0)
        } else {
            val index = episodes.indexOfFirst { it.cve_cap == idCapLast }
            if (index >= 0) {
                // Posting delays the scroll and focus until after the update has been laid out. If
                // the view holder still isn't bound, focus is skipped.
                activityDetailsBinding.episodesRecyclerView.post {
                    activityDetailsBinding.episodesRecyclerView.scrollToPosition(index)
                    activityDetailsBinding.episodesRecyclerView
                        .findViewHolderForAdapterPosition(index)
                        ?.itemView
                        ?.requestFocus()
                }
            }
        }
    }

    /**
     * Shows a single image; the pager keeps one page on each side.
     */
    private fun loadImageSlider(sliderImages: List<String>) {
        activityDetailsBinding.sliderViewPager.offscreenPageLimit = 1
        activityDetailsBinding.sliderViewPager.adapter = ImageSliderAdapter(sliderImages)
    }

    private fun loadBasicShowDetails(show_title: String, show_started: String, runtime: String) {
        activityDetailsBinding.title = show_title
        // Keeps the text before the first "-": "2019-05-01" becomes "2019", and a string without a
        // dash is kept whole.
        activityDetailsBinding.startedDate = show_started.split("-")[0]
        activityDetailsBinding.textRuntime.text = "$runtime min"
    }

    /**
     * Season ids that appear in sessionIds are added first, then any season with episodes but no
     * session. A session with no episodes gets no entry. For example, sessions ["1","2"] with
     * episodes whose temporada values are 1, 1 and 3 give {"1": two episodes, "3": one episode},
     * and a lookup of "2" falls back to an empty list.
     */
    private fun cacheEpisodesBySession(sessionIds: List<String>) {
        episodesBySession.clear()
        val bySeason = episodes.groupBy { it.temporada }
        sessionIds.forEach { sessionId ->
            bySeason[sessionId]?.let { episodesBySession[sessionId] = it }
        }
        bySeason.forEach { (season, eps) ->
            if (!episodesBySession.containsKey(season)) episodesBySession[season] = eps
        }
    }

    /**
     * All-empty defaults mean no resume episode.
     */
    private data class ResumeEpisodeInfo(
        val capId: String = "",
        val urlVideo: String = "",
        val sessionId: String = ""
    )

    // Prefers the stored last episode; otherwise picks the episode with the furthest saved position.
    private fun resolveResumeEpisode(movieId: String, eps: List<Episode>): ResumeEpisodeInfo {
        if (eps.isEmpty()) return ResumeEpisodeInfo()
        /**
         * If episodes share a cve_cap, associateBy keeps the last one.
         */
        val bycap = eps.associateBy { it.cve_cap }

        /**
         * The stored last-episode id is used only if it matches an episode in this list; otherwise
         * the saved positions are scanned.
         */
        val stored = MoviesSeriesApp.saveTimer
            .getString("last_episode_$movieId", "").orEmpty()
        if (stored.isNotEmpty()) {
            bycap[stored]?.let {
                return ResumeEpisodeInfo(it.cve_cap, it.url_video, it.temporada)
            }
        }

        /**
         * Position keys are this prefix followed by the episode's cve_cap, and the suffix after
         * the prefix is looked up as an episode id.
         */
        val prefix = "video_position_$movieId"
        var bestEp: Episode? = null
        var bestMs = 0
        MoviesSeriesApp.saveTimer.all.forEach { (key, value) ->
            if (!key.startsWith(prefix)) return@forEach
            // Positions stored as Long are truncated to Int. Strings that don't parse, and values
            // of any other type, count as 0.
            val pos = when (value) {
                is Int -> value
                is Long -> value.toInt()
                is String -> value.toIntOrNull() ?: 0
                else -> 0
            }
            // The strict comparison means a zero position is never chosen and, on ties, the first
            // key seen wins. A key whose suffix matches no episode is skipped without changing the
            // best. For example, A at 30000 and B at 90000 picks B.
            if (pos > bestMs) {
                val ep = bycap[key.removePrefix(prefix)] ?: return@forEach
                bestMs = pos
                bestEp = ep
            }
        }
        return bestEp?.let { ResumeEpisodeInfo(it.cve_cap, it.url_video, it.temporada) }
            ?: ResumeEpisodeInfo()
    }

    /**
     * Sends the clicked episode and the rest of the list after it as the playlist, the same way
     * the follow button does; an unknown cap sends the whole list. The poster and title are read
     * back from the binding.
     */
    override fun onEpisodeClicked(url_video: String, cap: String) {
        val startIndex = episodes.indexOfFirst { it.cve_cap == cap }.coerceAtLeast(0)
        val remaining = episodes.drop(startIndex)
        val urls = ArrayList(remaining.map { it.url_video })
        val caps = ArrayList(remaining.map { it.cve_cap })
        val names = ArrayList(remaining.map { it.nombre })
        val seasons = ArrayList(remaining.map { it.temporada })

        val intent = Intent(applicationContext, PlayContentActivity::class.java).apply {
            putExtra("video", url_video)
            putExtra("movieId", movieIdGlobal)
            putExtra("capId", cap)
            putStringArrayListExtra("playlist_urls", urls)
            putStringArrayListExtra("playlist_caps", caps)
            putStringArrayListExtra("playlist_ep_names", names)
            putStringArrayListExtra("playlist_seasons", seasons)
            putExtra("start_index", 0)
            putExtra("poster", activityDetailsBinding.thumbnailA)
            putExtra("series_title", activityDetailsBinding.title)
        }
        startActivity(intent)
    }

    /**
     * Shows the chosen season's episodes, or an empty list if none are cached. The resume episode
     * is focused only when the chosen season is the resume season.
     */
    override fun onSessionListener(idSession: String) {
        listEpisodes(
            episodesBySession[idSession].orEmpty(),
            if (idSession == lastSessionId) lastEpisodeId else ""
        )
    }

}
