/*
 * Flattens every sticker pack from every element of a JSONResponse's data list into one list of
 * POJO objects, sorted by nama, and puts it into the supplied MutableLiveData. Any error shows the
 * same Toasty cantconnect toast on the Activity: a failed call, an unsuccessful status, a null
 * body or an exception while copying. Only the failed-call and unsuccessful-status paths skip
 * updating the LiveData.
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

class SkinBaruCallback

    (private val context: Activity, private val mutableLiveData: MutableLiveData<java.util.ArrayList<POJO>>) : Callback<JSONResponse?> {

    override fun onFailure(call: Call<JSONResponse?>, throwable: Throwable) {
        Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
    }


    override fun onResponse(call: Call<JSONResponse?>, response: Response<JSONResponse?>) {
        if (response.isSuccessful) {
            val jsonResponse = response.body()
            val data = ArrayList<POJO>()
            if (jsonResponse != null) {
                try {
                    // The outer loop walks all data elements in order. With two elements holding 2
                    // and 3 packs, the list gets 5 items, the first element's packs first. An
                    // empty data list yields an empty result with no toast. A null data or a null
                    // stickerPack in any element throws NullPointerException and stops the loop,
                    // keeping the items copied so far.
                    for (i in jsonResponse.data!!.indices)
                        for (j in jsonResponse.data!![i].stickerPack!!.indices) {
                            val pojo = POJO(
                                jsonResponse.data!![i].stickerPack!![j].name,
                                jsonResponse.data!![i].stickerPack!![j].publisher,
                                jsonResponse.data!![i].stickerPack!![j].privacyPolicyWebsite,
                                jsonResponse.data!![i].stickerPack!![j].identifier,
                                jsonResponse.data!![i].stickerPack!![j].publisherWebsite,
                                jsonResponse.data!![i].stickerPack!![j].licenseAgreementWebsite,
                                jsonResponse.data!![i].stickerPack!![j].youtube,
                                jsonResponse.data!![i].stickerPack!![j].trayImageUri,
                                jsonResponse.data!![i].stickerPack!![j].hapusfile


                            )

                            data.add(pojo)
                        }
                } catch (e: Exception) {
                    Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
                }
            } else {
                Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
            }

            if (data.size > 1)  {
               data.sortBy { it.nama }

            }
            // Assigning value calls LiveData.setValue, which requires the main thread. The list is
            // posted even when it is empty or cut short by an exception.
            mutableLiveData.value = data
        } else {
            Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
        }
    }
}
