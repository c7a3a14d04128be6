/*
 * Turns a Retrofit JSONResponse into POJO items, one per sticker pack in the first data entry,
 * sorts them by nama and posts the list to the given MutableLiveData. Every failure path shows an
 * error toast on the given Activity instead, and an unsuccessful HTTP status posts nothing.
 */
package com.lanrora.skintoolrov.common

import android.app.Activity
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.lanrora.skintoolrov.R

import es.dmoral.toasty.Toasty

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BundlePackVietnamCallback(
    private val context: Activity,
    private val mutableLiveData: MutableLiveData<ArrayList<POJO>>
) : Callback<JSONResponse> {

    /**
     * Only a toast is shown, so observers keep the last list they received.
     */
    override fun onFailure(call: Call<JSONResponse>, t: Throwable) {
        Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
    }

    override fun onResponse(call: Call<JSONResponse>, response: Response<JSONResponse>) {
        if (response.isSuccessful) {
            val body = response.body()
            val stickerList = ArrayList<POJO>()
            if (body != null) {
                try {
                    // Only data[0] is read, and any later entries are ignored. Null or empty data,
                    // or a null stickerPack, throws here and is caught below.
                    for (i in body.data!![0].stickerPack!!.indices) {
                        val nama = body.data!![0].stickerPack!![i].name
                        val publisher = body.data!![0].stickerPack!![i].publisher
                        val kebijakan = body.data!![0].stickerPack!![i].privacyPolicyWebsite
                        val identifier = body.data!![0].stickerPack!![i].identifier
                        val stickerpubwebsite = body.data!![0].stickerPack!![i].publisherWebsite
                        val perjanjian = body.data!![0].stickerPack!![i].licenseAgreementWebsite
                        val youtube = body.data!![0].stickerPack!![i].youtube
                        val trayimage = body.data!![0].stickerPack!![i].trayImageUri
                        val hapusfile = body.data!![0].stickerPack!![i].hapusfile
                        stickerList.add(POJO(nama, publisher, kebijakan, identifier, stickerpubwebsite, perjanjian, youtube, trayimage, hapusfile))
                    }
                } catch (e: Exception) {
                    // Packs copied before the exception are kept and still posted, so a failure at
                    // the third pack posts the first two.
                    Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
                }
            } else Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
            if (stickerList.size > 1) {
                stickerList.sortBy { it.nama }
            }
            // The list is posted even when empty, for example after a null body, so observers see
            // a new value.
            mutableLiveData.value = stickerList
        } else Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
    }
}
