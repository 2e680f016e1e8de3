/*
 * Tests MainActivity's account check and the HomeActivity screen behind it, against a stub that
 * refuses the account. The checks cover the join code shown to an unlinked device, the home rows,
 * banner and menu, the PIN-gated adult entries, expiry notices and paging. Because the stub does
 * not grant, tests fake a granted answer with grant. grant writes the fields updateCodeAuth would
 * store by reflection, then calls accessFlag(true). home() first waits until the view model's
 * dataUpdateC LiveData has taken two values, so the refusals from onCreate and onResume arrive
 * before grant. drain then discards the MainActivity intents those refusals started. Server dates
 * are parsed in UTC by default.
 */
package com.dalvodor.moviesseries.activities

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.MoviesSeriesApp
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.StubHost
import com.dalvodor.moviesseries.databinding.ActivityHomeBinding
import com.dalvodor.moviesseries.adapters.MoviesAdapter
import com.dalvodor.moviesseries.adapters.SeriesAdapter
import com.dalvodor.moviesseries.listeners.MovieListener
import com.dalvodor.moviesseries.listeners.SerieListener
import com.dalvodor.moviesseries.models.MoviesList
import com.dalvodor.moviesseries.models.SeriesList
import com.dalvodor.moviesseries.startPicasso
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.TimeZone

