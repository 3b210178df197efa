package com.fenvetec.databyname.ui

// Default content type of each row in the country list: always null.
object CountrySectionDefaultContentType : (Any?) -> Any? {
    /**
     * The item argument is ignored; every input, including null, yields null.
     */
    override fun invoke(item: Any?): Any? = null
}
