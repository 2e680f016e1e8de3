/*
 * Shows a season's episodes as rows and keeps a highlight border on the episode whose cve_cap
 * equals lastCap. The highlighted index is computed at construction and again in updateEpisodes.
 * updateEpisodes swaps the list, diffs old against new by cve_cap and repaints both the old and
 * new highlighted rows. Stable ids come from cve_cap, so an episode keeps its id across updates.
 * onBindViewHolder sets the row background from the highlight, and the focus listener registered
 * in bind changes it afterwards. A tap reports the episode's url_video and cve_cap to the
 * EpisodeListener.
 */
package com.dalvodor.moviesseries.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.databinding.ItemContainerEpisodeBinding
import com.dalvodor.moviesseries.listeners.EpisodeListener
import com.dalvodor.moviesseries.models.Episode

class EpisodesAdapter(
    private var episodes: List<Episode>,
    private val epListener: EpisodeListener,
    private var lastCap: String
) : RecyclerView.Adapter<EpisodesAdapter.ViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater
    /**
     * Runs during construction. episodes and lastCap are constructor properties, so they are
     * already set.
     */
    private var highlightedPosition: Int = findHighlightedPosition(episodes, lastCap)

    init {
        // Stable ids must be enabled before the adapter gets observers, so this is done in init;
        // getItemId supplies the ids.
        setHasStableIds(true)
    }

    /**
     * The list, lastCap and highlight are replaced before any notify call, so every rebind it
     * triggers sees the new state.
     */
    fun updateEpisodes(newEpisodes: List<Episode>, newLastCap: String) {
        val oldItems = episodes
        val oldHighlight = highlightedPosition

        episodes = newEpisodes
        lastCap = newLastCap
        highlightedPosition = findHighlightedPosition(newEpisodes, newLastCap)

        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size
            override fun getNewListSize(): Int = newEpisodes.size
            // Rows are matched by cve_cap. A matched row is redrawn only when the old and new
            // Episode objects are unequal.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition].cve_cap == newEpisodes[newItemPosition].cve_cap
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == newEpisodes[newItemPosition]
        })
        // Asegura repintado del aro al cambiar el highlight. The old one is reported at its old
        // index, before the diff moves rows.
        if (oldHighlight != RecyclerView.NO_POSITION && oldHighlight < oldItems.size) {
            notifyItemChanged(oldHighlight)
        }
        diff.dispatchUpdatesTo(this)

        // The new highlight is notified at its new index after the diff. For example, a lastCap
        // found at index 3 of the new list repaints row 3.
        if (highlightedPosition != RecyclerView.NO_POSITION && highlightedPosition < itemCount) {
            notifyItemChanged(highlightedPosition)
        }
    }

    /**
     * The id is derived from cve_cap, so the same episode keeps its id across updateEpisodes
     * calls.
     */
    override fun getItemId(position: Int): Long = episodes[position].cve_cap.hashCode().toLong()

    inner class ViewHolder(private val itemContainerEpisodeBinding: ItemContainerEpisodeBinding) :
        RecyclerView.ViewHolder(itemContainerEpisodeBinding.root) {

        fun bind(episode: Episode) {
            itemContainerEpisodeBinding.title = "Temporada: ${episode.temporada}"
            itemContainerEpisodeBinding.name = "Capitulo: ${episode.nombre}"
            itemContainerEpisodeBinding.thumbnailA = episode.thumbnailA

            // El foco/aro lo pinta onFocusChangeListener.

            itemContainerEpisodeBinding.root.setOnClickListener {
                epListener.onEpisodeClicked(episode.url_video, episode.cve_cap)
            }

            // When focus is lost, the highlighted row returns to its border rather than a
            // transparent background. The check compares the current bindingAdapterPosition with
            // highlightedPosition.
            itemContainerEpisodeBinding.root.setOnFocusChangeListener { v, hasFocus ->
                v.setBackgroundResource(
                    when {
                        hasFocus -> R.drawable.border_focus
                        bindingAdapterPosition == highlightedPosition -> R.drawable.border_focus
                        else -> R.drawable.background_transparent
                    }
                )
            }

            itemContainerEpisodeBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemContainerEpisodeBinding>(
            layoutInflater, R.layout.item_container_episode, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // bind runs first, and then the background is chosen from the bound position, so every
        // rebind resets it.
        holder.bind(episodes[position])
        // Fondo final en bind (no pongas background en bind())
        holder.itemView.setBackgroundResource(
            if (position == highlightedPosition) R.drawable.border_focus
            else R.drawable.background_transparent
        )
    }

    override fun getItemCount(): Int = episodes.size

    /**
     * Returns the index of the first episode whose cve_cap equals capId. An empty capId or no
     * match gives NO_POSITION, which no row index equals.
     */
    private fun findHighlightedPosition(episodes: List<Episode>, capId: String): Int {
        if (capId.isEmpty()) return RecyclerView.NO_POSITION
        for ((index, ep) in episodes.withIndex()) {
            if (ep.cve_cap == capId) return index
        }
        return RecyclerView.NO_POSITION
    }
}
