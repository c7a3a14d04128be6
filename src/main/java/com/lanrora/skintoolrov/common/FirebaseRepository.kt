package com.lanrora.skintoolrov.common

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.lanrora.skintoolrov.api.ApiClient

object FirebaseRepository {

    /**
     * Returns a new LiveData at once. It gets its value only later, when the callback of the
     * request queued below sets it. Each category string picks one API endpoint and its own
     * callback class.
     */
    fun getMutableLiveData(context: Activity): MutableLiveData<ArrayList<POJO>>{
        val pojoLivedata=MutableLiveData<ArrayList<POJO>>()
         // Matching is exact and case-sensitive. A category string not listed here queues no
         // request, so the returned LiveData never receives a value.
         when(Common.categoryName){
             "Skin Baru" ->{
                 // The two "Baru" categories use callbacks 19 and 20. Every pack category uses
                 // callbacks 1 to 18.
                 ApiClient.apiService.skinBaru.enqueue(GetMutableLiveData19Callback(context,pojoLivedata))
             }
             "Bundle Baru" ->{
                 ApiClient.apiService.bundleBaru.enqueue(GetMutableLiveData20Callback(context,pojoLivedata))
             }
             "Skin Pack" ->{
                 ApiClient.apiService.allSkinHero.enqueue(GetMutableLiveData1Callback(context,pojoLivedata))
             }
             "Skin Pack Global" ->{
                 ApiClient.apiService.allSkinGlobal.enqueue(GetMutableLiveData2Callback(context,pojoLivedata))
             }
             "Skin Pack Vietnam" ->{
                 ApiClient.apiService.allSkinVietnam.enqueue(GetMutableLiveData3Callback(context,pojoLivedata))
             }
             "Skin Pack Sea" ->{
                 ApiClient.apiService.allSkinSea.enqueue(GetMutableLiveData4Callback(context,pojoLivedata))
             }
             "Skin Pack Taiwan" ->{
                 ApiClient.apiService.allSkinTaiwan.enqueue(GetMutableLiveData5Callback(context,pojoLivedata))
             }
             "Skin Pack Thailand" ->{
                 ApiClient.apiService.allSkinThailand.enqueue(GetMutableLiveData6Callback(context,pojoLivedata))
             }
             "Original Pack" ->{
                 ApiClient.apiService.allSkinOriginal.enqueue(GetMutableLiveData7Callback(context,pojoLivedata))
             }
             "Original Pack Global" ->{
                 ApiClient.apiService.allSkinOriginalGlobal.enqueue(GetMutableLiveData8Callback(context,pojoLivedata))
             }
             "Original Pack Taiwan" ->{
                 ApiClient.apiService.allSkinOriginalTaiwan.enqueue(GetMutableLiveData9Callback(context,pojoLivedata))
             }
             "Original Pack Sea" ->{
                 ApiClient.apiService.allSkinOriginalSea.enqueue(GetMutableLiveData10Callback(context,pojoLivedata))
             }
             "Original Pack Vietnam" ->{
                 ApiClient.apiService.allSkinOriginalVietnam.enqueue(GetMutableLiveData11Callback(context,pojoLivedata))
             }
             "Original Pack Thailand" ->{
                 ApiClient.apiService.allSkinOriginalThailand.enqueue(GetMutableLiveData12Callback(context,pojoLivedata))
             }
             "Bundle Pack" ->{
                 ApiClient.apiService.allBundle.enqueue(GetMutableLiveData13Callback(context,pojoLivedata))
             }
             "Bundle Pack Global" ->{
                 ApiClient.apiService.allBundleGlobal.enqueue(GetMutableLiveData14Callback(context,pojoLivedata))
             }
             "Bundle Pack Vietnam" ->{
                 ApiClient.apiService.allBundleVietnam.enqueue(GetMutableLiveData15Callback(context,pojoLivedata))
             }
             "Bundle Pack Thailand" ->{
                 ApiClient.apiService.allBundleThailand.enqueue(GetMutableLiveData16Callback(context,pojoLivedata))
             }
             "Bundle Pack Sea" ->{
                 ApiClient.apiService.allBundleSea.enqueue(GetMutableLiveData17Callback(context,pojoLivedata))

             }
             "Bundle Pack Taiwan" ->{
                 ApiClient.apiService.allBundleTaiwan.enqueue(GetMutableLiveData18Callback(context,pojoLivedata))

             }

         }
        // This returns before any request completes, so observers must not expect a value straight
        // away.
        return pojoLivedata
    }



}
