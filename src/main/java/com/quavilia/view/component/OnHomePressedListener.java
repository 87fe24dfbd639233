/*
 * Two callbacks, one for a home press and one for a long press.
 */
package com.quavilia.view.component;

public interface OnHomePressedListener {
	public void onHomePressed();

	public void onHomeLongPressed();
}
