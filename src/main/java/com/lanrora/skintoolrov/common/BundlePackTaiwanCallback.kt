/*
 * Turns the sticker packs in the first data element of a JSONResponse into POJO objects, sorts
 * them by nama and stores the list in the given MutableLiveData. Every error path shows the
 * cantconnect Toasty error on the Activity: a failed call, a non-2xx status, a null body or an
 * exception during copying. A null body or a copying error still ends with the LiveData being set;
 * only a failed call or an unsuccessful status leaves it unchanged.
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

class BundlePackTaiwanCallback

    (private val context: Activity, private val mutableLiveData: MutableLiveData<java.util.ArrayList<POJO>>) : Callback<JSONResponse?> {

    override fun onFailure(call: Call<JSONResponse?>, throwable: Throwable) {
        Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
    }

    override fun onResponse(call: Call<JSONResponse?>, response: Response<JSONResponse?>) {
        if (response.isSuccessful) {
            val jsonResponse = response.body()
            val data = ArrayList<POJO>()
            if (jsonResponse != null) {
                // With an empty data list, data!![0] throws IndexOutOfBoundsException and ends up
                // at the same toast; any packs copied before a failure are kept.
                try {

                    // Entries after data[0] are ignored; a null data or stickerPack makes !! throw
                    // NullPointerException, which the catch below turns into the toast.
                    for (j in jsonResponse.data!![0].stickerPack!!.indices) {
                        val pojo = POJO(
                            jsonResponse.data!![0].stickerPack!![j].name,
                            jsonResponse.data!![0].stickerPack!![j].publisher,
                            jsonResponse.data!![0].stickerPack!![j].privacyPolicyWebsite,
                            jsonResponse.data!![0].stickerPack!![j].identifier,
                            jsonResponse.data!![0].stickerPack!![j].publisherWebsite,
                            jsonResponse.data!![0].stickerPack!![j].licenseAgreementWebsite,
                            jsonResponse.data!![0].stickerPack!![j].youtube,
                            jsonResponse.data!![0].stickerPack!![j].trayImageUri,
                            jsonResponse.data!![0].stickerPack!![j].hapusfile

                        )
                        data.add(pojo)
                    }
                } catch (e: Exception) {
                    Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
                }
            } else {
                Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
            }
            // Only lists of two or more items are sorted. For example, packs whose nama values
            // arrive as C, A, B are posted as A, B, C.
            if (data.size > 1) {
                data.sortBy { it.nama }
            }
            // The list is posted even when it is empty, for instance after a null body, so
            // observers receive an empty list rather than no update.
            mutableLiveData.value = data
        } else {
            Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
        }
    }
}
