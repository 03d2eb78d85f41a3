/*
 * Data binding adapters and helper methods that fill assistant screens from model objects: card
 * item rows, command buttons, chips, carousels, data tables, inbox rows, empty states, polls,
 * ratings and avatars. Most adapters clear their container and inflate fresh child bindings. Each
 * child binding gets its item and the shared AssistantUserActionsHandler as binding variables.
 * bindInboxItems and the reuse branch of bindItemViews instead keep existing children and rebind
 * them. Images go through GlideLoader with placeholder and error drawables, and poll icons try a
 * local asset file before the network URL. Click listeners are mostly gated by
 * EventQueue.shouldFire, then call the action handler, a SearchDelegate, IActionNavigator or a
 * deeplink intent, and many binds and taps also report to AssistantAnalytics.
 */
package com.weldatra.advodroid.assistantredux.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.assistant.IActionNavigator;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantDataTableRow;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseBindableCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.Dismissable;
import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;
import com.weldatra.advodroid.chips.Chip;
import com.weldatra.advodroid.chips.ChipGroup;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.customviews.SwipeLayout;
import com.weldatra.advodroid.databinding.AssistantDataTableViewModel;
import com.weldatra.advodroid.databinding.AssistantLandingItemInboxBinding;
import com.weldatra.advodroid.databinding.AssistantlandingEmptyViewModel;
import com.weldatra.advodroid.databinding.LastSearchItemViewModel;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.ErrorLogListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.imageloading.glideTarget.SCDrawableTarget;
import com.weldatra.advodroid.ui.AssistantAvatarDrawable;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.WebUtils;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import timber.log.Timber;

/**
 * Contains data binding methods and adapters
 */
public class AssistantBinderAdapters {
    @BindingAdapter("bindDefaultAvatar")
    public static void bindDefaultAvatar(final ImageView view, final int color) {
        // Delegates to setDefaultAvatarColor, so this binding and "defaultAvatarColor" give the
        // same result: the color fills the view background and the default avatar image is drawn
        // over it.
        setDefaultAvatarColor(view,color);
    }

    @BindingAdapter(value = {"app:bindCardItems", "app:cardItemsActionHandler"}, requireAll = false)
    public static void bindCardItems(final LinearLayout layout, final BaseBindableCardModel cardModel, final AssistantUserActionsHandler handler) {
        // A null model maps to a limit of 0 and goes through bindItemViews, which returns early on
        // a null model without touching existing children. A non-null model binds every item, with
        // no spacer views and no view reuse.
        bindItemViews(layout, cardModel, cardModel == null ? 0 : cardModel.items.size(), handler, 0, false);
    }

    @BindingAdapter({"setImageResourceId"})
    public static void setImageResourceId(final ImageView view, final int resourceID) {
        view.setImageResource(resourceID);
    }

    @BindingAdapter({"app:bindCardItemsLimited", "app:cardItemsLimit", "app:cardItemsActionHandler"})
    public static void bindCardItemsLimited(final LinearLayout layout, final BaseBindableCardModel cardModel, final int limit, final AssistantUserActionsHandler handler) {
        // Unlike bindCardItems, a null model skips bindItemViews entirely. The caller's limit caps
        // how many items are inflated, so a limit of 2 on a five-item card shows the first two.
        if (cardModel == null) {
            return;
        }
        bindItemViews(layout, cardModel, limit, handler, 0, false);
    }

    public static void loadRoundedImage(ImageView view, String url) {
        // Cross-fade is enabled so the grey placeholder fades out as the loaded image fades in,
        // rather than the image simply being drawn over it.
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // The same grey rounded drawable serves as placeholder and error image. CenterCrop runs
        // before RoundedCorners, so the corners are cut from the cropped bitmap and stay visible
        // at the view edges.
        GlideLoader.loadDrawable(view, url)
                .placeholder(R.drawable.bg_rounded_grey)
                .error(R.drawable.bg_rounded_grey)
                .transform(new CenterCrop(), new RoundedCorners(16))
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(view);
    }

    @BindingAdapter({"defaultAvatarColor"})
    public static void setDefaultAvatarColor(ImageView imageView,int avatarColor) {
        // The background color shows through the transparent parts of the default avatar drawable,
        // which is how one image takes different tints.
        imageView.setBackgroundColor(avatarColor);
        imageView.setImageResource(R.drawable.default_avatar);
    }

    @BindingAdapter({"app:bindCardItemsWithSpacing", "app:cardItemsActionHandler", "app:cardItemsSpacingLayoutResId"})
    public static void bindCardItemsWithSpacing(final LinearLayout layout, final BaseBindableCardModel cardModel, final AssistantUserActionsHandler handler, final int spacingLayoutResId) {
        // Spacer layouts go between items only when spacingLayoutResId is non-zero; bindItemViews
        // leaves the spacer off after the last item of the model.
        bindItemViews(layout, cardModel, cardModel == null ? 0 : cardModel.items.size(), handler, spacingLayoutResId, false);
    }

    @BindingAdapter({"cardbindOrientation", "bindOrientation", "actionHandlerOrientation", "reuseViewsOrientation"})
    public static void bindCardWithOrientation(final LinearLayout layout, final BaseBindableCardModel cardModel, final int limit, final AssistantUserActionsHandler handler, final boolean reuseViews) {
        if (cardModel == null) {
            return;
        }
        // Only poll cards can switch axis. Image and star selection types lay their options out in
        // a row, and every other poll type and every other card model stacks items vertically.
        if (cardModel instanceof TodoPollCardModel) {
            TodoPollCardModel model = (TodoPollCardModel) cardModel;
            if (StringUtils.equals(model.selectionType, "image")
                    || StringUtils.equals(model.selectionType, "star")) {
                layout.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                layout.setOrientation(LinearLayout.VERTICAL);
            }
        } else {
            layout.setOrientation(LinearLayout.VERTICAL);
        }
        // The reuseViews argument reaches this adapter, but the call passes false, so each bind
        // removes and re-inflates every child.
        bindItemViews(layout, cardModel, limit, handler, 0, false);
    }

