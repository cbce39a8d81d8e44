/*
 * Loads one meter record for a detail screen, either from the data repository by id or as the
 * newest entry of the in-memory cache, and publishes it with its GPS points and price updates
 * through LiveData. Every method does its work inside launchIO and publishes with postValue.
 * saveRecord stores whatever record currently holds, so one of the two loaders must have delivered
 * a value first.
 */
package com.minonex.taximeter.app.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.event.EventMessage
import com.minebex.taximeter.comon.bus.postEvent
import app.event.MessageType
import app.meter.util.ToastUtils
import com.minebex.taximeter.comon.base.BaseViewModel
import com.minonex.taximeter.app.data.AppCacheData
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.MeterRecordItem
import com.minonex.taximeter.app.location.BaseLocation
import com.minonex.taximeter.app.vo.PriceUpdateRecord
import viewmodel.RecordDetailViewState

class RecordDetailViewModel : BaseViewModel() {
    val record = MutableLiveData<MeterRecordItem>()
    val locations = MutableLiveData<List<BaseLocation>>()
    val priceUpdates = MutableLiveData<List<PriceUpdateRecord>>()
    val loader = RecordDetailViewState()

    fun getRecordById(id: Long) {
        launchIO {
            // If no record has this id, the coroutine ends without posting anything, so every
            // LiveData keeps its previous value.
            val r = AppPreferences.getInstance().getDataRepository().getById(id) ?: return@launchIO
            record.postValue(r)

            r.gpsDataIds?.let { ids ->
                val list = AppPreferences.getInstance().getDataRepository().getLocationRecordsByIds(ids) ?: return@launchIO
                if (list.isEmpty()) {
                    return@launchIO
                }
                // Each location record adds its whole recordList in order, so two records holding
                // 3 and 2 points publish one list of 5 points.
                val locationList = ArrayList<BaseLocation>()
                for (t in list) {
                    if (t.recordList != null) {
                        locationList.addAll(t.recordList!!)
                    }
                }
                locations.postValue(locationList)
            }

            r.priceRecordIds?.let { ids ->
                val list = AppPreferences.getInstance().getDataRepository().getPriceRecordsByIds(ids) ?: return@launchIO
                if (list.isEmpty()) {
                    return@launchIO
                }
                // Only the first returned price record's list is published.
                priceUpdates.postValue(list.get(0).recordList!!)
            }
        }
    }

    fun getRecordFromCache() {
        launchIO {
            if (AppCacheData.newlyRecords.isEmpty()) {
                return@launchIO
            }
            // The newest cached record is the last element: with 3 cached records, index 2 is
            // posted.
            record.postValue(AppCacheData.newlyRecords.get(AppCacheData.newlyRecords.size - 1));
        }
    }

    fun saveRecord() {
        launchIO {
            // If neither loader has posted a value yet, nothing is saved and no event is sent.
            val r = record.value ?: return@launchIO
            // The id returned by insert replaces the record's id, so the reposted record carries
            // its stored id.
            r.id = AppPreferences.getInstance().getDataRepository().insert(r)
            // Subscribers to UPDATE_RECORD are notified before the toast and before the record is
            // reposted.
            postEvent(EventMessage(MessageType.UPDATE_RECORD.code))
            ToastUtils.showShortToast("保存成功！")
            record.postValue(r)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

    }
}
