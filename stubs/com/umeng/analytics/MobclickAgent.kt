// Stand-in for Umeng's MobclickAgent (analytics; the served jar fails Java 17's verifier). There
// is no analytics server here: every call does nothing.
package com.umeng.analytics

object MobclickAgent {
    /**
     * Umeng's also has MANUAL.
     */
    enum class PageMode { AUTO }

    fun setPageCollectionMode(mode: PageMode) {}
}
