/*
 * Process-wide singleton that hands out the combined data repository and the TaxiApi client,
 * building each once, on first request. Its companion holds the user and config state that the
 * rest of the app reads.
 */
package com.minonex.taximeter.app.data

import com.minonex.taximeter.app.data.db.bean.ConfigsVo
import com.minonex.taximeter.app.data.db.bean.UserInfo
import com.minonex.taximeter.app.data.db.domain.CommonDataBase
import com.minonex.taximeter.app.data.db.domain.RecordDataBase
import com.minonex.taximeter.app.data.db.domain.UserDataBase
import network.ApiClient
import preference.PreferenceDelegate

class AppPreferences private constructor() {

    /**
     * Built on first use from the shared database singletons. ModeDepositoryImpl fills the mode
     * side and MeterDepository the member side of AppDepository.
     */
    private val dataRepository: Lazy<DataRepository> = lazy {
        // Each getInstance()!! throws if that database singleton returns null, so the first
        // getDataRepository call needs all three databases to be available.
        AppDepository(
            ModeDepositoryImpl(
                CommonDataBase.getInstance()!!.getModeItemDao(),
                UserDataBase.getInstance()!!.getModeStoreDao(),
                RecordDataBase.getInstance()!!.getPriceRecordDao(),
                RecordDataBase.getInstance()!!.getLocationRecordDao()
            ),
            MeterDepository(
                UserDataBase.getInstance()!!.getMeterRecordDao(),
                CommonDataBase.getInstance()!!.getMemberTimeDao(),
                CommonDataBase.getInstance()!!.getGoodsDao()
            )
        )
    }

    /**
     * Built on the first getTaxiApi call. ApiClient is typed as TaxiApi, so this one client serves
     * both the order and the main endpoints.
     */
    private val apiClient: Lazy<TaxiApi> = lazy {
        ApiClient()
    }

    fun getTaxiApi() = apiClient.value

    fun getDataRepository() = dataRepository.value

    companion object {

        /**
         * Volatile so that a thread reading it outside the lock sees a fully published instance.
         */
        @Volatile
        private var instance: AppPreferences? = null
        /**
         * Held in memory only, unlike the PreferenceDelegate fields, so it is empty again after a
         * restart.
         */
        var token: String = ""
        var userInfo: UserInfo by PreferenceDelegate(
            "user_info",
            UserInfo()
        )

        var lastGetConfigsTime: String by PreferenceDelegate(
            "last_get_configs_time",
            ""
        )


        var appConfigs: ConfigsVo by PreferenceDelegate("configs_vo", ConfigsVo())
        val settingsStore: AppSettings = AppSettings()

        /**
         * Double-checked locking: the unlocked read is the fast path, and the second check inside
         * synchronized stops two threads that both saw null from creating two instances.
         */
        fun getInstance(): AppPreferences = instance ?: synchronized(this) {
            instance ?: AppPreferences().also {
                instance = it
            }
        }

        // 当前用户的 userId
        fun getUserId(): String {
            // Until a UserInfo is saved, this reads the default UserInfo(), so the id is whatever
            // that default holds.
            return userInfo.userId
        }

    }

}
