/*
 * A frame layout that inflates the submission layout and exposes its title, description, rich text
 * editor and note color palette to callers. After its first layout pass it stretches the editor
 * from its on-screen top down to the bottom of the screen. setLoadingState switches between a
 * shimmer placeholder and the data container, cross-fading when loading ends, while static helpers
 * load preview images and build the note color palette. The chosen note color is written into the
 * model by the palette callback and is also held by the palette adapter, which getSelectedColor
 * reads.
 */
package com.weldatra.advodroid.submitcontent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.even.mricheditor.RichEditorView;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.databinding.SubmissionMediaViewModel;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.submitcontent.adapter.NoteColorPaletteAdapter;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Custom media view for sharing a submission.
 */
public class SubmissionMediaView extends FrameLayout {

    /**
     * Set by initViews in every constructor, so it is non-null for the life of the view.
     */
    public SubmissionMediaViewModel viewModel;
    /**
     * Kept so a new loading state can cancel a fade still running.
     */
    public AnimatorSet loadingAnimator;

    /**
     * All three constructors inflate through initViews, so the view works whether it is built in
     * code or from XML.
     */
    public SubmissionMediaView(Context context) {
        super(context);
        initViews(context);
    }

    public SubmissionMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SubmissionMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public void setModel(SubmitContentViewModel contentModel) {
        viewModel.setData(contentModel);
    }

