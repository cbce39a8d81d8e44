package app.viewmodel

/**
 * The city whose modes the mode list shows, bound by fragment_mode_list.
 */
class CityViewModel {
    var cityName: String = ""
        private set

    fun updateCity(name: String) {
        cityName = name
    }
}
