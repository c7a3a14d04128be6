/*
 * A singleton holding two mutable labels that any code may read or overwrite.
 */
package com.lanrora.skintoolrov.common

object Common {
    var categoryName = ""
    var skinListTitle = ""
}
