package com.fenvetec.databyname.service

import com.fenvetec.databyname.model.Gender
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface for the Genderize API endpoint.
 *
 * Defines the contract for communicating with the Genderize API.
 * The `@GET` annotation specifies the endpoint relative to the
 * `baseUrl` configured in the Retrofit instance.
 */
interface GenderizeService {
    /**
     * Sends a GET request to the Genderize API to predict the gender
     * of a person based on their name.
     *
     * @param name The name of the person to query.
     * @return A Retrofit response containing the predicted `Gender`.
     */
    @GET("/")
    suspend fun getGender(@Query("name") name: String) : Response<Gender>
}
