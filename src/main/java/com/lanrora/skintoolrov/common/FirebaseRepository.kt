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
                 ApiClient.apiService.getSkinBaru().enqueue(FirebaseRepositoryCallback19(context,pojoLivedata))
             }
             "Bundle Baru" ->{
                 ApiClient.apiService.getBundleBaru().enqueue(SkinListCallback(context,pojoLivedata))
             }
             "Skin Pack" ->{
                 ApiClient.apiService.getAllSkinHero().enqueue(GetMutableLiveData1Callback(context,pojoLivedata))
             }
             "Skin Pack Global" ->{
                 ApiClient.apiService.getAllSkinGlobal().enqueue(SkinListFilterCallback(context,pojoLivedata))
             }
             "Skin Pack Vietnam" ->{
                 ApiClient.apiService.getAllSkinVietnam().enqueue(SkinListFilterCallbackAlt(context,pojoLivedata))
             }
             "Skin Pack Sea" ->{
                 ApiClient.apiService.getAllSkinSea().enqueue(SkinListCallback4(context,pojoLivedata))
             }
             "Skin Pack Taiwan" ->{
                 ApiClient.apiService.getAllSkinTaiwan().enqueue(SkinListCallback5(context,pojoLivedata))
             }
             "Skin Pack Thailand" ->{
                 ApiClient.apiService.getAllSkinThailand().enqueue(SkinListCallback6(context,pojoLivedata))
             }
             "Original Pack" ->{
                 ApiClient.apiService.getAllSkinOriginal().enqueue(SkinListCallback7(context,pojoLivedata))
             }
             "Original Pack Global" ->{
                 ApiClient.apiService.getAllSkinOriginalGlobal().enqueue(SkinListCallback8(context,pojoLivedata))
             }
             "Original Pack Taiwan" ->{
                 ApiClient.apiService.getAllSkinOriginalTaiwan().enqueue(SkinListCallback9(context,pojoLivedata))
             }
             "Original Pack Sea" ->{
                 ApiClient.apiService.getAllSkinOriginalSea().enqueue(GetMutableLiveData10Callback(context,pojoLivedata))
             }
             "Original Pack Vietnam" ->{
                 ApiClient.apiService.getAllSkinOriginalVietnam().enqueue(FirebaseRepositoryCallback11(context,pojoLivedata))
             }
             "Original Pack Thailand" ->{
                 ApiClient.apiService.getAllSkinOriginalThailand().enqueue(FirebaseRepositoryCallback12(context,pojoLivedata))
             }
             "Bundle Pack" ->{
                 ApiClient.apiService.getAllBundle().enqueue(FirebaseRepositoryCallback13(context,pojoLivedata))
             }
             "Bundle Pack Global" ->{
                 ApiClient.apiService.getAllBundleGlobal().enqueue(GetMutableLiveData14Callback(context,pojoLivedata))
             }
             "Bundle Pack Vietnam" ->{
                 ApiClient.apiService.getAllBundleVietnam().enqueue(GetMutableLiveData15Callback(context,pojoLivedata))
             }
             "Bundle Pack Thailand" ->{
                 ApiClient.apiService.getAllBundleThailand().enqueue(GetMutableLiveData16Callback(context,pojoLivedata))
             }
             "Bundle Pack Sea" ->{
                 ApiClient.apiService.getAllBundleSea().enqueue(FirebaseRepositoryCallback17(context,pojoLivedata))

             }
             "Bundle Pack Taiwan" ->{
                 ApiClient.apiService.getAllBundleTaiwan().enqueue(FirebaseRepositoryCallback18(context,pojoLivedata))

             }

         }
        // This returns before any request completes, so observers must not expect a value straight
        // away.
        return pojoLivedata
    }



}
