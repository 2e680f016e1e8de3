/*
 * Keeps favorites as one JSON array string in shared preferences under a single key. add and
 * remove load the whole array, change it and write it all back, while all only reads. remove drops
 * every entry whose id and type both match the given pair.
 */
package com.dalvodor.moviesseries.utilities

import com.dalvodor.moviesseries.MoviesSeriesApp

import org.json.JSONArray
import org.json.JSONObject

object FavoritesStore {
    private const val KEY_LIST = "favorites_items"

    private fun loadArray(): JSONArray {
        // A missing key yields "[]", so an empty store gives an empty list.
        val raw = MoviesSeriesApp.sharedPref.getString(KEY_LIST, "[]") ?: "[]"
        return JSONArray(raw)
    }

    private fun saveArray(arr: JSONArray) {
        // apply saves in the background but updates the in-memory preferences at once, so the next
        // load already sees the change.
        MoviesSeriesApp.sharedPref.edit().putString(KEY_LIST, arr.toString()).apply()
    }

    fun add(item: FavoriteItem) {
        val arr = loadArray()
        // evita duplicados por type+id
        for (i in 0 until arr.length()) {
            val o = arr.getJSONObject(i)
            if (o.optString("id") == item.id && o.optString("type") == item.type) return
        }
        val obj = JSONObject().apply {
            put("id", item.id)
            put("type", item.type)
            put("title", item.title)
            put("poster", item.poster)
            put("url", item.url)
            put("apiKey", item.apiKey)
        }
        // Items are appended, so all returns them in the order they were added.
        arr.put(obj)
        saveArray(arr)
    }

    fun remove(id: String, type: String) {
        val arr = loadArray()
        val newArr = JSONArray()
        for (i in 0 until arr.length()) {
            val o = arr.getJSONObject(i)
            if (o.optString("id") == id && o.optString("type") == type) continue
            newArr.put(o)
        }
        saveArray(newArr)
    }

    fun all(): List<FavoriteItem> {
        val arr = loadArray()
        val list = mutableListOf<FavoriteItem>()
        for (i in 0 until arr.length()) {
            val o = arr.getJSONObject(i)
            list.add(
                FavoriteItem(
                    id = o.optString("id"),
                    type = o.optString("type"),
                    title = o.optString("title"),
                    poster = o.optString("poster"),
                    url = o.optString("url"),
                    apiKey = o.optString("apiKey")
                )
            )
        }
        return list
    }
}
