/*
 * Runs the payment screen and its two pop-up dialogs. onCreate binds the activity_payment layout,
 * injects the presenter from a per-activity component, and gives the layout the presenter and its
 * payment model. The presenter's getPaymentActivityModel result is also bound into both dialogs.
 * Both dialogs are held in fields so they can be dismissed later, and showing the fee dialog first
 * closes the proceed dialog. onDestroy closes both dialogs before tearing down the presenter and
 * releasing the component.
 */
package com.quavilia.view.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.ActivityPaymentBinding;
import com.quavilia.databinding.DialogPaymentBankFeeBinding;
import com.quavilia.databinding.DialogPaymentProceedBinding;
import com.quavilia.model.BankFeeResponseModel;
import com.quavilia.presenter.activity.PaymentActivityPresenter;

import javax.inject.Inject;

public class PaymentActivity extends BaseMenuActivity {
    /**
     * Built from the runtime class, so a subclass would log under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    @Inject
    PaymentActivityPresenter paymentActivityPresenter;
    /**
     * The latest proceed dialog, null until showDialogPaymentProceed first runs.
     */
    private Dialog dialog;
    /**
     * The latest bank fee dialog, null until showBankFeeDialog first runs.
     */
    private Dialog bankFeeDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.payment_activity_title);
        final ActivityPaymentBinding binding = DataBindingUtil.setContentView(
                this, R.layout.activity_payment);

        GlobusApplication.get(this)
                .initPaymentActivityComponent(this)
                .inject(this);

        // Both setters need the injected presenter, so they follow inject.
        binding.setModel(paymentActivityPresenter.getPaymentActivityModel());
        binding.setPresenter(paymentActivityPresenter);

        paymentActivityPresenter.create();
    }

    @Override
    protected void onDestroy() {
        // Both dismissals run first so no dialog window stays attached to an activity being
        // destroyed. Each one does nothing when its dialog is null or hidden.
        dismissDialogPaymentProceed();
        dismissBankFeeDialog();
        paymentActivityPresenter.destroy();
        GlobusApplication.get(this).releasePaymentActivityComponent();
        super.onDestroy();
    }

    public void showDialogPaymentProceed() {
        // Every call builds a new dialog and overwrites the field. dismissDialogPaymentProceed
        // only reaches the most recent one.
        dialog = new Dialog(this, R.style.AppTheme_NoActionBar);
        // The title feature must be requested before setContentView is called on the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.DialogFadeAnimation);
        // The transparent window background lets the inflated layout supply all of the visible
        // drawing.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        // Inflated with no parent and left unattached; setContentView attaches it below.
        DialogPaymentProceedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getBaseContext())
                , R.layout.dialog_payment_proceed, null, false);

        binding.setModel(paymentActivityPresenter.getPaymentActivityModel());

        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public void showBankFeeDialog(BankFeeResponseModel responseModel) {
        Log.d(TAG, "showBankFeeDialog: ");

        // Uses the default dialog theme and keeps a title, unlike the proceed dialog, which drops
        // its title.
        bankFeeDialog = new Dialog(this);
        bankFeeDialog.setTitle(R.string.payment_bank_fee_dialog_title);

        DialogPaymentBankFeeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getBaseContext())
                , R.layout.dialog_payment_bank_fee, null, false);

        binding.setModel(paymentActivityPresenter.getPaymentActivityModel());
        binding.setPresenter(paymentActivityPresenter);

        bankFeeDialog.setContentView(binding.getRoot());

        // Closes the proceed dialog before the fee dialog appears, so this path never shows the
        // two together.
        dismissDialogPaymentProceed();

        bankFeeDialog.show();
    }

    public void dismissDialogPaymentProceed() {
        // Does nothing when no dialog has been built yet or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissBankFeeDialog() {
        if(bankFeeDialog != null && bankFeeDialog.isShowing()) {
            bankFeeDialog.dismiss();
        }
    }

}
