/*
 * Runs a live-TV screen with a category list and a channel list beside a full-screen ExoPlayer
 * that plays the chosen stream. Categories come from MostPopularMovieViewModel. The first load
 * plays an intent favorite if it matches, otherwise the first category's channels, where an intent
 * URL can replace the first channel. Later clicks from the two adapters go through
 * onCatLiveClicked and onChannelClicked to playUrl, which waits for 12 s of buffer before playing.
 * For .m3u8 streams, errors, idle states and stalls feed recovery paths that share lastTunedUrl
 * and the main-thread handler: a quick rebuild, up to 10 backoff reconnects, then periodic retries
 * for up to one hour. A 7 s countdown hides the menu, while TV keys and mobile taps, touches and
 * scrolls bring it back or keep it up.
 */
package com.dalvodor.moviesseries.activities

import android.app.UiModeManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.format.DateFormat
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.adapters.CategoriesLiveAdapter
import com.dalvodor.moviesseries.adapters.ChannelsAdapter
import com.dalvodor.moviesseries.databinding.ActivityCategoriesLiveBinding
import com.dalvodor.moviesseries.listeners.CatLiveListener
import com.dalvodor.moviesseries.listeners.ChannelListener
import com.dalvodor.moviesseries.models.CategoriesModel
import com.dalvodor.moviesseries.models.MoviesList
import com.dalvodor.moviesseries.viewModels.MostPopularMovieViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * Owns the player, both list adapters and all retry state, and receives category and channel
 * clicks through CatLiveListener and ChannelListener. The Runnables it posts go to the main
 * looper.
 */
@AndroidEntryPoint
class CategoriesLiveActivity : Hilt_CategoriesLiveActivity(), CatLiveListener, ChannelListener {

    private lateinit var binding: ActivityCategoriesLiveBinding
    /**
     * Supplies the categories LiveData and the live-activity report used below.
     */
    private val viewModel: MostPopularMovieViewModel by viewModels()

    /**
     * Categories in load order. The list is appended on each response and shared by reference with
     * catsAdapter, so every change needs the matching notify call.
     */
    private val catList = mutableListOf<CategoriesModel>()
    /**
     * Channels of the selected category. It is shared by reference with channelAdapter and
     * replaced whole on each category change, and lastChannelPos indexes into it.
     */
    private val liveList = mutableListOf<MoviesList>()

    private lateinit var channelAdapter: ChannelsAdapter
    private lateinit var catsAdapter: CategoriesLiveAdapter

    /**
     * Sent with the categories request and handed to ChannelsAdapter.
     */
    private var api_key = ""
    /**
     * Optional stream URL from the intent. onCatLiveClicked plays it in place of the first channel
     * once, then empties it.
     */
    private var channel = ""
    /**
     * Favorite target from the intent. A channel matches by id or by URL, and a blank field never
     * matches. The title is used when the matched channel's own title is blank.
     */
    private var favoriteLiveId = ""
    private var favoriteLiveUrl = ""
    private var favoriteLiveTitle = ""
    /**
     * Mirrors whether contentCates is shown. Only setMenuHidden flips it, and the key, back, click
     * and timer handling all branch on it.
     */
    private var isMenuVisible = true

    private var currentPage = 1
    private var totalAvailablePages = 1

