/*
 * Builds a LiveData of POJO lists and starts one asynchronous request chosen by the current
 * Common.categoryName. Each branch pairs an ApiClient.apiService call with a callback that gets
 * the Activity and the same LiveData, so the list arrives later through that callback rather than
 * through the return value. Common.categoryName must therefore be set before calling. A category
 * that matches no branch starts no request and leaves the LiveData without a value.
 */
package com.lanrora.skintoolrov.common

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.lanrora.skintoolrov.api.ApiClient

object FirebaseRepository {

    /**
     * The Activity is passed only to the callbacks, which use it for error toasts; the result is
     * delivered by the callback setting the returned LiveData's value.
     */
    fun getMutableLiveData(context: Activity): MutableLiveData<ArrayList<POJO>>{
        // A new LiveData is made on every call, so observers of one returned earlier are never
        // updated by a later request.
        val pojoLivedata=MutableLiveData<ArrayList<POJO>>()
         // Matching is exact and case-sensitive on the whole string, for example "skin pack"
         // reaches no branch.
         when(Common.categoryName){
             "Skin Baru" ->{
                 ApiClient.apiService.getSkinBaru().enqueue(SkinBaruCallback(context,pojoLivedata))
             }
             "Bundle Baru" ->{
                 ApiClient.apiService.getBundleBaru().enqueue(SkinListCallback(context,pojoLivedata))
             }
             "Skin Pack" ->{
                 // SkinPackCallback walks every entry in the response's data list, not only the
                 // first.
                 ApiClient.apiService.getAllSkinHero().enqueue(SkinPackCallback(context,pojoLivedata))
             }
             "Skin Pack Global" ->{
                 ApiClient.apiService.getAllSkinGlobal().enqueue(SkinListFilterCallback(context,pojoLivedata))
             }
             "Skin Pack Vietnam" ->{
                 ApiClient.apiService.getAllSkinVietnam().enqueue(SkinListFilterCallbackAlt(context,pojoLivedata))
             }
             "Skin Pack Sea" ->{
                 ApiClient.apiService.getAllSkinSea().enqueue(SkinPackSeaCallback(context,pojoLivedata))
             }
             "Skin Pack Taiwan" ->{
                 ApiClient.apiService.getAllSkinTaiwan().enqueue(SkinPackTaiwanCallback(context,pojoLivedata))
             }
             "Skin Pack Thailand" ->{
                 ApiClient.apiService.getAllSkinThailand().enqueue(SkinPackThailandCallback(context,pojoLivedata))
             }
             "Original Pack" ->{
                 ApiClient.apiService.getAllSkinOriginal().enqueue(OriginalPackCallback(context,pojoLivedata))
             }
             "Original Pack Global" ->{
                 ApiClient.apiService.getAllSkinOriginalGlobal().enqueue(OriginalPackGlobalCallback(context,pojoLivedata))
             }
             "Original Pack Taiwan" ->{
                 ApiClient.apiService.getAllSkinOriginalTaiwan().enqueue(OriginalPackTaiwanCallback(context,pojoLivedata))
             }
             "Original Pack Sea" ->{
                 // OriginalPackSeaCallback reads only the first data entry's stickerPack list.
                 ApiClient.apiService.getAllSkinOriginalSea().enqueue(OriginalPackSeaCallback(context,pojoLivedata))
             }
             "Original Pack Vietnam" ->{
                 ApiClient.apiService.getAllSkinOriginalVietnam().enqueue(OriginalPackVietnamCallback(context,pojoLivedata))
             }
             "Original Pack Thailand" ->{
                 ApiClient.apiService.getAllSkinOriginalThailand().enqueue(OriginalPackThailandCallback(context,pojoLivedata))
             }
             "Bundle Pack" ->{
                 ApiClient.apiService.getAllBundle().enqueue(BundlePackCallback(context,pojoLivedata))
             }
             "Bundle Pack Global" ->{
                 ApiClient.apiService.getAllBundleGlobal().enqueue(BundlePackGlobalCallback(context,pojoLivedata))
             }
             "Bundle Pack Vietnam" ->{
                 ApiClient.apiService.getAllBundleVietnam().enqueue(BundlePackVietnamCallback(context,pojoLivedata))
             }
             "Bundle Pack Thailand" ->{
                 ApiClient.apiService.getAllBundleThailand().enqueue(BundlePackThailandCallback(context,pojoLivedata))
             }
             "Bundle Pack Sea" ->{
                 ApiClient.apiService.getAllBundleSea().enqueue(BundlePackSeaCallback(context,pojoLivedata))

             }
             "Bundle Pack Taiwan" ->{
                 ApiClient.apiService.getAllBundleTaiwan().enqueue(BundlePackTaiwanCallback(context,pojoLivedata))

             }

         }
        // This returns before the enqueued request completes, so the value stays null until the
        // callback assigns a list; a failed request may leave it null for good.
        return pojoLivedata
    }



}
