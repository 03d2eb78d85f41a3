/*
 * Abstract binding for a screen with an app bar title and subtitle, tabs, a view pager, a
 * MotionLayout body and a frame container, tied to a ContentListActivityDataModel. The subclass
 * implements setData, sets the titles from the model and switches which views are visible.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel;

public abstract class ContentListActivityViewBinding extends ViewDataBinding {

   public final AppCompatTextView appbarTitle;

   public final MotionLayout body;

   /**
    * Model last given to setData; the subclass reads title, subtitle and the visible flag from it.
    */
   public ContentListActivityDataModel mData;
   public final FrameLayout rootContainer;

   public final AppCompatTextView secondaryTitle;

   public final TabLayout tabs;

   public final Toolbar toolbarContentList;

   public final ImageView toolbarImage;
   public final ViewPager viewPager;

   /**
    * Keeps eight of the passed views as fields; appbarStub and titleBarContainer are received but
    * not stored.
    */
   public ContentListActivityViewBinding(Object bindingComponent, View root, int localFieldCount,
                                         View appbarStub, AppCompatTextView appbarTitle, MotionLayout body,
                                         FrameLayout rootContainer, AppCompatTextView secondaryTitle, TabLayout tabs,
                                         RelativeLayout titleBarContainer, Toolbar toolbarContentList, ImageView toolbarImage
      , ViewPager viewPager) {

      super(bindingComponent, root, localFieldCount);
      this.appbarTitle = appbarTitle;
      this.body = body;
      this.rootContainer = rootContainer;
      this.secondaryTitle = secondaryTitle;
      this.tabs = tabs;
      this.toolbarContentList = toolbarContentList;
      this.toolbarImage = toolbarImage;
      this.viewPager = viewPager;
   }


   public abstract void setData(ContentListActivityDataModel data);
}
