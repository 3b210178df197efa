/*
 * The states a Resource takes; a fresh one starts at DEFAULT.
 */
package com.fenvetec.databyname.util

enum class ResourceState {
    DEFAULT,
    LOADING,
    SUCCESS,
    ERROR
}
