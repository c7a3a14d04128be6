/*
 * Collects the packs from a JSONResponse delivered by Retrofit and hands a sorted POJO list to the
 * given MutableLiveData. Each entry of the first data item's stickerPack list is copied field by
 * field into a POJO and kept only if its name contains Common.skinListTitle, case ignored. Every
 * error path, whether a failed call, a non-2xx status, a null body or an exception while reading,
 * shows one long cantconnect toast. A 2xx status always ends with the LiveData being set, possibly
 * to an empty list.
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

/**
 * Toasts use context; results flow out only through mutableLiveData.
 */
class OriginalPackTaiwanCallback(
    private val context: Activity,
    private val mutableLiveData: MutableLiveData<ArrayList<POJO>>
) : Callback<JSONResponse> {
    override fun onFailure(call: Call<JSONResponse>, t: Throwable) {
        Toasty.error(
            context,
            R.string.cantconnect,
            Toast.LENGTH_LONG, true
        ).show()
    }

    /**
     * Retrofit calls this whenever any HTTP response arrived, including error statuses, so the
     * status check below is needed.
     */
    override fun onResponse(
        call: Call<JSONResponse>,
        response: Response<JSONResponse>
    ) {
        if (response.isSuccessful) {
            val body = response.body()
            val data = ArrayList<POJO>()
            if (body != null) {
                try {
                    // Only index 0 of data is walked; other entries never reach the list.
                    for (i in body.data!![0].stickerPack!!.indices) {
                        val nama = body.data!![0].stickerPack!![i].name
                        val publisher = body.data!![0].stickerPack!![i].publisher
                        val privacyPolicyWebsite =
                            body.data!![0].stickerPack!![i].privacyPolicyWebsite
                        val identifier = body.data!![0].stickerPack!![i].identifier
                        val publisherWebsite =
                            body.data!![0].stickerPack!![i].publisherWebsite
                        val licenseAgreementWebsite =
                            body.data!![0].stickerPack!![i].licenseAgreementWebsite
                        val youtubeUrl = body.data!![0].stickerPack!![i].youtube
                        val trayImageUri =
                            body.data!![0].stickerPack!![i].trayImageUri
                        val hapus = body.data!![0].stickerPack!![i].hapusfile
                        val product =
                            POJO(
                                nama,
                                publisher,
                                privacyPolicyWebsite,
                                identifier,
                                publisherWebsite,
                                licenseAgreementWebsite,
                                youtubeUrl,
                                trayImageUri,
                                hapus
                            )
                        // The match is a case-insensitive substring test: with a title of "wolf",
                        // "WOLF Hunter" passes and "Bear" fails.
                        if (nama.contains(
                                Common.skinListTitle, true
                            )
                        ) {
                            data.add(product)
                        }
                    }
                } catch (e: Exception) {
                    // An empty or missing data list, or a missing pack list, ends here. Rows added
                    // before it are still sorted and published below.
                    Toasty.error(
                        context,
                        R.string.cantconnect,
                        Toast.LENGTH_LONG, true
                    ).show()
                }
            } else {
                Toasty.error(
                    context,
                    R.string.cantconnect,
                    Toast.LENGTH_LONG, true
                ).show()
            }
            // sortBy is stable, so rows with equal nama keep their filtered order; the comparison
            // is case-sensitive.
            if (data.size > 1) {
                data.sortBy { it.nama }
            }

            // Setting value directly assumes the main thread, where Retrofit on Android delivers
            // callbacks unless a different callback executor is set.
            mutableLiveData.value = data
        } else {
            Toasty.error(
                context,
                R.string.cantconnect,
                Toast.LENGTH_LONG, true
            ).show()
        }
    }
}
