/*
 * Binding model with no fields, so its layouts bind no data from it.
 */
package com.quavilia.view.activity.binding;

public class AdPagerGalleryActivityModel {
}
