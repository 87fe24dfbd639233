/*
 * Shows an ad from an AdContentModel passed in the arguments, with a full-screen menu dialog over
 * it. onCreate injects the presenter and two list adapters, then hands the model to the presenter.
 * onCreateView binds both the fragment layout and the dialog layout to the same presenter and
 * model, builds the dialog and only then calls presenter.create(). setPhoneAdapter, setMenuAdapter
 * and showDialogAdMenu use the dialog without a null check, so they need onCreateView to have run.
 * Touches and key-up events are passed on to the presenter, and onDestroy destroys it and releases
 * the injection component.
 */
package com.quavilia.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.DialogAdMenuBinding;
import com.quavilia.databinding.FragmentAdImageBinding;
import com.quavilia.model.AdContentModel;
import com.quavilia.presenter.fragment.AdImageFragmentPresenter;
import com.quavilia.view.adapter.AdMenuPhoneRecyclerViewAdapter;
import com.quavilia.view.adapter.AdMenuRecyclerViewAdapter;
import com.quavilia.view.adapter.binding.AdMenuItemModel;
import com.quavilia.view.adapter.binding.AdMenuPhoneItemModel;
import com.quavilia.view.component.CenteredGridLayoutManager;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AdImageFragment extends BaseFragment {

    @Inject
    AdImageFragmentPresenter adImageFragmentPresenter;

    @Inject
    AdMenuRecyclerViewAdapter adMenuRecyclerViewAdapter;

    @Inject
    AdMenuPhoneRecyclerViewAdapter adMenuPhoneRecyclerViewAdapter;

    private View viewTouchCatcher;

    private Dialog dialog;

    /**
     * The model is wrapped by Parceler under key "sss". onCreate reads it back under the same key,
     * so the two keys must stay equal.
     */
    public static AdImageFragment newInstance(AdContentModel adContentModel) {
        AdImageFragment adImageFragment = new AdImageFragment();
        Bundle args = new Bundle();
        args.putParcelable("sss", Parcels.wrap(adContentModel));
        adImageFragment.setArguments(args);
        return adImageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the argument handling below calls the injected presenter.
        GlobusApplication.get(getContext()).initAdImageFragmentComponent(this).inject(this);
        // With no arguments the presenter is never given a model.
        if (getArguments() != null) {
            adImageFragmentPresenter.setAdContentModel((AdContentModel) Parcels.unwrap(getArguments().getParcelable("sss")));
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed while its component is still held, and the component is
        // released before super.onDestroy runs.
        adImageFragmentPresenter.destroy();
        GlobusApplication.get(getContext()).releaseAdImageFragmentComponent();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        adImageFragmentPresenter.resume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAdImageBinding fragmentAdImageBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_ad_image, container, false);
        fragmentAdImageBinding.setModel(adImageFragmentPresenter.getAdImageFragmentModel());
        fragmentAdImageBinding.setPresenter(adImageFragmentPresenter);
        View rootView = fragmentAdImageBinding.getRoot();
        // The dialog is built before presenter.create() so that the dialog field is already set if
        // that call leads into the adapter setters or showDialogAdMenu.
        initDialogMenu();
        adImageFragmentPresenter.create();
        viewTouchCatcher = rootView.findViewById(R.id.viewTouchCatcherAdImage);
        viewTouchCatcher.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                adImageFragmentPresenter.onTouch(v, event);
                // Returning false does not consume the event, so the view's own touch handling
                // still runs. If that handling also declines the down event, later events of the
                // gesture are not delivered here.
                return false;
            }
        });

        return rootView;
    }

    private void initDialogMenu() {
        // requestWindowFeature must be called before setContentView, which is why the window is
        // configured first and the content is set last.
        dialog = new Dialog(getContext(), R.style.AppTheme_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setWindowAnimations(R.style.DialogFadeAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so neither back nor an outside touch dismisses the dialog on its own;
        // keys go to onDialogKeyListener instead.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(onDialogKeyListener);
        DialogAdMenuBinding dialogAdMenuBinding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_ad_menu, null, false);
        // The dialog and the fragment layout share one model instance, so a change to that model
        // shows in both.
        dialogAdMenuBinding.setModel(adImageFragmentPresenter.getAdImageFragmentModel());
        dialogAdMenuBinding.setPresenter(adImageFragmentPresenter);
        dialog.setContentView(dialogAdMenuBinding.getRoot());
    }


    private DialogInterface.OnKeyListener onDialogKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Any key is consumed because the listener returns true. Only the up event calls back,
            // so one press of any key (back included) calls presenter.back once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                adImageFragmentPresenter.back(dialog);
            }
            return true;
        }
    };

    public void setPhoneAdapter(List<AdMenuPhoneItemModel> adMenuPhoneItemModels) {
        // The list is looked up in the dialog, not the fragment view. Each call installs a new
        // LinearLayoutManager.
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewAdMenuPhone);
        adMenuPhoneRecyclerViewAdapter.updateAdMenuPhoneItemModels(adMenuPhoneItemModels);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adMenuPhoneRecyclerViewAdapter);
    }

    public void setMenuAdapter(List<AdMenuItemModel> adMenuItemModels) {
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewAdMenu);
        adMenuRecyclerViewAdapter.updateAdMenuItemModels(adMenuItemModels);
        // The presenter chooses the column count from the item count. Scrolling is turned off, so
        // every item must fit on screen.
        CenteredGridLayoutManager layoutManager = new CenteredGridLayoutManager(getContext(),
                adImageFragmentPresenter.getColumnCount(adMenuItemModels.size()));
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adMenuRecyclerViewAdapter);
    }

    /**
     * Throws NullPointerException if onCreateView has not yet built the dialog.
     */
    public void showDialogAdMenu() {
        dialog.show();
    }

    public void dismissDialogAdMenu() {
        // Does nothing if the dialog was never built or is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
