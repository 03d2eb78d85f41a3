/*
 * Dagger members injector for CarouselCardListAdapter. injectMembers delegates to the static
 * injectMCacheManager, which writes the given value straight into the adapter's public
 * mCacheManager field.
 */
package com.weldatra.advodroid.carouselcards;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class CarouselCardListAdapter_MembersInjector implements MembersInjector<CarouselCardListAdapter> {
  @Override
  public void injectMembers(CarouselCardListAdapter instance) {
    injectMCacheManager(instance, null);
  }

  public static void injectMCacheManager(CarouselCardListAdapter instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
