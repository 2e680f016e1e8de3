/*
 * Drives SearchActivity through a series of queries against the stub server's search_content,
 * which matches titles by case-insensitive substring and counts matches under adult keys instead
 * of returning them. Each query goes through the toolbar's search view, and the test then runs the
 * main looper until the list or the state views settle. The three state views in contentSearch
 * should show one at a time, so each case checks which of them is visible.
 */
package com.dalvodor.moviesseries

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.activities.PlayContentActivity
import com.dalvodor.moviesseries.activities.SearchActivity
import com.dalvodor.moviesseries.activities.ShowDetailsActivity
import com.dalvodor.moviesseries.models.MoviesList
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Android creates the manifest's content providers, Robolectric does not: Picasso.get() needs its PicassoProvider.
 * A process starts with no Picasso; the sandbox's one would keep an earlier test's cache and dispatcher.
 */
internal fun startPicasso() {
    // Reading server starts the stub once and points the app's host properties at it before
    // Picasso or any activity is created.
    StubHost.server
    Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    Robolectric.setupContentProvider(PicassoProvider::class.java)
}

/** Job 9: a query typed and submitted in the toolbar's search view, against the stub's search_content. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Test
    fun searchShowsResultsEmptyAndWithheldStatesAndOpensResults() {
        startPicasso()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        StubHost.waitFor { runCatching { activity.searchView }.isSuccess } // set by the toolbar's menu
        val content = activity.findViewById<View>(R.id.contentSearch)
        val grid = activity.catsAdapter
        val list = activity.findViewById<RecyclerView>(R.id.MoviesRecycleView)
        // Returns the visible state views in this fixed order, so a one-element list means exactly
        // one state is showing.
        fun shown() = listOf(R.id.Result, R.id.withOutContent, R.id.Interisting).filter { content.findViewById<View>(it).visibility == View.VISIBLE }
        // Passing true submits the query at once rather than only changing the text.
        fun submit(text: String) = activity.searchView.setQuery(text, true)

        submit("cine")
        StubHost.waitFor { list.childCount == 2 }
        assertEquals(listOf("Resultados", "Cine Continuo", "Cine Clásico"), StubHost.texts(content))
        assertEquals(6, activity.gridLayoutManager.spanCount)
        list.getChildAt(0).performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(PlayContentActivity::class.java.name, play.component!!.className)
        assertTrue(play.getStringExtra("video")!!.endsWith("/media/live1101.m3u8"))

        submit("noches")
        StubHost.waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(ShowDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(102, (details.getSerializableExtra("movie") as MoviesList).cve)

        submit("zzz")
        StubHost.waitFor { shown() == listOf(R.id.withOutContent) }
        assertEquals(0, grid.itemCount)

        // The stub reports how many matches it withheld; here the test expects that count alone to
        // bring up Interisting.
        submit("contenido")
        StubHost.waitFor { shown() == listOf(R.id.Interisting) }

        // This refills the grid first, so the blank query below has something to clear.
        submit("cine")
        StubHost.waitFor { grid.itemCount == 2 }
        // Passing false only edits the text without submitting, so the clearing must come from the
        // text-change path.
        activity.searchView.setQuery("  ", false)
        StubHost.waitFor { grid.itemCount == 0 && shown().isEmpty() }
    }
}
