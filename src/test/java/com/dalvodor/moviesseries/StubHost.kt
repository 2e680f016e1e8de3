package com.dalvodor.moviesseries

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.Executors

/** Starts the stubs/ server once per class loader and points the app's host settings at it. */
object StubHost {
    private val started: StubServer by lazy {
        // Retrofit picks its platform from java.vm.name once: as "Dalvik", like a device, its
        // callbacks come on the main looper, as the app's LiveData setValue calls expect.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        StubServer.start(0)
    }

    /** This sandbox's server; the settings are JVM-wide, so each use points them at it again. */
    val server: StubServer
        get() = started.also {
            System.setProperty("moviesseries.backend.url", it.baseUrl() + "apis/android/controller/")
            System.setProperty("moviesseries.media.url", it.baseUrl())
            System.setProperty("moviesseries.update.url", it.baseUrl() + "apis/android/update/version.json")
        }

    /** Runs the main looper, in real time too, until the condition holds (network answers come on other threads). */
    fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** A server in front of the stub: [edit] gets each path and the stub's text answer and returns the body to send, or null for a 500. */
    fun front(edit: (String, String) -> String?): String {
        val front = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        front.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        front.createContext("/") { ex ->
            val path = ex.requestURI.toString()
            val body = edit(path, URL(server.baseUrl() + path.removePrefix("/")).readText())?.toByteArray()
            ex.sendResponseHeaders(if (body == null) 500 else 200, body?.size?.toLong() ?: -1)
            ex.responseBody.use { out -> body?.let { out.write(it) } }
        }
        front.start()
        return "http://127.0.0.1:${front.address.port}/"
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }
}
