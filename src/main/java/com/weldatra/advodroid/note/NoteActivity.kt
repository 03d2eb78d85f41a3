package com.weldatra.advodroid.note

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activity.SwipeDismissActivity
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.customviews.SCActionClickHandler
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar
import com.weldatra.advodroid.databinding.ActivityNoteBinding
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.ui.ToastUtil
import com.weldatra.advodroid.util.ui.UIUtil
import com.weldatra.advodroid.util.ui.UtilColor
import com.weldatra.dh.android.googleplay.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoteActivity : SwipeDismissActivity() {
    /**
     * Stays null when the intent has no usable id or the cache holds no Feed under it, and every
     * feed-dependent step in onCreate and onAttachedToWindow is then skipped.
     */
    private var feed: Feed? = null
    lateinit var mViewBinding: ActivityNoteBinding
    @Inject lateinit var mFeedRepository: FeedDataRepository
    private var disposables = CompositeDisposable()


    private fun loadFeed(intent: Intent) {
        val feedItemId= intent.getStringExtra("feed_id")
        if(StringUtils.isNotBlank(feedItemId)) {
            // isNotBlank already excludes null, which the !! relies on; the as? cast yields null
            // for a missing entry or for one that is not a Feed.
            feed = Cache.getInstance().lruCache[feedItemId!!] as? Feed
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (feed != null) {
            UIUtil.setTransparentStatusBar(window, feed!!.attributes.intBorderColor)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decor = window.decorView
                var flags = decor.systemUiVisibility
                // A light border color toggles the light-status-bar flag with xor, while any other
                // color sets it with or.
                flags = if (UtilColor.isLightColor(feed!!.attributes.intBorderColor)) {
                    flags xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                window.decorView.systemUiVisibility = flags
            }
        }
    }

    override fun onBackPressed() {
        closeNote()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before mFeedRepository is used further down.
        WeldaTraApplication.getSharedGraph().injectNoteActivity(this);
        // The slide-up enter animation is paired with the slide_down exit animation in closeNote.
        overridePendingTransition(R.anim.slide_up, R.anim.hold)
        val intent = intent
        loadFeed(intent)

        // The binding must exist before the listeners and data below are assigned to it.
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_note)
        mViewBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        mViewBinding.noteContent.movementMethod = ScrollingMovementMethod()

        if (feed != null) {
            mViewBinding.data = feed
            val scActionClickHandler = SCActionClickHandler(intent.getStringExtra("channel_id"),
                    intent.getStringExtra("location"),
                    intent.getStringExtra("profile_id"), true, disposables)

            val bar = ScBottomActionBar()
            bar.setFeedItem(feed!!)
            bar.setPosition(-1)
            // Missing reaction counts count as zero likes, so a null reactionCounts gives
            // setReactionCounts(0).
            val numLikes = if (feed!!.reactionCounts != null) feed!!.reactionCounts!!.likes else 0
            bar.setReactionCounts(numLikes)
            bar.setIconColor(R.color.black)
            bar.setIconMuteColor(R.color.black_10_fade)
            bar.setHideTranslate(false)
            bar.setBackgroundColor(resources.getColor(R.color.white))
            bar.setShowAcknowledgeButton(feed!!.showAcknowledgeButton())
            mViewBinding.bottomBarData = bar
            mViewBinding.bottomBarButtonHandler = scActionClickHandler

            // Observation is tied to this activity's lifecycle, and null emissions are ignored, so
            // the last non-null feed stays bound.
            mFeedRepository.observeFeed(feed!!.feedItemId)
                    .observe(this, Observer { feed->
                        if (feed != null) {
                            this@NoteActivity.feed = feed
                            mViewBinding.data = this@NoteActivity.feed
                        }
                    }
                    )

            // EventBus registration happens only for items with the acknowledge button enabled, so
            // onEvent is delivered only for those.
            if (feed!!.enableAcknowledgeButton()) {
                updateAcknowledgeButton()
                EventBus.getDefault().register(this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<Boolean>) {
        if (event.type === AssistantEvent.EventType.TODO) {
            if (!event.result) {
                ToastUtil.showShortToast(R.string.api_404_error)
                updateAcknowledgeButton()
            }
        }
    }


    public override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun isSwipeDismissEnabled(): Boolean {
        return true
    }

    override fun getDismissDirection(): DismissDirectionEnum {
        return DismissDirectionEnum.DOWN
    }

    fun closeNote() {
        // With no activity below it in the task, the note finishes and DeeplinkBackstackManagment
        // navigates up; otherwise normal back handling runs with a slide-down exit.
        if (isTaskRoot) {
            finish()
            DeeplinkBackstackManagment.navigateUp(this)
        } else {
            super.onBackPressed()
            overridePendingTransition(0, R.anim.slide_down)
        }
    }

    /**
     * Reapplies the tint, label and enabled state to the acknowledge button; the label is null
     * when the feed, its attributes or its acknowledgement is missing.
     */
    fun updateAcknowledgeButton() {

        val feedItemAttributes = feed?.attributes
        val ackLabel: String? = feedItemAttributes?.acknowledgement?.label

        val ackBtn = mViewBinding.bottomactionbar.acknowledgeButton
        val drawable = ackBtn.background
        if (drawable != null) {
            val tintColor = AssetManager.getProgramTintColor(this)
            // MULTIPLY combines the program tint color with the existing background pixels.
            drawable.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.MULTIPLY)
            ackBtn.background = drawable
        }
        ackBtn.text = ackLabel
        ackBtn.isClickable = true
        ackBtn.isEnabled = true

        mViewBinding.bottomactionbar.acknowledgeButton.setTextColor(resources.getColor(R.color.white))

    }

}
