/*
 * Hosts fragments in one container view, and can hide the status bar before the window is built.
 * Fragments are named by class, either through openFragment or through a new intent carrying the
 * fragment-name extra. Every fragment goes through switchFragment, which hides the current
 * fragment, adds the new one on top and by default records a back-stack entry. A new intent with
 * no fragment name but a true finish flag closes the activity instead. A caller's request code
 * reaches the target fragment as an integer in its arguments bundle.
 */
package com.minebex.taximeter.comon.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.minonex.taximeter.R

import app.databinding.ActivityFragmentContainerBinding

class BaseFragmentActivity : BaseVBActivity<ActivityFragmentContainerBinding>() {

    /**
     * Key under which switchFragment stores a request code in the fragment's arguments.
     */
    private val requestCodeKey = "request_code_"
    private val fragmentNameKey = "fname"
    private val fullScreenKey = "isFullScreen"
    private val argsKey = "args"

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate because supportRequestWindowFeature must precede
        // setContentView, which BaseVBActivity calls in its onCreate.
        if (intent.hasExtra(fullScreenKey) && intent.getBooleanExtra(fullScreenKey, false)) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            // API 30 and above hide the status bar through the insets controller, while older
            // versions set the full-screen window flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(): ActivityFragmentContainerBinding {
        return ActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            if (it.hasExtra(fragmentNameKey)) {
                // A fragment-name extra wins over the finish flag, and the args extra, possibly
                // null, becomes the new fragment's arguments.
                openFragment(it.getStringExtra(fragmentNameKey), it.getBundleExtra(argsKey))
            } else if (it.getBooleanExtra("finish", false)) {
                it.removeExtra("finish")
                finish()
            }
        }
    }

    fun hideKeyboard() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view there is no window token, so the keyboard is left as it is.
            currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun switchFragment(
        frag: Fragment?, isAdd: Boolean, isAnim: Boolean, back: Boolean, requestCode: Int?
    ) {
        frag ?: return
        hideKeyboard()
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val container = R.id.fragment_container
        // This is the fragment now in the container, if any, and it is the one being covered.
        val from = manager.findFragmentById(container)
        from?.let {
            transaction.hide(it)
        }
        val fragmentName = frag.javaClass.name
        // The same fragment class is already shown
        if (from != null && fragmentName == from.javaClass.name) {
            return
        }
        // Animations are set only when the back stack already has entries, and back reverses the
        // slide direction.
        val size = manager.backStackEntryCount
        if (size > 0) {
            if (isAnim) {
                if (back) {
                    transaction.setCustomAnimations(
                        R.anim.slide_left_in,
                        R.anim.slide_right_out,
                        R.anim.slide_right_in,
                        R.anim.slide_left_out
                    )
                } else {
                    transaction.setCustomAnimations(
                        R.anim.slide_right_in,
                        R.anim.slide_left_out,
                        R.anim.slide_left_in,
                        R.anim.slide_right_out
                    )
                }
            }
        }
        // An arguments bundle is created when the fragment has none, so the request code has
        // somewhere to go.
        if (requestCode != null) {
            var args = frag.arguments
            if (args == null) {
                args = Bundle()
                frag.arguments = args
            }
            args.putInt(requestCodeKey, requestCode)
        }
        // The class name serves as both the fragment tag and the back-stack entry name.
        transaction.add(container, frag, fragmentName)
        // With isAdd true no back-stack entry is recorded, so pressing Back does not pop this
        // fragment.
        if (!isAdd) {
            transaction.addToBackStack(fragmentName)
        }
        // The commit still goes through after the activity state has been saved, but the change
        // may be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    fun openFragment(className: String?, param: Bundle?) {
        // className must be non-null. The fragment is built by reflection with param as its
        // arguments, then added with a forward animation, a back-stack entry and no request code.
        switchFragment(Fragment.instantiate(this, className!!, param), false, true, false, null)
    }

}
