/*
 * Orders POJO items by their nama values, using compareValues.
 */
package com.lanrora.skintoolrov.common

import kotlin.comparisons.compareValues

class PojoNamaSortBy<T> : Comparator<POJO> {
    override fun compare(a: POJO, b: POJO): Int = compareValues(a.nama, b.nama)
}
