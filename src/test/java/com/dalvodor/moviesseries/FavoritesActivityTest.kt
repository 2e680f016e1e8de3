package com.dalvodor.moviesseries

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.activities.CategoriesLiveActivity
import com.dalvodor.moviesseries.activities.FavoritesActivity
import com.dalvodor.moviesseries.activities.PlayContentActivity
import com.dalvodor.moviesseries.activities.ShowDetailsActivity
import com.dalvodor.moviesseries.utilities.FavoriteItem
import com.dalvodor.moviesseries.utilities.FavoritesStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 10: the favourites screen over what the details and live screens put in FavoritesStore. */
@RunWith(RobolectricTestRunner::class)
class FavoritesActivityTest {
    /** The app keeps its preferences in a static for the process: a fresh test starts with none. */
    @Before
    fun noFavourites() {
        startPicasso()
        MoviesSeriesApp.sharedPref.edit().clear().commit()
    }

    private fun addThroughDetails(id: String, api: String, button: Int) {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowDetailsActivity::class.java)
            .putExtra("fav_id", id).putExtra("fav_api", api)
        val details = Robolectric.buildActivity(ShowDetailsActivity::class.java, intent).setup().get()
        StubHost.waitFor { details.findViewById<View>(button).hasOnClickListeners() }
        details.findViewById<View>(button).performClick()
    }

    @Test
    fun carouselsShowFavouritesAndOpenThem() {
        addThroughDetails("101", "1", R.id.buttonFavorites)
        addThroughDetails("201", "2", R.id.buttonFavoritesSeries)
        // As the live screen's channel toggle stores a channel.
        FavoritesStore.add(FavoriteItem("601", "live", "Noticias 24", "bk601.png", StubHost.server.baseUrl() + "media/live601.m3u8", "6"))

        val activity = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        fun carousel(id: Int) = activity.findViewById<RecyclerView>(id)
        StubHost.waitFor { listOf(R.id.rvLiveFavorites, R.id.rvMovieFavorites, R.id.rvSeriesFavorites).all { carousel(it).childCount == 1 } }
        assertEquals(listOf("Favoritos", "TV en vivo", "Noticias 24", "live", "Películas", "El Puerto Rojo", "movie", "Series", "Valle Oscuro", "series"),
            StubHost.texts(activity.window.decorView))

        carousel(R.id.rvMovieFavorites).getChildAt(0).performClick()
        val movie = shadowOf(activity).nextStartedActivity
        assertEquals(ShowDetailsActivity::class.java.name to "101", movie.component!!.className to movie.getStringExtra("fav_id"))
        assertEquals("1", movie.getStringExtra("fav_api"))
        carousel(R.id.rvSeriesFavorites).getChildAt(0).performClick()
        assertEquals("2", shadowOf(activity).nextStartedActivity.getStringExtra("fav_api"))
        carousel(R.id.rvLiveFavorites).getChildAt(0).performClick()
        val live = shadowOf(activity).nextStartedActivity
        assertEquals(CategoriesLiveActivity::class.java.name to "6", live.component!!.className to live.getStringExtra("api"))
        assertEquals("601", live.getStringExtra("favorite_live_id"))
        assertEquals(StubHost.server.baseUrl() + "media/live601.m3u8", live.getStringExtra("favorite_live_url"))
    }

    @Test
    fun liveFavouriteWithoutKeyPlaysAndEmptySectionsHide() {
        FavoritesStore.add(FavoriteItem("9", "live", "Canal", "p9.png", StubHost.server.baseUrl() + "media/live601.m3u8"))
        val activity = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.sectionLive, R.id.sectionMovies, R.id.sectionSeries).map { activity.findViewById<View>(it).visibility })
        StubHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvLiveFavorites).childCount == 1 }
        activity.findViewById<RecyclerView>(R.id.rvLiveFavorites).getChildAt(0).performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(PlayContentActivity::class.java.name, play.component!!.className)
        assertEquals(StubHost.server.baseUrl() + "media/live601.m3u8", play.getStringExtra("video"))
        assertEquals(true, play.getBooleanExtra("is_live", false))
    }
}
