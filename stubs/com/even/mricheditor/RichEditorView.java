/* Stand-in for the unpublished mricheditor library: a rich text editor built on EditText. The text is held as Android
   spans and read and written as HTML (Html.toHtml / Html.fromHtml); features toggle spans over the selection (quote and
   bullet list over its whole paragraphs), and links are asked for through the link dialog listener. */
package com.even.mricheditor;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BulletSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class RichEditorView extends EditText {

    public interface OnPageLoadedListener {
        void onPageLoaded();
    }

    public interface OnTextChangeListener {
        void onTextChange(String html);
    }

    public interface OnFeatureChangeListener {
        void onFeatureChange(Set<RichTextFeature> features);
    }

    public interface OnLinkDialogListener {
        void onLinkDialog(String title, String url, boolean editing);
    }

    private OnTextChangeListener textChangeListener;
    private OnFeatureChangeListener featureChangeListener;
    private OnLinkDialogListener linkDialogListener;
    private int linkStart;
    private int linkEnd;

    public RichEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(getHtml());
                }
            }
        });
    }

    public String getHtml() {
        SpannableStringBuilder text = new SpannableStringBuilder(getText());
        for (Object span : text.getSpans(0, text.length(), Object.class)) {
            if (text.getSpanStart(span) == text.getSpanEnd(span)) {
                text.removeSpan(span);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
        }
        return Html.toHtml(text);
    }

    public void setText(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(html));
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == '\n') {
            end--;
        }
        setText(text.delete(end, text.length()));
    }

    public void setOnPageLoadedListener(OnPageLoadedListener listener) {
        // This stub calls the listener at once, on the calling thread. The library's editor calls
        // it only after its page has finished loading.
        listener.onPageLoaded();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setFeatureChangeListener(OnFeatureChangeListener listener) {
        featureChangeListener = listener;
    }

    public void setFocusChangeListener(OnFocusChangeListener listener) {
        setOnFocusChangeListener(listener);
    }

    public void setOnLinkDialogListener(OnLinkDialogListener listener) {
        linkDialogListener = listener;
    }

    public void setFeature(RichTextFeature feature) {
        if (feature == RichTextFeature.LINK) {
            requestLink();
            return;
        }
        Editable text = getText();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        boolean paragraph = feature == RichTextFeature.QUOTE || feature == RichTextFeature.LIST_UNORDERED;
        if (paragraph) {
            start = TextUtils.lastIndexOf(text, '\n', start - 1) + 1;
            end = TextUtils.indexOf(text, '\n', end);
            end = end < 0 ? text.length() : end + 1;
        }
        List<Object> spans = spansAt(feature, start, end);
        if (spans.isEmpty()) {
            text.setSpan(newSpan(feature), start, end, paragraph ? Spanned.SPAN_PARAGRAPH : Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        for (Object span : spans) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(newSpan(feature), spanStart, start, paragraph ? Spanned.SPAN_PARAGRAPH : Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(newSpan(feature), end, spanEnd, paragraph ? Spanned.SPAN_PARAGRAPH : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        reportFeatures();
    }

    /** Asks the link dialog listener for a link for the selection: the link under it is edited, else one is added. */
    public void requestLink() {
        linkStart = getSelectionStart();
        linkEnd = getSelectionEnd();
        List<Object> links = spansAt(RichTextFeature.LINK, linkStart, linkEnd);
        String url = "";
        if (!links.isEmpty()) {
            linkStart = getText().getSpanStart(links.get(0));
            linkEnd = getText().getSpanEnd(links.get(0));
            url = ((URLSpan) links.get(0)).getURL();
        }
        if (linkDialogListener != null) {
            linkDialogListener.onLinkDialog(getText().subSequence(linkStart, linkEnd).toString(), url, !links.isEmpty());
        }
    }

    /** Replaces the link found by the last requestLink with the given title and url. */
    public void editLink(String title, String url) {
        for (Object link : spansAt(RichTextFeature.LINK, linkStart, linkEnd)) {
            getText().removeSpan(link);
        }
        insertLink(title, url);
    }

    /** Puts a link with the given title and url in place of the selection of the last requestLink. */
    public void insertLink(String title, String url) {
        SpannableStringBuilder link = new SpannableStringBuilder(TextUtils.isEmpty(title) ? url : title);
        link.setSpan(new URLSpan(url), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getText().replace(linkStart, linkEnd, link);
        requestFocus();
        setSelection(linkStart + link.length());
    }

    /** Gives the editor back the focus and selection it had before the link dialog opened. */
    public void cancelLink() {
        requestFocus();
        setSelection(Math.min(linkStart, length()), Math.min(linkEnd, length()));
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        reportFeatures();
    }

    private void reportFeatures() {
        if (featureChangeListener == null) {
            return;
        }
        Set<RichTextFeature> features = EnumSet.noneOf(RichTextFeature.class);
        for (RichTextFeature feature : RichTextFeature.values()) {
            if (!spansAt(feature, getSelectionStart(), getSelectionEnd()).isEmpty()) {
                features.add(feature);
            }
        }
        featureChangeListener.onFeatureChange(features);
    }

    private List<Object> spansAt(RichTextFeature feature, int start, int end) {
        List<Object> found = new ArrayList<>();
        for (Object span : getText().getSpans(start, end, Object.class)) {
            boolean overlaps = start == end || (getText().getSpanStart(span) < end && getText().getSpanEnd(span) > start);
            if (overlaps && matches(feature, span)) {
                found.add(span);
            }
        }
        return found;
    }

    private static boolean matches(RichTextFeature feature, Object span) {
        switch (feature) {
            case BOLD:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case ITALIC:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case TEXT_SIZE:
                return span instanceof RelativeSizeSpan;
            case QUOTE:
                return span instanceof QuoteSpan;
            case LIST_UNORDERED:
                return span instanceof BulletSpan;
            default:
                return span instanceof URLSpan;
        }
    }

    private static Object newSpan(RichTextFeature feature) {
        switch (feature) {
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case TEXT_SIZE:
                return new RelativeSizeSpan(1.25f);
            case QUOTE:
                return new QuoteSpan();
            default:
                return new BulletSpan();
        }
    }
}
