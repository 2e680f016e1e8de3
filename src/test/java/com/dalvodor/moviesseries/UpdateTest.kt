/*
 * Checks the self-hosted update flow that HomeActivity runs from onResume, against the stub
 * server. The update check brings up an AlertDialog. Its positive button downloads the APK into
 * the cache, compares its SHA-256 with the advertised one, and either starts an ACTION_VIEW
 * install through the file provider or shows an error. Both tests rely on resetStub, because the
 * stub's version and checksum settings persist on the stub between tests.
 */
package com.dalvodor.moviesseries

import android.app.AlertDialog
import android.content.Intent
import com.dalvodor.moviesseries.activities.HomeActivity
import com.dalvodor.moviesseries.update.SelfHostUpdateManager
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.MessageDigest

/** HomeActivity opened directly: the stub refuses the account, which does not stop onResume's update check. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    /**
     * With no override the stub advertises the served file's own checksum. Version 21 makes
     * checkForUpdateBlocking return an offer and 20 makes it return null, as the second test
     * shows.
     */
    @Before
    fun resetStub() {
        StubHost.server.updateSha256Override = null
        StubHost.server.updateVersionCode = 21
    }

    /**
     * Polls the main looper until a shown dialog is an AlertDialog, the update prompt, then
     * returns the first one found.
     */
    private fun prompt(home: HomeActivity): AlertDialog {
        StubHost.waitFor { StubHost.shownDialogs().any { it is AlertDialog } }
        return StubHost.shownDialogs().first { it is AlertDialog } as AlertDialog
    }

    /**
     * Pops every intent the activity started, in order, and keeps the ACTION_VIEW ones. A later
     * call therefore sees only intents started since the previous one.
     */
    private fun installs(home: HomeActivity): List<Intent> =
        generateSequence { shadowOf(home).nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }.toList()

    @Test
    fun offerDownloadVerifyAndInstall() {
        Screens.app()
        // As on a TV, driven by keys.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val dialog = prompt(home)
        assertEquals(listOf("Nueva actualización", "Versión 1.1.9 disponible.\n\nCorrecciones y mejoras de estabilidad.",
            "Más tarde", "Actualizar"), StubHost.texts(dialog.window!!.decorView))
        // Usable with a D-pad: the update button has the focus.
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isFocused)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var install: List<Intent> = emptyList()
        // The install intent is started only after the download ends off the main thread, so the
        // drained list is polled until it is non-empty.
        StubHost.waitFor { install = installs(home); install.isNotEmpty() }
        assertTrue(StubHost.server.log.contains("GET /apis/android/update/app-update.apk"))
        assertEquals("application/vnd.android.package-archive", install.single().type)
        // The provider URI points at cache/update.apk, the same file that is read next from
        // cacheDir.
        assertEquals("content://com.dalvodor.moviesseries.fileprovider/cache/update.apk", install.single().data.toString())
        val bytes = File(home.cacheDir, "update.apk").readBytes()
        // Formats each digest byte as two lowercase hex digits, so 32 bytes become a 64-character
        // string, the same form as the advertised sha256.
        val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        // Fetches version.json again synchronously; its sha256 must equal the digest of the bytes
        // written to disk.
        assertEquals(SelfHostUpdateManager.checkForUpdateBlocking(home)!!.sha256, sha)
    }

    @Test
    fun wrongChecksumInstallsNothingAndNoOfferWithoutNewerVersion() {
        Screens.app()
        // Replaces the advertised sha256 with this override while the APK itself is unchanged; the
        // test expects the download to be rejected.
        StubHost.server.updateSha256Override = "0".repeat(64)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        prompt(home).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The rejection is recognised by any shown dialog whose visible texts include this title.
        StubHost.waitFor { StubHost.shownDialogs().any { "Actualización no válida" in StubHost.texts(it.window!!.decorView) } }
        assertEquals(emptyList<Intent>(), installs(home))
        // The rejected download is not left in the cache.
        assertFalse(File(home.cacheDir, "update.apk").exists())

        // The offer still exists after a rejected install; dropping the stub's version to 20
        // removes it.
        assertNotNull(SelfHostUpdateManager.checkForUpdateBlocking(home))
        StubHost.server.updateVersionCode = 20
        assertNull(SelfHostUpdateManager.checkForUpdateBlocking(home))
    }
}
