package com.dalvodor.moviesseries.activities

import android.app.UiModeManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.MoviesSeriesApp
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.StubHost
import com.dalvodor.moviesseries.utilities.FavoriteItem
import com.dalvodor.moviesseries.utilities.FavoritesStore
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Job 6: CategoriesLiveActivity against the stubs/ server. The channels are HLS of ADTS AAC, which
 * Robolectric cannot decode, so playback is shown by the player's requests in the server's log.
 */
@RunWith(RobolectricTestRunner::class)
class CategoriesLiveActivityTest {

    /**
     * Holds the most recently started activity's controller so a test can drive it through pause,
     * stop, restart and resume; each start replaces it.
     */
    private lateinit var controller: ActivityController<CategoriesLiveActivity>

    /**
     * When tv is true, television mode is set on UiModeManager before the activity is built, so
     * setup already sees it. Each pair in extras is added as a string extra next to "api".
     */
    private fun start(api: String, tv: Boolean = false, vararg extras: Pair<String, String>): CategoriesLiveActivity {
        StubHost.server
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        if (tv) shadowOf(app.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "live-device")
        MoviesSeriesApp.sharedPref.edit().clear().commit()
        StubHost.server.log.clear()
        StubHost.server.watchingByDevice.clear()
        val intent = Intent(app, CategoriesLiveActivity::class.java).putExtra("api", api)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        controller = Robolectric.buildActivity(CategoriesLiveActivity::class.java, intent).setup()
        return controller.get()
    }

    /**
     * Counts exact request lines for one media file. Because start clears the log, the count
     * covers only the current activity.
     */
    private fun requested(file: String) = StubHost.server.log.count { it == "GET /media/$file" }
    private fun channels(activity: CategoriesLiveActivity) = activity.findViewById<RecyclerView>(R.id.ChannelsRecycleView)

