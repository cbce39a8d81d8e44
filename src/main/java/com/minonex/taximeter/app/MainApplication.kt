package com.minonex.taximeter.app

import com.minebex.base.BaseApplication

/**
 * 项目主application,继承默认BA
 */
class MainApplication : BaseApplication()
