/*
 * Shows team members in a grid with pull-to-refresh, choosing the number of columns from the
 * screen's diagonal rather than from arguments. It follows the same sequence as the other list
 * fragments: inject the presenter and adapter through a fragment component in onCreate, start the
 * presenter, bind its model and build the list in onCreateView, hand pulls to the presenter, and
 * release everything in onDestroy. Every lifecycle callback also writes a debug log line under one
 * tag, so the order in which they fire can be followed in the log.
 */
package com.quavilia.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.FragmentTeamMemberListBinding;
import com.quavilia.presenter.fragment.TeamMemberFragmentPresenter;
import com.quavilia.utils.HeaderAlphabet;
import com.quavilia.utils.Utils;
import com.quavilia.view.adapter.TeamMemberRecyclerViewAdapter;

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
 * {@link OnTeamMemberListFragmentInteractionListener} interface.
 */
public class TeamMembersFragment extends BaseFragment implements PtrHandler {

    /**
     * Single tag for all lifecycle log lines, so filtering the log on it shows the callback order.
     */
    private final String TAG = "o_O_frr";

    @Inject
    TeamMemberFragmentPresenter teamMemberFragmentPresenter;
    @Inject
    TeamMemberRecyclerViewAdapter teamMemberRecyclerViewAdapter;

    private OnTeamMemberListFragmentInteractionListener mListener;

    public TeamMembersFragment() {
    }

    /**
     * The arguments bundle is left empty; nothing in this class reads it.
     */
    public static TeamMembersFragment newInstance() {
        TeamMembersFragment fragment = new TeamMembersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume: ");

        // Runs on every resume, so the title is set again whenever this fragment comes back to the
        // front.
        getActivity().setTitle(R.string.team_members_fragment_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate: ");

        // Injection must come before presenter.create() and before onCreateView, which both use
        // the injected fields.
        GlobusApplication.get(getContext())
                .initTeamMembersFragmentComponent(this)
                .inject(this);

        teamMemberFragmentPresenter.create();
    }

    /**
     * Silences inspection warnings about possibly null values, such as getContext() and
     * findViewById results, inside this method.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView: ");

        FragmentTeamMemberListBinding fragmentTeamMemberListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.fragment_team_member_list, container, false);
        // Binds the layout to the presenter's model, so model changes made by the presenter show
        // up in the views.
        fragmentTeamMemberListBinding.setModel(teamMemberFragmentPresenter.getTeamMembersFragmentModel());

        View view = fragmentTeamMemberListBinding.getRoot();

        Context context = view.getContext();

        PtrClassicFrameLayout ptrClassicFrameLayout = view.findViewById(R.id.refreshTeamMembersFragment);

        // header
        final StoreHouseHeader header = new StoreHouseHeader(context);
        // 24 dp of top and bottom padding, converted to pixels for the screen density.
        header.setPadding(0, Utils.dp2px(context, 24), 0, Utils.dp2px(context, 24));
        // The header animates an outline built from the localized loading text.
        header.initWithPointList(HeaderAlphabet.getPath(getString(R.string.loading_str), 0.3f, 14));

        // The header stays visible while a refresh is running; registering it as a UI handler
        // feeds it pull progress, and this fragment decides when pulls start and what they do.
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);
        ptrClassicFrameLayout.setPtrHandler(this);

        // Set the adapter
        RecyclerView recyclerView = view.findViewById(R.id.listTeamMembers);

        // The span is recomputed each time the view is created, from the current context's screen
        // size.
        GridLayoutManager layoutManager = new GridLayoutManager(context, getColumnCount(context));
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(teamMemberRecyclerViewAdapter);

        return view;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Log.d(TAG, "onAttach: ");

        // Fails at attach time when the host does not implement the listener.
        if (context instanceof OnTeamMemberListFragmentInteractionListener) {
            mListener = (OnTeamMemberListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnTeamMemberListFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");

        // The presenter is destroyed before its component is released; super runs last.
        teamMemberFragmentPresenter.destroy();

        GlobusApplication.get(getContext())
                .releaseTeamMembersFragmentComponent();

        super.onDestroy();
    }

    /**
     * Treats the value from Utils.getDisplayMetrics as the screen diagonal in inches, with
     * inclusive lower bounds: 10.0 or more gives 4 columns, 7.0 up to 10.0 gives 3, and anything
     * smaller gives 2, so 10.1 → 4, exactly 7.0 → 3 and 5.5 → 2.
     */
    private int getColumnCount(Context context) {
        double diagonalInches = Utils.getDisplayMetrics(context);
        int columnCount;
        if (diagonalInches >= 10.0) {
            columnCount = 4;
        } else if (diagonalInches >= 7.0) {
            columnCount = 3;
        } else {
            columnCount = 2;
        }
        return columnCount;
    }

    /**
     * Returns the injected adapter, which is null until onCreate has injected it.
     */
    public TeamMemberRecyclerViewAdapter getTeamMemberRecyclerViewAdapter() {
        return teamMemberRecyclerViewAdapter;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses the library's default rule, under which a pull starts only when the list cannot
        // scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Called once a pull passes the threshold; the reload itself is left to the presenter.
        teamMemberFragmentPresenter.refresh();
    }

    /**
     * This and the overrides below add no behavior: each calls super first, which the framework
     * requires, and then logs.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView: ");
    }


    /**
     * Must be implemented by activities that contain this fragment.
     */
    public interface OnTeamMemberListFragmentInteractionListener {
        void onTeamMemberListFragmentInteraction();
    }
}
