package com.dalvodor.moviesseries

import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.activities.FavoritesActivity
import com.dalvodor.moviesseries.utilities.FavoriteItem
import com.dalvodor.moviesseries.utilities.FavoritesStore
import com.dalvodor.moviesseries.utilities.setImageURL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 11: setImageURL, the image adapter every poster and backdrop goes through, loading from the stub. */
@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {
    @Test
    fun favouritePostersLoadFromTheStubsPostersAndBackdropsAddresses() {
        startPicasso()
        MoviesSeriesApp.sharedPref.edit().clear().commit()
        FavoritesStore.add(FavoriteItem("601", "live", "Noticias 24", "bk601.png"))
        FavoritesStore.add(FavoriteItem("101", "movie", "El Puerto Rojo", "p101.png"))
        val activity = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        fun poster(list: Int) = activity.findViewById<RecyclerView>(list).getChildAt(0)?.findViewById<ImageView>(R.id.imgPoster)
        // Picasso batches its results on its dispatcher thread for 200 ms of the (Robolectric) clock.
        StubHost.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); listOf(R.id.rvLiveFavorites, R.id.rvMovieFavorites).all { poster(it)?.drawable != null } }
        val media = System.getProperty("moviesseries.media.url")
        assertEquals(media + "fondos/bk601.png", poster(R.id.rvLiveFavorites)!!.tag)
        assertEquals(media + "posters/p101.png", poster(R.id.rvMovieFavorites)!!.tag)
    }

    @Test
    fun namesResolveByTheirBackdropMarkAbsoluteUrlsStayAndBlankClears() {
        startPicasso()
        val view = ImageView(RuntimeEnvironment.getApplication())
        val media = System.getProperty("moviesseries.media.url")
        setImageURL(view, " Serie_BACK.jpg ")
        assertEquals(media + "fondos/Serie_BACK.jpg", view.tag)
        setImageURL(view, "cover.jpg")
        assertEquals(media + "posters/cover.jpg", view.tag)
        setImageURL(view, "https://elsewhere.example/bk/cover.jpg")
        assertEquals("https://elsewhere.example/bk/cover.jpg", view.tag)
        view.setImageResource(R.drawable.search)
        setImageURL(view, "  ")
        assertNull(view.tag)
        assertNull(view.drawable)
    }
}
