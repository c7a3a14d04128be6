/*
 * Orders POJOs by nama with compareValues, which applies natural case-sensitive String order.
 */
package com.lanrora.skintoolrov.common

class PojoNamaComparator : Comparator<POJO> {
    override fun compare(o1: POJO, o2: POJO): Int {
        return compareValues(o1.nama, o2.nama)
    }
}
