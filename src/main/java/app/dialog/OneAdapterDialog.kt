/*
 * Bottom dialog that lists strings, wrapping each one in a TextItemModel rendered by a single
 * TextItemModule through OneAdapter. setListener forwards item callbacks to that shared module.
 * setupList, run from onCreate, gives the list a vertical linear layout with dividers and then
 * fills the adapter.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BottomListDialogBinding
import app.ui.adapter.TextItemModel
import app.ui.adapter.TextItemModule
import com.idanatz.oneadapter.OneAdapter

class OneAdapterDialog(
    private val context: Context,
    val datas: List<String>,
    private val themeResId: Int = 0
) : BaseBindingDialog<BottomListDialogBinding>(context, themeResId) {

    val itemModule by lazy { TextItemModule() }

    override fun createBinding(): BottomListDialogBinding {
        return BottomListDialogBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily because it needs binding.rv; the first access is in setupList.
     */
    val adapter by lazy {
        OneAdapter(binding.rv) {
            itemModules += itemModule
        }
    }

    fun setListener(itemListener: TextItemModule.ItemListener) {
        itemModule.setListener(itemListener)
    }

    fun setupList() {
        binding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        // An empty list returns before the adapter is created, so no items are set.
        if (datas.isNullOrEmpty()) return
        adapter.setItems(datas.map { TextItemModel(it) }.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupList()
    }
}
