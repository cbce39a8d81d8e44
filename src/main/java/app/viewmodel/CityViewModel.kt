/*
 * Holds the bound city name, read from the stored settings once, when this object is built.
 */
package app.viewmodel

import com.minonex.taximeter.app.data.AppPreferences

/**
 * The city whose modes the mode list shows, bound by fragment_mode_list: the stored working city
 * until another is picked.
 */
class CityViewModel {
    var cityName: String = AppPreferences.settingsStore.cityName
        private set

    /**
     * Changes only this object's name and does not write the stored setting back.
     */
    fun updateCity(name: String) {
        cityName = name
    }
}
