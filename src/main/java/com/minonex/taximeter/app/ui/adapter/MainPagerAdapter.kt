/*
 * Maps the main screen's three tab positions to fragments; only the visible tab reaches resumed,
 * and the others stay started.
 */
package com.minonex.taximeter.app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.mine.MineFragment
import app.ui.mine.ModeListFragment
import app.ui.mine.RecordListFragment

/**
 * The main screen's three tabs, in the order of menu_bottom_navigation: home (the pricing modes),
 * trip records, mine.
 */
class MainPagerAdapter(activity: FragmentActivity) :
    FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 3

    /**
     * Called only when no fragment exists yet for a position, which lets a tab be reused; any
     * position past 1 gives MineFragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> ModeListFragment.newInstance()
        1 -> RecordListFragment()
        else -> MineFragment()
    }
}
