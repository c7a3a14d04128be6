/*
 * Handles a Retrofit response by flattening every stickerPack entry of every data element into a
 * POJO list, sorting it by nama and publishing it through the supplied MutableLiveData. A
 * successful response walks the nested lists in order and copies nine fields per pack. An
 * unsuccessful response or a failed call only shows the cantconnect error toast and leaves the
 * LiveData untouched. A null body or an exception during the walk shows the same toast but still
 * publishes the list built so far, which may be empty or partial.
 */
package com.lanrora.skintoolrov.common

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.lanrora.skintoolrov.R
import es.dmoral.toasty.Toasty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SkinListCallback(context: Activity, private val mutableLiveData: MutableLiveData<ArrayList<POJO>>) : Callback<JSONResponse?> {

    private val context: Activity = context

    override fun onResponse(call: Call<JSONResponse?>, response: Response<JSONResponse?>) {
        if (response.isSuccessful) {
            val skin = response.body()
            val skinArrayList = ArrayList<POJO>()
            var i = 0
            if (skin != null) {
                try {
                    // A null data or stickerPack list throws here via !!, and the catch below
                    // turns that into a toast.
                    while (i < skin.data!!.size) {
                        var j = 0
                        while (j < skin.data!![i].stickerPack!!.size) {
                            val stickerPack = skin.data!![i].stickerPack!![j]
                            val namaSkin = stickerPack.name
                            val publisher = stickerPack.publisher
                            val privacy_policy_website = stickerPack.privacyPolicyWebsite
                            val identifier = stickerPack.identifier
                            val publisher_wesite = stickerPack.publisherWebsite
                            val license_agreement_website = stickerPack.licenseAgreementWebsite
                            val youtube = stickerPack.youtube
                            val trayImageUri = stickerPack.trayImageUri
                            val hapusFille = stickerPack.hapusfile
                            skinArrayList.add(POJO(namaSkin, publisher, privacy_policy_website, identifier, publisher_wesite, license_agreement_website, youtube, trayImageUri, hapusFille))
                            j++
                        }
                        i++
                    }
                } catch (e: Exception) {
                    Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG, true).show()
                }
            } else {
                Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG, true).show()
            }
            // sortBy is stable, so packs with equal nama keep their response order.
            if (skinArrayList.size > 1) {
                skinArrayList.sortBy { it.nama }
            }
            // Assigning value rather than posting it requires this callback to run on the main
            // thread.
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
