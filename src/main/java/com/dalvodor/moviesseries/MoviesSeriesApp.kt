/*
 * Holds process-wide state created when the application starts: the application context, two
 * lazily opened preference stores and a disk cache for media playback, all reached through the
 * companion object.
 */
package com.dalvodor.moviesseries

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import dagger.hilt.android.HiltAndroidApp
import java.io.File

@HiltAndroidApp
class MoviesSeriesApp: Hilt_MoviesSeriesApp() {

    companion object {
        lateinit var appContext: Context
            private set
        /**
         * Opened on first read, so it must not be touched before onCreate has set appContext, or
         * the lateinit access throws.
         */
        val sharedPref: SharedPreferences by lazy {
            appContext.getSharedPreferences("favorites_store",Context.MODE_PRIVATE)
        }
        val saveTimer : SharedPreferences by lazy {
            appContext.getSharedPreferences("video_progress_store", Context.MODE_PRIVATE)
        }
        lateinit var exoCache: SimpleCache
            private set
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        // 300 × 1024 × 1024 = 314,572,800 bytes; past this size the evictor drops the least
        // recently used entries.
        val cacheSizeBytes = 300L * 1024L * 1024L // 300 MB
        val cacheDir = File(cacheDir, "exo_cache")
        exoCache = SimpleCache(
            cacheDir,
            LeastRecentlyUsedCacheEvictor(cacheSizeBytes),
            StandaloneDatabaseProvider(this)
        )
    }
}
