package app.viewmodel

/**
 * The city whose modes the mode list shows, bound by fragment_mode_list: the stored city until
 * another is picked.
 */
class CityViewModel {
    var cityName: String = com.minonex.taximeter.app.data.AppPreferences.settingsStore.cityName
        private set

    fun updateCity(name: String) {
        cityName = name
    }
}
