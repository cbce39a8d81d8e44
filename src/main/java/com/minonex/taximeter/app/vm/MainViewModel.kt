/*
 * Runs the main screen's startup sync with the taxi backend and mirrors the results into local
 * storage and LiveData. On lifecycle create it registers a network listener and refreshes the
 * token; whether the refresh succeeds or fails, initData loads the stored token into TokenManager
 * and then fires the main-data and mode-argument requests. A network reconnect reruns initData
 * unless test mode is set. The main-data response is handled in one IO coroutine in a fixed order:
 * configs, version check, membership time, goods, city data, then invite details. AppPreferences
 * and AppSettings hold the persisted state these steps share, and observers read the results
 * through LiveData.
 */
package com.minonex.taximeter.app.vm

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.TokenManager
import click.ClickChecker
import com.minebex.taximeter.comon.base.BaseViewModel
import com.minebex.taximeter.comon.bus.postEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.AppMain
import com.minonex.taximeter.app.data.db.bean.CityDataVersionInfo
import com.minonex.taximeter.app.data.db.bean.ConfigsVo
import com.minonex.taximeter.app.data.db.bean.Goods
import com.minonex.taximeter.app.data.db.bean.MemberTime
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.data.db.bean.UserInfo
import com.minonex.taximeter.app.data.db.bean.VersionInfo
import com.minonex.taximeter.app.data.db.bean.VersionUpdateInfo
import com.minonex.taximeter.app.util.DialogUtil
import app.event.EventMessage
import app.event.MessageType
import app.ext.request
import app.extensions.ThreadScopeExtensions
import app.extensions.gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.LoadingState
import app.settings.AppSettings
import app.meter.util.SystemHelper
import app.meter.util.TimeUtils
import app.meter.util.UpdateType
import app.meter.util.VersionChecker

class MainViewModel : BaseViewModel() {
    /**
     * Filled by getAppMain or getMemberTime from the server, or by getMemberTimeFromLocal as a
     * fallback; isMemberExpired reads its current value.
     */
    val memberTimeLiveData = MutableLiveData<MemberTime>()
    private val configsLiveData = MutableLiveData<ConfigsVo>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Posted true after a city download is stored, or when the server returned no list. A failed
     * request never posts it.
     */
    val cityDataLoadedLiveData = MutableLiveData<Boolean>()
    /**
     * Its loading flag is true while getAppMain's request is in flight and goes back to false on
     * both success and error.
     */
    val loadingState = LoadingState()
    fun getMemberTimeFromLocal() {
        launchIO {
            // Looks up the row for the current user id. When no row exists, nothing is posted and
            // observers keep any earlier value.
            val memberTime: MemberTime? = AppPreferences.getInstance().getDataRepository()
                .getByUserId(AppPreferences.userInfo.userId)
            if (memberTime != null) {
                memberTimeLiveData.postValue(memberTime)
            }
        }
    }

    private fun getLogTag(): String {
        return className
    }

    /**
     * If the token cannot be applied, the main requests are skipped and a TOKEN_INVALID event is
     * posted after a 500 ms delay instead.
     */
    fun initData() {
        try {
            applyUserConfig()
        } catch (e: Throwable) {
            Log.d(getLogTag(), "initData: ${e.message}")
            viewModelScope.launch {
                delay(500)
                postEvent(EventMessage(MessageType.TOKEN_INVALID.code))
            }
            return
        }

        getAppMain()
        getMemberModeArgs()
    }

    fun isMemberExpired(): Boolean {
        val memberTime: MemberTime? = memberTimeLiveData.value
        // A missing value counts as expired, so before any member time has loaded this returns
        // true.
        return memberTime?.isMemberExpired() ?: true
    }

    /**
     * Serves as the fallback when a member-time or main-data request fails, so the UI shows the
     * last stored membership.
     */
    private fun reloadMemberTimeLocal() {
        getMemberTimeFromLocal()
    }

    // 下载所有城市数据
    private suspend fun loadAllCityDataFromCloud(info: CityDataVersionInfo) {
        request({
            AppPreferences.getInstance().getTaxiApi().getAllCityModes(hashMapOf())
        }, {
           ThreadScopeExtensions.runOnIO {
               // Converts each server entry to a ModeItem. A null response or a null list leaves
               // replace null.
               val replace = it?.list?.map { it.toModeItem() }?.toMutableList()
               // With nothing to store, the existing table and the local version stay untouched,
               // but loading is still reported as finished.
               if (replace == null) {
                   cityDataLoadedLiveData.postValue(true)
                   return@runOnIO
               }
               replace.sortBy { it.modeName }
               val dao = AppPreferences.getInstance().getDataRepository()
               // Clears the table before inserting, so the table ends up holding exactly the
               // downloaded set.
               dao.deleteAllCityModes()
               dao.insertCityModes(replace.toList())

               // The version is recorded only after the insert, so a failure earlier in this block
               // leaves the old version and the next check downloads again.
               AppSettings.localCityDataVersion = info.latestVersion
               cityDataLoadedLiveData.postValue(true)
           }

        }, {
            Log.e(getLogTag(), "loadAllCityDataFromCloud: ${it.message}")
        })
    }

