/*
 * A single observable string that bound views both read and write.
 */
package viewmodel

import androidx.databinding.ObservableField

/**
 * The search text of the route calculation page (activity_caculate), two-way bound.
 */
class CalculateSearchViewModel {
    val searchText = ObservableField<String>()
}
