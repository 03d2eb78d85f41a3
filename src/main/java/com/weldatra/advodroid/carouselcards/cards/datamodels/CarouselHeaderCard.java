/*
 * Empty observable data-binding model for the carousel header; it holds no state.
 */
package com.weldatra.advodroid.carouselcards.cards.datamodels;

import androidx.databinding.BaseObservable;

public class CarouselHeaderCard extends BaseObservable {
}
