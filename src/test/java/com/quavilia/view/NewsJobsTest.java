package com.quavilia.view;

import static com.quavilia.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavilia.AppTestSupport;
import com.quavilia.R;
import com.quavilia.databinding.ActivityNewsBinding;
import com.quavilia.databinding.FragmentNewsFeedItemBinding;
import com.quavilia.databinding.FragmentNewsFeedListBinding;
import com.quavilia.di.module.fragment.NewsFeedFragmentModule;
import com.quavilia.di.module.fragment.NewsFeedFragmentModule_ProvideNewsFragmentFactory;
import com.quavilia.model.NewsModel;
import com.quavilia.view.activity.NavigationMainActivity;
import com.quavilia.view.activity.NewsActivity;
import com.quavilia.view.fragment.NewsFeedFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.realm.Realm;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs 18-19: the News section. Stand-in news (task 8) are plain text, ids 1-3; the item stored
 * before holds JSON keyed by language, as the server may send it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    private ActivityController<NavigationMainActivity> mainController;
    private NavigationMainActivity main;
    private RecyclerView list;

    /** Signs in, finds news 2 stored by an earlier refresh, and taps News in the drawer. */
    private void openNews() {
        mainController = AppTestSupport.openMainScreen();
        main = mainController.get();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            NewsModel stored = new NewsModel();
            stored.setNewsId(2);
            stored.setHead("{\"en\":\"Card payouts\",\"ru\":\"Выплаты на карты\"}");
            stored.setBody("{\"en\":\"Payouts to <b>cards</b> are open.\",\"ru\":\"Выплаты открыты.\"}");
            stored.setDatetime("2024-04-10 12:30:00.0");
            r.copyToRealmOrUpdate(stored);
        });
        realm.close();
        drawer().getMenu().performIdentifierAction(R.id.nav_news, 0);
        waitUntil(() -> main.findViewById(R.id.listNews) != null);
        list = main.findViewById(R.id.listNews);
        waitUntil(() -> list.getChildCount() == 1 && head(0).equals("Card payouts"));
    }

    private NavigationView drawer() {
        return main.findViewById(R.id.navigationViewNavigationMain);
    }

    private FragmentNewsFeedItemBinding item(int row) {
        return DataBindingUtil.getBinding(list.getChildAt(row));
    }

    private String head(int row) {
        return item(row).textViewNewsItemTitle.getText().toString();
    }

    private int mark(int row) {
        return shadowOf(item(row).imageViewNewsState.getDrawable()).getCreatedFromResId();
    }

    private String unreadCount() {
        return ((TextView) drawer().getMenu().findItem(R.id.nav_news).getActionView()).getText().toString();
    }

    @Test
    public void pullingDownAddsOnlyNewerNewsUnseen() {
        openNews();
        assertEquals("Payouts to cards are open.", item(0).textViewNewsItemBody.getText().toString());
        ((PtrFrameLayout) main.findViewById(R.id.refreshNewsFragment)).autoRefresh();
        waitUntil(() -> list.getChildCount() == 2 && head(0).equals("New partners programme"));
        // Only news after the stored id 2 came: news 1 is missing and news 2 kept its text.
        assertEquals("Card payouts", head(1));
        assertEquals("2024-05-20 17:45:00", item(0).textViewNewsItemTime.getText().toString());
        assertEquals(R.drawable.ic_new_releases_red, mark(0));
        assertEquals(R.drawable.ic_new_releases_red, mark(1));
        assertEquals("2", unreadCount());
    }

    @Test
    public void readingANewsItemMarksItSeen() {
        openNews();
        assertEquals("1", unreadCount());
        item(0).cardViewNewsItem.performClick();
        Intent read = shadowOf(main.getApplication()).getNextStartedActivity();
        mainController.pause().stop();
        ActivityController<NewsActivity> newsController = Robolectric.buildActivity(NewsActivity.class, read).setup();
        NewsActivity news = newsController.get();
        ActivityNewsBinding shown = DataBindingUtil.getBinding(((ViewGroup) news.findViewById(android.R.id.content)).getChildAt(0));
        waitUntil(() -> "Card payouts".contentEquals(shown.textViewNewsItemTitle.getText()));
        assertEquals("2024-04-10 12:30:00", news.getTitle().toString());
        assertEquals("Payouts to <b>cards</b> are open.", shadowOf(shown.webViewNewsHtml).getLastLoadDataWithBaseURL().data);
        // A relative link in the page opens under the base link.
        shadowOf(shown.webViewNewsHtml).getWebViewClient().shouldOverrideUrlLoading(shown.webViewNewsHtml, "/en/news/2");
        assertEquals("https://app-server.example/en/news/2", shadowOf(news).getNextStartedActivity().getDataString());

        newsController.pause().stop().destroy();
        mainController.restart().resume();
        waitUntil(() -> mark(0) == R.drawable.ic_new_releases_primary);
        assertEquals("", unreadCount());
    }

    @Test
    public void theNewsModuleProvidesTheFragmentItsPresenterIsBoundTo() {
        NewsFeedFragment fragment = NewsFeedFragment.newInstance(1);
        assertSame(fragment, NewsFeedFragmentModule_ProvideNewsFragmentFactory.create(new NewsFeedFragmentModule(fragment)).get());
    }

    @Test
    public void aRefreshTheServerRefusesEndsTheSpinner() throws InterruptedException {
        openNews();
        AppTestSupport.waitUntilQuiet();
        AtomicBoolean refused = AppTestSupport.serverAnswers("8", 503);
        PtrFrameLayout refresh = main.findViewById(R.id.refreshNewsFragment);
        ObservableBoolean refreshing = DataBindingUtil.<FragmentNewsFeedListBinding>getBinding(refresh).getModel().isRefreshing;
        // A pull down ends in the fragment's refresh handler.
        ((NewsFeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.navFragmentContainer)).onRefreshBegin(refresh);
        AppTestSupport.waitWithoutLooper(() -> refused.get() && !refreshing.get());
    }
}
