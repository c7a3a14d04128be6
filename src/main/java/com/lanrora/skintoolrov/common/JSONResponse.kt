/*
 * Gson fills these three fields from a response body; the pack callbacks read only data.
 */
package com.lanrora.skintoolrov.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class JSONResponse {
    @SerializedName("data")
    @Expose
    var data: List<StickerPack>? = null

    @SerializedName("status")
    @Expose
    var status: String = ""

    @SerializedName("result")
    @Expose
    var result: String = ""

}
