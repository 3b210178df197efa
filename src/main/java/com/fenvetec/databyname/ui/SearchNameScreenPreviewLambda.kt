/*
 * A shared no-op for any () -> Unit parameter.
 */
package com.fenvetec.databyname.ui

internal object SearchNameScreenPreviewLambda : () -> Unit {
    /**
     * Empty body, so invoking this has no effect.
     */
    override fun invoke() {}
}
