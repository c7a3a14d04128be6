package com.lanrora.skintoolrov.common

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.lanrora.skintoolrov.R
import es.dmoral.toasty.Toasty
import retrofit2.Call
import retrofit2.Response

/**
 * Posts POJO rows for packs of data[0] whose name contains Common.skinListTitle, ignoring case.
 */
@Suppress("DEPRECATION")
class OriginalPackVietnamCallback (
    private val context: Activity,
    private val mutableLiveData: MutableLiveData<ArrayList<POJO>>
): retrofit2.Callback<JSONResponse> {

    /**
     * Network failures only show a toast; mutableLiveData keeps its last value.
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
                    // Only the first data entry is read; later entries are ignored.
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
                        if (temp1.contains(Common.skinListTitle,true)){
                            raw.add(pojo)
                        }
                    }
                } catch (e: Exception) {
                    // A missing data list or pack list ends here; rows added before it are still
                    // posted below.
                    Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show()
                }
            } else { Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show() }
            if (raw.size > 1) { raw.sortWith(NullablePojoNamaComparator<POJO>()) }
            // Also reached when body is null, so observers get an empty list.
            mutableLiveData.value = raw
        } else { Toasty.error(context, R.string.cantconnect, Toasty.LENGTH_LONG,true).show() }
    }
}