    public final void initViews(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this with attach true inflates the layout directly into this frame.
        viewModel = DataBindingUtil.inflate(layoutInflater, R.layout.view_submission, this, true);

        //Listen to the layout change of the layout and resize the view to full height.
        viewModel.article.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Runs once, after the first layout, when the editor's screen position is
                    // known.
                    @Override
                    public void onGlobalLayout() {
                        // To make this a one-time call we remove the observer.
                        getViewModel(SubmissionMediaView.this).article.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        //Calculate the available height for the editing text view
                        int[] viewLocation = new int[2];
                        getViewModel(SubmissionMediaView.this).article.getLocationOnScreen(viewLocation);

                        //Screen height
                        float screenHeight = UIUtil.getScreenHeight(SubmissionMediaView.this.getContext());

                        //Calculate the height
                        int height = (int) (screenHeight - viewLocation[1]);

                        //Set the height for the editing text view
                        ViewGroup.LayoutParams layoutParams = getViewModel(SubmissionMediaView.this).article.getLayoutParams();
                        // Example: with a screen height of 2000 px and the editor's top at y =
                        // 600, the editor gets a height of 1400 px.
                        layoutParams.height = height;

                        //Apply the updated layout params.
                        getViewModel(SubmissionMediaView.this).article.setLayoutParams(layoutParams);
                        // requestLayout makes the new height take effect on the next layout pass.
                        getViewModel(SubmissionMediaView.this).article.requestLayout();
                    }
                }
        );
    }

    /**
     * The handler is bound into the layout; clearChangeContent later sets it back to null.
     */
    public void setClickHandler(SubmissionHandler clickHandler) {
        viewModel.setClickHandler(clickHandler);
    }

    /**
     * Controls the focus in the view.
     */
    public void focusPreview(boolean isLastScreen) {
        //If this is not the last screen then turn the focus off the title and description and move the focus to preview and scroll to top.
        if (!isLastScreen) {
            // Only reached when this is not the last screen; on the last screen focus and scroll
            // stay as they are.
            viewModel.contentDescription.clearFocus();
            viewModel.contentTitle.clearFocus();

            // Set focus on the preview to auto dismiss the keyboard.
            viewModel.preview.requestFocus();

            // Scroll the view to top
            viewModel.scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * Loading the image to the specified image view from the given url. Falls back to the placeholder
     * when the url is blank.
     *
     * @param imgView
     * @param imageURL
     */
    public static void loadImage(final ImageView imgView, final ProgressBar progressBar, String imageURL, final int PlaceholderId) {
        // A null, empty or whitespace URL shows the placeholder, or leaves the image as it is when
        // PlaceholderId is -1; the progress bar is not touched in that case.
        if (StringUtils.isBlank(imageURL)) {
            if (PlaceholderId != -1) {
                imgView.setImageResource(PlaceholderId);
            }
            return;
        }

        // Show progress bar.
        progressBar.setVisibility(View.VISIBLE);

        // Loads with a transparent placeholder, and the listener hides the progress bar with
        // INVISIBLE, keeping its space in the layout, once the request finishes.
        GlideLoader.loadInto(imgView.getContext(), imageURL, android.R.color.transparent, imgView, new BaseRequestListener<Drawable>() {
            @Override
            public void onRequestFinished() {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Static accessor the anonymous layout listener in initViews uses to reach viewModel.
     */
    public static SubmissionMediaViewModel getViewModel(SubmissionMediaView smView) {
        return smView.viewModel;
    }

    public void setLoadingState(boolean isLoading) {
        // Cancelling makes the old set run its end listener, applying its final visibility and
        // alpha before the new state is set.
        if (loadingAnimator != null && loadingAnimator.isRunning()) {
            loadingAnimator.cancel();
        }

        // hideView is the view that ends up visible in both states: the shimmer while loading, the
        // data container afterwards; showView is the other one.
        final View hideView = isLoading ? viewModel.shimmerLayout : viewModel.dataContainer;
        final View showView = isLoading ? viewModel.dataContainer : viewModel.shimmerLayout;

        if (isLoading) {
            // Entering the loading state switches views at once, with no animation.
            hideView.setVisibility(View.VISIBLE);
            showView.setVisibility(View.GONE);
        } else {
            // Both views stay visible during the fade so the data container fades in over the
            // shimmer as it fades out.
            hideView.setVisibility(View.VISIBLE);
            showView.setVisibility(View.VISIBLE);

            ObjectAnimator fadeIn = ObjectAnimator.ofPropertyValuesHolder(hideView,
                    PropertyValuesHolder.ofFloat(ALPHA, 0f, 1f));
            ObjectAnimator fadeOut = ObjectAnimator.ofPropertyValuesHolder(showView,
                    PropertyValuesHolder.ofFloat(ALPHA, 1f, 0f));


            loadingAnimator = new AnimatorSet();
            loadingAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Alpha is reset to 1 on the view being hidden so it is fully opaque the next
                    // time it is shown.
                    showView.setAlpha(1.0f);
                    showView.setVisibility(View.GONE);
                    hideView.setVisibility(View.VISIBLE);
                    hideView.setAlpha(1.0f);
                }
            });

            loadingAnimator.playTogether(fadeIn, fadeOut);
            loadingAnimator.start();
        }

    }

    public static void setupColorPalette(RecyclerView recyclerView, SubmitContentViewModel model) {
        // Runs only for NOTE content with a model and only while the RecyclerView has no adapter,
        // so repeated bind calls set it up once.
        if (model != null && model.getContentType() == SubmitContentType.NOTE && recyclerView.getAdapter() == null) {

            List<String> colorList = StateManager.getNoteCardColors();

            // With no note colors the palette is left empty and no adapter is set.
            if (colorList.isEmpty()) {
                return;
            }

            boolean showColorSelectIcon = false;

            // Example: a 1080 px screen with 48 px items and 20 colors leaves 120 px, so no select
            // icon and the first item gets left padding; with 25 colors the space is -120 px, so
            // the icon is shown and no padding is added.
            float remainingSpace = UIUtil.getScreenWidth(recyclerView.getContext())
                    - ((float) recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.color_palette_item_size) * colorList.size());

            if (remainingSpace < 0) {
                showColorSelectIcon = true;
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);

            if (!showColorSelectIcon) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);

                        int itemPosition = parent.getChildAdapterPosition(view);
                        int padding = parent.getContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

                        // Views without an adapter position, such as ones being removed, get no
                        // offset.
                        if (itemPosition == RecyclerView.NO_POSITION)
                            return;
                        if (itemPosition == 0) {
                            outRect.set(padding /*left*/, 0 /*top*/, 0 /*right*/, 0 /*bottom*/);
                        }

                    }
                });
            }

            recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter starts from the model's current color and its callback writes each
            // tapped color back into the model and logs the tap.
            recyclerView.setAdapter(new NoteColorPaletteAdapter(colorList, model.mSelectedColor, showColorSelectIcon, colorCode -> {
                if (model != null) {
                    model.mSelectedColor = colorCode;
                    BehaviorAnalytics.logEvent("ADV:Submit:AddNote:Color:tap");

                }
            }));
        }
    }

    /**
     * Hides the change content control and unbinds the click handler; does nothing if the view was
     * never inflated.
     */
    public void clearChangeContent() {
        if(viewModel != null) {
            viewModel.changeContent.setVisibility(View.GONE);
            viewModel.setClickHandler(null);
        }
    }

    public EditText getTitle(){
        return viewModel.contentTitle;
    }

    public EditText getDescription() {
        return viewModel.contentDescription;
    }

    public RichEditorView getRichTextView() {
        return viewModel.article;
    }

    /**
     * Returns null when the palette was never set up, as for any content type other than NOTE.
     */
    public String getSelectedColor() {
        if (viewModel.notesColorPalette.getAdapter() != null) {
            return ((NoteColorPaletteAdapter)viewModel.notesColorPalette.getAdapter()).getSelectedColor();
        }
        return null;
    }
}
