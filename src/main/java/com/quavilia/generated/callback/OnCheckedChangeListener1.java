package com.quavilia.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener1 implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener1(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
        this.mListener._internalCallbackOnCheckedChanged1(this.mSourceId, compoundButton, isChecked);
    }

    public interface Listener {

        void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.CompoundButton compoundButton, boolean isChecked);
    }
}
