package com.fenvetec.databyname.repository

import com.fenvetec.databyname.model.Country
import com.fenvetec.databyname.service.NationlizeService
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private val BASE_URL = System.getProperty("nationalize.url", "https://api.nationalize.io")

class NationlizeRepository {
    /**
     * Lazy, so nothing is built until getCountry first runs.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val nationlizeApiService: NationlizeService by lazy {
        retrofit.create(NationlizeService::class.java)
    }

    /**
     * Failed statuses arrive as a Response with a null body, and only connection failures throw.
     */
    suspend fun getCountry(name: String): Response<Country> =
        nationlizeApiService.getCountry(name = name)
}