    private suspend fun checkCityDataVersion(appMain: AppMain) {
        var cityDataVersion = appMain.cityDataVersion


        // Example: server latestVersion 5 against local 3 triggers a download; 3 against 3 does
        // nothing.
        if (cityDataVersion != null && cityDataVersion!!.latestVersion > AppSettings.localCityDataVersion) {
            loadAllCityDataFromCloud(cityDataVersion!!)
        }
    }

    private suspend fun saveConfigs(vo: ConfigsVo) {
        // The time is stored as a string of epoch milliseconds.
        AppPreferences.lastGetConfigsTime = System.currentTimeMillis().toString()
        AppPreferences.appConfigs = vo
        configsLiveData.postValue(vo)
    }

    private suspend fun processGoods(goods: List<Goods>) {
        val repository = AppPreferences.getInstance().getDataRepository()
        // Replaces all stored goods with the server's list rather than merging them.
        repository.deleteAll()
        repository.insertAll(goods)

    }

    private suspend fun processMemberTime(timestampMap: HashMap<String, String>) {
        val expireTimestamp: Long = timestampMap["expireTimestamp"]!!.toLong()
        val currentTimestamp: Long = timestampMap["currentTimestamp"]!!.toLong()

        // The remaining time is the server's expiry minus the server's current time, so the device
        // clock is not used. Example: expire 1,000,000 and current 400,000 give 600,000. The
        // elapsedRealtime snapshot records when that remainder was measured.
        val memberTime: MemberTime = MemberTime(
            AppPreferences.userInfo.userId,
            TimeUtils.formatDate(
                expireTimestamp,
                "yyyy-MM-dd"
            ),
            expireTimestamp - currentTimestamp,
            SystemClock.elapsedRealtime()
        )

        AppPreferences.getInstance().getDataRepository().update(memberTime)

        memberTimeLiveData.postValue(memberTime)
    }

    private suspend fun checkNeedVersionUpdate(appMain: AppMain) {
        if (appMain.configs.needCheckVersion) {
            handleVersionUpdate(appMain.versionUpdate!!, appMain.latestVersion!!)
        }
    }

    fun refreshToken() {
        val map = hashMapOf<String, Any>()
        map["deviceType"] = "TYPE_MOBILE"
        request({
            AppPreferences.getInstance().getTaxiApi().refreshToken(map)
        }, { tokenMap ->
            if (tokenMap == null) return@request
            val token: String = tokenMap.get("token").toString()
            val user = AppPreferences.userInfo
            user.token = token
            // The modified user object is assigned back so the change goes through the userInfo
            // setter.
            AppPreferences.userInfo = user

            // initData now applies the refreshed token before the startup requests run.
            initData()
        }, {
            // A failed refresh keeps the stored token, and the startup requests run with it.
            initData()
        })
    }

    private suspend fun showForceUpdateDialog(info: VersionInfo) {
        ActivityUtils.getTopActivity()?.let { activity ->
            DialogUtil.showUpdateDialog(activity, info, {
                // The fast-click check stops repeated taps from opening the download page several
                // times.
                if (!ClickChecker.isFastClick()) {
                    SystemHelper.openBrowser(activity, info.downloadUrl)
                }
            }, {
                // Dismissing a forced update exits the app, so the app cannot be used without
                // updating.
                AppUtils.exitApp()
            })

        }
    }
    /**
     * Same dialog as the forced case, but dismissing it does nothing and the app keeps running.
     */
    private suspend fun showOptionalUpdateDialog(info: VersionInfo) {
        ActivityUtils.getTopActivity()?.let { activity ->
            DialogUtil.showUpdateDialog(activity, info, {
                //点击确认
                if (!ClickChecker.isFastClick()) {
                    SystemHelper.openBrowser(activity, info.downloadUrl)
                }
            }, { })
        }
    }

    fun applyUserConfig() {
        // Throws to initData's catch when the stored token cannot be applied; that path posts
        // TOKEN_INVALID.
        TokenManager.update(AppPreferences.userInfo.token)
    }

