/*
 * Shows gallery ads in a grid whose column count comes from the fragment's arguments. onCreate
 * reads that count, gets a fragment component from the application, injects the presenter and
 * adapter into this instance, and then starts the presenter. onCreateView later builds the grid
 * around the already-injected adapter. onDestroy stops the presenter and releases the component,
 * and the host activity must implement the nested listener interface or onAttach throws.
 */
package com.quavilia.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.presenter.fragment.GalleryAdsFragmentPresenter;
import com.quavilia.view.adapter.GalleryAdRecyclerViewAdapter;

import javax.inject.Inject;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the
 * {@link OnGalleryAdListFragmentInteractionListener} interface.
 */
public class GalleryAdsFragment extends BaseFragment {

    /**
     * Bundle key written by newInstance and read by onCreate; if the two ever differ, onCreate
     * silently keeps the default of 3.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";

    @Inject
    GalleryAdsFragmentPresenter galleryAdsFragmentPresenter;

    @Inject
    GalleryAdRecyclerViewAdapter galleryAdRecyclerViewAdapter;

    /**
     * Span count for the grid built in onCreateView; newInstance's count replaces it in onCreate.
     */
    private int mColumnCount = 3;

    private OnGalleryAdListFragmentInteractionListener mListener;


    public GalleryAdsFragment() {
    }

    /**
     * The count travels in the arguments bundle rather than a constructor parameter, because the
     * framework re-creates fragments through the empty constructor and restores only the
     * arguments.
     */
    public static GalleryAdsFragment newInstance(int columnCount) {
        GalleryAdsFragment fragment = new GalleryAdsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the activity title is set again each time this fragment returns
        // to the front.
        getActivity().setTitle(R.string.gallery_ads_fragment_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, or arguments lacking the key, getInt's fallback keeps the current 3;
        // newInstance(2) would make it 2.
        if (getArguments() != null)
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT, mColumnCount);

        // Must run before presenter.create() below and before onCreateView, since both use the
        // injected fields; the matching release is in onDestroy.
        GlobusApplication.get(getContext())
                .initGalleryAdsFragmentComponent(this)
                .inject(this);

        galleryAdsFragmentPresenter.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_gallery_ads_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            // Reached only when the layout's root is itself a RecyclerView; otherwise the view is
            // returned with no layout manager or adapter.
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;

            // For example, a count of 3 lays the ads out three per row.
            GridLayoutManager layoutManager =
                    new GridLayoutManager(context, mColumnCount);

            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setAdapter(galleryAdRecyclerViewAdapter);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time, before onCreate, when the host does not implement the listener.
        if (context instanceof OnGalleryAdListFragmentInteractionListener) {
            mListener = (OnGalleryAdListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed while the component that provided it is still held, then the
        // component is released, and super runs last.
        galleryAdsFragmentPresenter.destroy();

        GlobusApplication.get(getContext())
                .releaseGalleryAdsFragmentComponent();

        super.onDestroy();
    }

    /**
     * Returns the injected adapter, which is null until onCreate has performed injection.
     */
    public GalleryAdRecyclerViewAdapter getGalleryAdRecyclerViewAdapter() {
        return galleryAdRecyclerViewAdapter;
    }

    /**
     * Must be implemented by activities that contain this fragment.
     */
    public interface OnGalleryAdListFragmentInteractionListener {
        void onGalleryAdListFragmentInteraction();
    }
}
