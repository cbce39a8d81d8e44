/*
 * Puts a mode-side source and a member-side source behind one DataRepository, and passes each DAO
 * call unchanged to the constructor argument that owns it. The only method that does extra work is
 * update(ModeItem). It switches to the IO dispatcher, runs checkArgs, writes the item locally, and
 * then hands an upload of the item to mode_arg/add.
 */
package com.minonex.taximeter.app.data

import com.minonex.taximeter.app.data.db.bean.Goods
import com.minonex.taximeter.app.data.db.bean.LocationRecord
import com.minonex.taximeter.app.data.db.bean.MemberModeArgItem
import com.minonex.taximeter.app.data.db.bean.MemberTime
import com.minonex.taximeter.app.data.db.bean.MeterRecordItem
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.data.db.bean.PriceRecord
import app.extensions.ThreadScopeExtensions
import app.extensions.gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.createRetrofit

/**
 * The class is not abstract, so any method added to a DAO interface that DataRepository extends
 * will not compile until a forwarder is added here.
 */
class AppDepository(
    private val modeDepository: ModeDepository,
    private val memberDepository: MemberDepository
) : DataRepository, ModeDepository, MemberDepository {


    /**
     * The Retrofit service is built on the first getApiService call, which only update(ModeItem)
     * makes. Kotlin's default lazy is synchronized, so concurrent first calls still create one
     * service.
     */
    private val apiService: Lazy<MainApi> = lazy {
        createRetrofit().create(MainApi::class.java)
    }

    private fun getApiService() = apiService.value

    override suspend fun getCityModeById(modeId: String): ModeItem? {
        return modeDepository.getCityModeById(modeId)
    }

    override suspend fun getByUserId(userId: String): MemberTime? {
        return memberDepository.getByUserId(userId)
    }

    override suspend fun insert(record: LocationRecord): Long {
        return modeDepository.insert(record)
    }

    override suspend fun findUserModeById(modeId: String): ModeItem? {
        return modeDepository.findUserModeById(modeId)
    }

    override suspend fun deleteAllLocationRecords() {
        return modeDepository.deleteAllLocationRecords()
    }

    override suspend fun insertAll(list: List<Goods>) {
        return memberDepository.insertAll(list)
    }

    override suspend fun insert(time: MemberTime) {
        return memberDepository.insert(time)
    }

    override suspend fun getAll(): List<Goods> {
        return memberDepository.getAll()
    }

    override suspend fun getPriceRecordsByIds(list: List<Long>): List<PriceRecord> {
        return modeDepository.getPriceRecordsByIds(list)
    }

    override suspend fun deleteAllPriceRecords() {
        return modeDepository.deleteAllPriceRecords()
    }

    override suspend fun getRecords(type: Int): List<MeterRecordItem> {
        return memberDepository.getRecords(type)
    }

    override suspend fun insert(record: PriceRecord): Long {
        return modeDepository.insert(record)
    }

    override suspend fun getAllCityModes(): List<ModeItem> {
        return modeDepository.getAllCityModes()
    }

    override suspend fun deleteAllMeterRecords() {
        return memberDepository.deleteAllMeterRecords()
    }

    /**
     * With the ModeDepositoryImpl that AppPreferences passes in, this returns the user's mode when
     * one exists and the city mode otherwise.
     */
    override suspend fun findModeById(modeId: String): ModeItem? {
        return modeDepository.findModeById(modeId)
    }

    override suspend fun deleteAll() {
        return memberDepository.deleteAll()
    }

    /**
     * Overloads are picked by argument type: getById(5) with an Int returns Goods, while
     * getById(5L) returns a MeterRecordItem.
     */
    override suspend fun getById(id: Int): Goods? {
        return memberDepository.getById(id)
    }

    override suspend fun getAllUserModes(): List<ModeItem> {
        return modeDepository.getAllUserModes()
    }

    override suspend fun insert(item: MeterRecordItem): Long {
        return memberDepository.insert(item)
    }

    override suspend fun insert(item: ModeItem) {
        return modeDepository.insert(item)
    }

    override suspend fun update(time: MemberTime) {
        return memberDepository.update(time)
    }

    override suspend fun getById(id: Long): MeterRecordItem? {
        return memberDepository.getById(id)
    }

    override suspend fun getLocationRecordsByIds(list: List<Long>): List<LocationRecord> {
        return modeDepository.getLocationRecordsByIds(list)
    }

    override suspend fun insertCityModes(list: List<ModeItem>) {
        return modeDepository.insertCityModes(list)
    }

    override suspend fun deleteAllCityModes() {
        return modeDepository.deleteAllCityModes()
    }

    override suspend fun update(item: ModeItem) {
        // All local work runs on the IO dispatcher, so callers may call this from the main thread.
        withContext(Dispatchers.IO) {
            // checkArgs comes before both the local write and the JSON snapshot, so both see the
            // item after it; if it throws, nothing is stored or sent.
            item.checkArgs()
            modeDepository.update(item)

            // 更新
            ThreadScopeExtensions.runOnIO {
                // Any exception from building or sending the request is caught here and dropped,
                // so a failed upload never fails the local update, and nothing retries it.
                runCatching {
                    // Shadows the outer item. It sends the mode id, the user id from
                    // getUserId, and the item's JSON as it stands after checkArgs.
                    val item = MemberModeArgItem(item.modeId, AppPreferences.getUserId(), gson.toJson(item))
                    getApiService().addModeArg(item)
                }
            }
        }
    }

}