    /**
     * Each second is four 250 ms steps of looper time, each followed by 30 ms of real sleep so
     * player threads can deliver; for example advance(6) is 24 steps.
     */
    private fun advance(seconds: Int) = repeat(seconds * 4) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(30)
    }

    /**
     * Sends only ACTION_DOWN and returns whether the activity consumed the key.
     */
    private fun key(activity: CategoriesLiveActivity, code: Int) = activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))

    @Test
    fun liveShowsTunesReportsAndHidesTheMenu() {
        val activity = start("6")
        // Waits for both the first channel's playlist request and the first category's two channel
        // rows.
        StubHost.waitFor { requested("live601.m3u8") > 0 && channels(activity).childCount == 2 }
        // watchingByDevice is keyed by ANDROID_ID; the value shows that the activity reported the
        // tuned channel's title with a "Live: " prefix.
        StubHost.waitFor { StubHost.server.watchingByDevice["live-device"] == "Live: Noticias 24" }
        val menu = activity.findViewById<View>(R.id.contentCates)
        val clock = activity.findViewById<android.widget.TextView>(R.id.txtClock)
        // Visible menu texts in view order: the category names, then the channels of the selected
        // category.
        assertEquals(listOf("Noticias", "Deportes", "Noticias 24", "Canal Económico"), StubHost.texts(menu))
        // Clock shows two digits, a colon and two digits.
        assertTrue(clock.isShown && clock.text.matches(Regex("\\d\\d:\\d\\d")))

        // Tapping the second channel tunes live602 and reports it as watching.
        channels(activity).getChildAt(1).performClick()
        StubHost.waitFor { requested("live602.m3u8") > 0 }
        StubHost.waitFor { StubHost.server.watchingByDevice["live-device"] == "Live: Canal Económico" }
        // Tapping the second category loads its channels and tunes its first one, live603; its
        // single channel replaces the previous list.
        activity.findViewById<RecyclerView>(R.id.CategoriesRecycleView).getChildAt(1).performClick()
        StubHost.waitFor { requested("live603.m3u8") > 0 }
        assertEquals(listOf("Noticias", "Deportes", "Deportes Uno"), StubHost.texts(menu))

        // The menu hides 7 s after the last action, a key brings it back, Back hides it, then closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Six seconds after the last tap the menu is still visible.
        assertEquals(View.VISIBLE, menu.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // At seven seconds the menu becomes INVISIBLE rather than GONE, and the clock hides with
        // it.
        assertEquals(View.INVISIBLE, menu.visibility)
        assertFalse(clock.isShown)
        // The key is consumed and brings the menu back.
        assertTrue(key(activity, KeyEvent.KEYCODE_DPAD_DOWN))
        assertEquals(View.VISIBLE, menu.visibility)
        // While the menu shows, Back only hides it; the second Back finishes the activity.
        key(activity, KeyEvent.KEYCODE_BACK)
        assertEquals(View.INVISIBLE, menu.visibility)
        assertFalse(activity.isFinishing)
        key(activity, KeyEvent.KEYCODE_BACK)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun givenChannelOrFavouriteTargetIsTunedInsteadOfTheFirst() {
        // A "channel" extra holding live602's URL is tuned directly, and live601 is never
        // requested.
        val given = start("6", false, "channel" to StubHost.server.baseUrl() + "media/live602.m3u8")
        StubHost.waitFor { requested("live602.m3u8") > 0 }
        assertEquals(0, requested("live601.m3u8"))
        // A category tapped later tunes its own first channel.
        StubHost.waitFor { given.findViewById<RecyclerView>(R.id.CategoriesRecycleView).childCount == 2 }
        given.findViewById<RecyclerView>(R.id.CategoriesRecycleView).getChildAt(1).performClick()
        StubHost.waitFor { requested("live603.m3u8") > 0 }

        // favorite_live_id "603" with its title tunes that channel directly, and the channel list
        // ends up holding only that channel.
        val favourite = start("6", false, "favorite_live_id" to "603", "favorite_live_title" to "Deportes Uno")
        StubHost.waitFor { requested("live603.m3u8") > 0 }
        assertEquals(0, requested("live601.m3u8"))
        StubHost.waitFor { StubHost.texts(channels(favourite)) == listOf("Deportes Uno") }
    }

    @Test
    fun tuningComesBackAfterTheScreenReturns() {
        start("6")
        StubHost.waitFor { requested("live601.m3u8") > 0 }
        // Pausing and stopping, then letting one second pass, so any request already in flight is
        // counted before the screen returns.
        controller.pause().stop()
        advance(1)
        val asked = requested("live601.m3u8")
        controller.restart().start().resume()
        // A new request for the same playlist shows that the player tuned again on resume.
        StubHost.waitFor { requested("live601.m3u8") > asked }
    }

    @Test
    fun onlyHlsUrlsReconnectAfterAnErrorOrAStall() {
        // A progressive URL that fails leaves the no-signal view and is not asked for again.
        val progressive = start("6", false, "channel" to StubHost.server.baseUrl() + "media/gone.mp4")
        // The count is taken after six seconds; six more seconds must add no request for the mp4.
        advance(6)
        val asked = requested("gone.mp4")
        advance(6)
        assertEquals(asked, requested("gone.mp4"))
        // The failed progressive stream leaves the no-signal view VISIBLE.
        assertEquals(View.VISIBLE, progressive.findViewById<View>(R.id.noSignal).visibility)

        // ".m3u8" anywhere in the URL (here the query) makes it HLS: it is asked for again and again.
        val hls = start("6", false, "channel" to StubHost.server.baseUrl() + "media/gone.ts?f=.m3u8")
        // The error shows no signal until the retry that waits its backoff.
        val noSignal = hls.findViewById<View>(R.id.noSignal)
        // Polls for up to 200 steps of 50 ms looper time, about 10 s, until the no-signal view
        // shows while the retry waits.
        assertTrue((1..200).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10); noSignal.isShown })
        advance(6)
        // startsWith covers the request line's query part, which follows the path.
        val hlsAsked = StubHost.server.log.count { it.startsWith("GET /media/gone.ts") }
        advance(6)
        // More requests after six further seconds show the HLS URL is being retried.
        assertTrue(StubHost.server.log.count { it.startsWith("GET /media/gone.ts") } > hlsAsked)
        // While the retries go on, the no-signal view ends up GONE.
        assertEquals(View.GONE, hls.findViewById<View>(R.id.noSignal).visibility)

        // A playlist that never comes keeps the player buffering with nothing ahead: after 5 s it is asked for again.
        val stalled = StubHost.front { path, body -> if (path.endsWith("stall")) Thread.sleep(60_000); body }
        start("6", false, "channel" to stalled + "media/live601.m3u8?stall")
        advance(10)
        // In 10 s the stub sees exactly two requests: the first one and a single retry after the 5
        // s stall.
        assertEquals(2, StubHost.server.log.count { it.endsWith("?stall") })
    }

    @Test
    fun channelFavouriteTogglesByLongPressOnMobileAndDpadRightOnTv() {
        // Stored under the channel's cve, with its own api key.
        val added = {
            FavoritesStore.all() == listOf(FavoriteItem("601", "live", "Noticias 24", "bk601.png",
                StubHost.server.baseUrl() + "media/live601.m3u8", "6")) && MoviesSeriesApp.sharedPref.getBoolean("601", false)
        }
        val mobile = start("6")
        StubHost.waitFor { channels(mobile).childCount > 0 }
        // A long press stores one favourite under cve 601 with kind "live", title, image, stream
        // URL and api "6", and sets the "601" preference to true.
        channels(mobile).getChildAt(0).performLongClick()
        assertTrue(added())
        // A second long press removes both the stored entry and the preference key.
        channels(mobile).getChildAt(0).performLongClick()
        assertEquals(emptyList<FavoriteItem>(), FavoritesStore.all())
        assertFalse(MoviesSeriesApp.sharedPref.contains("601"))

        // The same toggle on a television-mode activity, reached by focus and the D-pad.
        val tv = start("6", tv = true)
        StubHost.waitFor { channels(tv).childCount > 0 }
        // The first channel takes focus so that DPAD_RIGHT goes to it. The key is consumed and
        // toggles the favourite, and pressing it again removes the favourite.
        channels(tv).getChildAt(0).requestFocus()
        assertTrue(key(tv, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertTrue(added())
        key(tv, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(emptyList<FavoriteItem>(), FavoritesStore.all())
    }
}
