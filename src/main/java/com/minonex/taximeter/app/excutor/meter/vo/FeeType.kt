/*
 * Names the fee categories of a charge, each with a display label in typeName.
 */
package com.minonex.taximeter.app.excutor.meter.vo

enum class FeeType(val typeName: String) {
    TYPE_NONE("") ,
    TYPE_STARTING_PRICE("起步价"),
    TYPE_MILEAGE("里程费"),
    TYPE_SERVER_TIME("时长费"),
    TYPE_EXTRA_FEE("附加费"),
    TYPE_WAITING_TIME("候时费")
}
