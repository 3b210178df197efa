/*
 * Fetches an age estimate for a name through a Retrofit client that parses JSON with Gson; the
 * client and service proxy are lazy, so neither is built until getAge first runs.
 */
package com.fenvetec.databyname.repository

import com.fenvetec.databyname.model.Age
import com.fenvetec.databyname.service.AgifyService
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private val BASE_URL = System.getProperty("agify.url", "https://api.agify.io")

class AgifyRepository {
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val agifyApiService: AgifyService by lazy {
        retrofit.create(AgifyService::class.java)
    }

    // Returns the raw Response, so callers must check success and a possibly null body.
    suspend fun getAge(name: String): Response<Age> =
        agifyApiService.getAge(name)
}
