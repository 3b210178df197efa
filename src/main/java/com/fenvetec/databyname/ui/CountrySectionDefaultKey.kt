package com.fenvetec.databyname.ui

// Default per-item lambda for the country list: always yields null.
object CountrySectionDefaultKey : (Any?) -> Any? {
    /**
     * The item argument is ignored; every input, including null, yields null.
     */
    override fun invoke(item: Any?): Any? = null
}
