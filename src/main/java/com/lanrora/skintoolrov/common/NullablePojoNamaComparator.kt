/*
 * Orders POJO elements by nama using compareValues, which puts a null nama first; a null POJO
 * element throws NullPointerException.
 */
package com.lanrora.skintoolrov.common

import kotlin.comparisons.compareValues

internal class NullablePojoNamaComparator<T> : Comparator<POJO?> {
    override fun compare(o1: POJO?, o2: POJO?): Int {
        return compareValues(o1!!.nama, o2!!.nama)
    }
}