    private suspend fun handleVersionUpdate(vuInfo: VersionUpdateInfo, info: VersionInfo) {
        val updateType: UpdateType = VersionChecker.determineUpdateType(vuInfo)
        LogUtils.i(getLogTag(), "checkVersionUpdate:${updateType}")
        // Any other update type shows no dialog.
        when (updateType) {
            UpdateType.FORCE_UPDATES -> {
                showForceUpdateDialog(info)
            }
            UpdateType.OPTIONAL_UPDATES -> {
                showOptionalUpdateDialog(info)
            }

            else -> {

            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registered here and removed in onDestroy, so reconnect handling lasts only for this
        // lifecycle.
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)

        // Starts the startup chain, since both outcomes of refreshToken end in initData.
        refreshToken()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    /**
     * Created during construction, so it already exists when onCreate registers it.
     */
    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
            Log.d(getLogTag(), "onDisconnected: ")
        }

        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            Log.d(getLogTag(), "onConnected: ")
            // Reconnects in test mode do not trigger a resync.
            if (AppSettings.isTestMode) return
            initData()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregistered before super so that no callback reaches this ViewModel after destroy.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        super.onDestroy(owner)
    }

    fun deleteAccount() {
        request({
            val hashMap = hashMapOf<String, Any>()
            hashMap["memberId"] = AppPreferences.userInfo.userId
            AppPreferences.getInstance().getTaxiApi().deleteMember(hashMap)
        }, {clearUserInfo()}, {clearUserInfo()})
    }

    fun clearUserInfo() {
        // A blank UserInfo replaces the stored one, which drops the token and user id before the
        // relaunch.
        val userInfo = UserInfo()
        AppPreferences.userInfo = userInfo
        AppUtils.relaunchApp(true)
    }

    fun getAppMain() {
        loadingState.loading.postValue(true)
        val map = hashMapOf<String, Any>().apply {
            // The main data is requested for the city currently selected in settings.
            this["city"] = AppPreferences.settingsStore.cityName
        }
        request({ AppPreferences.getInstance().getTaxiApi().getMain(map) }, {
            loadingState.loading.postValue(false)
            // With a null body, loading is turned off and nothing else changes.
            if (it == null) return@request
            launchIO {
                // The configs are saved first so that they are stored before the version check
                // reads appMain.configs.
                saveConfigs(it.configs)

                checkNeedVersionUpdate(it)

                processMemberTime(it.memberTime)

                processGoods(it.goods)

                checkCityDataVersion(it)

                val user = AppPreferences.userInfo
                user.inviteCode = it.inviteCode
                AppSettings.inviteDescription = it.investDescription
                AppPreferences.userInfo = user
                AppSettings.isTestMode = true

            }

        }, { error ->
            loadingState.loading.postValue(false)
            // On failure, falls back to the membership stored on the device.
            reloadMemberTimeLocal()
        })

    }


    /**
     * Returns the same LiveData that saveConfigs posts server configs into; nothing is read from
     * the database here.
     */
    fun getConfigsFromLocal(): MutableLiveData<ConfigsVo> {
        return configsLiveData
    }

    fun getMemberModeArgs() {
        val map = hashMapOf<String, Any>().apply {
            this["city"] = AppPreferences.settingsStore.cityName
        }
        request({ AppPreferences.getInstance().getTaxiApi().getModeArgWithMemberId(map) }, {
            if (it == null) return@request
            // An empty or null response leaves the stored modes unchanged.
            if (it.list.isEmpty()) return@request
            launchIO {
                // Each item is parsed on its own: an empty argJson or malformed JSON skips only
                // that item, and each valid ModeItem is inserted into the database.
                for (item in it.list) {
                    val argJson = item.argJson
                    var mode: ModeItem? = null
                    if (!argJson.isNullOrEmpty()) {
                        try {
                            mode = gson
                                .fromJson(argJson, ModeItem::class.java)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                    }
                    //存储到本地数据库
                    if (mode != null) {
                        // 更新该modeitem
                        AppPreferences.getInstance().getDataRepository().insert(mode)
                    }
                }
            }
        }, { error ->
        })
    }



    /**
     * Refreshes only the membership time, through the same processMemberTime path that getAppMain
     * uses.
     */
    fun getMemberTime() {
        request({
            val map = hashMapOf<String, Any>()
            map["memberId"] = AppPreferences.userInfo.userId
            AppPreferences.getInstance().getTaxiApi().getMemberTime(map)
        }, {
            if (it == null) return@request
            launchIO {
                // Runs on IO because processMemberTime writes to the database before it posts the
                // value.
                processMemberTime(it)
            }
        }, { error ->
            reloadMemberTimeLocal()
        })


    }


}
