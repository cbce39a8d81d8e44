/*
 * Hosts fragments named by class in intents, adding each one into R.id.fragment_container over the
 * one already there. The first launch and every later intent go through onNewIntent, which either
 * shows the named fragment with its args bundle or, given a true finish extra, closes the screen.
 * start builds such an intent.
 */
package com.minonex.taximeter.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.minonex.taximeter.R
import app.databinding.ActivityFragmentContainerBinding

class FragmentContainerActivity : BaseVBActivity<ActivityFragmentContainerBinding>() {

  override fun initParams() {
    onNewIntent(intent)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    intent?.let {
      // A fragment name takes precedence: an intent carrying both fname and finish only shows the
      // fragment.
      if (it.hasExtra("fname")) {
        val fragmentName = it.getStringExtra("fname")
        val fragmentArgs = it.getBundleExtra("args")
        showFragmentByName(fragmentName, fragmentArgs)
      } else if (it.getBooleanExtra("finish", false)) {
        it.removeExtra("finish")
        finish()
      }
    }
  }

  override fun createBinding(): ActivityFragmentContainerBinding {
    return ActivityFragmentContainerBinding.inflate(layoutInflater)
  }

  fun hideKeyboard() {
    KeyboardUtils.hideSoftInput(this)
  }

  fun replaceFragment(
    fragment: Fragment?,
    reversed: Boolean = false,
    justReplace: Boolean = false,
    forResult: Boolean = true,
    value: Int? = null
  ) {

    fragment?:return

    hideKeyboard()

    val fm = supportFragmentManager
    val ft = supportFragmentManager.beginTransaction()

    // The current fragment is hidden, not removed, so it stays in the manager under the new one.
    // If it has the same class as the new fragment, nothing is shown and the transaction is left
    // uncommitted.
    fm.findFragmentById(R.id.fragment_container)?.also {
      currentFragment->
      if(fragment::class.java.name == currentFragment::class.java.name)
        return

      ft.hide(currentFragment)
    }

    // Animations are set only with justReplace; forResult picks the slide direction for enter,
    // exit and both pop moves.
    if (justReplace) {
      if (forResult) {
        ft.setCustomAnimations(
          R.anim.slide_left_in, R.anim.slide_right_out, R.anim.slide_right_in, R.anim.slide_left_out
        )
      } else {
        ft.setCustomAnimations(
          R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out
        )
      }
    }

    value?.let {
      (fragment.arguments ?: Bundle().also { bd -> fragment.arguments = bd }).putInt("dddd", it)
    }

    val className = fragment::class.java.name
    ft.add(R.id.fragment_container, fragment, className)
    if (!reversed)
      ft.addToBackStack(className)
    // commitNow applies the transaction at once; any exception is logged instead of thrown.
    // A transaction put on the back stack is committed instead, since commitNow refuses it.
    ft.runCatching { if (reversed) commitNow() else commit() }.onFailure { e ->
      LogUtils.e(className, "fragmentTransaction commit error: ${e.message}")
    }
  }

  fun showFragmentByName(fragmentClassName: String?, args: Bundle?) {
    if (fragmentClassName.isNullOrEmpty()) {
      return
    }

    val fragment =
      supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClassName).apply {
        arguments = args
      }

    // Passes reversed and justReplace as true and forResult as false: no back stack entry,
    // commitNow, and the right-in, left-out animations.
    replaceFragment(fragment, true, true, false)
  }

  companion object {
    fun start(context: Context, fragmentClassName: String, bundle: Bundle? = null) {
      val intent = Intent(context, FragmentContainerActivity::class.java).apply {
        putExtra("fname", fragmentClassName)
        putExtra("args", bundle)
      }
      context.startActivity(intent)
    }
  }
}
