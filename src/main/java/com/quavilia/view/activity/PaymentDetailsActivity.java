/*
 * Shows payment details. It binds activity_payment_details and injects its presenter from a
 * per-activity component. It then gives the layout both the presenter's model and the presenter
 * itself, and starts the presenter. On destroy it stops the presenter and releases the component.
 */
package com.quavilia.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.ActivityPaymentDetailsBinding;
import com.quavilia.presenter.activity.PaymentDetailsActivityPresenter;

import javax.inject.Inject;

public class PaymentDetailsActivity extends BaseMenuActivity {
    @Inject
    PaymentDetailsActivityPresenter paymentDetailsActivityPresenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.payment_details_activity_title);
        final ActivityPaymentDetailsBinding binding = DataBindingUtil.setContentView(
                this, R.layout.activity_payment_details);

        GlobusApplication.get(this)
                .initPaymentDetailsActivityComponent(this)
                .inject(this);
        // Runs only after inject has filled paymentDetailsActivityPresenter, which is null before
        // that.
        binding.setModel(paymentDetailsActivityPresenter.getPaymentDetailsActivityModel());
        binding.setPresenter(paymentDetailsActivityPresenter);

        paymentDetailsActivityPresenter.create();
    }

    @Override
    protected void onDestroy() {
        // Reverses onCreate: the presenter goes first, then the component, then the superclass.
        paymentDetailsActivityPresenter.destroy();
        GlobusApplication.get(this).releasePaymentDetailsActivityComponent();
        super.onDestroy();
    }

}
