/*
 * Abstract binding for the media submission layout. It holds final references to the rich-text
 * editor, the title and description fields, the preview views, the progress bar, the colour
 * palette list and the shimmer placeholder. The concrete binding supplies these views through the
 * constructor and implements the two setters for the content view model and the click handler.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.even.mricheditor.RichEditorView;
import com.weldatra.advodroid.customviews.ShimmerFrameLayout;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;

public abstract class SubmissionMediaViewModel extends ViewDataBinding {
    /**
     * Unlike the views, these two fields are neither final nor set by the constructor, so they
     * stay null until assigned.
     */
    public SubmissionHandler mClickHandler;
    public SubmitContentViewModel mData;
    public final RichEditorView article;
    public final AppCompatTextView changeContent;
    public final AppCompatEditText contentDescription;
    public final EditText contentTitle;
    public final LinearLayout dataContainer;
    public final TextView info;
    public final RecyclerView notesColorPalette;
    public final View paletteDivider;
    public final ImageView preview;
    public final ConstraintLayout previewContainer;
    public final ProgressBar progress;
    public final ScrollView scrollView;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView text;
    
    public abstract void setData(SubmitContentViewModel data);
    public abstract void setClickHandler(SubmissionHandler clickHandler);
    

    /**
     * The arguments view5 to view13 are not kept in fields, so only the fourteen named views are
     * reachable through this class.
     */
    public SubmissionMediaViewModel(Object _bindingComponent, View _root, int _localFieldCount
     , RichEditorView article, AppCompatTextView changeContent, AppCompatEditText contentDescription, EditText contentTitle, LinearLayout dataContainer
    , TextView info, RecyclerView notesColorPalette, View paletteDivider, ImageView preview, ConstraintLayout previewContainer, ProgressBar progress
    , ScrollView scrollView, View view5, View view6, View view7, View view8
    , ShimmerFrameLayout shimmerLayout, View view9, View view10, View view11, View view12
    , View view13, TextView text) {
        // The local field count sizes the table that ViewDataBinding uses for observable
        // registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.article = article;
        this.changeContent = changeContent;
        this.contentDescription = contentDescription;
        this.contentTitle = contentTitle;
        this.dataContainer = dataContainer;
        this.info = info;
        this.notesColorPalette = notesColorPalette;
        this.paletteDivider = paletteDivider;
        this.preview = preview;
        this.previewContainer = previewContainer;
        this.progress = progress;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.text = text;
    }

}
