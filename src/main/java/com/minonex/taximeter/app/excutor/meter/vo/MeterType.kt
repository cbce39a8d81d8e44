/*
 * Tariff periods a meter can run under, each with a display name.
 */
package com.minonex.taximeter.app.excutor.meter.vo

enum class MeterType(val typeName:String ) {
    DAY("白天"),
    NIGHT("夜间"),
    MORNING_PEAK("早高峰"),
    EVENING_PEAK("晚高峰");
}
