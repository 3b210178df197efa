/*
 * Maps an index to the content type the selector gives the item at that position.
 */
package com.fenvetec.databyname.ui

class CountrySectionContentTypeLambda<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
