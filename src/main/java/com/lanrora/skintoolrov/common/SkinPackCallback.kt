/*
 * Flattens every data entry's stickerPack items from one response into POJO objects, keeps those
 * whose name contains Common.skinListTitle, sorts them by nama and assigns the result to the
 * caller's LiveData. A null body, an empty data list and any exception while reading all show the
 * same toast. Only a non-success status or a transport failure leaves the LiveData untouched.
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

class SkinPackCallback(private val context: Activity,private val mutableLiveData: MutableLiveData<ArrayList<POJO>>):
    Callback<JSONResponse> {
    /**
     * The LiveData value is set directly, which relies on Retrofit's default of delivering this
     * callback on the main thread on Android.
     */
    override fun onResponse(call: Call<JSONResponse>, response: Response<JSONResponse>) {
        if (response.isSuccessful) {
            val json = response.body()
            val pojoArrayList= arrayListOf<POJO>()
            if(json!=null) {
                try {
                    // A null data list throws through !! and is caught below, while an empty one
                    // toasts here. In both cases an empty list is still posted.
                    if (json.data?.indices?.isEmpty()!!) {
                        Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
                    }
                    else {
                        // Entries and their packs are read in response order. For example, two
                        // entries with 3 and 2 packs give 5 candidates before filtering.
                        for (i1 in json.data!!.indices) {
                            // A null stickerPack in any entry throws and stops the walk, so packs
                            // from later entries are lost, but earlier matches are kept.
                            for (i2 in json.data!![i1].stickerPack!!.indices) {
                                val nama = json.data!![i1].stickerPack!![i2].name
                                val penerbit = json.data!![i1].stickerPack!![i2].publisher
                                val privacyPolicyWebsite =
                                    json.data!![i1].stickerPack!![i2].privacyPolicyWebsite
                                val identifier = json.data!![i1].stickerPack!![i2].identifier
                                val publisherWebsite =
                                    json.data!![i1].stickerPack!![i2].publisherWebsite
                                val licenseAgreementWebsite =
                                    json.data!![i1].stickerPack!![i2].licenseAgreementWebsite
                                val youtube =
                                    json.data!![i1].stickerPack!![i2].youtube
                                val trayImageUri =
                                    json.data!![i1].stickerPack!![i2].trayImageUri
                                val hapus=json.data!![i1].stickerPack!![i2].hapusfile
                                val pojo = POJO(nama, penerbit, privacyPolicyWebsite, identifier, publisherWebsite, licenseAgreementWebsite, youtube,trayImageUri,hapus)
                                // keep only skins whose name matches the current title filter
                                if (nama.contains(
                                        Common.skinListTitle,
                                        ignoreCase = true
                                    )
                                ) {

                                    pojoArrayList.add(pojo)
                                }


                            }


                        }
                    }

                }catch (e:Exception) {
                    Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
                }
            }
            else{
                // A successful status with no body still ends up posting an empty list.
                Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
            }
            // sortBy is stable, so equal names keep the order in which entries and packs were
            // walked.
            if (pojoArrayList.size>1)
                pojoArrayList.sortBy {
                        p ->
                    p.nama
                }
            // This is reached on every successful HTTP response, even after an error toast.
            mutableLiveData.value=pojoArrayList
        }
        else{
            // A non-success status only toasts and does not assign a value.
            Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
        }
    }

    /**
     * Transport or parsing failures leave the LiveData at whatever value it held before.
     */
    override fun onFailure(call: Call<JSONResponse>, t: Throwable) {
        Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
    }
}
