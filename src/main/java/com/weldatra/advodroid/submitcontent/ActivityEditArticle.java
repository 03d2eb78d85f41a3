/*
 * Hosts a rich text editor that takes HTML from the launching intent's "extra_html" extra and
 * returns the edited HTML under the same key with RESULT_OK when the activity finishes. Toolbar
 * buttons and a custom text selection menu toggle formatting features on the editor, and the
 * editor's feature callback tints those buttons to show which features are active at the cursor.
 * Links pass through the shared pendingLink field: the editor reports a link, a URL entry dialog
 * collects title and URL, and onLinkEntered writes the result back as an edit or an insert. A
 * keyboard observer tracks whether the keyboard is open, so a link request flagged in
 * linkPendingAfterKeyboard runs once the keyboard closes.
 */
package com.weldatra.advodroid.submitcontent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.even.mricheditor.RichTextFeature;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.databinding.ArticleEditingViewModel;
import com.weldatra.advodroid.model.UrlLinkModel;
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment;
import com.weldatra.advodroid.util.text.KeyboardObserver;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ActivityEditArticle extends AppCompatActivity implements UrlEntryDialogFragment.OnLinkEnteredListener {

    /**
     * Binding for the editing layout: article is the rich text editor and articleActions the
     * toolbar whose buttons are tinted and clicked below.
     */
    public ArticleEditingViewModel viewModel;

    /**
     * Link most recently reported by the editor. showLinkDialog hands it to the dialog and clears
     * it, and an edited link clears it again in onLinkEntered.
     */
    public UrlLinkModel pendingLink;
    /**
     * Checked by the keyboard listener in onCreate and cleared both there and in showLinkDialog,
     * so a deferred link request runs at most once.
     */
    public boolean linkPendingAfterKeyboard = false;
    public boolean keyboardOpen = false;

    /**
     * Because this overrides finish itself, every call to finish returns the HTML with RESULT_OK,
     * not only the done button.
     */
    @Override
    public void finish() {
        Intent result = new Intent();
        String htmlData = viewModel.article.getHtml();
        // Null, empty or whitespace-only HTML skips the rewrite and is put into the result
        // unchanged.
        if (StringUtils.isNotBlank(htmlData)) {
            // Turns single quotes inside tags into double quotes while leaving text quotes alone:
            // in <a href='x'>it's</a> the quotes around x are followed by a '>' before any '<' and
            // become double quotes, but the quote in it's is followed by '<' first and is kept.
            htmlData = htmlData.replaceAll("'(?=[^<>]*>)", "\"");
        }
        result.putExtra("extra_html", htmlData);
        setResult(RESULT_OK, result);
        super.finish();
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // The custom bold, italic and link menu replaces the default only when the editor has
        // focus; otherwise the default handling runs.
        if (!overrideActionMenu(mode)) {
            super.onActionModeStarted(mode);
        }
    }

    /**
     * Click handler for the toolbar buttons, reachable because onCreate passes the activity into
     * the toolbar binding. Format buttons toggle a feature on the editor, link goes through
     * editLink, and done ends the activity through finish, which returns the result.
     */
    public void onArticleAction(View view) {
        switch (view.getId()) {
            case R.id.action_text_size:
                viewModel.article.setFeature(RichTextFeature.TEXT_SIZE);
                break;
            case R.id.action_quote:
                viewModel.article.setFeature(RichTextFeature.QUOTE);
                break;
            case R.id.action_list_unordered:
                viewModel.article.setFeature(RichTextFeature.LIST_UNORDERED);
                break;
            case R.id.action_link:
                editLink();
                break;
            case R.id.action_add:
                ToastUtil.showToast(this, "Not yet implemented", 1);
                break;
            case R.id.action_done:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard shown whenever the editor window is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Read once and captured by the page-loaded listener below, so the text is set only after
        // the editor page has loaded; a missing extra becomes an empty string.
        String htmlData = getIntent().getStringExtra("extra_html");

        viewModel = DataBindingUtil.setContentView(this, R.layout.activity_article_editing);
        viewModel.articleActions.setVariable(44, this);

        // Both branches end at the dialog: with editing true, editLink sees the editable
        // pendingLink just stored and calls showLinkDialog.
        viewModel.article.setOnLinkDialogListener((title, url, editing) -> {
            pendingLink = new UrlLinkModel(title, url, editing);
            if (editing) editLink();
            else showLinkDialog();
        });
        viewModel.article.setOnPageLoadedListener(() -> {
            viewModel.article.setText(htmlData == null ? "" : htmlData);
            UIUtil.showKeyboard(ActivityEditArticle.this, viewModel.article);
        });
        // All four buttons are updated on every callback, so a feature that turns off loses its
        // black tint on the same call.
        viewModel.article.setFeatureChangeListener(features -> {
            if (features.contains(RichTextFeature.TEXT_SIZE)) {
                viewModel.articleActions.actionTextSize.setColorFilter(Color.BLACK);
            } else {
                viewModel.articleActions.actionTextSize.clearColorFilter();
            }
            if (features.contains(RichTextFeature.QUOTE)) {
                viewModel.articleActions.actionQuote.setColorFilter(Color.BLACK);
            } else {
                viewModel.articleActions.actionQuote.clearColorFilter();
            }
            if (features.contains(RichTextFeature.LIST_UNORDERED)) {
                viewModel.articleActions.actionListUnordered.setColorFilter(Color.BLACK);
            } else {
                viewModel.articleActions.actionListUnordered.clearColorFilter();
            }
            if (features.contains(RichTextFeature.LINK)) {
                viewModel.articleActions.actionLink.setColorFilter(Color.BLACK);
            } else {
                viewModel.articleActions.actionLink.clearColorFilter();
            }
        });
        final KeyboardObserver keyboardObserver = new KeyboardObserver(viewModel.getRoot(), viewModel.getRoot().getViewTreeObserver(), this);
        keyboardObserver.startListening();
        // The observer is started before its listener is set, so any change reported in between
        // reaches no listener.
        keyboardObserver.setChangesListener(event -> {
            keyboardOpen = event.isOpened;
            // The flag is cleared before editLink runs, so one keyboard close triggers at most one
            // link request.
            if (!keyboardOpen && linkPendingAfterKeyboard) {
                linkPendingAfterKeyboard = false;
                editLink();
            }
        });
        BehaviorAnalytics.logEvent("ADV: Submit:AddArticle:Editor:Load");
    }

    /**
     * An editable link already reported by the editor goes straight to the dialog; otherwise the
     * editor is asked through requestLink, and the link dialog listener set in onCreate is where
     * the editor reports a link.
     */
    public final void editLink() {
        if (pendingLink != null && pendingLink.editing) {
            showLinkDialog();
        } else {
            viewModel.article.requestLink();
        }
    }

    public final void showLinkDialog() {
        // pendingLink is null when no link was reported, in which case the dialog receives null.
        UrlEntryDialogFragment dialog = UrlEntryDialogFragment.newInstance(pendingLink, true).setOnLinkEnteredListener(ActivityEditArticle.this);
        dialog.show(getSupportFragmentManager(), UrlEntryDialogFragment.TAG);
        // Cleared after showing so the next link request starts from the editor again instead of
        // reusing this link.
        pendingLink = null;
        linkPendingAfterKeyboard = false;
    }

    @Override
    public void onLinkEntered(UrlLinkModel link) {
        // The editing flag chooses between changing the existing link and inserting a new one at
        // the cursor.
        if (link.editing) {
            pendingLink = null;
            viewModel.article.editLink(link.title, link.url);
        } else {
            viewModel.article.insertLink(link.title, link.url);
        }
    }

    @Override
    public void onLinkCancelled() {
        viewModel.article.cancelLink();
    }

    /**
     * Override the action menu when the article text box is in focus. Collect the existing menu items
     * and append them to the new menu items.
     */
    public boolean overrideActionMenu(ActionMode mode) {

        boolean menuOverridden = false;

        // When the editor lacks focus the menu is left alone and false tells onActionModeStarted
        // to run the default handling.
        if(viewModel.article.isFocused()) {
            ArrayList<MenuItem> menuItems = new ArrayList<>();

            // The current items are copied before the clear below, which would otherwise drop
            // them.
            for (int i = 0; i < mode.getMenu().size(); i++) {
                menuItems.add(mode.getMenu().getItem(i));
            }

            mode.getMenu().clear();
            // 111, 222 and 333 are the ids used to look up these three items right below.
            mode.getMenu().add(Menu.NONE, 111, 1, R.string.bold);
            mode.getMenu().add(Menu.NONE, 222, 1, R.string.italic);
            mode.getMenu().add(Menu.NONE, 333, 1, R.string.link);

            mode.getMenu().findItem(111).setOnMenuItemClickListener(item -> {
                viewModel.article.setFeature(RichTextFeature.BOLD);
                return true;
            });
            mode.getMenu().findItem(222).setOnMenuItemClickListener(item -> {
                viewModel.article.setFeature(RichTextFeature.ITALIC);
                return true;
            });
            mode.getMenu().findItem(333).setOnMenuItemClickListener(item -> {
                editLink();
                return true;
            });

            // Re-adds the original items after the custom ones, carrying over only their group,
            // id, order and title.
            for (MenuItem menuItem : menuItems) {
                mode.getMenu().add(menuItem.getGroupId(), menuItem.getItemId(), menuItem.getOrder(), menuItem.getTitle());
            }

            menuOverridden = true;
        }

        return menuOverridden;
    }
}
