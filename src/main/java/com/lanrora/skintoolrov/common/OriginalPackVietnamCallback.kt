/*
 * Filters the sticker packs of the first data entry down to those whose name contains
 * Common.skinListTitle, ignoring case. It sorts them with NullablePojoNamaComparator and posts
 * them to the caller's LiveData. A failed call or an unsuccessful HTTP reply only shows a toast,
 * so observers keep their old list. A null body or a thrown parse error shows a toast and still
 * posts the result, which may be partial.
 */
package com.lanrora.skintoolrov.common

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.lanrora.skintoolrov.R
import es.dmoral.toasty.Toasty
import retrofit2.Call
import retrofit2.Response

@Suppress("DEPRECATION")
class OriginalPackVietnamCallback (
    private val context: Activity,
    private val mutableLiveData: MutableLiveData<ArrayList<POJO>>
): retrofit2.Callback<JSONResponse> {

    /**
     * Network or conversion errors get a toast only, with no LiveData update.
     */
    override fun onFailure(call: Call<JSONResponse>, t: Throwable) {
        Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show()
    }

    override fun onResponse(call: Call<JSONResponse>, response: Response<JSONResponse>) {
        // Replies outside 200 to 299 go to the else branch, which shows a toast without posting.
        if (response.isSuccessful){
            val body = response.body()
            val raw = ArrayList<POJO>()
            if (body != null) {
                try {
                    // indices!! throws if data[0] has no stickerPack list, and get(0) throws on an
                    // empty data list; the catch below takes both.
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
                        // This is a case-insensitive substring test: a pack named FIRE Set passes
                        // when the title is fire.
                        if (nama.contains(Common.skinListTitle,true)){
                            raw.add(pojo)
                        }
                    }
                } catch (e: Exception) {
                    // A missing data list or pack list ends here; rows added before it are still
                    // posted below.
                    Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show()
                }
            } else { Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show() }
            // Sorting uses NullablePojoNamaComparator rather than the PojoNamaComparator in this
            // package.
            if (raw.size > 1) { raw.sortWith(NullablePojoNamaComparator<POJO>()) }
            // Also reached when body is null, so observers get an empty list.
            mutableLiveData.value = raw
        } else { Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show() }
    }
}
