/*
 * Gson wrapper that pairs a category name with its SkinModel entries; the list stays null when
 * that key is missing.
 */
package com.lanrora.skintoolrov.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StickerPack {
    @field:SerializedName("stickerPack")
    @field:Expose
    var stickerPack: List<SkinModel>? = null

    @field:SerializedName("categoryName")
    @field:Expose
    var categoryName: String = ""
}
