/*
 * Plays a movie, a live channel or a list of series episodes full screen with ExoPlayer and the
 * activity's own on-screen controls. onCreate reads the intent into the parallel lists urls, caps,
 * epNames and seasons, indexed by currentIndex. It then builds the HTTP and cache data sources,
 * creates the player, wires the controls and starts the chosen entry at its saved position.
 * playEntry is the only place an entry is loaded; playNext and the end-of-entry listener move
 * through the list after saving the old position. Positions are written to
 * MoviesSeriesApp.saveTimer on pause, on stop and on episode change, while a 500 ms main-thread
 * loop refreshes the time bar and a broadcast receiver keeps the clock current.
 */
package com.dalvodor.moviesseries.activities

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.TimeBar
import com.dalvodor.moviesseries.MoviesSeriesApp
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.databinding.ActivityPlayContentBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class PlayContentActivity : Hilt_PlayContentActivity() {

    private lateinit var binding: ActivityPlayContentBinding
    /**
     * Built in initPlayer; updateProgress and savePosition check ::player.isInitialized before
     * touching it.
     */
    private lateinit var player: ExoPlayer

    private var isLive = false
    /**
     * When true, the starting entry plays from 0 instead of its saved position; later entries in
     * the list still resume.
     */
    private var replay = false
    /**
     * An empty movieId turns off both loading and saving of positions.
     */
    private var movieId = ""
    private var movieTitle = ""

    // A single video without a playlist is played as a one-entry list.
    private val urls = mutableListOf<String>()
    /**
     * Parallel to urls by index but may be shorter; getOrNull turns a missing cap into an empty
     * string.
     */
    private val caps = mutableListOf<String>()
    /**
     * Episode names and seasons follow the same index and may also be shorter; a missing value
     * hides its label.
     */
    private val epNames = mutableListOf<String>()
    private val seasons = mutableListOf<String>()
    private var currentIndex = 0
    /**
     * Decided once in onCreate from the starting entry's cap, then applied to the position key of
     * every entry.
     */
    private var isSeries = false

    /**
     * Both factories are built in setupDataSources before any media source exists;
     * buildMediaSource picks one per stream type.
     */
    private lateinit var httpFactory: DefaultHttpDataSource.Factory
    private lateinit var cacheFactory: CacheDataSource.Factory

    private val mainHandler = Handler(Looper.getMainLooper())
    private val progressIntervalMs = 500L
    /**
     * Each run reposts itself, so progress refreshes every 500 ms on the main thread from onCreate
     * until onDestroy removes it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            mainHandler.postDelayed(this, progressIntervalMs)
        }
    }

    /**
     * Non-null only while the receiver is registered; registerTimeReceiver and
     * unregisterTimeReceiver keep it that way.
     */
    private var timeReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isLive = intent.getBooleanExtra("is_live", false)
        // Only the replay button sends "replay"; its value is not read.
        replay = intent.hasExtra("replay")
        movieId = intent.getStringExtra("movieId").orEmpty()
        // movie_title wins when present; otherwise series_title is used, and the title is empty
        // when neither exists.
        movieTitle = intent.getStringExtra("movie_title")
            ?: intent.getStringExtra("series_title").orEmpty()

        val video = intent.getStringExtra("video").orEmpty()
        val playlistUrls = intent.getStringArrayListExtra("playlist_urls")
        if (!playlistUrls.isNullOrEmpty()) {
            urls.addAll(playlistUrls)
            caps.addAll(intent.getStringArrayListExtra("playlist_caps").orEmpty())
            epNames.addAll(intent.getStringArrayListExtra("playlist_ep_names").orEmpty())
            seasons.addAll(intent.getStringArrayListExtra("playlist_seasons").orEmpty())
            // urls is non-empty here, so lastIndex is at least 0 and the clamp is valid: with 3
            // urls, start_index 7 becomes 2 and -1 becomes 0.
            currentIndex = intent.getIntExtra("start_index", 0).coerceIn(0, urls.lastIndex)
        } else {
            urls.add(video)
            caps.add(intent.getStringExtra("capId").orEmpty())
        }
        // Episodes carry a cap id; movies and live channels do not.
        isSeries = caps.getOrNull(currentIndex).orEmpty().isNotEmpty()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_content)
        binding.poster = intent.getStringExtra("poster")
        // The poster and spinner show until the player listener hides them, on playback start and
        // on leaving buffering.
        binding.ivPoster.visibility = View.VISIBLE
        binding.loading.visibility = View.VISIBLE
        binding.noSignal.visibility = View.GONE
        binding.txtTopTitle.text = movieTitle

        // Live has no position to follow and nothing to move on to.
        if (isLive) {
            binding.txtTime.visibility = View.GONE
            binding.timeBar.visibility = View.GONE
            binding.txtDuration.visibility = View.GONE
            binding.btnNextEpisode.visibility = View.GONE
        }

        // Sets the clock now, since the receiver only updates it on the next minute tick or time
        // change.
        updateClock()
        registerTimeReceiver()

        // Order matters: playEntry needs the data source factories and the player, and the control
        // handlers call into the player.
        setupDataSources()
        initPlayer()
        setupControls()

        // replay forces 0; otherwise the entry resumes from the Int stored by savePosition, or
        // from 0 when none is stored.
        playEntry(currentIndex, if (replay) 0L else savedPositionFor(currentIndex))
        mainHandler.post(progressRunnable)
    }

    private fun setupDataSources() {
        // Allows redirects between http and https, waits up to 15 s to connect and up to 45 s for
        // a read.
        httpFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .setConnectTimeoutMs(15_000)
            .setReadTimeoutMs(45_000)

        // On-demand items read through the shared media cache, filling it from the network.
        cacheFactory = CacheDataSource.Factory()
            .setCache(MoviesSeriesApp.exoCache)
            .setUpstreamDataSourceFactory(httpFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    private fun initPlayer() {
        player = ExoPlayer.Builder(this).build()

        binding.playerView.player = player
        // The built-in controller is off; this activity's own buttons and time bar drive playback.
        binding.playerView.useController = false
        binding.playerView.keepScreenOn = true

        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // The spinner follows the buffering state only; any other state hides it.
                binding.loading.visibility =
                    if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                if (state == Player.STATE_READY) {
                    binding.noSignal.visibility = View.GONE
                    // Refreshes at once instead of waiting up to 500 ms for the next tick, so the
                    // duration shows as soon as it is known.
                    updateProgress()
                }
                // The end of an entry moves on to the next one when there is one.
                if (state == Player.STATE_ENDED && hasNext()) {
                    playNext()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // The poster stays until playback starts.
                if (isPlaying) binding.ivPoster.visibility = View.GONE
                // The label follows isPlaying, so the buttons and the media keys all keep it
                // current.
                binding.btnPlayPause.text = if (isPlaying) "Pausa" else "Reproducir"
            }

            override fun onPlayerError(error: PlaybackException) {
                binding.loading.visibility = View.GONE
                // No retry is made here; the no-signal view stays until the next READY state or
                // playEntry call.
                binding.noSignal.visibility = View.VISIBLE
            }
        })
    }

    private fun setupControls() {
        binding.btnPlayPause.setOnClickListener { togglePlayPause() }
        binding.btnOptions.setOnClickListener { showTrackOptions() }
        // Does nothing on the last entry or for live, where the button is also hidden.
        binding.btnNextEpisode.setOnClickListener { if (hasNext()) playNext() }

        // The time bar moves by D-pad or touch; the player seeks where the scrub stops.
        binding.timeBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                // During a scrub the label shows the scrub position, though the 500 ms refresh may
                // overwrite it with the player position.
                binding.txtTime.text = formatTime(position)
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                binding.txtTime.text = formatTime(position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                // A cancelled scrub does not seek, so the next refresh moves the bar and the label
                // back to the player position.
                if (!canceled) player.seekTo(position)
            }
        })

        // Gives D-pad navigation a starting point.
        binding.btnPlayPause.requestFocus()
    }

    private fun buildMediaSource(url: String): MediaSource {
        // Live streams go straight to the network; on-demand items go through the cache.
        val factory: DataSource.Factory = if (isLive) httpFactory else cacheFactory
        val item = MediaItem.fromUri(url)
        // HLS is detected by a case-insensitive ".m3u8" anywhere in the URL, so "a/list.M3U8?t=1"
        // plays as HLS and everything else, blank URLs included, plays as progressive.
        return if (isHlsUrl(url)) {
            // Chunkless preparation lets the HLS source prepare from playlist information alone
            // when that is enough, without first loading segments.
            HlsMediaSource.Factory(factory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(item)
        } else {
            ProgressiveMediaSource.Factory(factory).createMediaSource(item)
        }
    }

    private fun playEntry(index: Int, startPositionMs: Long) {
        // Set first so that hasNext below, and positionKey when savePosition runs later, see the
        // new entry.
        currentIndex = index
        binding.noSignal.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE

        val season = seasons.getOrNull(index).orEmpty()
        val episode = epNames.getOrNull(index).orEmpty()
        // Season "2" shows "Temporada: 2"; an empty season hides the label.
        binding.txtTopSeason.text = if (season.isNotEmpty()) "Temporada: $season" else ""
        binding.txtTopSeason.visibility = if (season.isNotEmpty()) View.VISIBLE else View.GONE
        binding.txtTopEpisode.text = episode
        binding.txtTopEpisode.visibility = if (episode.isNotEmpty()) View.VISIBLE else View.GONE
        // For live, the next button stays hidden as onCreate set it.
        if (!isLive) {
            binding.btnNextEpisode.visibility = if (hasNext()) View.VISIBLE else View.GONE
        }

        // Negative start positions are clamped to 0; setMediaSource replaces whatever was loaded
        // before.
        player.setMediaSource(buildMediaSource(urls[index]), startPositionMs.coerceAtLeast(0L))
        player.prepare()
        // Playback starts automatically once preparation completes.
        player.playWhenReady = true
    }

    /**
     * A one-entry list has lastIndex 0, so it never has a next entry.
     */
    private fun hasNext(): Boolean = !isLive && currentIndex < urls.lastIndex

    private fun playNext() {
        // The finished entry keeps its place before the next one starts from its own saved point.
        savePosition()
        // Callers check hasNext first, so next stays within urls.
        val next = currentIndex + 1
        playEntry(next, savedPositionFor(next))
    }

    private fun togglePlayPause() {
        if (player.isPlaying) {
            player.pause()
        } else {
            // A finished entry starts over when played again.
            if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
            player.play()
        }
    }

    /**
     * labels and actions are filled in step, so the dialog's item index which selects the matching
     * action.
     */
    private fun showTrackOptions() {
        val labels = mutableListOf<String>()
        val actions = mutableListOf<() -> Unit>()
        var hasText = false

        for (group in player.currentTracks.groups) {
            val type = group.type
            // Only audio and text groups are offered; video and other track types are skipped.
            if (type != C.TRACK_TYPE_AUDIO && type != C.TRACK_TYPE_TEXT) continue
            if (type == C.TRACK_TYPE_TEXT) hasText = true
            for (i in 0 until group.length) {
                if (!group.isTrackSupported(i)) continue
                val format = group.getTrackFormat(i)
                // The name falls back from label to the language's display name to a 1-based
                // number, so a third track with neither shows "Pista 3".
                val name = format.label ?: format.language?.let { Locale(it).displayLanguage }
                    ?: "Pista ${i + 1}"
                val prefix = if (type == C.TRACK_TYPE_AUDIO) "Audio" else "Subtítulos"
                // Currently selected tracks get a check mark.
                val selected = if (group.isTrackSelected(i)) " ✓" else ""
                labels.add("$prefix: $name$selected")
                // Each action captures its own group and its own track index i.
                val trackGroup: TrackGroup = group.mediaTrackGroup
                actions.add {
                    // Clears any text disabling left by the off option, then overrides this track
                    // type to the chosen track.
                    player.trackSelectionParameters = player.trackSelectionParameters
                        .buildUpon()
                        .setTrackTypeDisabled(type, false)
                        .setOverrideForType(TrackSelectionOverride(trackGroup, i))
                        .build()
                }
            }
        }
        // The off option appears only when at least one text group exists, and it is always the
        // last item.
        if (hasText) {
            labels.add("Subtítulos: desactivados")
            actions.add {
                player.trackSelectionParameters = player.trackSelectionParameters
                    .buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                    .build()
            }
        }

        // With no audio or text tracks to offer, a toast replaces the dialog.
        if (labels.isEmpty()) {
            Toast.makeText(this, "No hay pistas de audio o subtítulos", Toast.LENGTH_SHORT).show()
            return
        }

        AlertDialog.Builder(this)
            .setTitle("Opciones")
            .setItems(labels.toTypedArray()) { _, which -> actions[which]() }
            .setNegativeButton("Cancelar") { _, _ -> }
            .show()
    }

    private fun updateProgress() {
        // Skipped for live, where the time widgets are hidden, and before initPlayer has created
        // the player.
        if (isLive || !::player.isInitialized) return
        val duration = player.duration
        val position = player.currentPosition
        binding.txtTime.text = formatTime(position)
        // C.TIME_UNSET means the duration is unknown; the previous duration label and bar length
        // stay as they were.
        if (duration != C.TIME_UNSET) {
            binding.txtDuration.text = formatTime(duration)
            binding.timeBar.setDuration(duration)
        }
        binding.timeBar.setPosition(position)
        binding.timeBar.setBufferedPosition(player.bufferedPosition)
    }

    private fun formatTime(ms: Long): String {
        // Negative input counts as 0. For example, 3,725,000 ms is 3725 s and shows 1:02:05, while
        // 65,000 ms shows 01:05.
        val totalSeconds = (ms.coerceAtLeast(0L)) / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            // Locale.ROOT keeps the digit formatting the same whatever the device locale.
            String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.ROOT, "%02d:%02d", minutes, seconds)
        }
    }

    // ==== Resume ====

    /**
     * Movies use "video_position_<movieId>", episodes "video_position_<movieId><capId>", stored as
     * Int milliseconds because ShowDetailsActivity reads them with getInt.
     */
    private fun positionKey(index: Int): String {
        // movieId "12" with cap "7" gives "video_position_127"; a movie's key has no cap part.
        val cap = if (isSeries) caps.getOrNull(index).orEmpty() else ""
        return "video_position_$movieId$cap"
    }

    private fun savedPositionFor(index: Int): Long {
        // Live or a missing movieId always resumes from 0, and a missing key also gives 0.
        if (isLive || movieId.isEmpty()) return 0L
        return MoviesSeriesApp.saveTimer.getInt(positionKey(index), 0).toLong()
    }

    private fun savePosition() {
        if (isLive || movieId.isEmpty() || !::player.isInitialized) return
        val editor = MoviesSeriesApp.saveTimer.edit()
            .putInt(positionKey(currentIndex), player.currentPosition.toInt())
        if (isSeries) {
            // Series also record the cap of the entry being saved as their last episode.
            editor.putString("last_episode_$movieId", caps.getOrNull(currentIndex).orEmpty())
        }
        // apply writes asynchronously, so lifecycle callbacks do not wait on storage.
        editor.apply()
    }

    private fun isHlsUrl(url: String): Boolean = url.isNotBlank() && url.lowercase(Locale.ROOT).contains(".m3u8")

    // ==== Clock ====

    private fun updateClock() {
        // Hours and minutes on a 24-hour clock.
        val now = DateFormat.format("HH:mm", System.currentTimeMillis()).toString()
        binding.txtClock.text = now
    }

    private fun registerTimeReceiver() {
        // Prevents a second registration of the receiver.
        if (timeReceiver != null) return
        timeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { updateClock() }
        }
        registerReceiver(timeReceiver, IntentFilter().apply {
            // TIME_TICK arrives each minute; time and time zone changes update the clock at once.
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        })
    }

    private fun unregisterTimeReceiver() {
        // Any failure while unregistering is swallowed so onDestroy continues, and the field is
        // cleared either way.
        try { timeReceiver?.let { r -> unregisterReceiver(r) } } catch (_: Throwable) {}
        timeReceiver = null
    }

    // ==== Keys ====

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events of the four media keys are consumed; key-ups and all other keys go
        // to normal dispatch, which lets the D-pad move focus.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    togglePlayPause(); return true
                }
                KeyEvent.KEYCODE_MEDIA_PLAY -> {
                    player.play(); return true
                }
                KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                    player.pause(); return true
                }
                KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    // Media Next is consumed even when there is no next entry, so it never reaches
                    // other handlers.
                    if (hasNext()) playNext()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        super.onPause()
        // Saved before pausing, so the stored point is where playback was left.
        savePosition()
        player.pause()
    }

    override fun onStop() {
        super.onStop()
        // Saved again on stop, recording any position change since onPause.
        savePosition()
    }

    override fun onDestroy() {
        // Stops the refresh loop first so it cannot query the player after release.
        mainHandler.removeCallbacks(progressRunnable)
        unregisterTimeReceiver()
        // Release errors are swallowed so super.onDestroy still runs.
        try { player.release() } catch (_: Throwable) {}
        super.onDestroy()
    }
}
