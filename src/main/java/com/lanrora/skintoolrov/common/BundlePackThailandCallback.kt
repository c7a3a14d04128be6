package com.lanrora.skintoolrov.common

import android.app.Activity
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.lanrora.skintoolrov.R

import es.dmoral.toasty.Toasty

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Builds a name-sorted POJO list from a sticker pack response and publishes it to mutableLiveData.
 */
class BundlePackThailandCallback(
    private val context: Activity,
    private val mutableLiveData: MutableLiveData<ArrayList<POJO>>
) : Callback<JSONResponse> {

    /**
     * On a transport failure only a toast is shown, so observers keep the list they already had.
     */
    override fun onFailure(call: Call<JSONResponse>, t: Throwable) {
        Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
    }

    /**
     * A non-2xx status leaves mutableLiveData unchanged, while a 2xx with no body publishes an
     * empty list.
     */
    override fun onResponse(call: Call<JSONResponse>, response: Response<JSONResponse>) {
        if (response.isSuccessful) {
            val response2 = response.body()
            val stickerList = ArrayList<POJO>()
            if (response2 != null) {
                try {
                    // Only the first entry of data is read, and each of its packs becomes one POJO
                    // in server order.
                    for (bar in response2.data!![0].stickerPack!!.indices) {
                        val nama = response2.data!![0].stickerPack!![bar].name
                        val publisher = response2.data!![0].stickerPack!![bar].publisher
                        val kebijakan = response2.data!![0].stickerPack!![bar].privacyPolicyWebsite
                        val identifier = response2.data!![0].stickerPack!![bar].identifier
                        val stickerpubwebsite = response2.data!![0].stickerPack!![bar].publisherWebsite
                        val perjanjian = response2.data!![0].stickerPack!![bar].licenseAgreementWebsite
                        val youtube = response2.data!![0].stickerPack!![bar].youtube
                        val trayimage = response2.data!![0].stickerPack!![bar].trayImageUri
                        val hapusfile = response2.data!![0].stickerPack!![bar].hapusfile
                        stickerList.add(POJO(nama, publisher, kebijakan, identifier, stickerpubwebsite, perjanjian, youtube, trayimage, hapusfile))
                    }
                } catch (e: Exception) {
                    Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
                }
            } else Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
            // Sorts ascending by nama; the sort is stable and puts null names before non-null
            // ones.
            if (stickerList.size > 1) {
                stickerList.sortBy { it.nama }
            }
            mutableLiveData.value = stickerList
        } else Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
    }
}
