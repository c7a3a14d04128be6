/*
 * Orders POJO items by their nama values with Kotlin's compareValues, so any null nama sorts
 * first.
 */
package com.lanrora.skintoolrov.common

public class SkinListComparator : Comparator<POJO> {
    override fun compare(o1: POJO, o2: POJO): Int {
        return compareValues(o1.nama, o2.nama)
    }
}
