/*
 * Shows a searchable, checkable list of channels and returns the user's selection to the caller.
 * onCreate injects dependencies and reads a SubmissionPublishChannelsModel ("args") and a
 * SubmitContentType ("content_type") from the intent. It passes both to the view model, then feeds
 * the view model's channels LiveData into the adapter. Taps go through an EventQueue gate before
 * toggleChannel, and search text is debounced before reaching the view model. Done returns the
 * view model's selectionResult with RESULT_OK.
 */
package com.weldatra.advodroid.submitcontent.channelselection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.widget.CheckedTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.databinding.ActivityChannelsSelectionBinding
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.ui.ViewModelFactory
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.text.TextWatcherAdapter
import com.weldatra.dh.android.googleplay.R
import javax.inject.Inject

/**
 * For searching channels and selecting channels for content
 */
class ChannelsSelectionActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var mAdapter: ChannelSelectionAdapter

    private lateinit var mViewModel: ChannelSelectionViewModel

    private lateinit var mContentType: SubmitContentType

    private lateinit var mViewBnding: ActivityChannelsSelectionBinding


    /**
     * Created when the activity is constructed, so it posts to that thread's looper and search
     * callbacks run on the main thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeldaTraApplication.getSharedGraph().injectChannelsSelectionActivity(this)
        mViewBnding = DataBindingUtil.setContentView(this, R.layout.activity_channels_selection)
        mViewModel =
            ViewModelProviders.of(this, viewModelFactory)
                .get(ChannelSelectionViewModel::class.java)
        // The cast throws if the extra is absent or of another type, so callers must always supply
        // it.
        val model =
            intent.getParcelableExtra<Parcelable>("args") as SubmissionPublishChannelsModel

        mContentType = intent.getSerializableExtra("content_type") as SubmitContentType

        // populate viewModel
        mViewModel.setup(model, mContentType)

        // Setup Handlers and Listeners

        mViewBnding.backButton.setOnClickListener {
            finish()
        }
        mViewBnding.doneButton.setOnClickListener {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("args", mViewModel.selectionResult)
            )
            finish()
        }
        mAdapter = ChannelSelectionAdapter(object : ChannelSelectionListener {
            override fun onChannelSelected(v: CheckedTextView, model: ChannelSelectionModel) {
                if (!EventQueue.getInstance().shouldFire(EventQueue.SELECTION)) {
                    return
                }
                // The wanted state is the inverse of the view's current check. When the view model
                // refuses the toggle, the selection is reverted.
                if (!mViewModel.toggleChannel(model, !v.isChecked)) {
                    mViewModel.revertSelection()
                }
            }
        })

        mViewBnding.searchView.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(searchText: Editable) {
                super.afterTextChanged(searchText)
                onSearchChanged(searchText.toString())
            }
        })

        // setup RecyclerView
        mViewBnding.channelsList.run {
            adapter = mAdapter
            addItemDecoration(
                HeaderItemDecoration(this) {
                    // Positions outside the adapter return false instead of being passed on. With
                    // 5 items, position 5 or -1 is never checked as a category.
                    if (it in 0 until mAdapter.itemCount) {
                        mAdapter.isCategory(it)
                    } else false
                }
            )
        }
        mViewBnding.viewModel = mViewModel
        // Lets the layout's bindings observe the view model's LiveData.
        mViewBnding.lifecycleOwner = this

        // Subscribe to changes populating the RecyclerView
        mViewModel.channels.observe(this, Observer { list ->
            mAdapter.submitList(list)

            // scroll back to the top when new results arrive
            if (list.isNotEmpty()) {
                mViewBnding.channelsList.scrollToPosition(0)
            }
        })
    }

    /**
     * Sets up a delayed callback to the view model for a search. Cancels out previous search
     * callbacks
     */
    private fun onSearchChanged(searchText: String) {
        // Clears every pending search on this handler. Typing "a" then "b" quickly cancels
        // search("a"), so only search("ab") runs, 300 ms after the last change.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ mViewModel.search(searchText) }, 300)
    }

    companion object
}
