/*
 * Base fragment that owns a ViewBinding for the lifetime of its view. Subclasses provide
 * createBinding and override whichever init hooks they need. Once the view exists, onViewCreated
 * runs those hooks in a fixed order: data, view, listeners, extra setup, then requestData. The
 * fragment's arguments are also copied into the saved-state bundle.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null before the view exists and
     * after it is torn down.
     */
    protected var binding: VB? = null
        private set

    private val tag = javaClass.simpleName

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected open fun initExtra() {}

    protected open fun requestData() {
        Log.i(tag, "requestData")
    }

    protected open fun initData() {
        Log.d(tag, "initData")
    }

    protected open fun initListener() {
        Log.d(tag, "initListener")
    }

    protected open fun initView() {
        Log.d(tag, "initView")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping the destroyed view tree reachable
        // while the fragment itself stays alive.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val arguments = arguments
        // Empty or missing arguments are skipped. Otherwise every argument key is merged into the
        // saved state.
        if (null != arguments && !arguments.isEmpty) {
            outState.putAll(arguments)
        }
    }

    /**
     * initData runs before initView so views can be filled from prepared data. requestData runs
     * last, after the listeners are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()
        initExtra()
        requestData()
    }
}