    /**
     * True for a television UI mode. When no UiModeManager is returned, the comparison is false,
     * so the device counts as mobile. TV uses focus and the D-pad; mobile uses selectForMobile and
     * the touch guards.
     */
    private val isTv: Boolean by lazy {
        val uiManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        uiManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * Sent as User-Agent both by the OkHttp interceptors and by the OkHttpDataSource factories.
     */
    private val USER_AGENT = "InnovaTVNativa/1.0"
    private val DEFAULT_HEADERS = mapOf("Accept-Encoding" to "identity")
    private val ADD_ICY_METADATA = true
    /**
     * When true, an SSL handshake failure on an HLS stream makes later rebuilds of that channel
     * use httpInsecureFactory.
     */
    private val ALLOW_INSECURE_SSL = true

    /**
     * Menu auto-hide countdown. resetTimer creates it and pauseMenuAutoHideForMobile cancels it.
     */
    private var timer: CountDownTimer? = null

    private lateinit var loadControl: LoadControl
    /**
     * Kept as a field so allowQualityRampUp can loosen its parameters after playback starts.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * Milliseconds that must be buffered ahead of the play head before maybeStartAfterBuffered
     * sets playWhenReady. It equals the 12 000 ms start threshold given to the load control.
     */
    private val autoStartThresholdMs = 12_000
    /**
     * Set by every tune or rebuild and cleared once playback starts. Several polls of
     * maybeStartAfterBuffered can be queued at once; after the first starts playback, the rest
     * return at once.
     */
    private var pendingAutoPlay = false

    /**
     * Handler for the reconnect, long-recovery and health-check Runnables. Their removeCallbacks
     * calls work only because the posts go through this same handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Counter for the short backoff. scheduleReconnect raises it up to maxReconnectAttempts, and
     * the API 22 decoder branch also uses it. READY, a started playback or a new tune set it back
     * to 0.
     */
    private var reconnectAttempts = 0
    private val maxReconnectAttempts = 10
    /**
     * Holds the one pending short reconnect, so a newer schedule or onStop can remove it before it
     * runs.
     */
    private var reconnectionRunnable: Runnable? = null

    /**
     * One hour in milliseconds (60 × 60 × 1000 = 3 600 000), measured from longRecoverStartMs in
     * wall-clock time.
     */
    private val LONG_RECOVER_WINDOW_MS = 60 * 60 * 1000L
    private var inLongRecoverMode = false
    private var longRecoverStartMs = 0L
    private var longRecoverRunnable: Runnable? = null
    /**
     * Delay before the next long-recovery tick. It starts at 30 s and grows by 15 s per tick up to
     * longRecoverMaxIntervalMs: 30, 45, 60, 75, 90, 105, 120, 120… seconds.
     */
    private var longRecoverIntervalMs = 30_000L
    private val longRecoverMaxIntervalMs = 120_000L
    /**
     * Counts long-recovery ticks. Every third tick re-selects the channel instead of rebuilding
     * the source.
     */
    private var longRecoverCycles = 0

    /**
     * Idle time before the menu hides. resetTimer restarts this countdown on clicks, key presses
     * and when a mobile touch or scroll ends.
     */
    private val menuAutoHideDelayMs = 7000L

    // DataSources
    private lateinit var httpSecureFactory: OkHttpDataSource.Factory
    /**
     * Same settings as the secure factory, but its client uses the socket factory from
     * createUnsafeSslSocketFactory. buildMediaSourceForUrl picks it for HLS while
     * usingInsecureLiveUpstream is set.
     */
    private lateinit var httpInsecureFactory: OkHttpDataSource.Factory
    /**
     * Used for non-HLS URLs and as the player's default media source factory. It reads through
     * httpSecureFactory.
     */
    private lateinit var defaultMediaSourceFactory: DefaultMediaSourceFactory

    /**
     * Cleared by each playUrl and set by onPlayerError after a handshake failure. The choice
     * therefore applies only to rebuilds of the current channel.
     */
    private var usingInsecureLiveUpstream = false

    /**
     * An anonymous subclass with no overrides, so it behaves as the default retry policy. It is
     * attached to every source built here.
     */
    private val loadErrorPolicy = object : DefaultLoadErrorHandlingPolicy() {}

    /**
     * Resolved once by reflection: true when either FFmpeg video renderer class loads, false when
     * both throw. LegacyFriendlyRenderersFactory consumes it.
     */
    private val hasFfmpegVideoRenderer: Boolean by lazy {
        listOf(
            "org.jellyfin.media3.decoder.ffmpeg.FfmpegVideoRenderer",
            "org.jellyfin.media3.decoder.FfmpegVideoRenderer",
        ).any { name ->
            try {
                Class.forName(name)
                true
            } catch (_: Throwable) {
                false
            }
        }
    }

    /**
     * Indices of the selected category and channel. They are re-applied to the adapters and scroll
     * positions when the menu reappears, the configuration changes or a favorite is restored.
     */
    private var lastCategoryPos = 0
    private var lastChannelPos = 0
    /**
     * The order below matters. The data sources must exist before initPlayer hands
     * defaultMediaSourceFactory to the builder. The player must exist before
     * doInitializationCategories, because its first categories response can already call playUrl.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so later checks on these fields can use isEmpty
        // or isBlank.
        api_key = intent.getStringExtra("api") ?: ""
        channel = intent.getStringExtra("channel") ?: ""
        favoriteLiveId = intent.getStringExtra("favorite_live_id").orEmpty()
        favoriteLiveUrl = intent.getStringExtra("favorite_live_url").orEmpty()
        favoriteLiveTitle = intent.getStringExtra("favorite_live_title").orEmpty()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_categories_live)

        updateClock()
        registerTimeReceiver()

        // Passing the current visibility toggles the menu: a shown menu hides and a hidden one
        // appears.
        binding.menu.setOnClickListener { setMenuHidden(isMenuVisible) }
        // On mobile with the menu hidden, a tap on the video reopens the menu and restores both
        // highlighted rows. On TV, dispatchKeyEvent handles this through the D-pad.
        binding.videoView.setOnClickListener {
            if (!isTv && !isMenuVisible) {
                setMenuHidden(false)
                channelAdapter.selectForMobile(lastChannelPos)
                catsAdapter.selectForMobile(lastCategoryPos)
            }
        }

        setupDataSources()
        initPlayer()
        doInitializationCategories()
        setupMobileMenuVisibilityGuards()
    }

    /**
     * On mobile, waits for the new layout pass, then re-attaches the player to the view, reapplies
     * the menu state and scrolls both lists back to the saved rows. On TV it returns early.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isTv) return

        binding.root.post {
            // The try covers the lateinit player. Any throw is dropped, and the layout requests
            // still run.
            try { binding.videoView.player = player } catch (_: Throwable) {}
            binding.videoView.requestLayout()
            binding.root.requestLayout()

            if (isMenuVisible) {
                binding.contentCates.visibility = View.VISIBLE
                binding.txtClock.visibility = View.VISIBLE
                channelAdapter.selectForMobile(lastChannelPos)
                catsAdapter.selectForMobile(lastCategoryPos)
                resumeMenuAutoHideForMobile()
            } else {
                binding.contentCates.visibility = View.INVISIBLE
                binding.txtClock.visibility = View.GONE
            }

            (binding.CategoriesRecycleView.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(lastCategoryPos.coerceAtLeast(0), 0)
            (binding.ChannelsRecycleView.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(lastChannelPos.coerceAtLeast(0), 0)
        }
    }

    private fun setupDataSources() {
        // Headers sent with every live request. DEFAULT_HEADERS and the explicit put both set
        // Accept-Encoding to identity, and the map keeps one value per key.
        val uaHeaders = buildMap {
            putAll(DEFAULT_HEADERS)
            put("User-Agent", USER_AGENT)
            if (ADD_ICY_METADATA) put("Icy-MetaData", "1")
            put("Accept-Encoding", "identity")
        }

        // Uses HTTP/1.1 only, with 15 s connect and 45 s read timeouts, and follows redirects
        // across http and https. CLEARTEXT is among the specs, so plain http stream URLs can
        // connect.
        val secureClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .dns(Dns.SYSTEM)
            .protocols(listOf(Protocol.HTTP_1_1))
            .connectionSpecs(listOf(
                ConnectionSpec.MODERN_TLS,
                ConnectionSpec.COMPATIBLE_TLS,
                ConnectionSpec.CLEARTEXT
            ))
            // Fuerza las cabeceras en cada petición de red
            .addNetworkInterceptor(Interceptor { chain ->
                val request = chain.request().newBuilder().apply {
                    // header() replaces any existing value. As a network interceptor, it stamps
                    // these headers onto each network request, redirects included, over whatever
                    // the data source set.
                    uaHeaders.forEach { (key, value) -> header(key, value) }
                }.build()
                chain.proceed(request)
            })
            .build()

        // Returns the socket factory and its trust manager together, because OkHttp's
        // sslSocketFactory call takes both.
        val (sslFactory, x509) = createUnsafeSslSocketFactory()
        val insecureClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .sslSocketFactory(sslFactory, x509)
            .dns(Dns.SYSTEM)
            .protocols(listOf(Protocol.HTTP_1_1))
            .connectionSpecs(listOf(
                ConnectionSpec.MODERN_TLS,
                ConnectionSpec.COMPATIBLE_TLS,
                ConnectionSpec.CLEARTEXT
            ))
            .addNetworkInterceptor(Interceptor { chain ->
                val request = chain.request().newBuilder().apply {
                    uaHeaders.forEach { (key, value) -> header(key, value) }
                }.build()
                chain.proceed(request)
            })
            .build()

        // The User-Agent and the same header map are also set at the data-source level, so they
        // are part of the request before the interceptors run.
        httpSecureFactory = OkHttpDataSource.Factory(secureClient)
            .setUserAgent(USER_AGENT)
            .setDefaultRequestProperties(uaHeaders)

        httpInsecureFactory = OkHttpDataSource.Factory(insecureClient)
            .setUserAgent(USER_AGENT)
            .setDefaultRequestProperties(uaHeaders)

        // Shared default factory that reads through the secure client with the common load-error
        // policy.
        defaultMediaSourceFactory = DefaultMediaSourceFactory(httpSecureFactory)
            .setLoadErrorHandlingPolicy(loadErrorPolicy)
    }

    /**
     * Initializes the platform's default TrustManagerFactory with a null KeyStore and takes its
     * first X509TrustManager. It builds a TLS SSLContext around that manager and returns the
     * context's socket factory paired with the manager.
     */
    private fun createUnsafeSslSocketFactory(): Pair<SSLSocketFactory, X509TrustManager> {
        // Solo se usa como respaldo en LIVE tras un fallo de handshake SSL
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        // first() throws if the factory yields no X509TrustManager. That exception would propagate
        // out of setupDataSources during onCreate.
        val defaultTrustManager = tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(defaultTrustManager), SecureRandom())
        val ssl = sslContext.socketFactory
        return ssl to defaultTrustManager
    }

