/*
 * Shows the list of saved trip records. initView sets up a vertical list with dividers and a
 * OneAdapter that holds recordModule. It then ties the view model to the view's lifecycle and
 * observes records. Every emission is wrapped, replaces the adapter's items and ends any pull
 * refresh in progress. initListener sends pull-to-refresh and UPDATE_RECORD events to initData, so
 * every reload arrives through that same records observer.
 */
package app.ui.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecordItemBinding
import app.databinding.RecordListBinding
import app.event.MessageType
import app.ui.BaseFragment
import app.ui.adapter.MeterRecordItemWrapper
import com.idanatz.oneadapter.OneAdapter
import com.idanatz.oneadapter.external.event_hooks.ClickEventHook
import com.idanatz.oneadapter.external.modules.ItemModule
import com.minebex.taximeter.comon.bus.observeEvent
import com.minonex.taximeter.BR
import com.minonex.taximeter.R
import com.minonex.taximeter.app.ui.RecordDetailActivity
import com.minonex.taximeter.app.vm.RecordListViewModel

/**
 * The trip records tab: saved trips, newest first; a tap opens the trip's detail. The list reloads
 * on pull and whenever a trip is stored or the records are cleared (UPDATE_RECORD).
 */
class RecordListFragment : BaseFragment<RecordListBinding>() {

    /**
     * Scoped to the fragment, so it outlives view recreation while the fragment exists.
     */
    private val viewModel: RecordListViewModel by viewModels()

    /**
     * Binds each record into a row and opens the record's detail screen, by its id, when the row
     * is clicked.
     */
    private val recordModule = object : ItemModule<MeterRecordItemWrapper>() {
        init {
            config { setLayoutResource(R.layout.item_record_list) }
            onBind { model, viewBinder, _ ->
                viewBinder.bindings(RecordItemBinding::bind).apply {
                    // Uses BR.data, so the item_record_list layout must declare a variable named
                    // data.
                    setVariable(BR.data, model.record)
                    executePendingBindings()
                }
            }
            eventHooks += ClickEventHook<MeterRecordItemWrapper>().apply {
                onClick { model, _, _ -> RecordDetailActivity.startActivity(requireContext(), model.record.id) }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RecordListBinding.inflate(inflater)

    override fun initView() {
        // Returns early when there is no binding, which leaves the list and the observer unset.
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        val adapter = OneAdapter(binding.recyclerView) { itemModules += recordModule }
        // Observes the view's lifecycle, not the fragment's, so the view model follows the current
        // view.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        viewModel.records.observe(viewLifecycleOwner) { records ->
            adapter.setItems(records.map { MeterRecordItemWrapper(it) })
            // Runs on every emission, including reloads that a pull did not start.
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun initListener() {
        binding?.refreshLayout?.setOnRefreshListener { viewModel.initData() }
        viewLifecycleOwner.observeEvent {
            // Events with any other key are ignored.
            if (it.key == MessageType.UPDATE_RECORD.code) viewModel.initData()
        }
    }
}
