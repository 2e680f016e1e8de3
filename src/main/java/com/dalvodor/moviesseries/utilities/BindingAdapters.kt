/*
 * Data-binding adapter for the imageURL attribute. It clears the view when the value is blank.
 * Otherwise it prefixes a relative name with the media base URL plus fondos/ or posters/, then
 * loads the result with Picasso.
 */
package com.dalvodor.moviesseries.utilities

import android.graphics.Bitmap
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.squareup.picasso.Picasso

@BindingAdapter("imageURL")
fun setImageURL(imageView: ImageView, imageURL: String?) {
    var normalizedUrl = imageURL?.trim()
    imageView.alpha = 1f
    // Cancelling any pending load first keeps a late result for an earlier URL from landing in a
    // reused view.
    Picasso.get().cancelRequest(imageView)

    if(normalizedUrl.isNullOrBlank()) {
        imageView.tag = null
        imageView.setImageDrawable(null)
        return
    }

    val isAbsoluteUrl = normalizedUrl.startsWith("http://") || normalizedUrl.startsWith("https://")
    // The match ignores case. For example, "TFondo_12.jpg" contains "fondo" and resolves under
    // fondos/, while "abc.jpg" goes under posters/.
    val looksLikeFondo = !isAbsoluteUrl && listOf("fondot", "tfondo", "back", "fondo", "bk").any {
        normalizedUrl.lowercase().contains(it)
    }
    val baseUrl = when {
        isAbsoluteUrl -> null
        looksLikeFondo -> System.getProperty("moviesseries.media.url", "https://media-host.example/") + "fondos/"
        else -> System.getProperty("moviesseries.media.url", "https://media-host.example/") + "posters/"
    }
    normalizedUrl = baseUrl?.plus(normalizedUrl) ?: normalizedUrl

    imageView.tag = normalizedUrl
    imageView.setImageDrawable(null)

    Picasso.get()
            .load(normalizedUrl)
            .config(Bitmap.Config.RGB_565)
            .fit()
            .centerCrop()
            .noFade()
            .into(imageView)
}
