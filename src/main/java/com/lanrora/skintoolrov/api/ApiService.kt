/*
 * Declares the backend's GET endpoints, one script path each, with every path resolved against the
 * base URL from ApiClient. Each method returns a Call whose body Gson turns into JSONResponse, and
 * no request is sent until the caller executes or enqueues that Call. The interface holds no
 * state, so any number of calls may be made.
 */
package com.lanrora.skintoolrov.api

import com.lanrora.skintoolrov.common.JSONResponse
import retrofit2.Call
import retrofit2.http.GET

interface ApiService {

    @GET("Maintenance.php")
    fun getMaintenance(): Call<JSONResponse>

    /**
     * Paths with spaces are percent-encoded when the URL is built, so this one requests
     * Skin%20Baru%20Awal.php under the base URL.
     */
    @GET("Skin Baru Awal.php")
    fun getSkinBaruAwal(): Call<JSONResponse>


    @GET("Bundle Baru Awal.php")
    fun getBundleBaruAwal(): Call<JSONResponse>

    @GET("Skin Baru.php")
    fun getSkinBaru(): Call<JSONResponse>

    @GET("Bundle Baru.php")
    fun getBundleBaru(): Call<JSONResponse>


    @GET("Skin Taiwan.php")
    fun getAllSkinTaiwan(): Call<JSONResponse>


    @GET("Original Taiwan.php")
    fun getAllSkinOriginalTaiwan(): Call<JSONResponse>


    @GET("Original Thailand.php")
    fun getAllSkinOriginalThailand(): Call<JSONResponse>

    @GET("Original Vietnam.php")
    fun getAllSkinOriginalVietnam(): Call<JSONResponse>


    @GET("Skin Thailand.php")
    fun getAllSkinThailand(): Call<JSONResponse>


    @GET("Skin Vietnam.php")
    fun getAllSkinVietnam(): Call<JSONResponse>


    @GET("Skin Sea.php")
    fun getAllSkinSea(): Call<JSONResponse>


    @GET("Bundle Taiwan.php")
    fun getAllBundleTaiwan(): Call<JSONResponse>


    @GET("Bundle Thailand.php")
    fun getAllBundleThailand(): Call<JSONResponse>


    @GET("Bundle Vietnam.php")
    fun getAllBundleVietnam(): Call<JSONResponse>


    /**
     * Method names here do not match their paths: this method requests Skin Pack.php, and the two
     * methods below request the Original and Bundle Pack scripts.
     */
    @GET("Skin Pack.php")
    fun getAllSkinHero(): Call<JSONResponse>

    @GET("Original Pack.php")
    fun getAllSkinOriginal(): Call<JSONResponse>

    @GET("Bundle Pack.php")
    fun getAllBundle(): Call<JSONResponse>


    @GET("Skin Global.php")
    fun getAllSkinGlobal(): Call<JSONResponse>


    @GET("Bundle Global.php")
    fun getAllBundleGlobal(): Call<JSONResponse>


    @GET("Original Global.php")
    fun getAllSkinOriginalGlobal(): Call<JSONResponse>

    @GET("Original Sea.php")
    fun getAllSkinOriginalSea(): Call<JSONResponse>

    @GET("Bundle Sea.php")
    fun getAllBundleSea(): Call<JSONResponse>
}
