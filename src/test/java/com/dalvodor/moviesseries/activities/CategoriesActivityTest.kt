/*
 * Runs CategoriesActivity, opened with an "api" extra, against the stub backend and checks both
 * what it requests and what it shows. The checks cover category rows with a header and position
 * counter, paging on scroll without repeated rows, asking again for a failed page, routing item
 * clicks by apik, and the message shown when nothing answers. Every test builds its activity
 * through start. start resets the device id, the shared preferences and the request log first, so
 * assertions on the log see only that activity's requests.
 */
package com.dalvodor.moviesseries.activities

import android.content.Intent
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.MoviesSeriesApp
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.StubHost
import com.dalvodor.moviesseries.models.MoviesList
import com.squareup.picasso.PicassoProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicBoolean

/** Job 5: CategoriesActivity (extra "api") against the stubs/ server. */
@RunWith(RobolectricTestRunner::class)
class CategoriesActivityTest {

    /**
     * Touching StubHost.server starts the stub and points the URL properties at it. An optional
     * backend then replaces only the controller URL. The preferences are cleared because
     * favourites stored there are sent in each request as favorites=[...].
     */
    private fun start(api: String, backend: String? = null): CategoriesActivity {
        StubHost.server
        // Registers Picasso's content provider by hand, as the system would from the manifest.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "categories-device")
        MoviesSeriesApp.sharedPref.edit().clear().commit()
        StubHost.server.log.clear()
        backend?.let { System.setProperty("moviesseries.backend.url", it) } // read when the app first builds Retrofit
        val intent = Intent(app, CategoriesActivity::class.java).putExtra("api", api)
        return Robolectric.buildActivity(CategoriesActivity::class.java, intent).setup().get()
    }

    private fun rows(activity: CategoriesActivity) = activity.findViewById<RecyclerView>(R.id.CategoriesRecycleView)

    @Test
    fun categoriesShowRowsHeaderCounterAndOpenDetails() {
        val activity = start("1")
        // Rows are laid out only after the stub's answer reaches the main looper.
        StubHost.waitFor { rows(activity).childCount > 0 }
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        // favorites=[] because start cleared the preferences.
        assertTrue(StubHost.server.log.contains(
            "GET /apis/android/controller/controlMovies.php?api_key=1&type_home=categories&pagination=1&favorites=[]"))
        assertEquals(listOf("Acción", "Drama", "Comedia"), activity.catList.map { it.title })
        // The header starts from the first item; the counter shows "1 / 3" for the first row.
        assertEquals(listOf("El Puerto Rojo", "Un capitán retirado vuelve al mar por última vez.", "Acción", "1", "/", "3"),
            StubHost.texts(activity.window.decorView).take(6))

        // Mobile: the first tap selects (header and counter follow), the second opens details.
        val item = rows(activity).getChildAt(0).findViewById<RecyclerView>(R.id.MoviesRecycleView).getChildAt(1)
        item.performClick()
        assertEquals(listOf("Órbita Cero", "Una estación espacial pierde contacto con la Tierra.", "Acción", "2", "/", "3"),
            StubHost.texts(activity.window.decorView).take(6))
        item.performClick()
        // Clicking an item that is already selected starts ShowDetailsActivity with the MoviesList
        // as a serializable extra; cve 104 belongs to the second item of the first row.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ShowDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(104, (opened.getSerializableExtra("movie") as MoviesList).cve)
    }

    @Test
    fun pagesLoadOnScrollOrToFillTheScreenWithoutDuplicateRows() {
        val activity = start("1")
        StubHost.waitFor { activity.catList.isNotEmpty() }
        // A favourite marked after page 1 puts a "Favoritos" row first, so page 2 repeats "Comedia".
        MoviesSeriesApp.sharedPref.edit().putBoolean("101", true).commit()
        // A 2000 px scroll reaches the end of the rows, which asks for the next page.
        rows(activity).scrollBy(0, 2000)
        StubHost.waitFor { activity.catList.size > 3 }
        // The request shows that the favourites are read again for each page: the preference set
        // after page 1 appears as [101].
        assertTrue(StubHost.server.log.any { it.endsWith("pagination=2&favorites=[101]") })
        // Page 2 repeated "Comedia", yet the list and the adapter both hold four rows, so the
        // duplicate was dropped before it was added.
        assertEquals(listOf("Acción", "Drama", "Comedia", "Ciencia ficción"), activity.catList.map { it.title })
        assertEquals(4, rows(activity).adapter!!.itemCount)

        // On a screen the first page does not fill, the next page loads without scrolling.
        RuntimeEnvironment.setQualifiers("h2400dp")
        val tall = start("1")
        StubHost.waitFor { tall.catList.size == 4 }
        assertTrue(StubHost.server.log.any { it.contains("pagination=2") })
    }

    @Test
    fun aFailedPageIsAskedForAgainOnTheNextScroll() {
        val failed = AtomicBoolean()
        // The front server answers 500 only to the first pagination=2 request. getAndSet flips the
        // flag on that request, and every later request passes through unchanged.
        val front = StubHost.front { path, body -> if (path.contains("pagination=2") && !failed.getAndSet(true)) null else body }
        val activity = start("1", front + "apis/android/controller/")
        StubHost.waitFor { activity.catList.isNotEmpty() }
        rows(activity).scrollBy(0, 2000)
        // A failed page shows the same toast as an empty answer.
        StubHost.waitFor { ShadowToast.getTextOfLatestToast() == "Sin categorías que mostrar" }
        // Scrolling back and then to the end again triggers loading once more. The failed page
        // must be requested again, not treated as already loaded.
        rows(activity).scrollBy(0, -2000)
        rows(activity).scrollBy(0, 2000)
        StubHost.waitFor { activity.catList.size == 4 }
        assertEquals("Ciencia ficción", activity.catList[3].title)
    }

    @Test
    fun itemsOpenDetailsForApik125AndTheLiveScreenOtherwise() {
        val activity = start("1")
        StubHost.waitFor { activity.catList.isNotEmpty() }
        val movie = activity.catList[0].content_play[0]
        for ((apik, target) in listOf(2 to ShowDetailsActivity::class.java, 5 to ShowDetailsActivity::class.java,
                6 to CategoriesLiveActivity::class.java)) {
            // The first row's first item is reused with each apik. 2 and 5 open details. 6 opens
            // the live screen with api "6" and the item's url_video as the channel.
            activity.onMovieClicked(movie.copy(apik = apik))
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(target.name, opened.component!!.className)
            if (apik == 6) {
                assertEquals("6", opened.getStringExtra("api"))
                assertEquals(movie.url_video, opened.getStringExtra("channel"))
            }
        }
    }

    @Test
    fun noAnswerShowsNoCategoriesMessage() {
        // The backend answers 404 on this address.
        val activity = start("1", StubHost.server.baseUrl() + "missing/")
        // The 404 yields no rows: the toast shows and catList stays empty.
        StubHost.waitFor { ShadowToast.getTextOfLatestToast() == "Sin categorías que mostrar" }
        assertEquals(0, activity.catList.size)
    }
}
