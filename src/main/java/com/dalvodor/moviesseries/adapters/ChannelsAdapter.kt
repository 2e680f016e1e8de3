/*
 * Binds live channels into RecyclerView rows and toggles favorites, with behavior chosen by isTv.
 * On TV each row is focusable, its background follows focus, and a D-pad right press toggles the
 * favorite. On mobile a tap marks the row selected through selectForMobile, and a long press
 * toggles the favorite. On both, a tap passes the channel's url_video to the ChannelListener. Each
 * toggle writes two stores in one call: a boolean keyed by the channel id in
 * MoviesSeriesApp.sharedPref, which isFavorite reads to choose add or remove, and a "live" entry
 * in FavoritesStore.
 */
package com.dalvodor.moviesseries.adapters

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalvodor.moviesseries.MoviesSeriesApp
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.databinding.ItemContainerLivetvlChannelBinding
import com.dalvodor.moviesseries.listeners.ChannelListener
import com.dalvodor.moviesseries.models.MoviesList

class ChannelsAdapter(
    private val items: List<MoviesList>,
    private val channelListener: ChannelListener,
    private val isTv: Boolean,
    private val liveApiKey: String = ""
) : RecyclerView.Adapter<ChannelsAdapter.ViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater
    private var showItems = R.layout.item_container_livetvl_channel

    /**
     * Mobile-only selection that bind reads to paint the selected border; it stays NO_POSITION on
     * TV because selectForMobile returns early there.
     */
    private var selectedPosMobile: Int = RecyclerView.NO_POSITION
    val selectedPosition: Int get() = selectedPosMobile

    /**
     * Moves the mobile selection and rebinds only the previous and new rows. The position is
     * clamped to the list, so with 5 items a pos of 7 becomes 4 and a pos of NO_POSITION (-1)
     * becomes 0. An empty list keeps NO_POSITION.
     */
    fun selectForMobile(pos: Int) {
        if (isTv) return
        val old = selectedPosMobile
        selectedPosMobile = if (items.isEmpty()) RecyclerView.NO_POSITION else pos.coerceIn(0, items.lastIndex)
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
        if (selectedPosMobile != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosMobile)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val channelBinding: ItemContainerLivetvlChannelBinding =
            DataBindingUtil.inflate(layoutInflater, showItems, parent, false)
        return ViewHolder(channelBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)

        if (isTv) {
            // Only an ACTION_DOWN of D-pad right toggles and is consumed. The matching ACTION_UP
            // and every other key return false, so normal focus navigation still runs.
            holder.itemView.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                    // The item is looked up by bindingAdapterPosition when the key fires, not by
                    // the bound position. A row that moved since binding still toggles the right
                    // channel, and a row being removed (NO_POSITION) is ignored.
                    val pos = holder.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) toggleFavoriteTv(items[pos], holder)
                    true
                } else false
            }
        } else {
            holder.itemView.setOnLongClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) toggleFavoriteMobile(items[pos], holder)
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                true
            }
            holder.itemView.isLongClickable = true
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val channelBinding: ItemContainerLivetvlChannelBinding) :
        RecyclerView.ViewHolder(channelBinding.root) {

        /**
         * position comes from onBindViewHolder and is compared with selectedPosMobile to paint the
         * mobile selection.
         */
        fun bind(ch: MoviesList, position: Int) {
            channelBinding.results = ch
            channelBinding.executePendingBindings()

            channelBinding.root.setOnClickListener {
                // The position is re-read at click time. On TV the selection is left untouched,
                // and only focus drives the border.
                if (!isTv) selectForMobile(bindingAdapterPosition) // móvil: marcar seleccionado
                channelListener.onChannelClicked(ch.url_video)
            }

            if (isTv) {
                channelBinding.root.isFocusable = true
                channelBinding.root.isFocusableInTouchMode = true
                // Each bind starts the row unfocused; after that, focus changes replace the
                // background.
                channelBinding.root.onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus ->
                        v.setBackgroundResource(
                            if (hasFocus) R.drawable.border_focus_live_tv
                            else R.drawable.background_live_tv_item
                        )
                    }
                // Estado inicial en TV
                channelBinding.root.setBackgroundResource(R.drawable.background_live_tv_item)
            } else {
                // Focusability and the focus listener are reset on every mobile bind, so the
                // selection border is the only thing that paints these rows.
                channelBinding.root.isFocusable = false
                channelBinding.root.isFocusableInTouchMode = false
                channelBinding.root.onFocusChangeListener = null

                // Pintado por selección en móvil
                val selected = position == selectedPosMobile
                channelBinding.root.setBackgroundResource(
                    if (selected) R.drawable.border_focus_live_tv
                    else R.drawable.background_live_tv_item
                )
            }
        }
    }

    // ---------- Favoritos (TV: click derecho) ----------
    private fun toggleFavoriteTv(item: MoviesList, holder: ViewHolder) {
        // The channel's cve as text is the key in both shared preferences and FavoritesStore.
        val itemId = item.cve.toString()
        // apik is used only when positive; 0 or a negative value falls back to liveApiKey. For
        // example, apik 37 gives "37".
        val apik = item.apik.takeIf { it > 0 }?.toString().orEmpty()
        val safeApik = if (apik.isNotBlank()) apik else liveApiKey

        // Membership is decided by the shared-preference flag alone. FavoritesStore is updated in
        // step but never consulted.
        if (isFavorite(itemId)) {
            removeFromFavorites(itemId)
            com.dalvodor.moviesseries.utilities.FavoritesStore.remove(itemId, "live")
            Toast.makeText(holder.itemView.context, "Se eliminó el canal de favoritos", Toast.LENGTH_SHORT).show()
        } else {
            addToFavorites(itemId)
            // The poster prefers bkthumbnail and falls back to thumbnail when bkthumbnail is empty
            // or reading it throws.
            val poster = try {
                item.bkthumbnail.ifEmpty { item.thumbnail }
            } catch (_: Exception) { item.thumbnail }

            com.dalvodor.moviesseries.utilities.FavoritesStore.add(
                com.dalvodor.moviesseries.utilities.FavoriteItem(
                    id = itemId,
                    type = "live",
                    title = item.title,
                    poster = poster,
                    url = item.url_video,
                    apiKey = safeApik
                )
            )
            Toast.makeText(holder.itemView.context, "Se agregó el canal a favoritos", Toast.LENGTH_SHORT).show()
        }
    }

    // ---------- Favoritos (Móvil: long click) ----------
    private fun toggleFavoriteMobile(item: MoviesList, holder: ViewHolder) {
        // Takes the same steps as toggleFavoriteTv and differs only in the toast text, so both
        // must change together when favorite storage changes.
        val itemId = item.cve.toString()
        val apik = item.apik.takeIf { it > 0 }?.toString().orEmpty()
        val safeApik = if (apik.isNotBlank()) apik else liveApiKey

        if (isFavorite(itemId)) {
            removeFromFavorites(itemId)
            com.dalvodor.moviesseries.utilities.FavoritesStore.remove(itemId, "live")  // <- remove del store
            Toast.makeText(holder.itemView.context, "Eliminado de favoritos", Toast.LENGTH_SHORT).show()
        } else {
            addToFavorites(itemId)
            val poster = try {
                item.bkthumbnail.ifEmpty { item.thumbnail }
            } catch (_: Exception) { item.thumbnail }

            com.dalvodor.moviesseries.utilities.FavoritesStore.add(
                com.dalvodor.moviesseries.utilities.FavoriteItem(
                    id = itemId,
                    type = "live",
                    title = item.title,
                    poster = poster,
                    url = item.url_video,
                    apiKey = safeApik
                )
            )
            Toast.makeText(holder.itemView.context, "Agregado a favoritos", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A missing key reads as false, so removeFromFavorites deleting the key has the same effect as
     * storing false.
     */
    private fun isFavorite(itemId: String): Boolean {
        val sharedPref = MoviesSeriesApp.sharedPref
        return sharedPref.getBoolean(itemId, false)
    }

    private fun addToFavorites(itemId: String) {
        val sharedPref = MoviesSeriesApp.sharedPref
        // apply() writes to disk asynchronously but updates the in-memory values immediately, so a
        // following isFavorite already sees the change.
        sharedPref.edit().putBoolean(itemId, true).apply()
    }

    private fun removeFromFavorites(itemId: String) {
        val sharedPref = MoviesSeriesApp.sharedPref
        sharedPref.edit().remove(itemId).apply()
    }
}
