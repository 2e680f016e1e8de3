package com.dalvodor.moviesseries

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.activities.ShowDetailsActivity
import com.dalvodor.moviesseries.models.MoviesList
import com.dalvodor.moviesseries.models.SeriesList
import com.dalvodor.moviesseries.utilities.FavoriteItem
import com.dalvodor.moviesseries.utilities.FavoritesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Support for the details, player and update tests. */
object Screens {
    fun app(): Application {
        startPicasso()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "details-device")
        // The app keeps its preferences in statics, which outlive Robolectric's application of one test.
        MoviesSeriesApp.sharedPref.edit().clear().commit()
        MoviesSeriesApp.saveTimer.edit().clear().commit()
        return app
    }

    fun details(intent: Intent): ShowDetailsActivity {
        intent.setClass(RuntimeEnvironment.getApplication(), ShowDetailsActivity::class.java)
        val activity = Robolectric.buildActivity(ShowDetailsActivity::class.java, intent).setup().get()
        StubHost.waitFor { activity.findViewById<TextView>(R.id.textName).text.isNotEmpty() }
        return activity
    }

    fun details(id: String, api: String) = details(Intent().putExtra("fav_id", id).putExtra("fav_api", api))

    /** Advances the clock too (ExoPlayer's playback thread runs on it) until the condition holds. */
    fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("condition not reached", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun texts(activity: Activity, id: Int): List<String> = StubHost.texts(activity.findViewById(id))

    fun click(activity: Activity, id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        return shadowOf(activity).nextStartedActivity
    }
}

