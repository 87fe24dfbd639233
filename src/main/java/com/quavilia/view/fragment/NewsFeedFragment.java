/*
 * Shows the news feed in a data-bound layout with pull-to-refresh and a list managed by
 * CenteredGridLayoutManager. onCreate reads the column count, injects the presenter and adapter
 * through a fragment component, and starts the presenter. onCreateView binds the presenter's model
 * to the layout, installs an animated header drawn from the loading text, and attaches the
 * adapter; a completed pull gesture reaches onRefreshBegin, which asks the presenter to refresh.
 * onDestroy stops the presenter and releases the component, and the host activity must implement
 * the nested listener or onAttach throws.
 */
package com.quavilia.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.FragmentNewsFeedListBinding;
import com.quavilia.presenter.fragment.NewsFeedFragmentPresenter;
import com.quavilia.utils.HeaderAlphabet;
import com.quavilia.utils.Utils;
import com.quavilia.view.adapter.NewsFeedRecyclerViewAdapter;
import com.quavilia.view.component.CenteredGridLayoutManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import javax.inject.Inject;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the
 * {@link OnNewsListFragmentInteractionListener} interface.
 */
public class NewsFeedFragment extends BaseFragment implements PtrHandler {

    /**
     * Bundle key written by newInstance and read by onCreate.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";

    @Inject
    NewsFeedFragmentPresenter newsFeedFragmentPresenter;

    @Inject
    NewsFeedRecyclerViewAdapter newsFeedRecyclerViewAdapter;

    /**
     * Replaced with a new instance on each onCreateView call and null until the first view is
     * built.
     */
    public CenteredGridLayoutManager centeredGridLayoutManager;

    /**
     * Used when the fragment has no arguments at all.
     */
    private int mColumnCount = 1;

    private OnNewsListFragmentInteractionListener mListener;

    public NewsFeedFragment() {
    }

    public static NewsFeedFragment newInstance(int columnCount) {
        NewsFeedFragment fragment = new NewsFeedFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(R.string.news_fragment_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike a call with a fallback, getInt here returns 0 when arguments exist but lack the
        // key, replacing the default of 1.
        if (getArguments() != null)
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);

        // Injection must precede presenter.create() and onCreateView, which reads the presenter's
        // model.
        GlobusApplication.get(getContext())
                .initNewsFragmentComponent(this)
                .inject(this);

        newsFeedFragmentPresenter.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Uses the generated binding class for the layout; attachToRoot is false because the
        // framework attaches the returned root.
        FragmentNewsFeedListBinding fragmentNewsFeedListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.fragment_news_feed_list, container, false);
        // Binds the layout to the model the presenter owns, so changes the presenter makes to that
        // model appear in the views.
        fragmentNewsFeedListBinding.setModel(newsFeedFragmentPresenter.getNewsFeedFragmentModel());

        View view = fragmentNewsFeedListBinding.getRoot();

        Context context = view.getContext();

        PtrClassicFrameLayout ptrClassicFrameLayout = view.findViewById(R.id.refreshNewsFragment);

        // header
        final StoreHouseHeader header = new StoreHouseHeader(context);
        // 24 dp of top and bottom padding, converted to pixels for the current screen density.
        header.setPadding(0, Utils.dp2px(context, 24), 0, Utils.dp2px(context, 24));
        // The header animates an outline built from the localized loading text.
        header.initWithPointList(HeaderAlphabet.getPath(getString(R.string.loading_str), 0.3f, 14));

        // Keeps the header on screen while a refresh is running instead of letting it scroll away.
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        ptrClassicFrameLayout.setHeaderView(header);
        // Registering the header as a UI handler is what feeds it the pull progress that drives
        // its animation.
        ptrClassicFrameLayout.addPtrUIHandler(header);
        // This fragment decides when a pull may start (checkCanDoRefresh) and what a refresh does
        // (onRefreshBegin).
        ptrClassicFrameLayout.setPtrHandler(this);

        //Set the adapter
        RecyclerView recyclerView = view.findViewById(R.id.listNews);

        // A count of 1 gives a single-column list; the manager is kept in the public field above.
        centeredGridLayoutManager = new CenteredGridLayoutManager(context, mColumnCount);
        centeredGridLayoutManager.setScrollEnabled(true);
        recyclerView.setLayoutManager(centeredGridLayoutManager);

        recyclerView.setAdapter(newsFeedRecyclerViewAdapter);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time when the host does not implement the listener.
        if (context instanceof OnNewsListFragmentInteractionListener) {
            mListener = (OnNewsListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnNewsListFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before its component is released; super runs last.
        newsFeedFragmentPresenter.destroy();

        GlobusApplication.get(getContext())
                .releaseNewsFeedFragmentComponent();
        super.onDestroy();
    }

    public NewsFeedRecyclerViewAdapter getNewsFeedRecyclerViewAdapter() {
        return newsFeedRecyclerViewAdapter;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses the library's default rule, under which a pull starts only when the content cannot
        // scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Called by the frame once the pull passes its threshold; the reload itself is left to the
        // presenter.
        newsFeedFragmentPresenter.refresh();
    }

    /**
     * Must be implemented by activities that contain this fragment.
     */
    public interface OnNewsListFragmentInteractionListener {
        void onNewsListFragmentInteraction();
    }
}
