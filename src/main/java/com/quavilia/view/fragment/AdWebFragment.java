/*
 * Shows an ad as HTML in a WebView. newInstance stores the AdContentModel and, optionally,
 * URL-encoded HTML in the arguments. onCreate injects the presenter and passes it the model and
 * the decoded HTML. onCreateView binds the layout, configures the WebView and then calls
 * presenter.create(). setWebView loads the given HTML and opens clicked links with ACTION_VIEW
 * intents, adding a redirect prefix when one is given. The first finished page load sets the
 * model's preload and close-button states, and onDestroy destroys the presenter and releases its
 * component.
 */
package com.quavilia.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.crashlytics.android.Crashlytics;
import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.FragmentAdWebBinding;
import com.quavilia.model.AdContentModel;
import com.quavilia.presenter.fragment.AdWebFragmentPresenter;
import com.quavilia.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AdWebFragment extends BaseFragment {

	private final String TAG = getClass().getSimpleName();

	@Inject
	AdWebFragmentPresenter adWebFragmentPresenter;
	private WebView webView;
	private View viewTouchCatcherAdWeb;

	public static AdWebFragment newInstance(AdContentModel adContentModel) {
		AdWebFragment fragment = new AdWebFragment();
		Bundle args = new Bundle();
		args.putParcelable("xml", Parcels.wrap(adContentModel));
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * encodedHtml is URL-decoded in onCreate, so it must be passed URL-encoded. For example
	 * "%3Cp%3E" arrives as "<p>".
	 */
	public static AdWebFragment newInstance(AdContentModel adContentModel, String encodedHtml) {
		AdWebFragment fragment = new AdWebFragment();
		Bundle args = new Bundle();
		args.putParcelable("cct", Parcels.wrap(encodedHtml));
		args.putParcelable("xml", Parcels.wrap(adContentModel));
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GlobusApplication.get(getContext()).initAdWebFragmentComponent(this).inject(this);

		Log.d(TAG, "onCreate: 0");

		if (getArguments() != null) {
			// Each argument is checked on its own, so the one-argument newInstance gives the
			// presenter a model and no HTML.
			if (getArguments().getParcelable("xml") != null) {
				adWebFragmentPresenter.setAdContentModel((AdContentModel) Parcels.unwrap(getArguments().getParcelable("xml")));
			}
			if (getArguments().getParcelable("cct") != null) {
				Log.d(TAG, "onCreate: 2");
				// URLDecoder also turns '+' into a space, so a literal plus sign in the HTML must
				// arrive encoded as %2B.
				adWebFragmentPresenter.setHtml(URLDecoder.decode((String) Parcels.unwrap(getArguments().getParcelable("cct"))));
			}
		}
	}

	@Override
	public void onDestroy() {
		adWebFragmentPresenter.destroy();
		GlobusApplication.get(getContext()).releaseAdWebFragmentComponent();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		adWebFragmentPresenter.resume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentAdWebBinding fragmentWebBinding =
				DataBindingUtil.inflate(inflater, R.layout.fragment_ad_web, container, false);
		fragmentWebBinding.setModel(adWebFragmentPresenter.getAdWebFragmentModel());
		fragmentWebBinding.setPresenter(adWebFragmentPresenter);
		View rootView = fragmentWebBinding.getRoot();
		// The field must be set before initWebView and presenter.create(), because setWebView and
		// getWebView read it.
		webView = fragmentWebBinding.webViewAdWeb;
		initWebView();
		adWebFragmentPresenter.create();
		viewTouchCatcherAdWeb = rootView.findViewById(R.id.viewTouchCatcherAdWeb);
		viewTouchCatcherAdWeb.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				adWebFragmentPresenter.onTouch(v, event);
				return false;
			}
		});
		return rootView;
	}

	/**
	 * Network loads and network images are blocked and caching is off, so the page does not fetch
	 * resources over the network. An IllegalStateException from the settings is reported to
	 * Crashlytics rather than thrown.
	 */
	private void initWebView() {
		try {
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.setWebChromeClient(new WebChromeClient());
			webView.getSettings().setAllowContentAccess(false);
			webView.getSettings().setBlockNetworkImage(true);
			webView.getSettings().setBlockNetworkLoads(true);
		} catch (IllegalStateException e) {
			Crashlytics.logException(e);
		}
	}

	public void setWebView(final String html, final String redirectUrl) {
		Log.d(TAG, "setWebView: \n" + html);
		try {
			// Each call installs a new client, so isViewReady starts out false again for the new
			// page.
			webView.setWebViewClient(new WebViewClient() {

				private boolean isViewReady;

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Without a redirect, every clicked URL, whatever its scheme, goes to an
					// ACTION_VIEW intent and the WebView itself does not load it.
					if (redirectUrl == null || redirectUrl.isEmpty()) {
						adWebFragmentPresenter.onWebViewClick();
						Log.d(TAG, "shouldOverrideUrlLoading: " + url);
						startActivity(new android.content.Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						return true;
					} else { // приклеиваем редирект с сервера
						// Only URLs starting with "http", which includes https, are wrapped. The
						// URL is form-encoded after "?go=", so ':' becomes %3A, '/' becomes %2F
						// and a space becomes '+'.
						if (url != null && url.startsWith("http")) {
							try {
								String correctUrl = redirectUrl +
										"?go=" + URLEncoder.encode(url, "UTF-8");
								adWebFragmentPresenter.onWebViewClick();
								Log.d(TAG, "shouldOverrideUrlLoading: " + correctUrl);
								startActivity(new android.content.Intent(Intent.ACTION_VIEW, Uri.parse(correctUrl)));
								return true;
							} catch (UnsupportedEncodingException e) {
								Log.e(TAG, Log.getStackTraceString(e));
							}
						}
					}
					// Reached when a redirect is set but the URL does not start with "http", or
					// when encoding failed. The WebView then loads the URL itself.
					return false;
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					// Only the first onPageFinished of this client changes the model, so later
					// page loads do not set the flags again.
					if (!isViewReady) {
						isViewReady = true;
						adWebFragmentPresenter.getAdWebFragmentModel().preloadState.set(true);
						adWebFragmentPresenter.getAdWebFragmentModel().closeButtonHiddenState.set(false);
					}
				}
			});
			// The HTML is loaded as UTF-8 text/html data, not fetched from a URL.
			webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
		} catch (IllegalStateException e) {
			// The exception is written to the important log and also reported to Crashlytics.
			// Nothing retries the load afterwards.
			Utils.writeImportantLog("AdWebFragment.setWebView: IllegalStateException " + e.getMessage());
			Crashlytics.logException(e);
		}
	}

	/**
	 * Null until onCreateView has run.
	 */
	public WebView getWebView() {
		return webView;
	}
}
