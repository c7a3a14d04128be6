/*
 * Shows a list of POJO skins in a RecyclerView. Each row inflates its own binding, loads the
 * thumbnail with Glide behind a spinning progress placeholder, shows the name, and passes taps to
 * the caller's lambda. filterList swaps the backing list and redraws every row, so the adapter
 * always shows the list it was last given.
 */
package com.lanrora.skintoolrov.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanrora.skintoolrov.R
import com.lanrora.skintoolrov.databinding.ListSingleSkinItemBinding

class SkinListAdapter(
    private var skinList: List<POJO>,
    private val clickListener: (POJO) -> Unit,
) : RecyclerView.Adapter<SkinListAdapter.SkinViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkinViewHolder {
        val binding =
            ListSingleSkinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SkinViewHolder(binding)
    }

    override fun getItemCount(): Int = skinList.size

    /**
     * Only the reference is stored, not a copy, and notifyDataSetChanged rebinds every row without
     * item animations.
     */
    fun filterList(filterllist: List<POJO>) {
        skinList = filterllist
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SkinViewHolder, position: Int) {
        // The position is always within skinList, because getItemCount reports the size of that
        // same list.
        holder.bind(skinList[position], clickListener)
    }

    class SkinViewHolder(val binding: ListSingleSkinItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(skin: POJO, clickListener: (POJO) -> Unit) {
            // Each bind creates and starts a new spinner, a 30f radius with a 5f stroke, that
            // shows while Glide loads.
            val drawable = CircularProgressDrawable(itemView.context)
            drawable.strokeWidth = 5f
            drawable.centerRadius = 30f
            drawable.start()
            Glide.with(itemView.context)
                .load(skin.thumbnail)
                .error(R.drawable.ic_placeholder_item)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(drawable)
                .into(binding.listWallpaperImg)
            binding.categoryTitle.text = skin.nama
            // The listener is set again on every bind, so a recycled row reports the skin it shows
            // now, not an earlier one.
            binding.listWallpaperItem.setOnClickListener { clickListener(skin) }
        }
    }
}
