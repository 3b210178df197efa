package com.fenvetec.databyname.service

import com.fenvetec.databyname.model.Age
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface for the Agify API endpoint.
 *
 * Defines the contract for communicating with the Agify API.
 * The `@GET` annotation specifies the endpoint relative to the
 * `baseUrl` configured in the Retrofit instance.
 */
interface AgifyService {
    /**
     * Sends a GET request to the Agify API to predict the age of a
     * person based on their name.
     *
     * @param name The name of the person to query.
     * @return A Retrofit response containing the predicted `Age`.
     */
    @GET("/")
    suspend fun getAge(@Query("name") name: String) : Response<Age>
}
