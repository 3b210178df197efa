/*
 * Looks up a gender estimate for a name using a lazily built Retrofit client with Gson parsing.
 */
package com.fenvetec.databyname.repository

import com.fenvetec.databyname.model.Gender
import com.fenvetec.databyname.service.GenderizeService
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The base URL is read once from a system property, so tests can point it elsewhere if set before
 * first use.
 */
private val BASE_URL = System.getProperty("genderize.url", "https://api.genderize.io")

class GenderizeRepository {
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // Depends on retrofit, so its first access also builds the client.
    private val genderizeApiService: GenderizeService by lazy {
        retrofit.create(GenderizeService::class.java)
    }

    suspend fun getGender(name: String): Response<Gender> =
        genderizeApiService.getGender(name)
}
