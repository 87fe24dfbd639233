package com.quavilia.generated.callback;

import android.widget.RadioGroup;

public final class OnCheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup radioGroup, int checkedId) {
        this.mListener._internalCallbackOnCheckedChanged(this.mSourceId, radioGroup, checkedId);
    }

    public interface Listener {

        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup radioGroup, int checkedId);
    }
}
