/*
 * Process-wide ViewModelStoreOwner whose ViewModels are built with the application's
 * AndroidViewModelFactory and kept in one store that nothing here clears.
 */
package app.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.Utils

/**
 * 全局ViewModel托管类，使用Application创建封装ViewModel
 * 单例模式（线程安全）
 */
object AppViewModelStoreOwner : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()


    val provider by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
        )
    }

    /**
     * Repeated calls with the same class return the instance already held in the store.
     */
    fun <T : ViewModel> createViewModel(clazz: Class<T>): T {
        return provider.get(clazz)
    }
}
