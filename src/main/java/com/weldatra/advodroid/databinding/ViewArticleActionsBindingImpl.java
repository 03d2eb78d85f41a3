/*
 * Gives each of six action buttons its own click callback and forwards every click, with the
 * clicked view, to ActivityEditArticle.onArticleAction. Listeners are attached in the pass that
 * follows invalidateAll. setActionHandler only stores the handler, and onClick2 reads it on each
 * press. Every callback id does the same thing, so the clicked view is the only thing that differs
 * between buttons.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewArticleActionsBindingImpl extends ViewArticleActionsBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the divider is found by id, in slot 7; the root is slot 0 and the buttons fill
        // slots 1 to 6.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.divider, 7);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;

    public ViewArticleActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, six buttons and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ViewArticleActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to view: 5 add, 6 done, 4 link, 3 unordered list, 2 quote, 1 text size, 7 divider.
        // Local field count 0, since no observable model is registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.actionAdd.setTag(null);
        this.actionDone.setTag(null);
        this.actionLink.setTag(null);
        this.actionListUnordered.setTag(null);
        this.actionQuote.setTag(null);
        this.actionTextSize.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 6);
        // Callback ids as attached in executeBindings: 1 text size, 2 quote, 3 unordered list, 4
        // link, 5 add, 6 done. onClick2 switches on these ids.
        mCallback4 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Sets 0x2, the only bit executeBindings tests, so listeners are wired only after a full
     * invalidation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 44 is the one setActionHandler reports. Any other id returns false, and a value that is
     * not an ActivityEditArticle throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setActionHandler((com.weldatra.advodroid.submitcontent.ActivityEditArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is never tested in executeBindings, so a new handler starts a pass that changes no
     * view. The new handler still takes effect because onClick2 reads mActionHandler on each
     * click.
     */
    public void setActionHandler(@Nullable com.weldatra.advodroid.submitcontent.ActivityEditArticle ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock; the six listeners are set only when 0x2 was
        // among them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionAdd.setOnClickListener(mCallback5);
            this.actionDone.setOnClickListener(mCallback6);
            this.actionLink.setOnClickListener(mCallback4);
            this.actionListUnordered.setOnClickListener(mCallback3);
            this.actionQuote.setOnClickListener(mCallback2);
            this.actionTextSize.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // In each case the current handler is read and, if it is non-null, given the clicked view;
        // with no handler the click is dropped. An id outside 1 to 6 matches no case and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // actionHandler
                com.weldatra.advodroid.submitcontent.ActivityEditArticle actionHandler = mActionHandler;
                // actionHandler != null



                boolean actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onArticleAction(callbackArg_0);
                }
                break;
            }
            case 2: {
                // actionHandler
                com.weldatra.advodroid.submitcontent.ActivityEditArticle actionHandler = mActionHandler;
                // actionHandler != null



                boolean actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onArticleAction(callbackArg_0);
                }
                break;
            }
            case 3: {
                // actionHandler
                com.weldatra.advodroid.submitcontent.ActivityEditArticle actionHandler = mActionHandler;
                // actionHandler != null



                boolean actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onArticleAction(callbackArg_0);
                }
                break;
            }
            case 4: {
                // actionHandler
                com.weldatra.advodroid.submitcontent.ActivityEditArticle actionHandler = mActionHandler;
                // actionHandler != null



                boolean actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onArticleAction(callbackArg_0);
                }
                break;
            }
            case 5: {
                // actionHandler
                com.weldatra.advodroid.submitcontent.ActivityEditArticle actionHandler = mActionHandler;
                // actionHandler != null



                boolean actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onArticleAction(callbackArg_0);
                }
                break;
            }
            case 6: {
                // actionHandler
                com.weldatra.advodroid.submitcontent.ActivityEditArticle actionHandler = mActionHandler;
                // actionHandler != null



                boolean actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onArticleAction(callbackArg_0);
                }
                break;
            }
        }
    }
}