    @BindingAdapter({"loadImageWithBackground", "bindBackgroundColor"})
    public static void loadImageWithBackground(ImageView view, String url, String backgroundHexColor) {
        // The background is applied before the Glide load so the tinted shape sits behind the
        // image while it loads and behind any transparent pixels afterwards.
        applyBackgroundColor(view, backgroundHexColor);
        GlideLoader.loadDrawable(view, url)
                .error(R.drawable.bg_rounded_grey)
                .transform(new CenterCrop(), new RoundedCorners(16))
                .into(view);
    }

    public static void applyBackgroundColor(ImageView view, String backgroundHexColor) {
        // A blank color string leaves the current background unchanged. When the view has no
        // background yet, the rounded white box drawable is loaded and used as the shape to tint.
        if (StringUtils.isNotBlank(backgroundHexColor)) {
            Drawable drawable = view.getBackground();
            if (drawable == null) {
                drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.rounded_corner_white_box);
            }
            // R.color.grey is passed as the fallback color resource to UtilColor.parseColor.
            int color = UtilColor.parseColor(backgroundHexColor, R.color.grey, view.getContext());
            UIUtil.tintDrawable(drawable, color);
            view.setBackground(drawable);
        }
    }


    @BindingAdapter(value = {"buttonsList", "buttonsHandler", "buttonTrackingLabel"}, requireAll = false)
    public static void bindButtons(final LinearLayout layout, final List<ButtonItemModel> buttonsList, final AssistantUserActionsHandler handler, final String trackingLabel) {
        // A null list returns before removeAllViews, so the buttons from the previous bind stay on
        // screen; an empty list clears the layout.
        if (buttonsList == null) {
            return;
        }
        layout.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        for (int i = 0; i < buttonsList.size(); i++) {
            final ButtonItemModel buttonItemModel = buttonsList.get(i);
            AssistantTypesRedux.ButtonsTypeEnum buttonType = buttonItemModel.type;
            // COMMAND buttons are inflated as data-bound layouts and get the button model and the
            // handler as binding variables, so their layout wires its own clicks. Every other type
            // becomes a plain TextView with a click listener set here.
            if (buttonType == AssistantTypesRedux.ButtonsTypeEnum.COMMAND) {
                final ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(layout.getContext()),
                        buttonItemModel.layoutResId, layout, false);
                viewDataBinding.setVariable(91, buttonItemModel);
                viewDataBinding.setVariable(44, handler);
                layout.addView(viewDataBinding.getRoot());
                // Command taps are reported while the buttons are being bound, once per command
                // button and only when a tracking label is supplied, with the button's index in
                // the list.
                if (StringUtils.isNotBlank(trackingLabel)) {
                    AssistantAnalytics.trackCommandTap(buttonItemModel.buttonModel, i, trackingLabel);
                }
            } else {
                final TextView buttonView = inflateButtonView(layout, inflater, buttonItemModel.layoutResId, buttonItemModel.title, buttonType);
                // Clicks call openButton only when EventQueue allows a CARD_CLICK event; a click
                // it rejects does nothing.
                buttonView.setOnClickListener(v -> {
                    if (EventQueue.getInstance().shouldFire(EventQueue.CARD_CLICK)) {
                        handler.openButton(buttonItemModel);
                    }
                });
                layout.addView(buttonView);
            }
        }
    }

    public static TextView inflateButtonView(LinearLayout layout, LayoutInflater inflater, int buttonLayoutResId, String buttonText,
                                             AssistantTypesRedux.ButtonsTypeEnum buttonType) {
        // The inflated layout root has to be a TextView, or the cast throws. It is inflated with
        // attachToRoot false, so the caller adds it to the layout.
        final TextView buttonView = (TextView) inflater.inflate(buttonLayoutResId, layout, false);
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; giving that value
        // in sp would scale the text a second time.
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, layout.getResources().getDimension(R.dimen.chips_text_size));
        buttonView.setText(buttonText);
        // The button type is kept as the view tag so code that gets hold of the view later can
        // tell which kind of button it is.
        buttonView.setTag(buttonType);
        return buttonView;
    }


    @BindingAdapter(value = {"swipeDismissable", "swipeDismissActionHandler"})
    public static void bindSwipeDismiss(SwipeLayout swipeLayout, final Dismissable dismissable, final AssistantUserActionsHandler handler) {
        // The dismissable model must be non-null. Swiping is switched off for cards that cannot be
        // dismissed.
        swipeLayout.setSwipeEnabled(dismissable.isDismissable());
        // Listeners from an earlier bind of the same SwipeLayout are dropped first, so a rebound
        // view does not dismiss the old model or call the handler twice.
        swipeLayout.removeAllSwipeListener();
        if (dismissable.isDismissable()) {
            swipeLayout.addSwipeListener(new SwipeLayout.SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout open) {
                    // The handler hears about the dismissal first. The row then collapses in
                    // height instead of disappearing at once.
                    handler.dismiss(dismissable);
                    // The collapse runs only when the swiped layout sits inside a ViewGroup, since
                    // its height is changed through layout params that belong to the parent.
                    if (open.getParent() instanceof ViewGroup) {
                        final ViewGroup parent = (ViewGroup) open.getParent();
                        // The collapse animates from the current measured height down to 0 after a
                        // 150 ms delay, writing each animated value into the layout params. For
                        // example, a 300 px row shrinks to 0 px, slowing down toward the end
                        // because of the DecelerateInterpolator.
                        int initialHeight = open.getMeasuredHeight();
                        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
                        animator.setStartDelay(150);
                        animator.addUpdateListener(valueAnimator -> {
                            int value = (Integer) valueAnimator.getAnimatedValue();
                            ViewGroup.LayoutParams params = open.getLayoutParams();
                            params.height = value;
                            open.setLayoutParams(params);
                        });
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }
                        });
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.start();
                    }
                }
            });
        }
    }

    /**
     * This method is used to configure retry option make API Call for empty state.
     */
    @BindingAdapter({"allowEmptyStateRetry", "dataFetcherHelper"})
    public static void bindEmptyStateRetry(SCMultiStateView multiStateView,
                                           BaseAssistantLandingCardModel cardModel, AssistantDataFetcherHelper dataFetcherHelper) {
        // getView(1) returns the view that SCMultiStateView holds for state 1. When none is set,
        // no retry listener is attached.
        View errorView = multiStateView.getView(1);
        if (errorView != null) {
            // Each tap asks the data fetcher to load the same card model again.
            errorView.setOnClickListener(v -> dataFetcherHelper.loadCard(cardModel));
        }
    }

    /**
     * This method is used to bind Empty layout.
     */
    @BindingAdapter({"emptyLayoutViewModel", "allowEmptyStateLandingHandler"})
    public static void bindLandingEmptyState(SCMultiStateView multiStateView, BaseAssistantLandingCardModel cardModel, AssistantUserActionsHandler actionHandler) {
        // A fresh empty-state binding is inflated on every bind and replaces the view held for
        // state 2, so nothing from the earlier empty view is kept.
        final ViewDataBinding emptyStateBinding = DataBindingUtil.inflate(LayoutInflater.from(multiStateView.getContext()),
                R.layout.assistant_landing_card_empty_state, multiStateView, false);
        emptyStateBinding.setVariable(91, cardModel);
        emptyStateBinding.setVariable(44, actionHandler);
        emptyStateBinding.setVariable(83, cardModel.type != AssistantTypesRedux.AssistantModelType.TODO);
        multiStateView.setViewForState(emptyStateBinding.getRoot(), 2);
        // The visible state comes from the model's observable viewState, read once here; a later
        // change to it does not reach the view through this adapter.
        multiStateView.setViewState(cardModel.viewState.get());
    }


    public static void bindItemViews(final ViewGroup targetLayout, final BaseBindableCardModel cardModel, final int limit, final AssistantUserActionsHandler handler, final int spacingLayoutResId, final boolean reuseViews) {
        // With no items, a non-null model clears any children left over, while a null model leaves
        // the layout as it is.
        if (cardModel == null || cardModel.items.isEmpty()) {
            if (cardModel != null && targetLayout.getChildCount() != 0) {
                targetLayout.removeAllViews();
            }
            return;
        }
        // Children are reused only when reuse is requested and the child count matches the item
        // count exactly. Child i is then rebound to item i, and children that have no binding are
        // skipped.
        if (reuseViews && targetLayout.getChildCount() != 0 && cardModel.items.size() == targetLayout.getChildCount()) {
            //Damn We are reusing views here lets see how it works out
            for (int i = 0; i < limit && i < cardModel.items.size(); i++) {
                ViewDataBinding viewDataBinding = DataBindingUtil.getBinding(targetLayout.getChildAt(i));
                if (viewDataBinding != null) {
                    viewDataBinding.setVariable(91, cardModel.items.get(i));
                    // When no handler is passed, the handler variable keeps whatever it held
                    // before.
                    if (handler != null) {
                        viewDataBinding.setVariable(44, handler);
                    }
                }
            }

        } else {
            // The rebuild path clears every child and inflates up to limit items from the card's
            // itemLayoutResId.
            targetLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(targetLayout.getContext());
            for (int i = 0; i < limit && i < cardModel.items.size(); i++) {
                int layoutResId = cardModel.itemLayoutResId;
                // Each item is inserted at the current child count, so spacers end up between
                // items. With three items and a spacer layout, the children are item0, spacer,
                // item1, spacer, item2, and the last item gets none because i equals items.size()
                // - 1.
                int spacingResId = spacingLayoutResId != 0 && i < cardModel.items.size() - 1 ? spacingLayoutResId : 0;
                inflateItemView(inflater, cardModel.items.get(i), layoutResId, targetLayout, handler, spacingResId, targetLayout.getChildCount());
            }
        }
    }

    /**
     * Inflates one item binding, inserts its root at pos, sets the item and optional handler, and,
     * when spacingResId is non-zero, inserts that spacer right after it at pos + 1.
     */
    public static void inflateItemView(final LayoutInflater inflater, Object item, final int layoutResId, final ViewGroup targetLayout, final AssistantUserActionsHandler handler,
                                        final int spacingResId, int pos) {

        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, layoutResId, targetLayout, false);
        // Buttons with an asset icon type get weight 1, wrap-content width and match-parent
        // height, so in a horizontal row such as image or star polls they share the width equally
        // and stay centered.
        if (item instanceof ButtonItemModel && StringUtils.isNoneBlank(((ButtonItemModel) item).getAssetIconType())) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            params.gravity = Gravity.CENTER;
            dataBinding.getRoot().setLayoutParams(params);
        }
        // The root is added before the variables are set. The binding applies its values in its
        // next pending update.
        targetLayout.addView(dataBinding.getRoot(), pos);
        dataBinding.setVariable(91, item);
        if (handler != null) {
            dataBinding.setVariable(44, handler);
        }
        if (spacingResId != 0) {
            final View view = inflater.inflate(spacingResId, targetLayout, false);
            targetLayout.addView(view, pos + 1);
        }
    }

    @BindingAdapter({"bindHtmlMessage"})
    public static void setHtmlMessage(HtmlTextView textView, AssistantMessageModel messageModel) {
        // The HTML is set only when the nested message model exists and reports valid HTML data;
        // otherwise the text view keeps whatever it showed before.
        if (messageModel != null && messageModel.messageModelV3 != null && messageModel.messageModelV3.hasValidHtmlData()) {
            textView.setHtml(messageModel.messageModelV3.subject.htmlData);
        }
    }

    @BindingAdapter(value = {"bindDataTable", "bindLeftAlignedTable"}, requireAll = false)
    public static void bindDataTable(LinearLayout layout, List<List<String>> rows, boolean leftAligned) {
        // A null list keeps the current rows, while an empty list clears them all.
        if (rows == null)
            return;
        int size = rows.size();
        layout.removeAllViews();
        for (int i = 0; i < size; i++) {
            // Each row is wrapped in an AssistantDataTableRow and inflated from the data table
            // item layout. When leftAligned is absent from the layout, data binding passes false.
            AssistantDataTableRow assistantDataTableRow = new AssistantDataTableRow(rows.get(i));
            AssistantDataTableViewModel assistantDataTableViewModel = DataBindingUtil.inflate(LayoutInflater.from(layout.getContext()),
                    R.layout.item_assistant_data_table, layout, false);
            // Rows that are not left-aligned put the guideline at 50% so both columns get equal
            // width, and set both texts to 14, which setTextSize(float) treats as sp.
            if (!leftAligned) {
                assistantDataTableViewModel.centerGuideLine.setGuidelinePercent(0.5f);
                assistantDataTableViewModel.tableTextLeft.setTextSize(14f);
                assistantDataTableViewModel.tableTextRight.setTextSize(14f);
            }
            // Only the first row has its top margin set to 0, so the table starts flush with its
            // container while later rows keep the margin from the layout.
            if (i == 0) {
                ((ViewGroup.MarginLayoutParams) assistantDataTableViewModel.container.getLayoutParams()).topMargin = 0;
            }
            layout.addView(assistantDataTableViewModel.getRoot());
            assistantDataTableViewModel.setVariable(91, assistantDataTableRow);
        }
    }

    @BindingAdapter(value = {"bindTodoHeaderImage"})
    public static void loadHeaderImage(ImageView image, HeaderCardModel model) {
        // A null model returns without loading, so the view keeps its previous image.
        if (model == null) return;
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // The corner radius comes from a dimension resource and rounds all four corners.
        // CenterCrop runs first, so the rounding applies to the cropped image.
        int radius = (int) image.getContext().getResources().getDimension(R.dimen.resources_image_redius);
        BitmapTransformation transformation = UIUtil.getRoundedCornersTransformation(radius, RoundCornerType.ALL);
        // A non-blank headerImageUrl takes priority. Otherwise the model's headerImageResource is
        // loaded with the same placeholder, transforms and cross-fade.
        if (StringUtils.isNotBlank(model.headerImageUrl)) {
            GlideLoader.loadDrawableWithListener(image.getContext(), model.headerImageUrl,
                    new ErrorLogListener())
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .placeholder(R.drawable.resources_header_placeholder)
                    .transform(new CenterCrop(), transformation)
                    .into(image);
        } else {
            GlideLoader.loadDrawableWithListener(image.getContext(), model.headerImageResource,
                    new ErrorLogListener<>())
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .placeholder(R.drawable.resources_header_placeholder)
                    .transform(new CenterCrop(), transformation)
                    .into(image);
        }

    }

    @BindingAdapter(value = {"outerLayerColor"}, requireAll = true)
    public static void setOuterLayerColor(View view, String color) {
        // The view's background must be a LayerDrawable, or the cast throws. The layer with id
        // outer must be a GradientDrawable. If that layer is missing, nothing changes.
        GradientDrawable gradientDrawable = (GradientDrawable) ((LayerDrawable) view.getBackground()).findDrawableByLayerId(R.id.outer);
        if (gradientDrawable != null) {
            // The parsed color replaces the outer layer's fill, with article_card_overlay passed
            // as the fallback color resource.
            gradientDrawable.setColor(UtilColor.parseColor(color, R.color.article_card_overlay,
                    view.getContext()));
        }
    }

    @BindingAdapter(value = {"imageBackgroundColor"})
    public static void setImageBackgroundColor(View view, String color) {
        // A blank color string leaves the existing background untouched instead of replacing it
        // with the fallback color.
        if (StringUtils.isNotBlank(color)) {
            view.setBackgroundColor(UtilColor.parseColor(color, R.color.article_card_overlay, view.getContext()));
        }
    }

    @BindingAdapter(value = {"outerLayerStrokeColor"}, requireAll = true)
    public static void setOuterLayerStroke(View view, int color) {
        // This has the same LayerDrawable precondition as setOuterLayerColor. The stroke is 1
        // pixel wide, because GradientDrawable.setStroke takes its width in pixels.
        GradientDrawable gradientDrawable = (GradientDrawable) ((LayerDrawable) view.getBackground()).findDrawableByLayerId(R.id.outer);
        if (gradientDrawable != null) {
            gradientDrawable.setStroke(1, color);
        }
    }


    @BindingAdapter({"bindCarousel"})
    public static void setupCarousel(RecyclerView carousel, AssistantMessageModel messageModel) {
        // The message model must be non-null. When hasItems reports nothing, the RecyclerView
        // keeps its previous adapter and layout manager.
        if (!messageModel.hasItems()) {
            return;
        }

        ArrayList<Object> models = new ArrayList<>();
        // Only the first non-null list is used, in this order: contents, profiles, channels,
        // polls, contenttext. A message that has both contents and profiles shows only the
        // contents.
        if (messageModel.contents != null) {
            for (AssistantResultModel model : messageModel.contents) {
                // A "view_all" entry becomes a VIEW_ALL item built on a new result model with a
                // fixed id and mostly empty strings. It keeps only the original action, which
                // bindClickHandler reads to open the full list.
                if (StringUtils.equals("view_all", model.type)) {
                    AssistantResultModel resultModel = new AssistantResultModel("-19", AssistantItemModel.Type.VIEW_ALL.name(),
                            "", "", "", "", "",
                            "", "", "", "", null, model.action);
                    AssistantItemModel itemModel = new AssistantItemModel(AssistantItemModel.Type.VIEW_ALL, resultModel,
                            messageModel.searchContext);
                    models.add(itemModel);
                } else {
                    models.add(new AssistantItemModel(AssistantItemModel.Type.CONTENT, model, messageModel.searchContext));
                }
            }
        } else if (messageModel.profiles != null) {
            for (AssistantResultModel model : messageModel.profiles) {
                models.add(new AssistantItemModel(AssistantItemModel.Type.PROFILE, model, messageModel.searchContext));
            }
        } else if (messageModel.channels != null) {
            for (AssistantResultModel model : messageModel.channels) {
                models.add(new AssistantItemModel(AssistantItemModel.Type.CHANNEL, model, messageModel.searchContext));
            }
        } else if (messageModel.polls != null) {
            for (AssistantResultModel model : messageModel.polls) {
                models.add(new AssistantItemModel(AssistantItemModel.Type.POLL, model, messageModel.searchContext));
            }
        } else if (messageModel.contenttext != null) {
            for (AssistantResultModel model : messageModel.contenttext) {
                // contenttext entries of type "link" become LINK items and all others become
                // SUMMARY items. A null type here throws, because equals is called on it.
                AssistantItemModel itemModel = new AssistantItemModel(model.type.equals("link")
                        ? AssistantItemModel.Type.LINK
                        : AssistantItemModel.Type.SUMMARY, model, messageModel.searchContext);
                // A blank background color is stored as an empty string rather than null.
                itemModel.backgroundColor = StringUtils.isNotBlank(model.backgroundColor) ?
                        model.backgroundColor : "";
                models.add(itemModel);
            }
        }

        // Lists that are present but empty also end here, so no layout manager or adapter is set.
        if (models.isEmpty()) {
            return;
        }

        // Each bind creates a new horizontal layout manager, a new carousel adapter and a header
        // view, which replace whatever the RecyclerView had before.
        carousel.setLayoutManager(new LinearLayoutManager(carousel.getContext(), LinearLayoutManager.HORIZONTAL, false));
        View view = LayoutInflater.from(carousel.getContext()).inflate(R.layout.view_assistant_carousel_header_view, carousel, false);
        MultiTypeDataBoundAdapter delegate = new AssistantCarouselAdapter(AssistantBinderAdapters::bindClickHandler);
        delegate.setItems(models);
        // The item adapter is wrapped so the inflated header view sits in front of the items
        // inside the same scrolling list.
        HeaderFooterAdapter adapter = HeaderFooterAdapter.wrap(delegate);
        adapter.addHeader(view);
        carousel.setAdapter(adapter);
    }

    @BindingAdapter(value = {"cardModel", "thumbnailImageView", "titleTxt", "subTitleTxt"}, requireAll = true)
    public static void bindResultCard(CardView cardLayout, AssistantResultModel cardModel, ImageView thumbnailImageView,
                                      TextView titleTxt, TextView subTitleTxt) {
        int resId;
        // The thumbnail background is cleared first, since a recycled card view may still hold the
        // previous card's color.
        thumbnailImageView.setBackground(null);
        boolean isPerson = StringUtils.equals(cardModel.type, "person");
        if (isPerson) {
            resId = R.color.article_card_overlay;
            String backgroundColor = cardModel.backgroundColor;
            // A person card uses its own background color when one is given. Otherwise it gets a
            // random color seeded with the current time, so the same person can get a different
            // color on each bind.
            final int imageBackgroundColor = StringUtils.isNotBlank(backgroundColor) ? UtilColor.parseColor(backgroundColor, R.color.article_card_overlay, titleTxt.getContext())
                    : UtilColor.randomColor(new Random(System.currentTimeMillis()), titleTxt.getContext());
            if (StringUtils.isNotBlank(cardModel.imageUrl)) {
                // While the photo loads, the color resource is used as placeholder. A failed load
                // falls back to the default avatar on the chosen color, and a finished request
                // paints that color behind the image.
                GlideLoader.loadInto(thumbnailImageView.getContext(), cardModel.imageUrl, resId, thumbnailImageView, new BaseRequestListener<Drawable>() {
                    @Override
                    public void onLoadFailed() {
                        bindDefaultAvatar(thumbnailImageView, imageBackgroundColor);
                    }
                    @Override
                    public void onRequestFinished() {
                        thumbnailImageView.setBackgroundColor(imageBackgroundColor);
                    }
                });
            } else {
                // With no image URL, the person gets the default avatar on the chosen color.
                setDefaultAvatarColor(thumbnailImageView, imageBackgroundColor);
            }
        } else {
            resId = R.color.article_card_overlay;
            // A non-person card paints its background only when it has a color and then loads the
            // image URL as given.
            if (StringUtils.isNotBlank(cardModel.backgroundColor)) {
                thumbnailImageView.setBackgroundColor(UtilColor.parseColor(cardModel.backgroundColor, R.color.article_card_overlay, thumbnailImageView.getContext()));
            }
            GlideLoader.loadInto(thumbnailImageView, cardModel.imageUrl, resId, thumbnailImageView);
        }
        // A blank title or description hides its text view with GONE, so the empty line takes no
        // space. The text is still set afterwards either way.
        if (StringUtils.isBlank(cardModel.getTitle())) {
            titleTxt.setVisibility(View.GONE);
        } else {
            titleTxt.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isBlank(cardModel.getDescription())) {
            subTitleTxt.setVisibility(View.GONE);
        } else {
            subTitleTxt.setVisibility(View.VISIBLE);
        }
        titleTxt.setText(cardModel.getTitle());
        subTitleTxt.setText(cardModel.getDescription());
    }

    @BindingAdapter(value = {"categories", "searchDelegate"}, requireAll = true)
    public static void bindChips(final ChipGroup chipGroup, final List<ApiButtonModel> buttonModels, final SearchDelegate searchDelegate) {
        // Chips are cleared before the check, so null or empty categories leave an empty group and
        // log an error.
        chipGroup.removeAllViews();
        if (buttonModels == null || buttonModels.isEmpty()) {
            Timber.e("Cannot bind empty categories");
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(chipGroup.getContext());
        for (final ApiButtonModel model : buttonModels) {
            Chip chip = (Chip) inflater.inflate(R.layout.item_assistant_chip, chipGroup, false);
            chip.setChipBackgroundColorResource(R.color.assistant_chip_background);
            chip.setChipStrokeColorResource(R.color.assistant_chip_stroke);
            // The stroke width is read from the application's resources as a whole pixel size, not
            // from the chip group's context.
            int strokeWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen
                    .assistant_chip_stroke_width);
            chip.setChipStrokeWidth(strokeWidth);
            chip.setText(model.getButtonText());
            chip.setTextColor(ContextCompat.getColor(chipGroup.getContext(), R.color.user_profile_see_all));
            chip.setTag(model);
            chip.setOnClickListener(v -> {
                String doneText = model.getButtonText();
                Action action = model.getAction();
                // A chip whose model has an action runs it through performAction, with the chip
                // text as the query. Without an action, the chip's endpoint, method and payload go
                // straight to the search delegate.
                if (model.getAction() != null) {
                    AssistantBinderAdapters.performAction(chipGroup.getContext(), searchDelegate, action, doneText);
                } else {
                    searchDelegate.fetchResults(doneText, model.getEndpoint(), model.getMethod(), model.getPayloadString());
                }
                // Every tap is reported with the current search text, after the action or fetch
                // has started.
                AssistantAnalytics.trackCategoryTap(model, searchDelegate.getSearchText());
            });
            chipGroup.addView(chip);
            // A view event is sent for each chip as it is added, so one bind reports every
            // category once.
            AssistantAnalytics.trackCommandCarouselView(model,searchDelegate.getSearchText());
        }
    }


    @BindingAdapter("viewAllImage")
    public static void setArrowIcon(ImageView imageView, AssistantItemModel itemModel) {
        Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.arrow_right);
        // mutate() gives this ImageView its own copy of the drawable state before tinting, so
        // other users of the arrow drawable keep their original color.
        UIUtil.tintDrawable(drawable.mutate(), ContextCompat.getColor(imageView.getContext(), R.color.submit_post_active));
        imageView.setImageDrawable(drawable);
    }

    /**
     * Sets up a carousel item's view holder. It reports the item view at its adapter position and
     * stores a click handler in the item binding under variable 144.
     */
    public static void bindClickHandler(DataBoundViewHolder holder, AssistantItemModel itemModel) {
        AssistantAnalytics.trackItemViewByTab(itemModel, itemModel.searchContext, holder.getAdapterPosition());
        holder.binding.setVariable(144, (ItemClickHandler<AssistantResultModel>) item -> {
            // The handler runs only when EventQueue allows a CLICK event. The position is read
            // again at click time, because the holder may have moved since it was bound.
            if (EventQueue.getInstance().shouldFire(EventQueue.CLICK)) {
                AssistantAnalytics.trackItemTapByTab(itemModel, itemModel.searchContext, holder.getAdapterPosition());
                Context context = holder.itemView.getContext();
                // A VIEW_ALL item opens ContentListActivity with the endpoint from the bound item
                // model's action and that endpoint's "query" parameter. Every other item navigates
                // with its own action and title.
                if (StringUtils.equals(item.type, AssistantItemModel.Type.VIEW_ALL.name())) {
                    String endpoint = itemModel.content.action.request.endpoint;
                    context.startActivity(ContentListActivity.createIntent(
                            context,
                            null,
                            null,
                            ApplicationConstants.ContentListType.SEARCH_VIEW_ALL,
                            WebUtils.getQueryParam(endpoint, "query"),
                            StateManager.getProfileId(context), endpoint));
                } else {
                    IActionNavigator.navigate(context, item.action, item.title);
                }
            }
        });
    }

    @BindingAdapter(value = {"lastSearches", "actionDelegate"})
    public static void bindLastSearches(LinearLayout lastSearchRoot, AssistantMessageModel assistantMessageModel, SearchDelegate delegate) {
        // The model and its lastSearches list must be non-null. Rows are rebuilt from scratch on
        // every bind.
        lastSearchRoot.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(lastSearchRoot.getContext());
        for (ApiButtonModel model : assistantMessageModel.lastSearches) {
            // A divider goes before every row except the first, because the child count is zero
            // only before the first row.
            if (lastSearchRoot.getChildCount() > 0) {
                lastSearchRoot.addView(inflater.inflate(R.layout.assistant_last_search_divider, lastSearchRoot, false));
            }
            // attachToRoot is true, so this inflate call adds the row to lastSearchRoot.
            LastSearchItemViewModel itemViewModel = DataBindingUtil.inflate(inflater,
                    R.layout.item_assistant_last_search, lastSearchRoot, true);
            itemViewModel.lastSearchButton.setText(model.getButtonText());
            itemViewModel.lastSearchButton.setOnClickListener(v -> {
                if (EventQueue.getInstance().shouldFire(EventQueue.CLICK)) {
                    // A recent search replays its stored action with the button text as the query,
                    // then reports the tap.
                    performAction(lastSearchRoot.getContext(), delegate, model.getAction(), model.getButtonText());
                    AssistantAnalytics.trackSearch("ADV:Search:Recent:tap");
                }
            });


        }
    }

    @BindingAdapter(value = {"emptyLandingOptions"})
    public static void bindEmptyLandingOptions(LinearLayout emptyOptionsLayout, AssistantBootStrap bootStrap) {
        // A null bootstrap leaves the current options in place. Otherwise the options are rebuilt,
        // one inflated and attached row per bootstrap button.
        if (bootStrap != null) {
            emptyOptionsLayout.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) emptyOptionsLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (ApiButtonModel buttonModel : bootStrap.getButtons()) {
                AssistantlandingEmptyViewModel viewModel = DataBindingUtil.inflate(inflater, R.layout.item_assistant_landing_empty_options, emptyOptionsLayout, true);
                viewModel.emptylandingOption.setText(buttonModel.getButtonText());
                viewModel.emptylandingOption.setOnClickListener(v -> {
                    if (EventQueue.getInstance().shouldFire(EventQueue.CLICK)) {
                        // The click opens the deeplink handler with the clicked view's tag, parsed
                        // as a URI, as the intent data.
                        Intent intent = DeeplinkHandler.createIntent(v.getContext());
                        intent.setData(Uri.parse((String) v.getTag()));
                        v.getContext().startActivity(intent);
                    }
                });
                // The button's endpoint is stored as the tag of each inflated option root.
                viewModel.getRoot().setTag(buttonModel.getEndpoint());
            }
        }
    }

    public static void bindAssistantAvatar(ImageView image, AvatarInfo info, Integer defaultImageResource) {
        if (info != null) {
            // A non-blank, valid URL is loaded with rounded corners. Failing that, a non-blank
            // color draws the default avatar on that color. With neither, the image view is left
            // unchanged.
            if (StringUtils.isNotBlank(info.getUrl()) && Util.isValidUrl(info.getUrl())) {
                GlideLoader.loadDrawable(image, info.getUrl())
                        .placeholder(R.color.article_card_overlay)
                        .transform(new RoundedCorners(10))
                        .into(image);
            } else if (StringUtils.isNotBlank(info.getColor())) {
                image.setImageDrawable(new AssistantAvatarDrawable(ContextCompat.getDrawable(image.getContext(), R.drawable.default_avatar),
                        UtilColor.parseColor(info.getColor(), R.color.article_card_overlay, image.getContext()), 10));
            }
        } else {
            Context context = image.getContext();
            // The avatar dimension is converted to a pixel size and used as both width and height
            // of the custom target, so the image is requested at that size.
            int size = UIUtil.toPixelSize(context.getResources().getDimension(R.dimen.assistant_avatar_image_size), context);
            // With no info, the avatar URL comes from StateManager and is loaded into a custom
            // target instead of straight into the view.
            GlideLoader.loadDrawable(context, StateManager.getAssistantAvatarImageUrl())
                    .transform(new RoundedCorners(10))
                    .into(new SCDrawableTarget(size, size) {
                        @Override
                        public void onDrawableReady(Drawable drawable) {
                            image.setImageDrawable(drawable);
                        }

                        @Override
                        public void onLoadFailed(Drawable drawable) {
                            // A failed load shows the default resource with color 0 when the
                            // caller passed one. With a null default, the view keeps its current
                            // image.
                            if (defaultImageResource != null) {
                                image.setImageDrawable(new AssistantAvatarDrawable(ContextCompat.getDrawable(context, defaultImageResource),
                                        0, 10));
                            }
                        }
                    });
        }
    }

    public static void performAction(Context context, final SearchDelegate searchDelegate, Action action, String query) {
        // Request actions re-run a search with the given query and the request's endpoint, method
        // and payload. Any other action goes to IActionNavigator with the query as its title.
        if (action.isRequest()) {
            Request request = action.request;
            searchDelegate.fetchResults(query, request.endpoint, request.method, request.payload);
        } else {
            IActionNavigator.navigate(context, action, query);
        }
    }

    @BindingAdapter({"todoInboxItems", "userActionsHandler"})
    public static void bindInboxItems(final LinearLayout landingCardBody, final BaseBindableCardModel cardModel, final AssistantUserActionsHandler handler) {
        // A null model changes nothing, while a model with a null item list clears every inbox
        // row.
        if (cardModel == null) return;
        if (cardModel.items == null) {
            landingCardBody.removeAllViews();
            return;
        }

        // Existing rows are indexed by their view tag, which holds the item identifier set when
        // the row was created. Items still present reuse their row, and rows left in the map at
        // the end are removed.
        Map<Object, View> addedViews = new HashMap<>();
        for (int i = 0; i < landingCardBody.getChildCount(); i++) {
            View view = landingCardBody.getChildAt(i);
            addedViews.put(view.getTag(), view);
        }

        LayoutInflater inflater = (LayoutInflater) landingCardBody.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The items are copied into a new list, and each item's position is found with indexOf,
        // which returns the first equal element. Two equal items therefore get the same position.
        List<AssistantInboxItem> inboxCardItems = new ArrayList(cardModel.items);
        for (AssistantInboxItem item : inboxCardItems) {
            item.position = inboxCardItems.indexOf(item);
            if (addedViews.containsKey(item.getIdentifier())) {
                // A matching row is rebound with the new data and handler. It stays where it is,
                // even if the item's position has changed.
                AssistantLandingItemInboxBinding inboxBinding = (AssistantLandingItemInboxBinding) DataBindingUtil.getBinding(addedViews.get(item.getIdentifier()));
                if (inboxBinding != null) {
                    inboxBinding.setData(item);
                    inboxBinding.setActionHandler(handler);
                }
                addedViews.remove(item.getIdentifier());
            } else {
                // A new row is tagged with the item identifier and inserted at the item's
                // position. For example, if items A, B and C arrive and only A and C have rows, B
                // is inflated and inserted at index 1, between them.
                AssistantLandingItemInboxBinding inboxBinding = AssistantLandingItemInboxBinding.inflate(inflater);
                if (inboxBinding != null) {
                    inboxBinding.setData(item);
                    inboxBinding.setActionHandler(handler);
                    View v = inboxBinding.getRoot();
                    v.setTag(item.getIdentifier());
                    landingCardBody.addView(v, item.position);
                }

            }
        }
        // Rows whose identifiers are no longer in the list are removed after all inserts.
        for (View v : addedViews.values()) {
            landingCardBody.removeView(v);
        }
    }

    @BindingAdapter({"backgroundMultiSelect"})
    public static void setPollSelectorBackground(RadioButton button, boolean isMultiSelect) {
        // Multi-select polls get the multiple-choice selector background and single-select polls
        // the single-choice one.
        if (isMultiSelect) {
            button.setBackgroundResource(R.drawable.assistant_poll_multiple_selector);
        } else {
            button.setBackgroundResource(R.drawable.assistant_poll_single_selector);
        }
    }

    @BindingAdapter({"itemModel", "isSelected"})
    public static void loadPollIcon(ImageView imageView, ButtonItemModel itemModel, boolean isSelected) {
        // Selected icons use the larger selected width. The icon is requested at that size in both
        // dimensions.
        int size = imageView.getResources().getDimensionPixelSize(R.dimen.assistant_poll_yesno_icon_width);
        if (isSelected) {
            size = imageView.getResources().getDimensionPixelSize(R.dimen.assistant_poll_yesno_icon_width_selected);
        }
        // The placeholder always comes from the unselected asset key, even when the selected icon
        // is being shown.
        int placeholderRes = resolveIconResId(itemModel.assetIconType);
        String iconName = isSelected ? itemModel.selectedAssetIconType : itemModel.assetIconType;
        // A local asset named after the icon key plus ".png" is tried first. The network URL is
        // used only when that file does not exist.
        File file = AssetManager.getPollAssetFile(imageView.getContext(), iconName + ".png",
                StateManager.getStateManagerKey());
        if (file.exists()) {
            GlideLoader.loadDrawable(imageView.getContext(), file.getPath())
                    .override(size, size)
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .fitCenter()
                    .into(imageView);
        } else {
            // The selected URL is used only when the icon is selected and that URL is not empty.
            // Otherwise the regular icon URL is used.
            String url = isSelected && StringUtils.isNoneEmpty(itemModel.selectedIconUrl) ? itemModel.selectedIconUrl : itemModel.iconUrl;
            GlideLoader.loadDrawable(imageView, url)
                    .apply(new RequestOptions().override(size, size)
                            .placeholder(placeholderRes)
                            .priority(Priority.HIGH)
                            .error(placeholderRes)
                            .fitCenter()).into(imageView);
        }
    }

    /**
     * Maps an icon asset key to a bundled drawable used as placeholder and error image. Blank keys
     * and keys with no case below fall back to ic_poll_yes, so "neutral" gives ic_satisfaction_3
     * and "unknown" gives ic_poll_yes.
     */
    public static int resolveIconResId(String assetKey) {
        int placeholderRes = R.drawable.ic_poll_yes;
        if (StringUtils.isNoneBlank(assetKey)) {
            switch (assetKey) {
                case "very_dissatisfied_unselected":
                    placeholderRes = R.drawable.ic_satisfaction_1_unselected;
                    break;
                case "very_dissatisfied":
                    placeholderRes = R.drawable.ic_satisfaction_1;
                    break;
                case "dissatisfied_unselected":
                    placeholderRes = R.drawable.ic_satisfaction_2_unselected;
                    break;
                case "dissatisfied":
                    placeholderRes = R.drawable.ic_satisfaction_2;
                    break;
                case "neutral_unselected":
                    placeholderRes = R.drawable.ic_satisfaction_3_unselected;
                    break;
                case "neutral":
                    placeholderRes = R.drawable.ic_satisfaction_3;
                    break;
                case "satisfied_unselected":
                    placeholderRes = R.drawable.ic_satisfaction_4_unselected;
                    break;
                case "satisfied":
                    placeholderRes = R.drawable.ic_satisfaction_4;
                    break;
                case "very_satisfied_unselected":
                    placeholderRes = R.drawable.ic_satisfaction_5_unselected;
                    break;
                case "very_satisfied":
                    placeholderRes = R.drawable.ic_satisfaction_5;
                    break;
                case "star_unselected":
                    placeholderRes = R.drawable.ic_star_unselected;
                    break;
                case "star_selected":
                    placeholderRes = R.drawable.ic_star_selected;
                    break;
                case "star_result_1":
                    placeholderRes = R.drawable.ic_star_result_1;
                    break;
                case "star_result_2":
                    placeholderRes = R.drawable.ic_star_result_2;
                    break;
                case "star_result_3":
                    placeholderRes = R.drawable.ic_star_result_3;
                    break;
                case "star_result_4":
                    placeholderRes = R.drawable.ic_star_result_4;
                    break;
                case "star_result_5":
                    placeholderRes = R.drawable.ic_star_result_5;
                    break;
                case "thumb_down":
                    placeholderRes = R.drawable.ic_thumb_down;
                    break;
                case "thumb_down_unselected":
                    placeholderRes = R.drawable.ic_thumb_down_unselected;
                    break;
                case "thumb_up":
                    placeholderRes = R.drawable.ic_thumb_up;
                    break;
                case "thumb_up_unselected":
                    placeholderRes = R.drawable.ic_thumb_up_unselected;
                    break;
            }
        }

        return placeholderRes;
    }

    @BindingAdapter({"todoRating"})
    public static void bindRatingBar(final AppCompatRatingBar ratingBar, final TodoPollCardModel cardModel) {
        // A null model or item list returns before the rating is reset, so the bar keeps its old
        // rating and listener.
        if (cardModel == null || cardModel.items == null) {
            return;
        }
        // The rating is reset to 0 on every bind, before the listener is attached.
        ratingBar.setRating(0);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is rounded and turned into a zero-based index, and only the item at
                // that index is marked selected. A rating of 3.0 selects item 2, while a rating of
                // 0 gives index -1 and clears every item. Every item must be a ButtonItemModel, or
                // the cast throws.
                for (int i = 0; i < cardModel.items.size(); i++) {
                    if (i != Math.round(rating) - 1) {
                        ((ButtonItemModel) cardModel.items.get(i)).setSelected(false);
                    } else {
                        ((ButtonItemModel) cardModel.items.get(i)).setSelected(true);
                    }
                }
            }
        });
    }

    @BindingAdapter({"loadPollResult"})
    public static void loadPollResultIcon(ImageView imageView, AssistantResultModel resultModel) {
        // The result model must be non-null. A null poll result list leaves the image as it is.
        if (resultModel.pollResults == null) {
            return;
        }
        int displayWidth = imageView.getResources().getDimensionPixelSize(R.dimen.assistant_poll_yesno_icon_width_selected);
        // Only the first option that is selected and has an icon with a non-blank URL is drawn.
        // The break stops the search after that option.
        for (AssistantPollResult option : resultModel.pollResults) {
            if (option.getSelected() && option.getPollIcon() != null && StringUtils.isNotBlank(option.getPollIcon().getUrl())) {
                final File file = AssetManager.getPollAssetFile(imageView.getContext(), option.getPollIcon().getAssetKey() + ".png",
                        StateManager.getStateManagerKey());
                int placeholderRes = resolveIconResId(option.getPollIcon().getAssetKey());
                if (file.exists()) {
                    // The local asset load skips Glide's memory cache, and both the local and
                    // network loads are sized to the selected icon width.
                    GlideLoader.loadDrawable(imageView.getContext(), file.getPath())
                            .skipMemoryCache(true)
                            .override(displayWidth, displayWidth)
                            .placeholder(placeholderRes)
                            .error(placeholderRes)
                            .fitCenter()
                            .into(imageView);
                } else {
                    GlideLoader.loadDrawable(imageView, option.getPollIcon().getUrl())
                            .apply(new RequestOptions().override(displayWidth, displayWidth)
                                    .placeholder(placeholderRes)
                                    .priority(Priority.HIGH)
                                    .error(placeholderRes)
                                    .fitCenter())
                            .into(imageView);
                }
                break;
            }
        }
    }
}
