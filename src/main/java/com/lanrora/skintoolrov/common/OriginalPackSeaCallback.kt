/*
 * Turns one response into POJO objects built from the first data entry's stickerPack items, keeps
 * those whose name contains Common.skinListTitle, sorts them by nama and assigns the list to the
 * LiveData given by the caller. Every error path shows the same toast.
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
 * This follows SkinPackCallback, but it reads only the first data entry and does not
 * treat an empty response as a separate failure.
 */
class OriginalPackSeaCallback(private val context: Activity,private val mutableLiveData: MutableLiveData<ArrayList<POJO>>):
    Callback<JSONResponse> {
    /**
     * The LiveData value is assigned directly, so this callback must run on the main thread, which
     * is Retrofit's default on Android.
     */
    override fun onResponse(call: Call<JSONResponse>, response: Response<JSONResponse>) {
        if (response.isSuccessful) {
            // A successful status can still carry a null body, which takes the toast branch below.
            val json = response.body()
            val pojoArrayList= arrayListOf<POJO>()
            if(json!=null){
                try {

                // A null data list makes the !! throw, and an empty one makes get(0) throw. Either
                // exception is caught below, so an empty list is still posted after the toast.
                for(i2 in json.data?.get(0)?.stickerPack?.indices!!) {
                    val nama = json.data!![0].stickerPack!![i2].name
                    val penerbit = json.data!![0].stickerPack!![i2].publisher
                    val privacyPolicyWebsite = json.data!![0].stickerPack!![i2].privacyPolicyWebsite
                    val identifier = json.data!![0].stickerPack!![i2].identifier
                    val publisherWebsite = json.data!![0].stickerPack!![i2].publisherWebsite
                    val licenseAgreementWebsite = json.data!![0].stickerPack!![i2].licenseAgreementWebsite
                    val youtube = json.data!![0].stickerPack!![i2].youtube
                    val trayImageUri = json.data!![0].stickerPack!![i2].trayImageUri
                    val hapus=json.data!![0].stickerPack!![i2].hapusfile
                    val pojo = POJO(nama, penerbit, privacyPolicyWebsite, identifier, publisherWebsite, licenseAgreementWebsite, youtube,trayImageUri,hapus)
                    // keep only skins whose name matches the current title filter
                    if (nama.contains(Common.skinListTitle, ignoreCase = true)) {
                        pojoArrayList.add(pojo)
                    }
                }
                }catch (e:Exception) {
                    Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
                }
            }
            else{
                Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
            }
            // sortBy is stable, so packs with equal nama keep their response order.
            if (pojoArrayList.size>1)
                pojoArrayList.sortBy {
                        p ->
                    p.nama
                }
            // This runs after both the error toast and the normal path, so observers always
            // receive a list, possibly empty, when the HTTP call succeeded.
            mutableLiveData.value=pojoArrayList
        }
        else{
            // On a non-success status nothing is assigned and the LiveData keeps its old value.
            Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
        }
    }

    /**
     * Network or conversion failures only toast, and the LiveData is left unchanged.
     */
    override fun onFailure(call: Call<JSONResponse>, t: Throwable) {
        Toasty.error(context, R.string.cantconnect, Toast.LENGTH_LONG, true).show()
    }
}