@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    @Test
    fun movieAndSeriesDetailsComeFromTheStub() {
        Screens.app()
        val movie = Screens.details(Intent().putExtra("movie",
            MoviesList(101, 1, "", "", "", "", "", "", "", "", "", "", "", "", "")))
        assertEquals(listOf("El Puerto Rojo", "Fecha de lanzamiento: 2019", "95 min", "Acción",
            "Un capitán retirado vuelve al mar por última vez.", "Reproducir", "Agregar a favoritos"),
            StubHost.texts(movie.window.decorView))
        // The injected view model's chain (repository, MoviesService, Retrofit) asked the stub.
        StubHost.waitFor { StubHost.server.log.containsAll(listOf("GET /posters/p101.png", "GET /fondos/bk101.png")) }
        assertTrue(StubHost.server.log.contains("GET /apis/android/controller/controlMovies.php?movie_id=101&api_key=1&type_home=details"))

        val serie = Screens.details(Intent().putExtra("serie",
            SeriesList(201, 2, "Valle Oscuro", "", "", "", "", "", "", "", "")))
        assertEquals(listOf("Temporada 1", "Temporada 2"), Screens.texts(serie, R.id.sesionsRecyclerView))
        val episodes = serie.findViewById<RecyclerView>(R.id.episodesRecyclerView)
        assertEquals(6, (episodes.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Capitulo: El lago", "Capitulo: La llave", "Capitulo: El faro"), StubHost.texts(episodes))
        // Choosing a season switches the episodes.
        serie.findViewById<RecyclerView>(R.id.sesionsRecyclerView).getChildAt(1).requestFocus()
        StubHost.waitFor { StubHost.texts(episodes) == listOf("Capitulo: Regreso", "Capitulo: La verdad") }

        val noSeasons = Screens.details("205", "2")
        assertTrue(noSeasons.findViewById<View>(R.id.comesoon).isShown)
        assertEquals(0, noSeasons.findViewById<RecyclerView>(R.id.sesionsRecyclerView).childCount)
    }

    @Test
    fun aMovieWithoutEpisodesOpensAndAFocusedSeasonClearsTheResumeMarkOffTheStart() {
        Screens.app()
        // Six more seasons before the stub's two, and no episode for a movie.
        System.setProperty("moviesseries.backend.url", StubHost.front { _, body ->
            body.replace("\"sessions\":[{", "\"sessions\":[" + (3..8).joinToString("") { "{\"temporada\":\"$it\"}," } + "{")
                .replace(Regex("\"episode\":\\[\\{\"cve_cap\":\"101\".*?]"), "\"episode\":[]")
        } + "apis/android/controller/")
        assertEquals(listOf("Reproducir"), Screens.texts(Screens.details("101", "1"), R.id.buttonPlay))

        MoviesSeriesApp.saveTimer.edit().putString("last_episode_201", "201-2-1").commit()
        val seasons = Screens.details("201", "2").findViewById<RecyclerView>(R.id.sesionsRecyclerView)
        seasons.scrollBy(100000, 0)
        val layout = seasons.layoutManager as LinearLayoutManager
        assertTrue(layout.findFirstVisibleItemPosition() > 0)
        val marked = layout.findViewByPosition(7)!!.background.constantState
        layout.findViewByPosition(layout.findFirstVisibleItemPosition())!!.requestFocus()
        assertTrue(layout.findViewByPosition(7)!!.background.constantState != marked)
    }

    @Test
    fun resumeEpisodeIsTheStoredOneElseTheFurthestPosition() {
        Screens.app()
        assertFalse(Screens.details("201", "2").findViewById<View>(R.id.buttonfolow).isShown)

        // A stored episode that is not in the list falls through to the furthest saved position.
        MoviesSeriesApp.saveTimer.edit().putString("last_episode_201", "201-9-9")
            .putInt("video_position_201201-1-2", 5000).putInt("video_position_201201-1-3", 9000).commit()
        var intent = Screens.click(Screens.details("201", "2"), R.id.buttonfolow)
        assertEquals("201-1-3", intent.getStringExtra("capId"))
        assertEquals(listOf("201-1-3", "201-2-1", "201-2-2"), intent.getStringArrayListExtra("playlist_caps"))
        assertTrue(intent.getStringExtra("video")!!.endsWith("/media/serie201_s1e3.wav"))

        // A stored episode in the list wins, and its season's episodes are the ones shown.
        MoviesSeriesApp.saveTimer.edit().putString("last_episode_201", "201-2-1").commit()
        val details = Screens.details("201", "2")
        assertEquals(listOf("Capitulo: Regreso", "Capitulo: La verdad"),
            Screens.texts(details, R.id.episodesRecyclerView))
        intent = Screens.click(details, R.id.buttonfolow)
        assertEquals("201-2-1", intent.getStringExtra("capId"))
        assertEquals(listOf("Regreso", "La verdad"), intent.getStringArrayListExtra("playlist_ep_names"))
    }

    @Test
    fun favouriteButtonsToggleFlagAndStore() {
        Screens.app()
        val movie = Screens.details("101", "1")
        movie.findViewById<View>(R.id.buttonFavorites).performClick()
        assertTrue(MoviesSeriesApp.sharedPref.getBoolean("101", false))
        assertEquals(listOf(FavoriteItem("101", "movie", "El Puerto Rojo", "bk101.png",
            StubHost.server.baseUrl() + "media/movie101.wav", "")), FavoritesStore.all())
        assertEquals(listOf("Eliminar de favoritos"), Screens.texts(movie, R.id.buttonFavorites))
        assertEquals(listOf("Eliminar de favoritos"), Screens.texts(Screens.details("101", "1"), R.id.buttonFavorites))
        movie.findViewById<View>(R.id.buttonFavorites).performClick()
        assertFalse(MoviesSeriesApp.sharedPref.contains("101"))
        assertEquals(emptyList<FavoriteItem>(), FavoritesStore.all())

        val serie = Screens.details("201", "2")
        serie.findViewById<View>(R.id.buttonFavoritesSeries).performClick()
        serie.findViewById<View>(R.id.buttonFavoritesSeries).performClick()
        serie.findViewById<View>(R.id.buttonFavoritesSeries).performClick()
        assertEquals(listOf(FavoriteItem("201", "series", "Valle Oscuro", "bk201.png", "", "2")), FavoritesStore.all())

        // The store drops a second entry of the same type and id, not one of another type.
        FavoritesStore.add(FavoriteItem("201", "series", "again", "", "", ""))
        FavoritesStore.add(FavoriteItem("201", "movie", "Other", "", "", ""))
        assertEquals(listOf("series", "movie"), FavoritesStore.all().map { it.type })
        FavoritesStore.remove("201", "series")
        assertEquals(listOf("Other"), FavoritesStore.all().map { it.title })
    }
}
