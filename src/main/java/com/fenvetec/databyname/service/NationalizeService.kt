package com.fenvetec.databyname.service

import com.fenvetec.databyname.model.Country
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface for the Nationalize API endpoint.
 *
 * Defines the contract for communicating with the Nationalize API.
 * The `@GET` annotation specifies the endpoint relative to the
 * `baseUrl` configured in the Retrofit instance.
 */
interface NationalizeService {
    /**
     * Sends a GET request to the Nationalize API to predict the most
     * likely countries associated with a given name.
     *
     * @param name The name of the person to query.
     * @return A Retrofit response containing the predicted `Country`.
     */
    @GET("/")
    suspend fun getCountry(@Query("name") name: String) : Response<Country>
}
