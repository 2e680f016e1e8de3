/*
 * Shows the stored favorites in up to three horizontal carousels (live, movies, series) and sends
 * a tapped item to the screen that opens it. onCreate reads the store once and splits the result
 * by type. It gives each list to setupCarousel along with one shared click handler. It then moves
 * focus to the first item of the first carousel that has items. An item whose type is none of the
 * three strings appears in no carousel.
 */
package com.dalvodor.moviesseries.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.adapters.FavoritesAdapter
import com.dalvodor.moviesseries.databinding.ActivityFavoritesBinding
import com.dalvodor.moviesseries.utilities.FavoriteItem
import com.dalvodor.moviesseries.utilities.FavoritesStore

class FavoritesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFavoritesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorites)

        // Read once in onCreate; the three typed lists below are all filtered from this one
        // result.
        val favorites = FavoritesStore.all()

        // One handler serves every carousel and branches on the item's type string; since the when
        // has no else branch, clicking an item of any other type does nothing.
        val onItemClick: (FavoriteItem) -> Unit = { fav ->
            when (fav.type) {
                "movie" -> {
                    val intent = Intent(this, ShowDetailsActivity::class.java)
                    intent.putExtra("fav_id", fav.id)
                    intent.putExtra("fav_api", "1")
                    startActivity(intent)
                }
                "series" -> {
                    val intent = Intent(this, ShowDetailsActivity::class.java)
                    intent.putExtra("fav_id", fav.id)
                    // A series favorite passes its own apiKey when it has one and falls back to
                    // "2", while a movie always passes "1".
                    intent.putExtra("fav_api", if (fav.apiKey.isNotEmpty()) fav.apiKey else "2")
                    startActivity(intent)
                }
                "live" -> {
                    // A live favorite with an API key reopens its category list; otherwise it plays directly.
                    val favLiveApiKey = fav.apiKey.trim()
                    // The key was trimmed first, so a key made only of spaces counts as empty and
                    // leads to direct playback.
                    if (favLiveApiKey.isNotEmpty()) {
                        val intent = Intent(this, CategoriesLiveActivity::class.java)
                        intent.putExtra("api", favLiveApiKey)
                        intent.putExtra("favorite_live_id", fav.id)
                        intent.putExtra("favorite_live_url", fav.url)
                        intent.putExtra("favorite_live_title", fav.title)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, PlayContentActivity::class.java)
                        intent.putExtra("video", fav.url)
                        intent.putExtra("is_live", true)
                        startActivity(intent)
                    }
                }
            }
        }

        // filter keeps the store's order within each type, so each carousel lists its items in the
        // order FavoritesStore.all returned them.
        val liveFavorites = favorites.filter { it.type == "live" }
        val movieFavorites = favorites.filter { it.type == "movie" }
        val seriesFavorites = favorites.filter { it.type == "series" }

        setupCarousel(binding.sectionLive, binding.rvLiveFavorites, liveFavorites, onItemClick)
        setupCarousel(binding.sectionMovies, binding.rvMovieFavorites, movieFavorites, onItemClick)
        setupCarousel(binding.sectionSeries, binding.rvSeriesFavorites, seriesFavorites, onItemClick)

        focusFirstAvailableCarouselItem(liveFavorites, movieFavorites, seriesFavorites)
    }

    /**
     * An empty list hides the whole section and leaves the RecyclerView without a layout manager
     * or adapter. Otherwise the section is shown with a horizontal FavoritesAdapter over the list.
     */
    private fun setupCarousel(
        section: View,
        recyclerView: RecyclerView,
        items: List<FavoriteItem>,
        onItemClick: (FavoriteItem) -> Unit
    ) {
        if (items.isEmpty()) {
            section.visibility = View.GONE
            return
        }

        section.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = FavoritesAdapter(items, onItemClick)
        // Lets RecyclerView skip measuring itself again when the adapter's contents change.
        recyclerView.setHasFixedSize(true)
        // Keeps up to 30 off-screen item views ready to reuse without binding them again. With
        // nested scrolling off, the carousel does not hand its scrolling to a scrolling parent.
        recyclerView.setItemViewCacheSize(30)
        recyclerView.isNestedScrollingEnabled = false
    }

    private fun focusFirstAvailableCarouselItem(
        liveFavorites: List<FavoriteItem>,
        movieFavorites: List<FavoriteItem>,
        seriesFavorites: List<FavoriteItem>
    ) {
        // The priority order live, movies, series matches the order the sections are set up; if
        // all three lists are empty there is nothing to focus and the method returns.
        val carousel = when {
            liveFavorites.isNotEmpty() -> binding.rvLiveFavorites
            movieFavorites.isNotEmpty() -> binding.rvMovieFavorites
            seriesFavorites.isNotEmpty() -> binding.rvSeriesFavorites
            else -> null
        } ?: return

        // Posted so it runs after the pending layout pass; before that, the view holder at
        // position 0 may not exist yet.
        carousel.post {
            val firstItem = carousel.findViewHolderForAdapterPosition(0)?.itemView
            if (firstItem != null) {
                firstItem.requestFocus()
            } else {
                // If the first row is still not laid out, focusing the RecyclerView itself at
                // least puts focus inside the right carousel.
                carousel.requestFocus()
            }
        }
    }
}
