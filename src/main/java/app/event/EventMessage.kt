package app.event

/**
 * Event payload keyed by an integer, with an optional message and an optional string-keyed map.
 */
class EventMessage @JvmOverloads constructor(val key: Int, val message: Any? = null) {
    var messageMap: HashMap<String, Any>? = null
    override fun toString(): String {
        return "EventMessage(key=$key, message=$message, messageMap=$messageMap)"
    }
}
