/*
 * Hosts the finance screen with pull-to-refresh. onAttach requires the host to implement
 * OnFinanceFragmentInteractionListener and fails otherwise. onCreate injects the presenter and
 * calls create() on it. onCreateView binds the layout to the presenter's model and attaches a
 * StoreHouseHeader to the PtrFrameLayout, with this fragment as the refresh handler, so each pull
 * calls presenter.refresh(). onResume resumes the presenter and sets the activity title, and
 * onDestroy destroys the presenter and releases its component.
 */
package com.quavilia.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.FragmentFinanceBinding;
import com.quavilia.presenter.fragment.FinanceFragmentPresenter;
import com.quavilia.utils.HeaderAlphabet;
import com.quavilia.utils.Utils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import javax.inject.Inject;

public class FinanceFragment extends BaseFragment implements PtrHandler {
  private static final String TAG = "FinanceFragment";

  @Inject
  FinanceFragmentPresenter financeFragmentPresenter;

  private FragmentFinanceBinding fragmentFinanceBinding;
  private OnFinanceFragmentInteractionListener mListener;

  public FinanceFragment() {
  }

  public static FinanceFragment newInstance(String param1, String param2) {
    Log.d(TAG, "newInstance: ");

    FinanceFragment fragment = new FinanceFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onResume() {
    super.onResume();
    Log.d(TAG, "onResume: ");

    financeFragmentPresenter.resume();
    // Runs on every return to the foreground, so the title is restored after another screen has
    // changed it.
    getActivity().setTitle(R.string.finance_fragment_title);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d(TAG, "onCreate: ");

    getArguments();
    // Injection must come before create(), which is called on the injected presenter.
    GlobusApplication.get(getContext()).initFinanceFragmentComponent(this).inject(this);

    // create() runs here, before any view exists. The ad fragments instead call it at the end of
    // onCreateView.
    financeFragmentPresenter.create();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Log.d(TAG, "onCreateView: ");

    fragmentFinanceBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_finance, container, false);
    fragmentFinanceBinding.setModel(financeFragmentPresenter.getFinanceFragmentModel());
    fragmentFinanceBinding.setPresenter(financeFragmentPresenter);
    View rootView = fragmentFinanceBinding.getRoot();

    Context context = rootView.getContext();
    PtrFrameLayout frame = rootView.findViewById(R.id.refreshFinanceLayout);
    StoreHouseHeader header = new StoreHouseHeader(context);
    // Adds 24 dp of padding above and below the header, converted to pixels for the device's
    // screen density.
    header.setPadding(0, Utils.dp2px(context, 24), 0, Utils.dp2px(context, 24));
    // The header animates the loading string, which HeaderAlphabet turns into a point path.
    header.initWithPointList(HeaderAlphabet.getPath(getString(R.string.loading_str), 0.3f, 14));
    // The header stays visible while a refresh runs. addPtrUIHandler lets it follow the pull, and
    // setPtrHandler sends refresh checks and starts to this fragment.
    frame.setKeepHeaderWhenRefresh(true);
    frame.setHeaderView(header);
    frame.addPtrUIHandler(header);
    frame.setPtrHandler(this);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Log.d(TAG, "onViewCreated: ");

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Log.d(TAG, "onAttach: ");

    // A host without the interface fails immediately with a RuntimeException that names the host.
    if (context instanceof OnFinanceFragmentInteractionListener) {
      mListener = (OnFinanceFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
              + " must implement OnFinanceFragmentInteractionListener");
    }
  }

  @Override
  public void onDestroy() {
    Log.d(TAG, "onDestroy: ");

    financeFragmentPresenter.destroy();
    GlobusApplication.get(getContext()).releaseFinanceFragmentComponent();
    super.onDestroy();
  }

  public interface OnFinanceFragmentInteractionListener {
    void onFinanceFragmentInteraction();
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    Log.d(TAG, "checkCanDoRefresh: ");

    // Always true, so a pull can start a refresh at any scroll position of the content.
    return true;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    Log.d(TAG, "onRefreshBegin: ");

    // Nothing here ends the refresh; the header stays until refreshComplete is called on the
    // frame.
    financeFragmentPresenter.refresh();
  }
}
