package com.dalvodor.moviesseries

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start (README): boots MoviesSeriesApp in Robolectric, launches the manifest's launcher
 * activity against the stubs/ server, lets the 5 s account call come back, then prints what is on
 * screen and writes a PNG of each window under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("Stub server listening on " + StubHost.server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // The device's id, which a real device always has and Robolectric's leaves unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        StubHost.waitFor { StubHost.shownDialogs().isNotEmpty() }
        val windows = listOf(activity.window.decorView) + StubHost.shownDialogs().map { it.window!!.decorView }
        windows.forEachIndexed { index, view ->
            println("Window $index: " + StubHost.texts(view).joinToString(" | "))
            screenshot(view, File("target/start-window-$index.png"))
        }
    }

    private fun screenshot(view: View, file: File) {
        val width = if (view.width > 0) view.width else 1280
        val height = if (view.height > 0) view.height else 720
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote ${file.path}")
    }
}
