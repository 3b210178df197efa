/*
 * Each factory sets one state: loading carries nothing, success only data and error only message,
 * so a reader takes whichever field its state implies.
 */
package com.fenvetec.databyname.util

/**
 * One request's result as the screen shows it; a fresh Resource is in DEFAULT.
 */
data class Resource<T>(
    val resourceState: ResourceState = ResourceState.DEFAULT,
    val data: T? = null,
    val message: String? = null
) {
    companion object {
        fun <T> loading(): Resource<T> = Resource(ResourceState.LOADING)

        fun <T> success(data: T): Resource<T> = Resource(ResourceState.SUCCESS, data)

        fun <T> error(message: String?): Resource<T> = Resource(ResourceState.ERROR, message = message)
    }
}
