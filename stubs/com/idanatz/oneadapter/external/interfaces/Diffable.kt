// Stand-in for OneAdapter's Diffable (com.idanatz.oneadapter, not served here): what the adapter
// diffs a list by.
package com.idanatz.oneadapter.external.interfaces

interface Diffable {
    /** Rows with equal ids are the same item (moved or changed, not added or removed). */
    fun getUniqueIdentifier(): Long

    /** False makes the adapter rebind the row of an item whose id is unchanged. */
    fun areContentTheSame(other: Any): Boolean
}
