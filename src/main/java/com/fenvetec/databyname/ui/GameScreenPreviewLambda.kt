package com.fenvetec.databyname.ui

internal object GameScreenPreviewLambda : () -> Unit {
    /**
     * Empty body, so invoking this has no effect.
     */
    override fun invoke() {}
}
