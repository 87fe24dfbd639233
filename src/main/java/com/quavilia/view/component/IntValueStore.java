/*
 * Holds one int and, after each incrementValue or setValue, passes the new value to at most one
 * listener; getValue never notifies it.
 */
package com.quavilia.view.component;

public class IntValueStore {

	public interface IntValueStoreListener {
		void onValueChanged(int value);
	}

	private IntValueStoreListener mListener;
	/**
	 * Package-private, so code in the same package can write it without notifying the listener.
	 */
	int mValue;

	public IntValueStore(int value) {
		mValue = value;
	}

	public void setListener(IntValueStoreListener listener) {
		mListener = listener;
	}

	public void incrementValue() {
		++mValue;
		if(mListener != null) {
			mListener.onValueChanged(mValue);
		}
	}

	public void setValue(int value) {
		mValue = value;
		if(mListener != null) {
			mListener.onValueChanged(mValue);
		}
	}

	public int getValue() {
		return mValue;
	}
}
