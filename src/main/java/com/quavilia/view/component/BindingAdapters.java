/*
 * Static @BindingAdapter methods that the data binding library calls whenever a layout sets one of
 * the named attributes, and each one applies the bound value directly to the target view. They
 * cover rotation and fade animations, fonts from assets, layout params sized by a screenSize value
 * against thresholds of 7 and 10, Glide image loading, resource, color and HTML text, a WebView
 * that hands clicked links to an external activity, and radio selection by tag. The class keeps no
 * state; the only mutable state is the ready flag inside each WebViewClient that setWebView
 * creates. Glide loads go through RetargetingManager's base context rather than the view's
 * context, and are skipped when Utils.isValidContextForGlide rejects that context.
 */
package com.quavilia.view.component;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.crashlytics.android.Crashlytics;
import com.quavilia.R;
import com.quavilia.utils.RetargetingManager;
import com.quavilia.utils.Utils;
import com.quavilia.view.fragment.binding.AdImageFragmentModel;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BindingAdapters {

    @BindingAdapter("android:animState")
    public static void setRefreshAnimation(final View view, boolean animState) {
        if (animState == true) {
            view.setEnabled(false);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.rotate));
                }
            }, 1);
        }
    }

    @BindingAdapter("android:stopRefresh")
    public static void setRefreshState(PtrFrameLayout ptrView, boolean state) {
        // Only false does anything, calling refreshComplete; true is ignored, so this binding can
        // end a refresh but never start one.
        if (!state) {
            ptrView.refreshComplete();
        }
    }

    @BindingAdapter("android:font")
    public static void setFont(TextView tv, String fontName) {
        // fontName is a file name under the assets fonts folder, so "a.ttf" loads "fonts/a.ttf". A
        // new Typeface is created on every call, with nothing cached.
        tv.setTypeface(Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/" + fontName));
    }

    @BindingAdapter("android:setLayoutParams")
    public static void setViewLayoutParams(View view, double screenSize) {
        int margin;
        // RelativeLayout params replace whatever params the view had, so the view is expected to
        // sit in a RelativeLayout; the width stays wrap_content.
        RelativeLayout.LayoutParams params;
        // Tiers are checked largest first, so each value lands in exactly one: 10 or more gives
        // 32dp margins and 516dp height, 7 up to 10 gives 16dp and 344dp, and anything below,
        // including 0, gives 4dp and 172dp. For example, 8.0 fails the first test and passes the
        // second, giving a 16dp margin on all four sides.
        if (screenSize >= 10D) {
            margin = Utils.dp2px(view.getContext(), 32);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Utils.dp2px(view.getContext(), 516));
        } else if (screenSize >= 7D) {
            margin = Utils.dp2px(view.getContext(), 16);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Utils.dp2px(view.getContext(), 344));
        } else {
            margin = Utils.dp2px(view.getContext(), 4);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Utils.dp2px(view.getContext(), 172));
        }
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:setRightMargin")
    public static void setViewRightMargin(View view, double screenSize) {
        // Width 0 with weight 1 makes the view share a LinearLayout row's free space by weight.
        // Only the right margin grows with screenSize (256, 96 or 8 dp), beside a fixed 4dp left
        // margin, using the same 10 and 7 thresholds as setViewLayoutParams.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F);
        if (screenSize >= 10D) {
            params.setMargins(Utils.dp2px(view.getContext(), 4), 0, Utils.dp2px(view.getContext(), 256), 0);
        } else if (screenSize >= 7D) {
            params.setMargins(Utils.dp2px(view.getContext(), 4), 0, Utils.dp2px(view.getContext(), 96), 0);
        } else {
            params.setMargins(Utils.dp2px(view.getContext(), 4), 0, Utils.dp2px(view.getContext(), 8), 0);
        }
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:setLeftMargin")
    public static void setViewLeftMargin(View view, double screenSize) {
        // Mirror of setViewRightMargin: here the left margin takes the 256, 96 or 8 dp tier and
        // the right margin stays at 4dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F);
        if (screenSize >= 10D) {
            params.setMargins(Utils.dp2px(view.getContext(), 256), 0, Utils.dp2px(view.getContext(), 4), 0);
        } else if (screenSize >= 7D) {
            params.setMargins(Utils.dp2px(view.getContext(), 96), 0, Utils.dp2px(view.getContext(), 4), 0);
        } else {
            params.setMargins(Utils.dp2px(view.getContext(), 8), 0, Utils.dp2px(view.getContext(), 4), 0);
        }
        view.setLayoutParams(params);

    }

    @BindingAdapter("android:setImageFromUrl")
    public static void setImageViewFromUrl(CircleImageView targetView, String url) {
        // A null url leaves the view's current image untouched. Otherwise no_user_logo shows until
        // the load ends, and dontAnimate skips Glide's crossfade.
        if (url != null && Utils.isValidContextForGlide(RetargetingManager.getInstance().getBaseContext())) {
            Glide.with(RetargetingManager.getInstance().getBaseContext())
                    .load(url).placeholder(R.drawable.no_user_logo).dontAnimate().fitCenter()
                    .into(targetView);
        }
    }

    @BindingAdapter({"android:setViewModel", "android:setImagePath"})
    public static void setImageViewWithCallback(ImageView targetView, Object viewModel, String imagePath) {
        // Needs both attributes; any view model other than AdImageFragmentModel, or a null path,
        // leaves the view unchanged. The path is a local file, loaded with disk and memory caching
        // off so that each bind reads the file again.
        if (viewModel instanceof AdImageFragmentModel && imagePath != null) {
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(targetView);
            if (Utils.isValidContextForGlide(RetargetingManager.getInstance().getBaseContext())) {
                Glide.with(RetargetingManager.getInstance().getBaseContext())
                        .load(new File(imagePath))
                        .listener(new RequestListener<File, GlideDrawable>() {
                            // On success the view model's readyState becomes true; returning false
                            // still lets Glide place the image into the target as usual.
                            @Override
                            public boolean onResourceReady(GlideDrawable resource, File model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                ((AdImageFragmentModel) viewModel).readyState.set(true);
                                return false;
                            }

                            // A failure leaves readyState unchanged, and returning false leaves
                            // error handling to Glide's defaults.
                            @Override
                            public boolean onException(Exception e, File model, Target<GlideDrawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageViewTarget);
            }
        }
    }

    @BindingAdapter("android:setImageFromPath")
    public static void setImageViewFromPath(ImageView targetView, String path) {
        // The same file load as setImageViewWithCallback, but with no view model or ready flag; a
        // null path leaves the view as it is.
        if (path != null) {
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(targetView);
            if (Utils.isValidContextForGlide(RetargetingManager.getInstance().getBaseContext())) {
                Glide.with(RetargetingManager.getInstance().getBaseContext())
                        .load(new File(path))
                        .fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageViewTarget);
            }
        }
    }

    @BindingAdapter("android:setImageResource")
    public static void setImageRes(ImageView view, int resId) {
        // The id is passed as given, with no zero check here, unlike in setStringRes.
        view.setImageResource(resId);
    }

    @BindingAdapter("android:setStringResource")
    public static void setStringRes(TextView view, int resId) {
        // 0 is never a valid resource id, so a field left at its int default skips setText and the
        // view keeps its current text.
        if (resId != 0) {
            view.setText(resId);
        }
    }

    @BindingAdapter("android:setStringColorResource")
    public static void setStringColorRes(TextView view, String color) {
        // color must be a string Color.parseColor accepts, such as "#FF0000"; a null value keeps
        // the current color, and a string it cannot parse makes it throw IllegalArgumentException.
        if (color != null) {
            view.setTextColor(Color.parseColor(color));
        }
    }

    @BindingAdapter("android:htmlText")
    public static void setStringHtml(TextView view, String html) {
        // Html.fromHtml turns the markup into styled text; a null value keeps the existing text.
        if (html != null) {
            view.setText(Html.fromHtml(html));
        }
    }

    @BindingAdapter("android:htmlBody")
    public static void setWebView(final WebView view, String html) {
        // Null html skips all setup, so the settings and clients are installed only when there is
        // content to show.
        if (html != null) {
            try {
                // The base link string resource serves both as the base URL for the loaded markup
                // and as the prefix when relative links are rewritten below.
                final String placeholderUrl = view.getContext().getString(R.string.base_link_no_locale);
                WebSettings webSettings = view.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                // Settings are applied again on each bind; LOAD_NO_CACHE makes the WebView load
                // resources from the network instead of its cache.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // KitKat and later render on a hardware layer, and older versions on a software
                // layer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } else {
                    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                // A transparent background and zero padding let the parent layout show behind and
                // around the content.
                view.setBackgroundColor(Color.TRANSPARENT);
                view.setPadding(0, 0, 0, 0);
                view.setWebViewClient(new WebViewClient() {
                    // A new flag is created with each client on each bind, so the fade-in below
                    // runs only for the first page finish this client sees.
                    private boolean isViewReady;

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every non-null URL is opened with ACTION_VIEW in an external activity,
                        // and returning true stops the WebView from loading it itself; only a null
                        // URL returns false. The branches differ only in how they rewrite the URL
                        // first.
                        if (url != null) {
                            // Links already on the base site, in its https form or the same
                            // address with http, are passed on unchanged.
                            if (url.contains(placeholderUrl) || url.contains(placeholderUrl.replace("https", "http"))) {
                                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            } else if (url.startsWith("..")) {
                                // String.replace swaps every "..", not only the leading one, for
                                // the base link plus the device language code; with language "de",
                                // "../help" becomes the base link followed by "de/help".
                                url = url.replace("..", placeholderUrl + Locale.getDefault().getLanguage());
                                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            } else if (!url.startsWith("http")) {
                                // A relative path is prefixed with the base link, then each "//"
                                // but the one after the scheme is collapsed to "/".
                                url = (placeholderUrl + url).replaceAll("(?<!:)//", "/");
                                // For example, with a base link that ends in "/", "/news" first
                                // becomes the base followed by "//news", and the collapse leaves a
                                // single slash before "news".
                                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            } else {
                                // Any other absolute http or https link outside the base site is
                                // opened as it is.
                                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        if (!isViewReady) {
                            isViewReady = true;
                            // The fade_in animation is forced to 500 ms and runs on the WebView's
                            // grandparent, which onAnimationStart makes visible as the fade
                            // begins.
                            final Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in);
                            anim.setDuration(500L);
                            anim.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    ((View) view.getParent().getParent()).setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            // new Handler() binds to the looper of the thread running
                            // onPageFinished, so the grandparent's animation starts on that thread
                            // 50 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((View) view.getParent().getParent()).startAnimation(anim);
                                }
                            }, 50L);
                        }
                    }
                });
                view.setWebChromeClient(new WebChromeClient());
                // With the base link as the base URL, relative references in the markup resolve
                // against it; the empty last argument is the history URL.
                view.loadDataWithBaseURL(placeholderUrl, html, "text/html", "UTF-8", "");
            } catch (IllegalStateException e) {
                // An IllegalStateException anywhere in the setup is sent to Crashlytics and
                // swallowed, which can leave the WebView only partly configured.
                Crashlytics.logException(e);
            }
        }
    }

    @BindingAdapter("android:setTranslate")
    public static void setAnimationTranslate(final View view, final Animation anim) {
        // A null animation does nothing. Otherwise any listener already on anim is replaced by one
        // that makes the view visible when the animation starts.
        if (anim != null) {
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // view.post queues the start on the view's message queue, so it runs after the current
            // binding work rather than inside it.
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.startAnimation(anim);
                }
            });
        }
    }

    @BindingAdapter("android:showAnimation")
    public static void setAnimationState(DilatingDotsProgressBar progressBar, boolean value) {
        // Runs on every change of the bound value, so switching it back to false hides the bar
        // again.
        if (value) {
            progressBar.showNow();
        } else {
            progressBar.hideNow();
        }
    }

    @BindingAdapter("android:selectByTag")
    public static void selectRadioButtonByTag(RadioGroup radioGroup, String tag) {
        // Stops at the first RadioButton child whose tag equals tag, and checking it makes the
        // RadioGroup uncheck its siblings. Children that are not RadioButtons are skipped, and
        // when nothing matches the current selection stays.
        int radioChildCount = radioGroup.getChildCount();
        List<View> radioViewsList = new ArrayList<>();
        for (int i = 0; i < radioChildCount; i++) {
            View radioView = radioGroup.getChildAt(i);
            if (radioView instanceof RadioButton) {
                if (radioView.getTag().equals(tag)) {
                    ((RadioButton) radioView).setChecked(true);

                    break;
                }
            }
        }
    }
}
