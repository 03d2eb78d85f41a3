/*
 * Opens one full-screen content list, chosen by the "content_list_type" extra or, when that extra
 * is missing, by the deep link. The static factories put the list type, ids, like count and
 * profile into the intent, and for some lists also a short-list type, a query or an endpoint.
 * onCreate copies those extras, fills in the list type and profile when they are absent, and sets
 * the title and subtitle on the data model. It then hands the same arguments either to a two-tab
 * bookmark pager or to a single list fragment. The list fragment registers itself, so back
 * presses, including the toolbar's up arrow, reach it before the activity.
 */
package com.weldatra.advodroid.contentlists;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment;
import com.weldatra.advodroid.databinding.ContentListActivityViewBinding;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/*
    Full-screen content lists: the likers of a post, my bookmarks (all / unread tabs), recent activity,
    submission summaries by state and the search "view all" results. Also the target of sc://activities and
    sc://bookmarks.
 */
public class ContentListActivity extends AppCompatActivity implements BaseFragment.FragmentStateInterface,
        BaseFragment.FragmentBackHandlerInterface {

    public ContentListActivityViewBinding mViewBinder;
    public ContentListActivityDataModel mDataModel;
    public ApplicationConstants.ContentListType mContentListType;
    /**
     * The fragment that last called registerFragment; it gets each back press first, and it is
     * null until one registers.
     */
    public BaseFragment currentFragment;

    public static Intent newIntent(Context context, String feedItemId, String id,
                                   ApplicationConstants.ContentListType contentListType, String likeCount, String profileId) {
        // Every extra is written even when its value is null, so readers get null for a key the
        // caller left empty.
        Intent intent = new Intent(context, ContentListActivity.class);
        intent.putExtra("feed_id", feedItemId);
        intent.putExtra("content_id", id);
        intent.putExtra("content_list_type", contentListType);
        intent.putExtra("like_count", likeCount);
        intent.putExtra("profile_id", profileId);
        return intent;
    }

    public static Intent newIntent(Context context, String feedItemId, String id,
                                   ApplicationConstants.ContentListType contentListType, String likeCount, String profileId,
                                   ApplicationConstants.ShortListType shortListType) {
        Intent intent = newIntent(context, feedItemId, id, contentListType, likeCount, profileId);
        // titleFor reads this key to pick the submission summary title, and it also reaches the
        // list fragment inside its arguments.
        intent.putExtra("shorts_list_type", shortListType);
        return intent;
    }

    public static Intent createIntent(Context context, ApplicationConstants.ContentListType contentListType, String profileId) {
        return newIntent(context, null, null, contentListType, null, profileId);
    }

    public static Intent createIntent(Context context, String feedItemId, String id,
                                      ApplicationConstants.ContentListType contentListType, String likeCount, String profileId) {
        return newIntent(context, feedItemId, id, contentListType, likeCount, profileId);
    }

    /** Search "view all": {@code query} is shown as the subtitle and {@code endpoint} is the page the list loads. */
    public static Intent createIntent(Context context, String feedItemId, String id,
                                      ApplicationConstants.ContentListType contentListType, String query, String profileId,
                                      String endpoint) {
        // The like count is passed as null here. The query and the endpoint travel under "query"
        // and "api_url".
        Intent intent = newIntent(context, feedItemId, id, contentListType, null, profileId);
        intent.putExtra("query", query);
        intent.putExtra("api_url", endpoint);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_content_list);
        setSupportActionBar(mViewBinder.toolbarContentList);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Works on a copy so that the defaults added below do not change the intent's own extras;
        // an intent without extras starts from an empty bundle.
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        mContentListType = (ApplicationConstants.ContentListType) args.getSerializable("content_list_type");
        // A deep-link launch carries no list type, so the type is derived from the link. A
        // recent-activity list derived this way also gets the RECENT short-list type, which its
        // fragment then finds in its arguments.
        if (mContentListType == null) {
            mContentListType = contentListTypeFromLink(getIntent());
            args.putSerializable("content_list_type", mContentListType);
            if (mContentListType == ApplicationConstants.ContentListType.RECENT) {
                args.putSerializable("shorts_list_type", ApplicationConstants.ShortListType.RECENT);
            }
        }
        // When no profile is given, the one from StateManager is used, so every list fragment
        // receives a profile id.
        if (args.getString("profile_id") == null) {
            args.putString("profile_id", StateManager.getProfileId(this));
        }
        ApplicationConstants.ShortListType shortListType = (ApplicationConstants.ShortListType) args.getSerializable("shorts_list_type");

        mDataModel = new ContentListActivityDataModel();
        mDataModel.setTitle(getString(titleFor(mContentListType, shortListType)));
        // A likes list with a like count of "12" gets content_list_likes_count formatted with
        // "12"; a blank count gives no subtitle. A search view-all list shows its query instead.
        if (mContentListType == ApplicationConstants.ContentListType.LIKE && StringUtils.isNotBlank(args.getString("like_count"))) {
            mDataModel.setSubtitle(getString(R.string.content_list_likes_count, args.getString("like_count")));
        } else if (mContentListType == ApplicationConstants.ContentListType.SEARCH_VIEW_ALL) {
            mDataModel.setSubtitle(args.getString("query"));
        }
        // The data model's visibility flag is true only for the bookmark list, which is the only
        // type for which the tabs are set up below.
        mDataModel.setVisible(mContentListType == ApplicationConstants.ContentListType.BOOKMARK);
        mViewBinder.setData(mDataModel);

        if (mContentListType == ApplicationConstants.ContentListType.BOOKMARK) {
            // The pager is created on every onCreate. The other lists add their fragment only on
            // first creation, because after a recreation the fragment manager restores the
            // fragment already added, and adding it again would place a second copy in the
            // container.
            mViewBinder.viewPager.setAdapter(new BookmarkPagerAdapter(getSupportFragmentManager(), args));
            mViewBinder.tabs.setupWithViewPager(mViewBinder.viewPager);
        } else if (savedInstanceState == null) {
            Fragment fragment = createFragment(mContentListType);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.root_container, fragment).commit();
        }
    }

    public static ApplicationConstants.ContentListType contentListTypeFromLink(Intent intent) {
        // The "deep_link_uri" extra takes priority over the intent data. A link containing
        // "bookmarks" anywhere gives BOOKMARK; anything else, including no link at all, gives
        // RECENT.
        String link = intent.getStringExtra("deep_link_uri");
        Uri data = intent.getData();
        if (link == null && data != null) {
            link = data.toString();
        }
        if (link != null && link.contains("bookmarks")) {
            return ApplicationConstants.ContentListType.BOOKMARK;
        }
        return ApplicationConstants.ContentListType.RECENT;
    }

    public static Fragment createFragment(ApplicationConstants.ContentListType contentListType) {
        // RECENT and any type not listed here get the recent activity fragment.
        switch (contentListType) {
            case LIKE:
                return new LikesListFragment();
            case BOOKMARK:
                return new BookmarkListFragment();
            case SUBMISSION_SUMMARY:
                return new SubmitSummaryListFragment();
            case SEARCH_VIEW_ALL:
                return new SearchViewAllListFragment();
            case RECENT:
            default:
                return new RecentActivityListFragment();
        }
    }

    public static int titleFor(ApplicationConstants.ContentListType contentListType, ApplicationConstants.ShortListType shortListType) {
        switch (contentListType) {
            case LIKE:
                return R.string.content_list_title_likes;
            case BOOKMARK:
                return R.string.shortlist_title_bookmarks;
            case SEARCH_VIEW_ALL:
                return R.string.content_list_title_search_results;
            case SUBMISSION_SUMMARY:
                // For submission summaries the short-list type picks the title; a null type, or
                // any type without its own case, gives the published title.
                if (shortListType != null) {
                    switch (shortListType) {
                        case DRAFT:
                            return R.string.shortlist_title_drafts;
                        case PENDING:
                            return R.string.shortlist_title_pending;
                        case SCHEDULED:
                            return R.string.shortlist_title_scheduled;
                        case ARCHIVED:
                            return R.string.shortlist_title_archived;
                        default:
                            return R.string.shortlist_title_published;
                    }
                }
                return R.string.shortlist_title_published;
            case RECENT:
            default:
                return R.string.shortlist_title_recent_activity;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, so the registered fragment gets to handle it first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentState() {
        // Resumes the activity's postponed enter transition when a fragment reports its state.
        supportStartPostponedEnterTransition();
    }

    /** The list fragments (BaseFragment) register here and get the back press first. */
    @Override
    public void registerFragment(BaseFragment fragment) {
        this.currentFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        // The fragment consumes the press by returning true; otherwise, or when no fragment has
        // registered, the activity handles it.
        if (currentFragment == null || !currentFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /** The two bookmark tabs: all bookmarks and the unread ones. */
    public class BookmarkPagerAdapter extends FragmentStatePagerAdapter {
        public final Bundle args;

        public BookmarkPagerAdapter(FragmentManager fm, Bundle args) {
            // With this behaviour only the fragment of the visible tab reaches the resumed state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.args = args;
        }

        @Override
        public Fragment getItem(int position) {
            // Each tab gets its own copy of the shared arguments, so the tab index and filter set
            // here do not leak into the other tab. Position 0 gets ALL, and any other position
            // gets UNREAD.
            Bundle tabArgs = new Bundle(args);
            tabArgs.putInt("current_tab", position);
            tabArgs.putSerializable("filter_type", position == 0
                    ? ApplicationConstants.ContentListFilterType.ALL : ApplicationConstants.ContentListFilterType.UNREAD);
            Fragment fragment = new BookmarkListFragment();
            fragment.setArguments(tabArgs);
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at two, matching getItem and getPageTitle, which both treat position 0 as all
            // and any other position as unread.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.content_list_tab_all : R.string.content_list_tab_unread);
        }
    }
}
