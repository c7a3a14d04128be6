/*
 * Handles a Retrofit response by keeping only sticker packs whose name contains
 * Common.skinListTitle, ignoring case, then sorting the kept packs by nama and publishing them to
 * the supplied MutableLiveData. skinListTitle is read while the response is processed, not when
 * the request is made, so changing it in between changes the result. An empty data list, a null
 * body or an exception during the walk shows the cantconnect toast and still publishes whatever
 * was collected. An unsuccessful response or a failed call shows the toast without touching the
 * LiveData.
 */
package com.lanrora.skintoolrov.common

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.lanrora.skintoolrov.R
import com.lanrora.skintoolrov.common.Common.skinListTitle
import es.dmoral.toasty.Toasty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SkinListFilterCallback(context: Activity, private val mutableLiveData: MutableLiveData<ArrayList<POJO>>) : Callback<JSONResponse?> {

    private val context: Activity = context

    override fun onResponse(call: Call<JSONResponse?>, response: Response<JSONResponse?>) {
        if (response.isSuccessful) {
            val skin = response.body()
            val skinArrayList = ArrayList<POJO>()
            var i = 0
            if (skin != null) {
                try {
                    // A null data list throws here via !! and lands in the catch. An empty one
                    // shows the toast and falls through, so observers receive an empty list.
                    if (skin.data!!.isEmpty()) {
                        Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG, true).show()
                    } else {
                        while (i < skin.data!!.size) {
                            var j = 0
                            while (j < skin.data!![i].stickerPack!!.size) {
                                val stickerPack = skin.data!![i].stickerPack!![j]
                                val namaSkin = stickerPack.name
                                val publisher = stickerPack.publisher
                                val privacy_policy_website = stickerPack.privacyPolicyWebsite
                                val identifier = stickerPack.identifier
                                val publisher_wesite = stickerPack.publisherWebsite
                                val license_agreement_website =
                                    stickerPack.licenseAgreementWebsite
                                val youtube = stickerPack.youtube
                                val trayImageUri = stickerPack.trayImageUri
                                val hapusFille = stickerPack.hapusfile

                                // A POJO is built for every pack, including those that the filter
                                // then drops.
                                val pojo = POJO(
                                    namaSkin,
                                    publisher,
                                    privacy_policy_website,
                                    identifier,
                                    publisher_wesite,
                                    license_agreement_website,
                                    youtube,
                                    trayImageUri,
                                    hapusFille
                                )

                                // Keep only skins whose name contains the current list title
                                if (namaSkin.contains(skinListTitle, true)) {
                                    // For example, a title of "dragon" keeps a pack named "Red
                                    // Dragon" because contains is called with ignoreCase true.
                                    skinArrayList.add(pojo)
                                }
                                j++
                            }
                            i++
                        }
                    }

                } catch (e: Exception) {
                    Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG, true).show()
                }
            } else {
                Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG, true).show()
            }
            if (skinArrayList.size > 1) {
                // Sorting is ascending by nama and stable, so equal names keep their response
                // order.
                skinArrayList.sortBy { it.nama }
            }
            // Setting value directly requires this callback to run on the main thread.
            mutableLiveData.value = skinArrayList
        } else {
            // A non-successful response leaves the previously published list in place.
            Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG, true).show()
        }
    }

    override fun onFailure(call: Call<JSONResponse?>, t: Throwable) {
        Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG, true).show()
    }

}
