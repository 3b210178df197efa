/*
 * Gives the app one suspend call that asks the Nationalize service for a name's likely countries.
 * It goes through a Retrofit proxy of NationalizeService, which is built with its Gson-converting
 * client only on first use.
 */
package com.fenvetec.databyname.repository

import com.fenvetec.databyname.model.Country
import com.fenvetec.databyname.service.NationalizeService
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Evaluated once, on first use, so nationalize.url must be set before the first request for it to
 * count; later changes are not seen.
 */
private val BASE_URL = System.getProperty("nationalize.url", "https://api.nationalize.io")

class NationalizeRepository {
    /**
     * Lazy, so nothing is built until getCountry first runs.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val nationalizeApiService: NationalizeService by lazy {
        retrofit.create(NationalizeService::class.java)
    }

    /**
     * Failed statuses arrive as a Response with a null body, and only connection failures throw.
     */
    suspend fun getCountry(name: String): Response<Country> =
        nationalizeApiService.getCountry(name = name)
}
