/*
 * Shortens text and lets the user switch between the short and full forms inside the same
 * TextView. addReadMoreTo either cuts at a character count directly or, for a line count, waits
 * until the view has laid out the full text. setShortened and setExpanded rebuild the text with a
 * clickable label made by appendLabel, and each label switches to the other form. Each label tap
 * sets a flag that isReadMoreClicked reports once. It also notifies the optional listener with
 * true on expand and false on shorten.
 */
package com.weldatra.advodroid.customviews;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shortens a text view's text to a number of lines or characters and appends a "read more" label that
 * expands it; the expanded text ends with a "read less" label that shortens it again.
 */
public class ReadMoreOption {

    /**
     * Told when the user expands (true) or shortens (false) the text.
     */
    public interface OnReadMoreOptionClickListener {
        void onReadMoreClick(boolean isReadMore);
    }

    /**
     * Counts characters when textLengthType is 2; any other type takes the line-count path.
     */
    private final int textLength;
    private final int textLengthType;
    private final String moreLabel;
    private final String lessLabel;
    private final int moreLabelColor;
    private final int lessLabelColor;
    private final boolean underlineLabel;
    private final boolean animateExpand;
    private OnReadMoreOptionClickListener readMoreClickListener;
    /**
     * Set by any tap on a label and cleared by isReadMoreClicked.
     */
    private boolean readMoreClicked;

    private ReadMoreOption(Builder builder) {
        textLength = builder.textLength;
        textLengthType = builder.textLengthType;
        moreLabel = builder.moreLabel;
        lessLabel = builder.lessLabel;
        moreLabelColor = builder.moreLabelColor;
        lessLabelColor = builder.lessLabelColor;
        underlineLabel = builder.underlineLabel;
        animateExpand = builder.animateExpand;
    }

    public void setReadMoreClickListener(OnReadMoreOptionClickListener listener) {
        readMoreClickListener = listener;
    }

    /**
     * Whether the last tap on the text hit the read more/less label; reading it clears it.
     */
    public boolean isReadMoreClicked() {
        // Lets other click handling on the same view tell whether the tap landed on a label.
        boolean clicked = readMoreClicked;
        readMoreClicked = false;
        return clicked;
    }

    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        // Removes any line limit so the full text can lay out before it is measured.
        textView.setMaxLines(Integer.MAX_VALUE);
        if (text == null) {
            textView.setText(null);
            return;
        }
        if (textLengthType == 2) {
            // With a limit of 100 characters, text of 100 characters or fewer is shown as it is,
            // and longer text is cut at 100.
            if (text.length() <= textLength) {
                textView.setText(text);
                return;
            }
            setShortened(textView, text, textLength);
            return;
        }
        textView.setText(text);
        // Posted because the layout for the new text exists only after the view has laid it out.
        textView.post(() -> {
            Layout layout = textView.getLayout();
            // Skips the cut when there is no layout yet, when the text already fits, or when the
            // view now shows other text, for example a reused row that was bound again before this
            // ran.
            if (layout == null || layout.getLineCount() <= textLength || !android.text.TextUtils.equals(text, textView.getText())) {
                return;
            }
            // Leaves room on the last allowed line for "... " and the label. With 3 lines, a third
            // line ending at offset 150 and a 9-character label, the cut falls at 150 - 13 = 137;
            // a negative result becomes 0.
            int end = layout.getLineEnd(textLength - 1) - (moreLabel.length() + 4);
            setShortened(textView, text, Math.max(0, end));
        });
    }

    private void setShortened(final TextView textView, final CharSequence text, int length) {
        // The clamp keeps a cut point beyond the text valid, and trim removes whitespace so the
        // ellipsis follows the last word.
        SpannableStringBuilder shortened = new SpannableStringBuilder(android.text.TextUtils.substring(text, 0, Math.min(length, text.length())).trim())
                .append("... ");
        appendLabel(shortened, moreLabel, moreLabelColor, () -> {
            setExpanded(textView, text);
            if (readMoreClickListener != null) {
                readMoreClickListener.onReadMoreClick(true);
            }
        });
        textView.setText(shortened);
        // Clickable spans receive taps only when a link movement method is set.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setExpanded(final TextView textView, final CharSequence text) {
        SpannableStringBuilder expanded = new SpannableStringBuilder(text).append(" ");
        appendLabel(expanded, lessLabel, lessLabelColor, () -> {
            // Tapping the less label rebuilds the short form from the original text. The rebuild
            // is posted to the view's queue instead of running inside the click.
            textView.post(() -> addReadMoreTo(textView, text));
            if (readMoreClickListener != null) {
                readMoreClickListener.onReadMoreClick(false);
            }
        });
        // Animates the parent's layout change as the text grows.
        if (animateExpand && textView.getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) textView.getParent());
        }
        textView.setText(expanded);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLabel(SpannableStringBuilder builder, String label, final int color, final Runnable onClick) {
        int start = builder.length();
        builder.append(label);
        // The span covers only the label; SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later out
        // of it.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                readMoreClicked = true;
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The underline choice and the colour are applied on top of the default link
                // styling.
                ds.setUnderlineText(underlineLabel);
                ds.setColor(color);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Builds a ReadMoreOption; textLength(length, 1) counts lines, textLength(length, 2) characters.
     */
    public static class Builder {
        /**
         * Any value not set stays at its Java default: 0, null or false.
         */
        private int textLength;
        private int textLengthType;
        private String moreLabel;
        private String lessLabel;
        private int moreLabelColor;
        private int lessLabelColor;
        private boolean underlineLabel;
        private boolean animateExpand;

        public Builder textLength(int length, int textLengthType) {
            this.textLength = length;
            this.textLengthType = textLengthType;
            return this;
        }

        public Builder moreLabel(String moreLabel) {
            this.moreLabel = moreLabel;
            return this;
        }

        public Builder lessLabel(String lessLabel) {
            this.lessLabel = lessLabel;
            return this;
        }

        public Builder moreLabelColor(int moreLabelColor) {
            this.moreLabelColor = moreLabelColor;
            return this;
        }

        public Builder lessLabelColor(int lessLabelColor) {
            this.lessLabelColor = lessLabelColor;
            return this;
        }

        public Builder underlineLabel(boolean underlineLabel) {
            this.underlineLabel = underlineLabel;
            return this;
        }

        public Builder animateExpand(boolean animateExpand) {
            this.animateExpand = animateExpand;
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
