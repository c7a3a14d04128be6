/*
 * Turns a Retrofit JSONResponse into a filtered, sorted list of POJO items and posts it to the
 * supplied MutableLiveData. Each sticker pack of each data entry becomes one POJO, which is kept
 * only if its name contains Common.skinListTitle, ignoring case. The kept items are then sorted
 * with SkinListComparator. Every failure path shows the same cantconnect toast on the Activity,
 * and only a successful HTTP response updates the LiveData.
 */
package com.lanrora.skintoolrov.common

import android.app.Activity
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.lanrora.skintoolrov.R

import es.dmoral.toasty.Toasty

import java.util.Collections

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class SkinPackTaiwanCallback internal constructor(
    private val context: Activity,
    private val mutableLiveData: MutableLiveData<ArrayList<POJO>>
) : Callback<JSONResponse> {
    override fun onResponse(call: Call<JSONResponse>, response: Response<JSONResponse>) {
        if (response.isSuccessful) {
            val jsonResponse: JSONResponse? = response.body()
            val stuffsList = ArrayList<POJO>()

            if (jsonResponse != null) {
                try {


                    // A null data list throws here and is caught below, so empty and missing data
                    // both show the toast and leave stuffsList empty.
                    if (jsonResponse.data!!.indices.isEmpty()) {
                        Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
                    } else {
                        // Flattens every stickerPack of every data entry. If data or a stickerPack
                        // is null, the exception is caught below and shows the toast.
                        for (i in jsonResponse.data!!.indices)
                            for (j in jsonResponse.data!![i].stickerPack!!.indices) {

                                val title = jsonResponse.data!![i].stickerPack!![j].name
                                val publisher = jsonResponse.data!![i].stickerPack!![j].publisher
                                val privacypolicy =
                                    jsonResponse.data!![i].stickerPack!![j].privacyPolicyWebsite
                                val identifier = jsonResponse.data!![i].stickerPack!![j].identifier
                                val publisherwebsite =
                                    jsonResponse.data!![i].stickerPack!![j].publisherWebsite
                                val agreementwebsite =
                                    jsonResponse.data!![i].stickerPack!![j].licenseAgreementWebsite
                                val youtub = jsonResponse.data!![i].stickerPack!![j].youtube
                                val trayimage = jsonResponse.data!![i].stickerPack!![j].trayImageUri
                                val hapusfile = jsonResponse.data!![i].stickerPack!![j].hapusfile


                                val pojo = POJO(
                                    title,
                                    publisher,
                                    privacypolicy,
                                    identifier,
                                    publisherwebsite,
                                    agreementwebsite,
                                    youtub,
                                    trayimage,
                                    hapusfile
                                )


                                // The match ignores case: if skinListTitle were "pack", a name of
                                // "My PACK 2" is kept and "Heroes" is dropped.
                                if (title.contains(Common.skinListTitle, true)) {
                                    stuffsList.add(pojo)
                                }
                            }


                    }


                } catch (e: Exception) {
                    // Packs added before the exception stay in stuffsList and are still posted
                    // below, so the UI may show a partial list alongside the error toast.
                    Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
                }
            } else {
                Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
            }
            // Sorting is skipped for zero or one item; for two items whose nama values are "b" and
            // "a", the result is "a" then "b".
            if (stuffsList.size > 1) {
                Collections.sort(stuffsList, SkinListComparator())
            }

            // setValue must run on the main thread. Observers get an empty list, not a missing
            // update, when the body was null, nothing matched or parsing failed.
            mutableLiveData.value = stuffsList
            return
        }
        // Non-2xx responses only show the toast, and the LiveData keeps its previous value.
        Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
    }

    /**
     * Network or conversion errors also only show the toast.
     */
    override fun onFailure(call: Call<JSONResponse>, t: Throwable) {
        Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
    }

}
