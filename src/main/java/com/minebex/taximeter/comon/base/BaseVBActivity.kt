/*
 * Base activity that inflates a subclass-supplied view binding and runs setup hooks in a fixed
 * order during onCreate.
 */
package com.minebex.taximeter.comon.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity() {

    /**
     * Set in onCreate, so reading binding earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: VB

    val binding: VB get() = _binding

    val className = javaClass.simpleName

    open fun initView() {}

    open fun setListeners() {}

    open fun loadData() {}

    open fun initParams() {}

    abstract fun createBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = createBinding()
        setContentView(binding.root)
        // The hooks run after setContentView, so each of them can use binding views.
        initView()
        initParams()
        setListeners()
        loadData()
        initObservable()
        observeData()
        setupStatusBar()
    }

    //liveData的观察方法
    open fun observeData() {}

    /** Registers the screen's LiveData observers, just before observeData. */
    open fun initObservable() {}
}
