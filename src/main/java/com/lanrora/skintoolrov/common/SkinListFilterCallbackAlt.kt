/*
 * Turns a Retrofit JSONResponse into a name-sorted POJO list limited to sticker packs whose name
 * contains Common.skinListTitle case-insensitively, and stores it in the given MutableLiveData.
 * The nested loops visit each data element and each of its stickerPack entries in order, copying
 * nine fields into a POJO before the title test. Because skinListTitle is read during onResponse,
 * its value at response time decides the filter. Empty or null data, a null body or a thrown
 * exception shows the cantconnect toast but still publishes the collected list; a non-successful
 * response or onFailure only shows the toast.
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

class SkinListFilterCallbackAlt(context: Activity, private val mutableLiveData: MutableLiveData<ArrayList<POJO>>) : Callback<JSONResponse?> {

    private val context: Activity = context

    override fun onResponse(call: Call<JSONResponse?>, response: Response<JSONResponse?>) {
        if (response.isSuccessful) {
            val skin = response.body()
            val skinArrayList = ArrayList<POJO>()
            var i = 0
            if (skin != null) {
                try {
                    // !! on a null data list throws into the catch. An empty list shows the toast,
                    // and an empty result is still assigned below.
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
                                    // With ignoreCase true, a title of "dragon" matches a pack
                                    // named "Red Dragon" as well as one named "DRAGON".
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
                // sortBy is stable, so entries with equal nama stay in their response order.
                skinArrayList.sortBy { it.nama }
            }
            // Assigning value directly, rather than calling postValue, requires this callback to
            // run on the main thread.
            mutableLiveData.value = skinArrayList
        } else {
            // Observers keep their previous list here, because only the toast is shown.
            Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG, true).show()
        }
    }

    override fun onFailure(call: Call<JSONResponse?>, t: Throwable) {
        Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG, true).show()
    }

}
