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

    override fun onFailure(call: Call<JSONResponse>, t: Throwable) {
        Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show()
    }

    /**
     * Non-2xx responses show a toast and leave mutableLiveData unchanged.
     */
    override fun onResponse(call: Call<JSONResponse>, response: Response<JSONResponse>) {
        if (response.isSuccessful){
            val body = response.body()
            val raw = ArrayList<POJO>()
            if (body != null) {
                try {
                    for (i in body.data?.get(0)?.stickerPack?.indices!!){
                        val temp1 = body.data!![0].stickerPack!![i].name
                        val temp2 = body.data!![0].stickerPack!![i].publisher
                        val temp3 = body.data!![0].stickerPack!![i].privacyPolicyWebsite
                        val temp4 = body.data!![0].stickerPack!![i].identifier
                        val temp5 = body.data!![0].stickerPack!![i].publisherWebsite
                        val temp6 = body.data!![0].stickerPack!![i].licenseAgreementWebsite
                        val temp7 = body.data!![0].stickerPack!![i].youtube
                        val temp8 = body.data!![0].stickerPack!![i].trayImageUri
                        val temp9 = body.data!![0].stickerPack!![i].hapusfile
                        val pojo = POJO(temp1, temp2, temp3, temp4, temp5, temp6, temp7, temp8, temp9)
                        // Case-insensitive substring match against Common.skinListTitle as it
                        // stands when the response arrives.
                        if (temp1.contains(Common.skinListTitle,true)){
                            raw.add(pojo)
                        }
                    }
                } catch (e: Exception) {
                    // Rows collected before this error stay in raw and are posted below.
                    Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show()
                }
            } else { Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show() }
            // compareValues puts a null nama before any non-null one; lists of 0 or 1 row are left
            // as they are.
            if (raw.size > 1) { raw.sortWith(Comparator { o1, o2 -> compareValues(o1.nama, o2.nama) })}
            mutableLiveData.value = raw
        } else { Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show() }
    }
}