/** Jobs 1-3 of the notes: the account check, the home screen behind it and its menu. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * Captures the default zone when the test instance is built, so After can restore it; the zone
     * is shared by the whole JVM.
     */
    private val deviceZone = TimeZone.getDefault()

    @Before
    fun serverDatesInUtc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC")) // noon stays the same day in Mexico City

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun accountCheckShowsCodeSheet() {
        // main sets ANDROID_ID to "code-device" before setup, and the stub keys the join code by
        // that id.
        val main = main("code-device")
        val progress = main.findViewById<View>(R.id.progressBar)
        assertTrue(progress.isShown)
        // Five seconds of looper time pass before waiting for the stub to hand out a code and for
        // the sheet to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // codesByDevice is filled when the stub receives the getJoin check for this device id.
        StubHost.waitFor { StubHost.server.codesByDevice["code-device"] != null && StubHost.shownDialogs().isNotEmpty() }
        assertTrue(StubHost.server.log.any { it.contains("update_iddevice=code-device&type_check=getJoin") })
        val code = StubHost.server.codesByDevice["code-device"]!!
        // The code is "A" followed by five uppercase letters. drop(1) leaves five characters and
        // toSet must keep all five, so none repeat. The code itself is the failure message.
        assertTrue(code, code.matches(Regex("A[A-Z]{5}")) && code.drop(1).toSet().size == 5)
        // The code sheet is the most recently shown dialog.
        val sheet = StubHost.shownDialogs().last().window!!.decorView
        assertEquals(listOf("Acceso a Nubecine ", "para acceder al mejor contenido de streaming envía este código a tu distribuidor",
            code, "Recargar"), StubHost.texts(sheet))
        // Reload: the screen starts again, with a new code
        sheet.findViewById<View>(R.id.ReloadMain).performClick()
        // Reload starts MainActivity again and finishes this one.
        val again = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, again.component!!.className)
        assertTrue(main.isFinishing)
        // Only create() is run on the restarted activity, and its numberCode must differ from the
        // code just shown.
        assertFalse(field<String>(Robolectric.buildActivity(MainActivity::class.java, again).create().get(), "numberCode") == code)
        // Back asks before leaving
        val other = main("code-device")
        // Back shows a confirmation instead of leaving at once.
        other.onBackPressed()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("¿Deseas salir de Nubecine?", shadowOf(ask).message.toString())
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button finishes the activity.
        StubHost.waitFor { other.isFinishing }
    }

    @Test
    fun homeBehindAccountCheck() {
        // Log lines from this index on belong to this test.
        val before = StubHost.server.log.size
        val home = home()
        // the stub refuses: MainActivity starts, nothing loads
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // While refused, no home rows are requested.
        assertFalse(StubHost.server.log.drop(before).any { it.contains("type_home=home") })
        // Discards the MainActivity intents so later nextStartedActivity calls see only what this
        // test triggers.
        drain(home)
        // Expiry two days after the server's date, so the expiry notice will show.
        grant(home, expiry = "2030-01-10 12:00:00", now = "2030-01-08 12:00:00")
        val movies = home.findViewById<RecyclerView>(R.id.MoviesRecycleView)
        val series = home.findViewById<RecyclerView>(R.id.SeriesRecycleView)
        // Each row holds the four items of its first page.
        StubHost.waitFor { movies.adapter!!.itemCount == 4 && series.adapter!!.itemCount == 4 }
        // api_key 1 is requested for movies and api_key 2 for series.
        assertTrue(StubHost.server.log.drop(before).any { it.contains("page=1&api_key=1&type_home=home") })
        assertTrue(StubHost.server.log.drop(before).any { it.contains("page=1&api_key=2&type_home=home") })
        val menu = home.findViewById<RecyclerView>(R.id.MainRecycleView)
        assertEquals(17, menu.adapter!!.itemCount)
        StubHost.waitFor { menu.childCount > 0 }
        // The first menu entry's inner view carries a bitmap background, its icon.
        assertTrue((menu.getChildAt(0) as ViewGroup).getChildAt(0).background is BitmapDrawable) // the entry's icon
        // banner from the first movie
        val banner = binding(home)
        val first = field<List<MoviesList>>(home, "moviesl")[0]
        // bannerImage's tag holds the URL it loaded: the stub base, "fondos/" and the first
        // movie's tfondo.
        assertEquals(StubHost.server.baseUrl() + "fondos/" + first.tfondo, home.findViewById<View>(R.id.bannerImage).tag)
        // Banner fields: title, the first four characters of anio, tduration divided by 60 with
        // integer division (for example "5400" gives "90"), and the synopsis.
        assertEquals(listOf(first.ttitulo, first.anio.take(4), (first.tduration.toInt() / 60).toString(), first.sinopsis),
            listOf(banner.trailertitle, banner.trailerAnio, banner.trailerTime, banner.trailerCla))
        assertTrue(StubHost.texts(home.window.decorView).containsAll(listOf(first.ttitulo, first.sinopsis)))
        // the expiry notice, two days ahead
        val notice = StubHost.shownDialogs().single().window!!.decorView
        assertTrue(StubHost.texts(notice).contains("10 de enero, 2030"))
        notice.findViewById<View>(R.id.noticeButtonOk).performClick()
        StubHost.waitFor { StubHost.shownDialogs().isEmpty() }
        // focus updates the banner, a click opens the details
        movies.scrollToPosition(2)
        StubHost.waitFor { movies.findViewHolderForAdapterPosition(2) != null }
        val item = movies.findViewHolderForAdapterPosition(2)!!.itemView
        item.requestFocus()
        val third = field<List<MoviesList>>(home, "moviesl")[2]
        // Focus alone moves the banner title to the third movie.
        assertEquals(third.title, banner.trailertitle)
        item.performClick()
        val details = shadowOf(home).nextStartedActivity
        assertEquals(ShowDetailsActivity::class.java.name, details.component!!.className)
        // The extra equals the list item, compared by MoviesList's equals.
        assertEquals(third, details.getSerializableExtra("movie"))
        series.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A series click starts an activity with the first series as the "serie" extra.
        assertEquals(field<List<Any>>(home, "seriesl")[0], shadowOf(home).nextStartedActivity.getSerializableExtra("serie"))
    }

    @Test
    fun menuActions() {
        val home = home()
        drain(home)
        // Expiry more than three days ahead, so no expiry notice covers the menu.
        grant(home, expiry = "2030-03-10 12:00:00", now = "2030-01-08 12:00:00")
        StubHost.waitFor { home.findViewById<RecyclerView>(R.id.MainRecycleView).childCount > 0 }
        // zip pairs each entry with its expected api extra in order. Buscar and Favoritos carry
        // none, so getStringExtra must return null.
        listOf(
            "Buscar" to SearchActivity::class.java, "Favoritos" to FavoritesActivity::class.java,
            "Peliculas" to CategoriesActivity::class.java, "Series" to CategoriesActivity::class.java,
            "Anime" to CategoriesActivity::class.java, "Live TV Latino" to CategoriesLiveActivity::class.java,
            "Eventos Especiales" to CategoriesLiveActivity::class.java, "Live Tv USA" to CategoriesLiveActivity::class.java,
        ).zip(listOf(null, null, "1", "2", "3", "6", "10", "11")).forEach { (entry, api) ->
            clickMenu(home, entry.first)
            val started = shadowOf(home).nextStartedActivity
            // The entry title is the failure message, so a mismatch names the menu entry.
            assertEquals(entry.first, entry.second.name, started.component!!.className)
            assertEquals(entry.first, api, started.getStringExtra("api"))
        }
        // Ajustes: the account sheet; logging out asks, then the stub refuses
        clickMenu(home, "Ajustes")
        val sheet = StubHost.shownDialogs().last().window!!.decorView
        // The sheet's texts keep their trailing spaces, and the expiry is shown as dd-MM-yyyy.
        assertEquals(listOf("Ajustes de la cuenta", "Usuario: ana ", "Fecha de vencimiento: 10-03-2030 ",
            "ID dispositivo: home-device ", "Versión 1.1.8", "Cerrar sesión"), StubHost.texts(sheet))
        sheet.findViewById<View>(R.id.deviceOut).performClick()
        // Confirming the logout sends the unlinked check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The stub refuses the unlink, and the app answers with an alert starting "No tienes los
        // permisos".
        StubHost.waitFor { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.startsWith("No tienes los permisos") }
        assertTrue(StubHost.server.log.any { it.contains("update_iddevice=home-device&type_check=unlinked") })
        clickMenu(home, "Salir")
        // Salir finishes the home screen.
        assertTrue(home.isFinishing)
    }

    @Test
    fun pinOpensAdultContent() {
        val home = home()
        drain(home)
        // grant stores "4321" as the PIN that the adult sheet checks.
        grant(home, expiry = "2030-03-10 12:00:00", now = "2030-01-08 12:00:00", pin = "4321")
        StubHost.waitFor { home.findViewById<RecyclerView>(R.id.MainRecycleView).childCount > 0 }
        clickMenu(home, "Adultos")
        val sheet = home.passwordBottomSheetDialog
        val input = sheet.findViewById<View>(R.id.inputAccess)
        val refused = sheet.findViewById<View>(R.id.AccessRefuse)
        // A wrong PIN hides the input, shows the refusal view and starts nothing.
        sheet.findViewById<EditText>(R.id.editTextPassword).setText("0000")
        sheet.findViewById<View>(R.id.enterAdult).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(input.visibility, refused.visibility))
        assertNull(shadowOf(home).nextStartedActivity)
        // otherOpp goes back from the refusal to the input.
        sheet.findViewById<View>(R.id.otherOpp).performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(input.visibility, refused.visibility))
        sheet.findViewById<EditText>(R.id.editTextPassword).setText("4321")
        sheet.findViewById<View>(R.id.enterAdult).performClick()
        // The right PIN opens categories with api "5" and closes the sheet.
        assertOpened(home, CategoriesActivity::class.java, "5")
        assertFalse(sheet.isShowing)
        clickMenu(home, "Adultos Live")
        // Adultos Live asks through the sheet again, and the right PIN opens the live screen with
        // api "7".
        home.passwordBottomSheetDialog.findViewById<EditText>(R.id.editTextPassword).setText("4321")
        home.passwordBottomSheetDialog.findViewById<View>(R.id.enterAdult).performClick()
        assertOpened(home, CategoriesLiveActivity::class.java, "7")
    }

    @Test
    fun expiryNoticeCountsMexicoCityDays() {
        val home = home()
        // With Tokyo as the default zone, a count made in the device zone would differ from Mexico
        // City in the third case.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val mx = SimpleDateFormat("yyyy-MM-dd HH:mm").apply { timeZone = TimeZone.getTimeZone("America/Mexico_City") }
            // Calls the private shouldShowExpiryNotice(now, expiry) by reflection.
            val shows = HomeActivity::class.java.getDeclaredMethod("shouldShowExpiryNotice", Date::class.java, Date::class.java)
                .apply { isAccessible = true }
            // The expected results show a notice when the expiry is zero to three Mexico City
            // calendar days ahead and not yet past. Elapsed hours do not decide: 23:59 to 00:00
            // three days later is 3 days 1 min but 4 calendar days, so false.
            listOf(
                Triple("2030-01-07 00:01", "2030-01-07 23:59", true),   // later the same day: 0
                Triple("2030-01-07 23:50", "2030-01-09 00:10", true),   // 2 calendar days, 24 h 20 min apart
                Triple("2030-01-07 08:00", "2030-01-10 10:00", true),   // 3 days in Mexico City, 4 in Tokyo
                Triple("2030-01-07 23:59", "2030-01-11 00:00", false),  // 4 calendar days, 3 days 1 min apart
                Triple("2030-01-08 10:00", "2030-01-07 22:00", false),  // already past
            ).forEach { (now, expiry, expected) ->
                assertEquals("$now -> $expiry", expected, shows.invoke(home, mx.parse(now), mx.parse(expiry)))
            }
        } finally {
            // Back to UTC, the Before default, for the rest of the test.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        }
        // in the app: shown once, though every account answer checks again
        drain(home)
        // 2030-01-08 to 2030-01-11 is three calendar days, so one notice shows.
        grant(home, expiry = "2030-01-11 10:00:00", now = "2030-01-08 12:00:00")
        StubHost.waitFor { StubHost.shownDialogs().size == 1 }
        StubHost.shownDialogs().single().dismiss()
        // A second accessFlag(true), as a later account answer would make, must not show the
        // notice again.
        call(home, "accessFlag", true)
        // A condition that is already true runs the main looper exactly once.
        StubHost.waitFor { true }
        assertTrue(StubHost.shownDialogs().isEmpty())
    }

    @Test
    fun expiryIsJudgedOnServerDate() {
        // MainActivity after a granted answer: the device clock (today) plays no part
        val main = main("grant-device")
        set(main, "userName", "ana")
        set(main, "dateExpiry", date("2001-01-01 00:00:00"))
        set(main, "fechaActualServer", date("2000-12-31 23:59:59"))
        // The server date is one second before expiry, so HomeActivity starts whatever the device
        // clock says.
        call(main, "accessFlag", true)
        assertEquals(HomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        val lapsed = main("grant-device")
        set(lapsed, "userName", "ana")
        set(lapsed, "dateExpiry", date("2099-01-01 00:00:00"))
        set(lapsed, "fechaActualServer", date("2099-01-01 00:00:01"))
        // One second past expiry on the server date starts nothing and shows the expired dialog
        // naming the user.
        call(lapsed, "accessFlag", true)
        assertNull(shadowOf(lapsed).nextStartedActivity)
        assertTrue(StubHost.texts(StubHost.shownDialogs().single().window!!.decorView)
            .contains("Tu cuenta “ana” se encuentra vencida, te invitamos a que renueves tu cuenta para seguir disfrutando del servicio."))
        StubHost.shownDialogs().single().dismiss()
        // HomeActivity: expired on arrival, the sheet shows and nothing loads
        val before = StubHost.server.log.size
        val home = home()
        drain(home)
        // Expired on arrival: the sheet shows in place of the home screen.
        grant(home, expiry = "2099-01-01 00:00:00", now = "2099-01-01 00:00:01")
        assertTrue(StubHost.texts(StubHost.shownDialogs().single().window!!.decorView).contains("No es posible utilizar el servicio"))
        // The menu adapter is never set, and no home rows are requested.
        assertNull(home.findViewById<RecyclerView>(R.id.MainRecycleView).adapter)
        assertFalse(StubHost.server.log.drop(before).any { it.contains("type_home=home") })
        // HomeActivity: the server's date passes the expiry later, item clicks are held back
        val later = home("later-device")
        drain(later)
        // Valid at first, with the server date a month before expiry, so the rows load.
        grant(later, expiry = "2001-01-01 00:00:00", now = "2000-12-01 00:00:00")
        val movies = later.findViewById<RecyclerView>(R.id.MoviesRecycleView)
        StubHost.waitFor { movies.findViewHolderForAdapterPosition(0) != null }
        set(later, "fechaActualServer", date("2001-01-01 00:00:01"))
        // After fechaActualServer moves past expiry, an item click starts nothing and shows the
        // sheet again.
        movies.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNull(shadowOf(later).nextStartedActivity)
        assertTrue(StubHost.texts(StubHost.shownDialogs().last().window!!.decorView).contains("No es posible utilizar el servicio"))
    }

    @Test
    fun rowsPageOnScrollAndDropDuplicates() {
        val home = home()
        drain(home)
        grant(home, expiry = "2030-03-10 12:00:00", now = "2030-01-08 12:00:00")
        val movies = home.findViewById<RecyclerView>(R.id.MoviesRecycleView)
        val series = home.findViewById<RecyclerView>(R.id.SeriesRecycleView)
        StubHost.waitFor { movies.adapter!!.itemCount == 4 && series.adapter!!.itemCount == 4 }
        // page 1 also carried the first item of page 2 (a catalogue that moved between requests)
        val moviesl = field<MutableList<MoviesList>>(home, "moviesl")
        val before = StubHost.server.log.size
        // Appends a copy with cve 105, the id page 2 begins with, so page 2's first item arrives
        // as a duplicate.
        moviesl.add(moviesl[0].copy(cve = 105))
        // Index 4 is the appended fifth item.
        movies.adapter!!.notifyItemInserted(4)
        StubHost.waitFor { true }
        // A 100000 px scroll reaches the end of each row and asks for page 2.
        movies.scrollBy(100000, 0)
        series.scrollBy(100000, 0)
        StubHost.waitFor { movies.adapter!!.itemCount >= 6 && series.adapter!!.itemCount >= 5 }
        // Page 2's 105 is dropped, so every cve from 101 to 106 appears exactly once.
        assertEquals(listOf(101, 102, 103, 104, 105, 106), moviesl.map { it.cve })
        // The banner title ends on the sixth movie, the last one loaded.
        assertEquals(moviesl[5].ttitulo, binding(home).trailertitle)
        // the last page reached: no more requests
        movies.scrollBy(100000, 0)
        series.scrollBy(100000, 0)
        StubHost.waitFor { true }
        // substringAfter and substringBefore reduce each request to "page=N&api_key=K", leaving
        // exactly one page-2 request per row.
        assertEquals(listOf("page=2&api_key=1", "page=2&api_key=2"),
            StubHost.server.log.drop(before).filter { it.contains("type_home") }.map { it.substringAfter("?").substringBefore("&type_home") })
    }

    @Test
    fun reusedRowItemsShowTheirOwnFavouriteMarkAndDuration() {
        // Starts Picasso so the adapters can load images outside an activity.
        startPicasso()
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Only 101 and 201 are marked as favourites.
        MoviesSeriesApp.sharedPref.edit().clear().putBoolean("101", true).putBoolean("201", true).commit()
        val movie = MoviesList(101, 1, "", "", "", "", "", "", "", "", "", "", "", "", "")
        val movies = MoviesAdapter(listOf(movie, movie.copy(cve = 102)), object : MovieListener {
            override fun onMovieClicked(movie: MoviesList) = Unit
            override fun onStateChange(slider: String, title: String, synopsis: String, flag: Boolean) = Unit
        }, "1", isTv = false)
        // One view holder is bound twice. The mark shows for 101 and must be cleared when the
        // holder is rebound to 102.
        val movieRow = movies.onCreateViewHolder(parent, 0)
        movies.onBindViewHolder(movieRow, 0)
        assertNotNull(movieRow.itemView.findViewById<ImageView>(R.id.imageDelete).drawable)
        movies.onBindViewHolder(movieRow, 1)
        assertNull(movieRow.itemView.findViewById<ImageView>(R.id.imageDelete).drawable)

        // tduration "45" shows the duration; the copy with "" hides it.
        val serie = SeriesList(201, 2, "Valle Oscuro", "", "", "", "45", "", "", "", "")
        val series = SeriesAdapter(listOf(serie, serie.copy(cve = 202, tduration = "")), object : SerieListener {
            override fun onSeriesClicked(series: SeriesList) = Unit
            override fun onStateSeriesChange(slider: String, title: String, synopsis: String, flag: Boolean) = Unit
        }, "2")
        val serieRow = series.onCreateViewHolder(parent, 0)
        // The second child of listMovie is the duration view, taken once and checked after each
        // bind.
        val duration = serieRow.itemView.findViewById<ViewGroup>(R.id.listMovie).getChildAt(1)
        series.onBindViewHolder(serieRow, 0)
        assertNotNull(serieRow.itemView.findViewById<ImageView>(R.id.imageDelete).drawable)
        assertEquals(View.VISIBLE, duration.visibility)
        series.onBindViewHolder(serieRow, 1)
        assertNull(serieRow.itemView.findViewById<ImageView>(R.id.imageDelete).drawable)
        assertEquals(View.GONE, duration.visibility)
    }

    // ---------------------------------------------------------------- helpers

    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss") // as updateCodeAuth parses the server's dates

    /**
     * Parses in the current default zone, which is UTC during tests unless one changes it.
     */
    private fun date(text: String) = format.parse(text)

    /**
     * Sets ANDROID_ID before a full setup, so the account check runs under that device id.
     */
    private fun main(device: String): MainActivity {
        StubHost.server
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, device)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** HomeActivity opened directly, once the stub's answers to onCreate's and onResume's account calls are in. */
    private fun home(device: String = "home-device"): HomeActivity {
        // Version 20 makes the update check offer nothing, so no update dialog joins the dialogs
        // the tests count.
        StubHost.server.updateVersionCode = 20
        Robolectric.setupContentProvider(PicassoProvider::class.java) // the system installs the manifest's providers
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, device)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Follows viewModel, mostPopularMovieRepository and apiServ by reflection to reach the
        // dataUpdateC LiveData the account answers are set on.
        val answers = field<LiveData<*>>(field(field(field(home, "viewModel"), "mostPopularMovieRepository"), "apiServ"), "dataUpdateC")
        // mVersion is private in LiveData, so it is read by reflection.
        val version = LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }
        StubHost.waitFor { version.getInt(answers) == 1 } // two values set, counting from -1
        return home
    }

    /** What updateCodeAuth stores from a granted answer, then the call it makes. */
    private fun grant(home: HomeActivity, expiry: String, now: String, pin: String = "1234") {
        set(home, "codeAccess", pin)
        set(home, "userName", "ana")
        set(home, "dateExpiry", date(expiry))
        set(home, "fechaActualServer", date(now))
        set(home, "accountReady", true)
        // The call updateCodeAuth makes after a granted answer, invoked directly.
        call(home, "accessFlag", true)
    }

    private fun drain(activity: Activity) {
        // Pops started intents until none remain.
        while (shadowOf(activity).nextStartedActivity != null) Unit
    }

    /**
     * Scrolls to each position in turn and waits for its holder until the holder's only visible
     * text equals title. first throws if no entry matches.
     */
    private fun clickMenu(home: HomeActivity, title: String) {
        val menu = home.findViewById<RecyclerView>(R.id.MainRecycleView)
        val position = (0 until menu.adapter!!.itemCount).first {
            menu.scrollToPosition(it)
            StubHost.waitFor { menu.findViewHolderForAdapterPosition(it) != null }
            StubHost.texts(menu.findViewHolderForAdapterPosition(it)!!.itemView) == listOf(title)
        }
        // After the click, one pass of the main looper lets the resulting dialog or start take
        // effect.
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        StubHost.waitFor { true }
    }

    private fun assertOpened(home: HomeActivity, screen: Class<*>, api: String) {
        val started = shadowOf(home).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        assertEquals(api, started.getStringExtra("api"))
    }

    private fun binding(home: HomeActivity) = field<ActivityHomeBinding>(home, "activityHomeBinding")

    /**
     * Walks the runtime class and its superclasses for a declared field with that name, so fields
     * from a base class are found too. firstNotNullOf throws if none is found.
     */
    private fun reflected(o: Any, name: String) =
        generateSequence<Class<*>>(o.javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredFields.find { it.name == name } }
            .apply { isAccessible = true }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(o: Any, name: String): T = reflected(o, name).get(o) as T

    private fun set(o: Any, name: String, value: Any?) = reflected(o, name).set(o, value)

    /**
     * Looks only at the runtime class's declared methods and takes the first with that name, so
     * overloads are not told apart.
     */
    private fun call(o: Any, name: String, vararg args: Any?) =
        o.javaClass.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(o, *args)
}
