/*
 * Copies the sticker packs in the first element of a JSONResponse's data list into POJO objects
 * and puts that list into the supplied MutableLiveData. A failed call, an unsuccessful HTTP
 * status, a null body or an exception while copying each show the same Toasty cantconnect error on
 * the Activity. After a successful HTTP reply the LiveData is always set, even when the list is
 * empty or cut short; a failed call or an unsuccessful status leaves it unchanged.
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

class BundlePackSeaCallback
    (private val context: Activity, private val mutableLiveData: MutableLiveData<java.util.ArrayList<POJO>>) : Callback<JSONResponse?> {

    override fun onFailure(call: Call<JSONResponse?>, throwable: Throwable) {
                Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
            }



    override fun onResponse(call: Call<JSONResponse?>, response: Response<JSONResponse?>) {
        if (response.isSuccessful) {
            val jsonResponse = response.body()
            val data = ArrayList<POJO>()
            if (jsonResponse != null) {
                // An empty data list makes data!![0] throw IndexOutOfBoundsException, which the
                // catch handles like a null. If the loop stops part way, the items already added
                // stay in the list and are still sorted and posted after the toast.
                try {

                    // Only data[0] is read. The !! operators throw NullPointerException if data or
                    // that entry's stickerPack is null, and the catch below shows the toast.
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
            if (data.size > 1) {
               data.sortBy { it.nama }
            }
            // Assigning value calls LiveData.setValue, which requires the main thread, and it runs
            // after the sort so observers only ever get the ordered list.
            mutableLiveData.value = data
        } else {
            Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
        }
    }
}
