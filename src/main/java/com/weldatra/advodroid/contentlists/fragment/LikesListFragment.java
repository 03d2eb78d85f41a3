/*
 * Lists who liked a content item, fetching "like" reactions from the content service and showing
 * them in a LikeListAdapter. loadFirstPage asks for a page with no cursor and passes the response
 * to showReactions. That method adds the reactions at the top or shows an empty state, then posts
 * the total count on the event bus. loadPreviousPage sends the last reaction's id as a cursor and
 * appends the results behind a loading footer. The pending call is kept in apiRequest so onDetach
 * can cancel it.
 */
package com.weldatra.advodroid.contentlists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.contentlists.LikeListAdapter;
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel;
import com.weldatra.advodroid.events.ContentListUpdateEvent;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LikesListFragment extends BaseContentListFragment {
    @Inject
    public ContentService mContentService;

    public LikeListAdapter likeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fills mContentService, which both load methods need, from the application's graph.
        WeldaTraApplication.from(getActivity()).getGraph().injectLikesListFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Removes the base list's divider decoration before the like adapter is attached.
        mViewBinder.contentList.removeItemDecoration(mDividerDecorator);
        // The adapter is built from the base fragment's mFeedId and mContentId.
        likeAdapter = new LikeListAdapter(mFeedId, mContentId);
        mViewBinder.contentList.setAdapter(likeAdapter);
        return view;
    }

    @Override
    public void onDetach() {
        ApiRequest.cancelSafely(apiRequest);
        super.onDetach();
    }

    /**
     * Left empty; further rows arrive only through loadPreviousPage.
     */
    @Override
    public void loadMore() {
    }

    @Override
    public void loadPreviousPage() {
        final int pageSz = getResources().getInteger(R.integer.feed_per_page_size);
        // Paging is gated on a full page, as in the bookmark list: with a page size of 20, a list
        // of 19 rows requests nothing.
        if (likeAdapter.getItemCount() >= pageSz) {
            mIsLoading = true;
            // The cursor is the id of the last reaction. The cast assumes that position holds a
            // ReactionLikeCardDataModel.
            String lastFeedItemId = ((ReactionLikeCardDataModel) likeAdapter.getItem(likeAdapter.getItemCount() - 1)).getReactionId();
            // The same "like" type is sent as on the first page, so the cursor walks the same
            // reaction set.
            String recommendationType = "like";
            likeAdapter.addLoadingFooter();
            apiRequest = mContentService.getContentReactions(
                    StateManager.getSessionIdFromContext(getActivity()),
                    mContentId,
                    StateManager.getAppStateKeyFromContext(getActivity()),
                    recommendationType,
                    lastFeedItemId, String.valueOf(pageSz),
                    new Response.Listener<ReactionsResponse>() {
                        @Override
                        public void onResponse(ReactionsResponse response) {
                            // Unlike bookmark paging, a successful page here also stops the swipe
                            // refresh before appending to the end.
                            mViewBinder.swipeContainer.setRefreshing(false);
                            mIsLoading = false;
                            likeAdapter.removeLoadingFooter();
                            likeAdapter.appendReactions(response.getReactions());
                            mViewBinder.contentListMultistate.setViewState(0);
                        }
                    },
                    new ApiErrorListener() {
                        @Override
                        public void onNoConnection(ApiErrorResponse error) {
                            // Every failure path clears mIsLoading and removes the footer, so a
                            // later scroll can request again.
                            mIsLoading = false;
                            likeAdapter.removeLoadingFooter();
                            EventBus.getDefault().post(new NoNetworkEvent());
                        }

                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse response) {
                            super.handleApiErrorResponse(response);
                            mIsLoading = false;
                            likeAdapter.removeLoadingFooter();
                        }

                        @Override
                        public void onTimeout(ApiErrorResponse response) {
                            // The retry calls loadPreviousPage again and rebuilds the cursor from
                            // the current last row.
                            SnackBarUtils.showTimeoutSnackbar(getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    loadPreviousPage();
                                }
                            });
                            mIsLoading = false;
                            likeAdapter.removeLoadingFooter();
                        }
                    });
        }
    }

    @Override
    public void refreshContent() {
        loadFirstPage();
    }

    @Override
    public void fetchContent() {
        loadFirstPage();
    }

    public final void loadFirstPage() {
        final int pageSz = getResources().getInteger(R.integer.feed_per_page_size);
        String recommendationType = "like";
        apiRequest = mContentService.getContentReactions(
                StateManager.getSessionIdFromContext(getActivity()),
                mContentId,
                StateManager.getAppStateKeyFromContext(getActivity()),
                recommendationType,
                null, String.valueOf(pageSz),
                response -> {
                        mViewBinder.swipeContainer.setRefreshing(false);
                        showReactions(response);
                },
                new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse error) {
                        mViewBinder.swipeContainer.setRefreshing(false);
                        EventBus.getDefault().post(new NoNetworkEvent());
                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse response) {
                        super.handleApiErrorResponse(response);
                        mViewBinder.swipeContainer.setRefreshing(false);
                        mViewBinder.contentListMultistate.setViewState(1);
                    }

                    @Override
                    public void onTimeout(ApiErrorResponse response) {
                        // The retry reloads the first page; the error view state is set at once.
                        SnackBarUtils.showTimeoutSnackbar(getActivity(),
                                () -> LikesListFragment.this.loadFirstPage());
                        mViewBinder.swipeContainer.setRefreshing(false);
                        mViewBinder.contentListMultistate.setViewState(1);
                    }
                });
    }

    /**
     * Non-empty results go to the top via prependReactions; otherwise the likes empty state is
     * shown. In both cases the total is then posted as a string: a total of 12 posts "12", and a
     * missing reaction info posts an empty string.
     */
    public final void showReactions(ReactionsResponse response) {
        // The reactions list from the response must be non-null here, since size is called on it
        // directly.
        if(response.getReactions().size() > 0) {
            likeAdapter.prependReactions(response.getReactions());
            mViewBinder.contentListMultistate.setViewState(0);
        } else {
            showEmptyState(
                    R.drawable.empty_state_likes,
                    getString(R.string.no_likes),
                    getString(R.string.no_bookmarks_secondary)
            );
        }
        // publish the total reaction count
        EventBus.getDefault().post(new ContentListUpdateEvent(
                response.getReactionInfo() != null ?
                        response.getReactionInfo().getTotal()+"" : "",
                -1,
                -1));
    }
}
