/*
 * Maps an index to the key the selector gives that item.
 */
package com.fenvetec.databyname.ui

class CountrySectionKeyLambda<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
