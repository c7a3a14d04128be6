/*
 * Builds the list of sticker packs from the first data entry whose name contains
 * Common.skinListTitle, and posts it to the caller's LiveData sorted by name. Call failures and
 * unsuccessful HTTP replies only show an error toast. A null body or a parse error also shows a
 * toast, but the list built so far is still posted.
 */
package com.lanrora.skintoolrov.common

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.lanrora.skintoolrov.R
import es.dmoral.toasty.Toasty
import retrofit2.Call
import retrofit2.Response

/**
 * Same title filter as OriginalPackVietnamCallback, but sorted inline by nama instead of by a
 * separate comparator.
 */
@Suppress("DEPRECATION")
class OriginalPackThailandCallback (
    private val context: Activity,
    private val mutableLiveData: MutableLiveData<ArrayList<POJO>>
): retrofit2.Callback<JSONResponse> {

    /**
     * A toast only; the LiveData keeps its previous value.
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
                        val pojo = POJO(nama, publisher, privacyPolicyWebsite, identifier, publisherWebsite, licenseAgreementWebsite, youtube, trayImageUri, hapusfile)
                        // The match ignores case, so if the title were skin, a pack named Skin
                        // Pack 1 would be kept. A POJO is built for every pack, but only the
                        // matches are added.
                        if (nama.contains(Common.skinListTitle,true)){
                            raw.add(pojo)
                        }
                    }
                } catch (e: Exception) {
                    // Packs that matched before the exception stay in raw and are posted below.
                    Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show()
                }
            } else { Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show() }
            // This is case-sensitive natural order, so Zeta sorts before alpha.
            if (raw.size > 1) { raw.sortWith(Comparator { o1, o2 -> compareValues(o1.nama, o2.nama) })}
            // setValue must be called on the main thread, and this callback relies on running
            // there.
            mutableLiveData.value = raw
        } else { Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show() }
    }
}
