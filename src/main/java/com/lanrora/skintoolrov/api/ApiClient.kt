/*
 * Builds one shared Retrofit client and exposes the ApiService implementation through it. Each
 * layer is created lazily when apiService is first used: Gson feeds the converter, OkHttp supplies
 * 30-second read and connect timeouts, and Retrofit joins them with the base URL.
 */
package com.lanrora.skintoolrov.api

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /**
     * Read once, when the object initializes; the system property overrides the default. Retrofit
     * rejects a base URL that does not end in a slash.
     */
    private val BASE_URL = System.getProperty("skintoolrov.api.url", "http://backend.example/api/")

    private val gson by lazy {
        // Lenient mode lets Gson accept slightly malformed JSON instead of failing the call.
        GsonBuilder().setLenient().create()
    }

    private val httpClient by lazy {
        OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private val retrofit by lazy {
        val rxJava3CallAdapterFactory = RxJava3CallAdapterFactory.create()
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(rxJava3CallAdapterFactory)
            .build()
    }

    /**
     * The first access builds Gson, OkHttp and Retrofit in turn, and every later access reuses the
     * same proxy.
     */
    val apiService by lazy {
        retrofit.create(ApiService::class.java)
    }
}
