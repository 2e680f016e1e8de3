package com.dalvodor.moviesseries

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.activities.PlayContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private fun text(activity: PlayContentActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun moviePlaysFromDetailsAndResumes() {
        Screens.app()
        val details = Screens.details("101", "1")
        val player = Robolectric.buildActivity(PlayContentActivity::class.java, Screens.click(details, R.id.buttonPlay)).setup()
        assertEquals("El Puerto Rojo", text(player.get(), R.id.txtTopTitle))
        StubHost.waitFor { StubHost.server.log.contains("GET /media/movie101.wav") }
        Screens.runUntil { text(player.get(), R.id.txtTime) != "00:00" }
        player.pause()
        assertTrue(MoviesSeriesApp.saveTimer.getInt("video_position_101", 0) > 0)
        player.stop().destroy()

        val again = Screens.details("101", "1")
        assertEquals(listOf("Seguir viendo"), Screens.texts(again, R.id.buttonPlay))
        assertTrue(again.findViewById<View>(R.id.replay).isShown)
    }

    @Test
    fun episodeClickPlaysThePlaylistFromThatEpisode() {
        Screens.app()
        val details = Screens.details("201", "2")
        details.findViewById<RecyclerView>(R.id.episodesRecyclerView).getChildAt(1).performClick()
        val player = Robolectric.buildActivity(PlayContentActivity::class.java, shadowOf(details).nextStartedActivity).setup()
        val activity = player.get()
        assertEquals(listOf("Valle Oscuro", "Temporada: 1", "La llave"),
            listOf(R.id.txtTopTitle, R.id.txtTopSeason, R.id.txtTopEpisode).map { text(activity, it) })
        activity.findViewById<View>(R.id.btnNextEpisode).performClick()
        assertEquals("El faro", text(activity, R.id.txtTopEpisode))
        // Each entry's end moves on, up to the last one, which has no next.
        Screens.runUntil { StubHost.server.log.contains("GET /media/serie201_s2e2.wav") }
        assertFalse(activity.findViewById<View>(R.id.btnNextEpisode).isShown)
        assertEquals(listOf("Temporada: 2", "La verdad"), listOf(R.id.txtTopSeason, R.id.txtTopEpisode).map { text(activity, it) })
        assertFalse(StubHost.server.log.contains("GET /media/serie201_s1e1.wav"))
        player.pause()
        assertEquals("201-2-2", MoviesSeriesApp.saveTimer.getString("last_episode_201", ""))

        assertTrue(Screens.details("201", "2").findViewById<View>(R.id.buttonfolow).isShown)
    }
}
