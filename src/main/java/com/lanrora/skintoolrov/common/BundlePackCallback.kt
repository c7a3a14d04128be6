/*
 * Turns a Retrofit reply into an alphabetical list of every sticker pack in the first data entry
 * and posts it to the LiveData the caller passes in. onResponse copies each pack's nine fields
 * into a POJO, sorts the list by nama and sets the LiveData value. onFailure and any unsuccessful
 * HTTP reply only show an error toast and leave the LiveData untouched, so observers keep whatever
 * list they already had.
 */
package com.lanrora.skintoolrov.common

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.lanrora.skintoolrov.R
import es.dmoral.toasty.Toasty
import retrofit2.Call
import retrofit2.Response

@Suppress("DEPRECATION")
class BundlePackCallback (
    private val context: Activity,
    private val mutableLiveData: MutableLiveData<ArrayList<POJO>>
): retrofit2.Callback<JSONResponse> {

    /**
     * Network or conversion errors end here: a toast only, and nothing is posted.
     */
    override fun onFailure(call: Call<JSONResponse>, t: Throwable) {
        Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show()
    }

    override fun onResponse(call: Call<JSONResponse>, response: Response<JSONResponse>) {
        if (response.isSuccessful){
            val body = response.body()
            val raw = ArrayList<POJO>()
            if (body != null) {
                try {
                    // The range comes from data[0]; an empty data list makes get(0) throw an index
                    // exception, which the catch below also takes.
                    for (i in body.data?.get(0)?.stickerPack?.indices!!){
                        val nama = body.data!![0].stickerPack!![i].name
                        val publisher = body.data!![0].stickerPack!![i].publisher
                        val privacyPolicyWebsite = body.data!![0].stickerPack!![i].privacyPolicyWebsite
                        val identifier = body.data!![0].stickerPack!![i].identifier
                        val publisherWebsite = body.data!![0].stickerPack!![i].publisherWebsite
                        val licenseAgreementWebsite = body.data!![0].stickerPack!![i].licenseAgreementWebsite
                        val youtube = body.data!![0].stickerPack!![i].youtube
                        val trayImageUri = body.data!![0].stickerPack!![i].trayImageUri
                        val hapusfile = body.data!![0].stickerPack!![i].hapusfile
                        // The arguments are positional, so their order must match the POJO
                        // constructor.
                        val pojo = POJO(nama, publisher, privacyPolicyWebsite, identifier, publisherWebsite, licenseAgreementWebsite, youtube, trayImageUri, hapusfile)
                        raw.add(pojo)
                    }
                } catch (e: Exception) {
                    // A missing data list or pack list ends the loop here; a partial raw list is
                    // still posted.
                    Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show()
                }
            } else { Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show() }
            // compareValues uses natural String order, which is case-sensitive: names B, a, A sort
            // as A, B, a.
            if (raw.size > 1) { raw.sortWith(Comparator { o1, o2 -> compareValues(o1.nama, o2.nama) })}
            // An empty list is posted when body is null.
            mutableLiveData.value = raw
        } else { Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show() }
    }
}