    private lateinit var player: ExoPlayer

    private fun initPlayer() {
        // Buffers at least 35 s and at most 120 s. Playback may start after 12 s, or after 15 s
        // following a rebuffer. The allocator uses 16 KB segments and there is no back buffer.
        // Because time does not take priority over size, reaching the 32 MB byte target can stop
        // loading before the time limits are met.
        loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16 * 1024))
            .setBufferDurationsMs(35_000, 120_000, 12_000, 15_000)
            .setTargetBufferBytes(32 * 1024 * 1024) // 32MB
            .setPrioritizeTimeOverSizeThresholds(false)
            .setBackBuffer(0, false)
            .build()

        // Each newly built player starts on the lowest bitrate, at SD size at most.
        // allowQualityRampUp lifts both limits 8 s after playback begins, and only a new
        // initPlayer sets them again.
        trackSelector = DefaultTrackSelector(this).apply {
            parameters = buildUponParameters()
                .setForceLowestBitrate(true)
                .setMaxVideoSizeSd()
                .build()
        }

        // Fallback speed range and gain for live sync. Items from buildLiveMediaItem carry their
        // own 0.98–1.002 range, which takes precedence over these fallbacks.
        val liveSpeedControl = DefaultLivePlaybackSpeedControl.Builder()
            .setFallbackMinPlaybackSpeed(0.97f)
            .setFallbackMaxPlaybackSpeed(1.003f)
            .setProportionalControlFactor(0.06f)
            .build()

        // API 22 and below use the subclass that can put an FFmpeg video renderer first; newer
        // levels use the stock factory. Both allow decoder fallback and prefer extension
        // renderers.
        val renderersFactory: RenderersFactory = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            LegacyFriendlyRenderersFactory(this, hasFfmpegVideoRenderer)
                .setEnableDecoderFallback(true)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        } else {
            DefaultRenderersFactory(this)
                .setEnableDecoderFallback(true)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        }

        player = ExoPlayer.Builder(this, renderersFactory)
            .setMediaSourceFactory(defaultMediaSourceFactory)
            .setLoadControl(loadControl)
            .setLivePlaybackSpeedControl(liveSpeedControl)
            .setTrackSelector(trackSelector)
            .build()

        // Seeks, including the jumps to the default live position, land on the nearest sync frame.
        player.setSeekParameters(SeekParameters.CLOSEST_SYNC)

        // Looks the view up by id. It is the same videoView that onConfigurationChanged
        // re-attaches through binding.
        val view = findViewById<PlayerView>(R.id.videoView)
        view.player = player
        view.useController = false
        view.keepScreenOn = true
        view.requestFocus()

        // Ties player states to the retry logic. A listener is added to each player built,
        // including the one rebuilt in onRestart.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // When a start is pending, READY lets the poll check at once instead of waiting
                // for its next 250 ms tick.
                if (pendingAutoPlay && state == Player.STATE_READY) {
                    maybeStartAfterBuffered()
                }
                // Reaching READY ends every recovery path: the short backoff, long recovery and
                // the health-check loop are all cleared.
                if (state == Player.STATE_READY) {
                    binding.noSignal.visibility = View.GONE
                    resetReconnectState()
                    stopLiveHealthCheck()
                }
                // Buffering on an HLS stream starts the 2.5 s health loop. scheduleLiveHealthCheck
                // returns at once when a loop is already pending.
                if (state == Player.STATE_BUFFERING) {
                    if (lastIsHls) scheduleLiveHealthCheck()
                }
                if (state == Player.STATE_IDLE) {
                    // An error's IDLE is left to onPlayerError, which retries with the backoff.
                    if (lastIsHls && player.playerError == null) recoverLiveQuick("STATE_IDLE")
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // The no-signal overlay stays up until READY, a tune, a rebuild that hides it, or
                // a started playback.
                binding.noSignal.visibility = View.VISIBLE
                // En live, si sales "detrás del live window", salta al punto vivo y reintenta
                if (lastIsHls && error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                    recoverBehindLiveWindow()
                    return
                }

                // Only records the choice. The next source rebuild for this channel reads the flag
                // and picks httpInsecureFactory.
                if (lastIsHls && hasSslHandshake(error) && ALLOW_INSECURE_SSL) {
                    usingInsecureLiveUpstream = true
                }

                // A cause without an HTTP status yields null, which is not in the list, so no
                // toast appears. The toast is only a notice and does not stop the reconnect below.
                val code = (error.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode
                if (code in listOf(400, 401, 403, 404, 410, 451)) {
                    Toast.makeText(
                        this@CategoriesLiveActivity,
                        "Canal temporalmente no disponible ($code). Reintentando…",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // On API 22 and lower, a decoder failure rebuilds the current source once: it
                // counts as a reconnect attempt, so a repeat before playback rebuilds nothing. If
                // nothing is playing 1.2 s later, a message explains that the codec is
                // unsupported. The return skips the reconnect schedule.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 &&
                    (error.message?.contains("NO_EXCEEDS_CAPABILITIES", ignoreCase = true) == true ||
                            error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED)
                ) {
                    if (reconnectAttempts++ > 0) return
                    quickRebuildCurrent()
                    binding.root.postDelayed({
                        if (!player.isPlaying) {
                            Toast.makeText(
                                this@CategoriesLiveActivity,
                                "Este dispositivo (API 22) no soporta el códec de este canal.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }, 1200)
                    return
                }

                // Errors on non-HLS streams schedule nothing, so the overlay stays until the user
                // tunes again.
                if (lastIsHls) scheduleReconnect(false)
            }
        })
    }

    /**
     * Sets the live window: aim 40 s behind the live edge, stay between 30 s and 70 s, and nudge
     * speed between 0.98× and 1.002× to hold that.
     */
    private fun buildLiveMediaItem(url: String): MediaItem {
        val liveCfg = MediaItem.LiveConfiguration.Builder()
            .setTargetOffsetMs(40_000L)
            .setMinOffsetMs(30_000L)
            .setMaxOffsetMs(70_000L)
            .setMinPlaybackSpeed(0.98f)
            .setMaxPlaybackSpeed(1.002f)
            .build()

        // The MIME hint comes from a case-insensitive substring test. For example,
        // ".../live/INDEX.M3U8?token=x" becomes HLS and ".mpd" anywhere becomes DASH. Anything
        // else is left for the factory to infer.
        val mime = when {
            url.lowercase(Locale.ROOT).contains(".m3u8") -> MimeTypes.APPLICATION_M3U8
            url.lowercase(Locale.ROOT).contains(".mpd")  -> MimeTypes.APPLICATION_MPD
            else -> null
        }

        return MediaItem.Builder()
            .setUri(url)
            .apply { if (mime != null) setMimeType(mime) }
            .setLiveConfiguration(liveCfg)
            .build()
    }

    /**
     * HLS URLs get a new HlsMediaSource factory on each call, so the upstream choice is read at
     * build time. Chunkless preparation lets the source prepare from the playlist without loading
     * a media chunk first when the playlist declares its codecs.
     */
    private fun buildMediaSourceForUrl(url: String): MediaSource {
        return if (isHlsUrl(url)) {
            HlsMediaSource.Factory(if (usingInsecureLiveUpstream) httpInsecureFactory else httpSecureFactory)
                .setAllowChunklessPreparation(true)
                .setLoadErrorHandlingPolicy(loadErrorPolicy)
                .createMediaSource(buildLiveMediaItem(url))
        } else {
            // Other URLs, .mpd included, go through the shared default factory, whose upstream is
            // the secure client.
            defaultMediaSourceFactory
                .setLoadErrorHandlingPolicy(loadErrorPolicy)
                .createMediaSource(buildLiveMediaItem(url))
        }
    }

    private var liveHealthRunnable: Runnable? = null
    /**
     * The last tuned stream. Every rebuild path reads it, and onRestart tunes it again.
     */
    private var lastTunedUrl: String? = null
    private var lastTunedTitle: String? = null
    /**
     * True when the tuned URL contains ".m3u8". The health loop, reconnects, long recovery and the
     * listener's recovery branches do nothing when it is false.
     */
    private var lastIsHls = false
    /**
     * Uptime mark used by the stall test in the health loop.
     */
    private var lastLiveCheckMs = 0L

    /**
     * Starts one 2.5 s loop that reposts itself; the null test keeps a second loop from starting.
     * A tick recovers when the player is idle without an error, or has been buffering with under 1
     * s ahead for more than 5 s. Example with 0.4 s buffered from the start: ticks at 2.5 and 5.0
     * s are not over 5 000 ms, and the tick at 7.5 s rebuilds.
     */
    private fun scheduleLiveHealthCheck() {
        if (liveHealthRunnable != null || !lastIsHls) return
        liveHealthRunnable = object : Runnable {
            override fun run() {
                if (!lastIsHls) {
                    stopLiveHealthCheck(); return
                }
                val now = SystemClock.uptimeMillis()
                val state = player.playbackState
                val buffered = player.bufferedPosition
                val pos = player.currentPosition
                // Clamped at 0, so a position past the buffered point counts as an empty buffer.
                val bufferedAhead = (buffered - pos).coerceAtLeast(0)
                val stuck = (state == Player.STATE_BUFFERING && bufferedAhead < 1000 &&
                        (now - lastLiveCheckMs) > 5000)
                if ((state == Player.STATE_IDLE && player.playerError == null) || stuck) {
                    recoverLiveQuick(if (state == Player.STATE_IDLE) "STATE_IDLE" else "BUFFER_STALL")
                }
                // lastLiveCheckMs keeps the start of a starved buffer, so a stall is seen after 5 s.
                if (state != Player.STATE_BUFFERING || bufferedAhead >= 1000 || stuck) lastLiveCheckMs = now
                mainHandler.postDelayed(this, 2500)
            }
        }
        lastLiveCheckMs = SystemClock.uptimeMillis()
        mainHandler.postDelayed(liveHealthRunnable!!, 2500)
    }

    /**
     * Removes the pending tick and clears the handle, so scheduleLiveHealthCheck can start a new
     * loop later.
     */
    private fun stopLiveHealthCheck() {
        liveHealthRunnable?.let { mainHandler.removeCallbacks(it) }
        liveHealthRunnable = null
    }

    /**
     * Jumps to the default live position, rebuilds the source from lastTunedUrl and re-arms the
     * buffered start. With no tuned URL, only the seek happens. A throw midway is ignored, and the
     * next error or health tick tries again.
     */
    private fun recoverLiveQuick(reason: String) {
        try {
            player.seekToDefaultPosition()
            val url = lastTunedUrl ?: return
            val src = buildMediaSourceForUrl(url)
            player.stop()
            player.setMediaSource(src)
            pendingAutoPlay = true
            player.prepare()
            binding.root.postDelayed({ maybeStartAfterBuffered() }, 300)
            binding.noSignal.visibility = View.GONE
        } catch (_: Throwable) {}
    }

    /**
     * Walks the cause chain. An SSLHandshakeException at any depth, such as wrapped inside the
     * playback exception's I/O cause, returns true.
     */
    private fun hasSslHandshake(error: Throwable?): Boolean {
        var t = error
        while (t != null) {
            if (t is SSLHandshakeException) return true
            t = t.cause
        }
        return false
    }

    /**
     * Short reconnect with exponential backoff. Attempt n waits 500 × 2^(n−1) ms, capped at 10 s:
     * attempts 1–5 wait 0.5, 1, 2, 4 and 8 s, and attempts 6–10 wait 10 s. Immediate callers wait
     * 200 ms. After 10 attempts, control passes to long recovery.
     */
    private fun scheduleReconnect(immediate: Boolean) {
        if (!lastIsHls) return
        val url = lastTunedUrl ?: return

        // Keeps one short reconnect pending at a time; a newer error replaces the queued one. The
        // counter still advances with each call.
        reconnectionRunnable?.let { mainHandler.removeCallbacks(it) }

        // The counter is raised before the delay is computed, so the first call uses a shift of 0
        // and waits 500 ms.
        if (reconnectAttempts < maxReconnectAttempts) {
            reconnectAttempts++
            val delay = if (immediate) 200L else run {
                val base = 500L
                val max = 10_000L
                val exp = base * (1L shl (reconnectAttempts - 1))
                minOf(max, exp)
            }
            // Builds a new source, clears the playlist, prepares again and hands the start to the
            // buffered poll. Throws are ignored; the next error schedules again.
            val r = Runnable {
                Log.w("LiveReconnect", "Reintentando #$reconnectAttempts (delay=${delay}ms)")
                try {
                    val src = buildMediaSourceForUrl(url)
                    player.stop()
                    player.clearMediaItems()
                    player.setMediaSource(src)
                    pendingAutoPlay = true
                    player.prepare()
                    binding.root.postDelayed({ maybeStartAfterBuffered() }, 300)
                    binding.noSignal.visibility = View.GONE
                } catch (_: Throwable) {}
            }
            mainHandler.postDelayed(r, delay)
            reconnectionRunnable = r
            return
        }

        // Entering long recovery sets its start time and resets the interval and cycle count once.
        // Later calls while already in this mode only repost the tick.
        if (!inLongRecoverMode) {
            inLongRecoverMode = true
            longRecoverStartMs = System.currentTimeMillis()
            longRecoverIntervalMs = 30_000L
            longRecoverCycles = 0
            Toast.makeText(this, "Sin señal. Intentaré reconectar periódicamente por hasta 1 hora.", Toast.LENGTH_SHORT).show()
        }
        scheduleLongRecovery()
    }

    /**
     * Posts one long-recovery tick. Each tick checks the one-hour window from longRecoverStartMs.
     * It then rebuilds the source, or on every third cycle re-selects the channel, widens the
     * interval by 15 s and posts the next tick.
     */
    private fun scheduleLongRecovery() {
        stopLongRecoveryTick()
        // Stops with no message if the mode was cleared or the tuned stream is no longer HLS.
        if (!inLongRecoverMode || !lastIsHls) return

        val r = Runnable {
            val elapsed = System.currentTimeMillis() - longRecoverStartMs
            if (elapsed >= LONG_RECOVER_WINDOW_MS) {
                stopLongRecovery()
                Toast.makeText(this, "Se agotó la ventana de reconexión (1 hora).", Toast.LENGTH_LONG).show()
                return@Runnable
            }
            longRecoverCycles++
            try {
                // Re-selecting goes through onChannelClicked and playUrl, whose
                // resetReconnectState calls stopLongRecovery. The scheduleLongRecovery at the end
                // of this tick then returns early. The mode ends there, and a later failure starts
                // over at the short backoff.
                if (longRecoverCycles % 3 == 0) {
                    Log.w("LiveLongRecover", "Ciclo $longRecoverCycles: re-selección simulada del canal")
                    reselectCurrentChannelLikeUser()
                } else {
                    lastTunedUrl?.let { url ->
                        Log.w("LiveLongRecover", "Ciclo $longRecoverCycles: reintento periódico (intervalo=${longRecoverIntervalMs}ms)")
                        val src = buildMediaSourceForUrl(url)
                        player.stop()
                        player.clearMediaItems()
                        player.setMediaSource(src)
                        pendingAutoPlay = true
                        player.prepare()
                        binding.root.postDelayed({ maybeStartAfterBuffered() }, 300)
                        binding.noSignal.visibility = View.GONE
                    }
                }
            } catch (_: Throwable) { }
            longRecoverIntervalMs = minOf(longRecoverIntervalMs + 15_000L, longRecoverMaxIntervalMs)
            scheduleLongRecovery()
        }
        mainHandler.postDelayed(r, longRecoverIntervalMs)
        longRecoverRunnable = r
    }

    private fun stopLongRecoveryTick() {
        longRecoverRunnable?.let { mainHandler.removeCallbacks(it) }
        longRecoverRunnable = null
    }

    /**
     * Leaves long recovery and zeroes the short counter, so a later failure starts the backoff
     * again at 500 ms.
     */
    private fun stopLongRecovery() {
        inLongRecoverMode = false
        stopLongRecoveryTick()
        reconnectAttempts = 0
    }

    /**
     * Runs on READY, on a started playback and in every playUrl, so any success or new tune
     * cancels pending retries.
     */
    private fun resetReconnectState() {
        reconnectAttempts = 0
        reconnectionRunnable?.let { mainHandler.removeCallbacks(it) }
        reconnectionRunnable = null
        stopLongRecovery()
    }

    // -------------------- Helpers de resiliencia EXTRA --------------------

    private fun recoverBehindLiveWindow() {
        // Handles behind-live-window errors. The seek moves the play head back to the live point
        // before the source is rebuilt. The overlay stays shown until READY or a started playback
        // hides it.
        try {
            // Saltar a la posición viva y reprepare
            player.seekToDefaultPosition()
            val url = lastTunedUrl ?: return
            val src = buildMediaSourceForUrl(url)
            player.stop()
            player.setMediaSource(src)
            pendingAutoPlay = true
            player.prepare()
            binding.root.postDelayed({ maybeStartAfterBuffered() }, 300)
        } catch (_: Throwable) {}
    }

    /**
     * Rebuild used by the API 22 decoder branch. It does the same steps as a short reconnect, but
     * at once and without hiding the overlay.
     */
    private fun quickRebuildCurrent() {
        try {
            val url = lastTunedUrl ?: return
            val src = buildMediaSourceForUrl(url)
            player.stop()
            player.clearMediaItems()
            player.setMediaSource(src)
            pendingAutoPlay = true
            player.prepare()
            binding.root.postDelayed({ maybeStartAfterBuffered() }, 300)
        } catch (_: Throwable) {}
    }

    // -------------------- UI --------------------

    private fun doInitializationCategories() {
        // The RecyclerViews' sizes do not depend on their contents. The adapters below are built
        // on the same list instances that this activity fills later.
        binding.CategoriesRecycleView.setHasFixedSize(true)
        binding.ChannelsRecycleView.setHasFixedSize(true)

        catsAdapter = CategoriesLiveAdapter(catList, this, isTv, binding)
        binding.CategoriesRecycleView.adapter = catsAdapter
        binding.CategoriesRecycleView.layoutManager = LinearLayoutManager(this)

        channelAdapter = ChannelsAdapter(liveList, this, isTv, api_key)
        binding.ChannelsRecycleView.adapter = channelAdapter
        binding.ChannelsRecycleView.layoutManager = LinearLayoutManager(this)

        getCategories()

        // Showing the menu here also starts the 7 s auto-hide countdown.
        setMenuHidden(false) // Menú visible al entrar
    }

    /**
     * Requests one page of categories and observes the LiveData; each non-null emission appends
     * its categories and notifies the inserted range. When categories exist and no channels are
     * loaded yet, it restores the intent favorite if found. Otherwise it selects category 0 and
     * loads its channels, which tunes the first channel or the intent URL.
     */
    private fun getCategories() {
        viewModel.getCategories(api_key, currentPage.toString())
            .observe(this) { response ->
                if (response != null) {
                    totalAvailablePages = response.totalAvailablePages
                    val previousSize = catList.size
                    catList.addAll(response.cats)
                    catsAdapter.notifyItemRangeInserted(previousSize, response.cats.size)

                    // The tune fills liveList, so a later emission does not tune again while
                    // channels are shown.
                    if (catList.isNotEmpty() && liveList.isEmpty()) {
                        if (tryRestoreFavoriteLiveTarget()) {
                            return@observe
                        }

                        lastCategoryPos = 0
                        if (!isTv) catsAdapter.selectForMobile(lastCategoryPos)
                        onCatLiveClicked(catList.first().content_play)
                    }
                } else {
                    Toast.makeText(this, "Sin datos que mostrar", Toast.LENGTH_SHORT).show()
                }
            }
    }

    private fun buildMediaItemForUrl(rawUrl: String): MediaItem {
        val liveCfg = MediaItem.LiveConfiguration.Builder()
            .setTargetOffsetMs(40_000L)
            .setMinOffsetMs(30_000L)
            .setMaxOffsetMs(70_000L)
            .setMinPlaybackSpeed(0.98f)
            .setMaxPlaybackSpeed(1.002f)
            .build()

        val mime = when {
            rawUrl.lowercase(Locale.ROOT).contains(".m3u8") -> MimeTypes.APPLICATION_M3U8
            rawUrl.lowercase(Locale.ROOT).contains(".mpd")  -> MimeTypes.APPLICATION_MPD
            else -> null
        }

        return MediaItem.Builder()
            .setUri(rawUrl)
            .apply { if (mime != null) setMimeType(mime) }
            .setLiveConfiguration(liveCfg)
            .build()
    }

    // ------- LIVE Activity -------
    private fun deviceType(): String = if (isTv) "Android Tv" else "Android Mobile"
    /**
     * Returns ANDROID_ID, or empty when the setting returns null. An empty id makes
     * sendLiveActivity skip the report.
     */
    private fun deviceId(): String =
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Reports "Live: " plus the title, with the device id and type, through the view model. The
     * observer ignores the result, and a blank device id sends nothing.
     */
    private fun sendLiveActivity(title: String) {
        val dev = deviceId(); if (dev.isBlank()) return
        viewModel.updateActivity(dev, "Live: $title", deviceType())
            .observe(this) { }
    }

    private var timeReceiver: BroadcastReceiver? = null

    /**
     * 24-hour "HH:mm" text of the current time for the menu clock.
     */
    private fun updateClock() {
        val now = DateFormat.format("HH:mm", System.currentTimeMillis()).toString()
        binding.txtClock.text = now
    }

    /**
     * Refreshes the clock on the per-minute tick and on time or time-zone changes. The null test
     * prevents a second registration, and onDestroy removes the receiver.
     */
    private fun registerTimeReceiver() {
        if (timeReceiver != null) return
        timeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { updateClock() }
        }
        registerReceiver(timeReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        })
    }

    private fun unregisterTimeReceiver() {
        try { timeReceiver?.let { r -> unregisterReceiver(r) } } catch (_: Throwable) {}
        timeReceiver = null
    }

    /**
     * The central tune path. It clears recovery state and the insecure flag and stops the player,
     * then stores the new URL and title. It prepares the new source paused and lets
     * maybeStartAfterBuffered start it once 12 s are buffered. HLS streams also start the health
     * loop.
     */
    private fun playUrl(url: String, liveTitle: String? = null) {
        binding.noSignal.visibility = View.GONE
        Log.d("UA_MARK", "LIVE play url=$url")

        resetReconnectState()
        stopLiveHealthCheck()
        usingInsecureLiveUpstream = false
        // The stop below is a switch, so the IDLE handler must not re-tune the previous channel.
        lastIsHls = false

        player.stop()
        player.clearMediaItems()

        lastTunedUrl = url
        lastTunedTitle = liveTitle
        lastIsHls = isHlsUrl(url)

        val msrc = buildMediaSourceForUrl(url)

        pendingAutoPlay = true
        // Preparing with playWhenReady false lets the buffer fill before anything plays. The poll
        // is what turns playback on.
        player.playWhenReady = false
        player.setMediaSource(msrc)
        player.prepare()
        binding.root.postDelayed({ maybeStartAfterBuffered() }, 300)

        if (!liveTitle.isNullOrBlank()) {
            sendLiveActivity(liveTitle)
        }

        if (lastIsHls) scheduleLiveHealthCheck()
    }

    /**
     * True when the intent named a favorite by id or by URL.
     */
    private val hasFavoriteLiveTarget: Boolean
        get() = favoriteLiveId.isNotBlank() || favoriteLiveUrl.isNotBlank()

    /**
     * Finds the first category containing a matching channel, selects that category and fills the
     * channel list. It then plays the first matching channel, using the intent title when the
     * channel title is blank. With no favorite, no categories or no match, it returns false with
     * state untouched, and getCategories falls back to the first category.
     */
    private fun tryRestoreFavoriteLiveTarget(): Boolean {
        if (!hasFavoriteLiveTarget || catList.isEmpty()) return false

        val categoryIndex = catList.indexOfFirst { category ->
            category.content_play.any { it.matchesFavoriteLiveTarget() }
        }
        if (categoryIndex == -1) return false

        val category = catList[categoryIndex]
        val channelIndex = category.content_play.indexOfFirst { it.matchesFavoriteLiveTarget() }
        if (channelIndex == -1) return false

        lastCategoryPos = categoryIndex
        if (!isTv) catsAdapter.selectForMobile(lastCategoryPos)

        liveList.clear()
        liveList.addAll(category.content_play)
        channelAdapter.notifyDataSetChanged()

        lastChannelPos = channelIndex
        if (!isTv) channelAdapter.selectForMobile(lastChannelPos)

        val favoriteChannel = liveList[channelIndex]
        playUrl(
            favoriteChannel.url_video,
            favoriteChannel.title.ifBlank { favoriteLiveTitle }
        )
        focusFavoriteLiveTarget()
        resetTimer()
        return true
    }

    /**
     * Id matching compares the string form of cve, so favoriteLiveId "42" matches a cve whose text
     * is 42. Either match is enough.
     */
    private fun MoviesList.matchesFavoriteLiveTarget(): Boolean {
        val byId = favoriteLiveId.isNotBlank() && "$cve" == favoriteLiveId
        val byUrl = favoriteLiveUrl.isNotBlank() && url_video == favoriteLiveUrl
        return byId || byUrl
    }

    /**
     * Runs after playUrl, so both lists show the restored category and channel.
     */
    private fun focusFavoriteLiveTarget() {
        scrollCategoryTo(lastCategoryPos)
        focusChannelAt(lastChannelPos)
    }

    /**
     * Clamps the index into the list: for example, 12 with 5 categories becomes 4. It scrolls that
     * row to the top, then after layout focuses it on TV while the menu is visible.
     */
    private fun scrollCategoryTo(position: Int) {
        if (catList.isEmpty()) return
        val safePosition = position.coerceIn(0, catList.lastIndex)
        val layoutManager = binding.CategoriesRecycleView.layoutManager as? LinearLayoutManager ?: return
        layoutManager.scrollToPositionWithOffset(safePosition, 0)

        binding.CategoriesRecycleView.post {
            val viewHolder = binding.CategoriesRecycleView.findViewHolderForAdapterPosition(safePosition)
            if (viewHolder?.itemView != null && isTv && binding.contentCates.visibility == View.VISIBLE) {
                viewHolder.itemView.requestFocus()
            }
        }
    }

    /**
     * Clamps and scrolls like scrollCategoryTo. If the row is still not laid out after the post,
     * it smooth-scrolls and tries once more on the next post. Focus is requested only while the
     * menu is visible, on both TV and mobile.
     */
    private fun focusChannelAt(position: Int) {
        if (liveList.isEmpty()) return
        val safePosition = position.coerceIn(0, liveList.lastIndex)
        val layoutManager = binding.ChannelsRecycleView.layoutManager as? LinearLayoutManager ?: return
        layoutManager.scrollToPositionWithOffset(safePosition, 0)

        binding.ChannelsRecycleView.post {
            val viewHolder = binding.ChannelsRecycleView.findViewHolderForAdapterPosition(safePosition)
            if (viewHolder?.itemView != null) {
                if (binding.contentCates.visibility == View.VISIBLE) {
                    viewHolder.itemView.requestFocus()
                }
            } else {
                binding.ChannelsRecycleView.smoothScrollToPosition(safePosition)
                binding.ChannelsRecycleView.post {
                    if (binding.contentCates.visibility == View.VISIBLE) {
                        binding.ChannelsRecycleView
                            .findViewHolderForAdapterPosition(safePosition)
                            ?.itemView
                            ?.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Polls every 250 ms after a tune. Example: bufferedPosition 20 000 and currentPosition 9 000
     * give 11 000 ms ahead, below the 12 000 threshold, so it checks again. At 12 000 or more it
     * starts playback, clears the flag and overlay, resets retries and schedules the quality
     * ramp-up 8 s later.
     */
    private fun maybeStartAfterBuffered() {
        if (!pendingAutoPlay) return
        val bufferedAheadMs = (player.bufferedPosition - player.currentPosition).coerceAtLeast(0L)
        if (bufferedAheadMs >= autoStartThresholdMs) {
            player.playWhenReady = true
            pendingAutoPlay = false
            binding.noSignal.visibility = View.GONE
            resetReconnectState()

            // Sube la calidad después de 8s
            binding.root.postDelayed({ allowQualityRampUp() }, 8000)
        } else {
            binding.root.postDelayed({ maybeStartAfterBuffered() }, 250)
        }
    }

    /**
     * Removes the lowest-bitrate and video-size limits so adaptive selection may move up. Throws
     * while rebuilding the parameters are ignored.
     */
    private fun allowQualityRampUp() {
        try {
            trackSelector.parameters = trackSelector.buildUponParameters()
                .setForceLowestBitrate(false)
                .clearVideoSizeConstraints()
                .build()
        } catch (_: Throwable) { }
    }

    /**
     * Replaces any running countdown with a new 7 s one. The tick interval equals the duration, so
     * nothing happens until onFinish hides the menu.
     */
    private fun resetTimer() {
        timer?.cancel()
        timer = object : CountDownTimer(menuAutoHideDelayMs, menuAutoHideDelayMs) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() { setMenuHidden(true) }
        }.start()
    }

    /**
     * Hiding keeps contentCates laid out as INVISIBLE and removes the clock with GONE. Showing
     * refreshes the clock, focuses the saved channel, restores the mobile highlights and restarts
     * the auto-hide countdown.
     */
    fun setMenuHidden(hide: Boolean) {
        if (hide) {
            binding.contentCates.visibility = View.INVISIBLE
            binding.txtClock.visibility = View.GONE
            isMenuVisible = false
        } else {
            binding.contentCates.visibility = View.VISIBLE
            updateClock()
            binding.txtClock.visibility = View.VISIBLE
            isMenuVisible = true

            focusLastChannel()
            if (!isTv) {
                channelAdapter.selectForMobile(lastChannelPos)
                catsAdapter.selectForMobile(lastCategoryPos)
            }

            resetTimer()
        }
    }

    /**
     * Clamps the saved index, focuses the list and scrolls, then focuses the row after layout. If
     * the row is not yet bound, it smooth-scrolls and tries once more. The cast relies on the
     * LinearLayoutManager set in doInitializationCategories.
     */
    private fun focusLastChannel() {
        if (liveList.isEmpty()) return

        val target = lastChannelPos.coerceIn(0, liveList.size - 1)
        val lm = binding.ChannelsRecycleView.layoutManager as LinearLayoutManager

        binding.ChannelsRecycleView.requestFocus()
        lm.scrollToPositionWithOffset(target, 0)
        binding.ChannelsRecycleView.post {
            val vh = binding.ChannelsRecycleView.findViewHolderForAdapterPosition(target)
            if (vh != null) {
                vh.itemView.requestFocus()
            } else {
                binding.ChannelsRecycleView.smoothScrollToPosition(target)
                binding.ChannelsRecycleView.post {
                    binding.ChannelsRecycleView.findViewHolderForAdapterPosition(target)
                        ?.itemView?.requestFocus()
                }
            }
        }
    }

    /**
     * Mobile only. Touch down or move, and any drag or settle, pause the auto-hide countdown;
     * lifting the finger or the scroll coming to rest restarts it while the menu is visible. The
     * touch listener returns false, so the lists still handle the events.
     */
    private fun setupMobileMenuVisibilityGuards() {
        if (isTv) return

        val pausePolicy = View.OnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                    pauseMenuAutoHideForMobile()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    resumeMenuAutoHideForMobile()
            }
            false
        }

        binding.CategoriesRecycleView.setOnTouchListener(pausePolicy)
        binding.ChannelsRecycleView.setOnTouchListener(pausePolicy)

        val scrollPolicy = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> pauseMenuAutoHideForMobile()
                    RecyclerView.SCROLL_STATE_IDLE -> resumeMenuAutoHideForMobile()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx != 0 || dy != 0) pauseMenuAutoHideForMobile()
            }
        }

        binding.CategoriesRecycleView.addOnScrollListener(scrollPolicy)
        binding.ChannelsRecycleView.addOnScrollListener(scrollPolicy)
    }

    /**
     * Cancels without replacing, so the menu stays up until resumeMenuAutoHideForMobile runs.
     */
    private fun pauseMenuAutoHideForMobile() {
        if (isTv) return
        timer?.cancel()
    }

    private fun resumeMenuAutoHideForMobile() {
        if (isTv) return
        if (isMenuVisible) resetTimer()
    }

    // ==== Callbacks ====
    override fun onCatLiveClicked(cat: List<MoviesList>) {
        // Replaces the channel list with the clicked category's channels and resets the channel
        // index to 0. lastCategoryPos is not changed here.
        liveList.clear()
        liveList.addAll(cat)
        channelAdapter.notifyDataSetChanged()

        lastChannelPos = 0
        if (!isTv && liveList.isNotEmpty()) channelAdapter.selectForMobile(lastChannelPos)

        val first = cat.firstOrNull()
        val url = first?.url_video

        // A channel passed in the intent overrides the first category's first URL, once, while the
        // title still comes from the first item.
        if (channel.isNotEmpty()) {
            playUrl(channel, first?.title)
            channel = ""
        } else if (!url.isNullOrEmpty()) {
            playUrl(url, first?.title)
        }

        resetTimer()
    }

    /**
     * On TV, takes the focused child's adapter position and keeps the old index when nothing is
     * focused. On mobile, takes the adapter's selectedPosition, where a negative value becomes 0.
     * That index supplies the title sent with the tune.
     */
    override fun onChannelClicked(url_video: String) {
        val focusedPos = binding.ChannelsRecycleView.focusedChild
            ?.let { binding.ChannelsRecycleView.getChildAdapterPosition(it) }
            ?: RecyclerView.NO_POSITION

        if (isTv) {
            if (focusedPos != RecyclerView.NO_POSITION) lastChannelPos = focusedPos
        } else {
            lastChannelPos = channelAdapter.selectedPosition.takeIf { it >= 0 } ?: 0
        }

        val title = liveList.getOrNull(lastChannelPos)?.title.orEmpty()
        playUrl(url_video, liveTitle = title)  // <<< título para live activity
        resetTimer()
    }

    // Re-selección “como si lo tocaran”
    private fun reselectCurrentChannelLikeUser() {
        // Replays the saved channel as a user pick: it highlights the row on mobile, or focuses
        // and scrolls the list on TV. It then goes through onChannelClicked and playUrl, which
        // clears all reconnect state.
        if (liveList.isEmpty()) return
        val pos = lastChannelPos.coerceIn(0, liveList.size - 1)
        val item = liveList.getOrNull(pos) ?: return
        if (!isTv) {
            channelAdapter.selectForMobile(pos)
        } else {
            val lm = binding.ChannelsRecycleView.layoutManager as LinearLayoutManager
            binding.ChannelsRecycleView.requestFocus()
            lm.scrollToPositionWithOffset(pos, 0)
        }
        onChannelClicked(item.url_video)
    }

    // ==== TV: teclas/menú ====
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Any key press while the menu is up restarts the auto-hide countdown.
        if (isMenuVisible && event.action == KeyEvent.ACTION_DOWN) {
            resetTimer()
        }
        // Back is consumed. A press with the menu up hides it; a press with the menu hidden
        // releases the player and closes the activity.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (isMenuVisible) setMenuHidden(true)
            else {
                try { player.release() } catch (_: Throwable) {}
                finish()
            }
            return true
        }
        // With the menu hidden, left, up, down and center reveal it and are consumed. Other keys,
        // right included, go on to the default dispatch.
        if (!isMenuVisible && event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    setMenuHidden(false)
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Same two-step behaviour as Back in dispatchKeyEvent, for back events that reach this method.
     */
    override fun onBackPressed() {
        if (isMenuVisible) setMenuHidden(true)
        else {
            try { player.release() } catch (_: Throwable) {}
            super.onBackPressed()
        }
    }

    /**
     * Stops the health loop and long recovery in the background. onStop removes a pending short
     * reconnect.
     */
    override fun onPause() {
        super.onPause()
        stopLiveHealthCheck()
        stopLongRecovery()
    }

    /**
     * Cancels every posted retry and the health loop before releasing the player. Throws from
     * release, such as after a Back press already released it, are ignored.
     */
    override fun onStop() {
        super.onStop()
        reconnectionRunnable?.let { mainHandler.removeCallbacks(it) }
        reconnectionRunnable = null
        stopLiveHealthCheck()
        stopLongRecovery()
        try { player.release() } catch (_: Throwable) {}
    }

    override fun onRestart() {
        super.onRestart()
        // onStop released the player, so it is built again and the last channel tuned back in.
        initPlayer()
        lastTunedUrl?.let { playUrl(it, lastTunedTitle) }
    }

    /**
     * Removes the clock receiver before the superclass teardown. The guarded unregister tolerates
     * a receiver that is already gone.
     */
    override fun onDestroy() {
        unregisterTimeReceiver()
        super.onDestroy()
    }

    /**
     * Renderer factory used at API 22 and below. When preferFfmpeg is true, it tries each FFmpeg
     * video renderer class through a (long, Handler, VideoRendererEventListener, int) constructor.
     * The first one that loads becomes the sole video renderer and the method returns; otherwise
     * the base factory builds the video renderers.
     */
    private class LegacyFriendlyRenderersFactory(
        context: Context,
        private val preferFfmpeg: Boolean
    ) : DefaultRenderersFactory(context) {

        override fun buildVideoRenderers(
            context: Context,
            extensionRendererMode: Int,
            mediaCodecSelector: MediaCodecSelector,
            enableDecoderFallback: Boolean,
            eventHandler: Handler,
            eventListener: VideoRendererEventListener,
            allowedVideoJoiningTimeMs: Long,
            out: ArrayList<Renderer>
        ) {
            if (preferFfmpeg) {
                val candidates = listOf(
                    "org.jellyfin.media3.decoder.ffmpeg.FfmpegVideoRenderer",
                    "org.jellyfin.media3.decoder.FfmpegVideoRenderer",
                )
                for (cn in candidates) {
                    try {
                        val clazz = Class.forName(cn)
                        val ctor = clazz.getConstructor(
                            Long::class.javaPrimitiveType,
                            Handler::class.java,
                            VideoRendererEventListener::class.java,
                            Int::class.javaPrimitiveType
                        )
                        val renderer = ctor.newInstance(
                            allowedVideoJoiningTimeMs,
                            eventHandler,
                            eventListener,
                            DefaultRenderersFactory.MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY
                        ) as Renderer
                        out.add(renderer)
                        Log.i("CategoriesLive", "✅ Usando FFmpeg VIDEO renderer: $cn")
                        return
                    } catch (_: Throwable) {
                        Log.w("CategoriesLive", "FFmpeg no disponible; uso MediaCodec")
                    }
                }
            }
            // Extension mode is forced off, so after FFmpeg fails here the base factory adds no
            // extension video renderers.
            super.buildVideoRenderers(
                context,
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF,
                mediaCodecSelector,
                enableDecoderFallback,
                eventHandler,
                eventListener,
                allowedVideoJoiningTimeMs,
                out
            )
        }
    }

    /**
     * Case-insensitive substring test. A blank URL is never HLS, and ".../stream.M3U8" counts as
     * HLS.
     */
    private fun isHlsUrl(url: String): Boolean = url.isNotBlank() && url.lowercase(Locale.ROOT).contains(".m3u8")
}
