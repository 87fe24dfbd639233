/*
 * Callback that receives the clicked item view and its adapter position.
 */
package com.quavilia.view.component;

import android.view.View;

public interface RecyclerViewItemClickHandler {
	void onItemClick(View v, int position);
}
