/*
 * Pairs one ModeItem with its own MultiMeterEngine and MeterDisplay under a shared name. After
 * attach registers it with the engine, each amount update refreshes the display from the MeterInfo
 * and then calls callback with this meter. detach unregisters it and clears activity.
 */
package app.ui.adapter

import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.excutor.meter.MultiMeterEngine
import com.minonex.taximeter.app.excutor.meter.vo.FeeType
import com.minonex.taximeter.app.ui.MultiMeterActivity
import com.minonex.taximeter.app.vo.MeterInfo
import app.viewmodel.MeterDisplay
import meter.MeterEngineListener

class ModeMeter(
    val name: String,
    val modeItem: ModeItem
):MeterEngineListener {
    val display = MeterDisplay(name)
    val engine = MultiMeterEngine(modeItem, name)
    var activity: MultiMeterActivity?=null
    var callback :((ModeMeter)->Unit)={}

    override fun onAmountUpdated(
        meterInfo: MeterInfo,
        fee: Double,
        feeType: FeeType
    ) {
        display.update(meterInfo)
        callback(this)
    }

    fun attach(){
        engine.addListener(this)
    }

    fun detach(){
        activity = null
        engine.removeListener(this)
    }
}
