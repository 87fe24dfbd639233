package com.quavilia.view;

import static com.quavilia.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavilia.AppTestSupport;
import com.quavilia.R;
import com.quavilia.databinding.FragmentInviteMemberItemBinding;
import com.quavilia.databinding.FragmentTeamMemberItemBinding;
import com.quavilia.databinding.FragmentTeamMemberListBinding;
import com.quavilia.model.TeamMemberModel;
import com.quavilia.model.UserModel;
import com.quavilia.utils.Utils;
import com.quavilia.view.activity.NavigationMainActivity;
import com.quavilia.view.fragment.TeamMembersFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.realm.Realm;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 15-17: the Team section of the main screen, signed in as oleg (stand-in team: pavel.m, id 3).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {

    private NavigationMainActivity main;
    private RecyclerView list;

    /** Signs in and taps Team in the drawer. */
    private void openTeam() {
        main = AppTestSupport.openMainScreen().get();
        ((NavigationView) main.findViewById(R.id.navigationViewNavigationMain)).getMenu()
                .performIdentifierAction(R.id.nav_team_members, 0);
        waitUntil(() -> main.findViewById(R.id.listTeamMembers) != null);
        list = main.findViewById(R.id.listTeamMembers);
    }

    /** Pulls the list down and waits for the server's members (task 2). */
    private void pullToRefresh() {
        ((PtrFrameLayout) main.findViewById(R.id.refreshTeamMembersFragment)).autoRefresh();
        waitUntil(() -> list.getChildCount() == 2 && email(1).equals("pavel.m@example.org"));
    }

    private FragmentTeamMemberItemBinding member(int row) {
        return DataBindingUtil.getBinding(list.getChildAt(row));
    }

    private FragmentInviteMemberItemBinding invite() {
        return DataBindingUtil.getBinding(list.getChildAt(0));
    }

    private String email(int row) {
        return member(row).textViewTeamMemberEmail.getText().toString();
    }

    private CharSequence newMembersCount() {
        NavigationView drawer = main.findViewById(R.id.navigationViewNavigationMain);
        return ((TextView) drawer.getMenu().findItem(R.id.nav_team_members).getActionView()).getText();
    }

    @Test
    public void teamListShowsTheServersMembersWithAvatarsAndNewBadges() {
        openTeam();
        // Stored by an earlier refresh: a member who joined today and has since left the team.
        Realm realm = Realm.getDefaultInstance();
        long userId = realm.where(UserModel.class).equalTo("isActive", true).findFirst().getUserId();
        realm.executeTransaction(r -> {
            TeamMemberModel left = new TeamMemberModel();
            left.setMemberId(99);
            left.setUserId(userId);
            left.setEmail("left@example.org");
            left.setDate(new Date());
            r.copyToRealmOrUpdate(left);
        });
        realm.close();
        waitUntil(() -> list.getChildCount() == 2 && email(1).equals("left@example.org"));
        assertEquals(View.VISIBLE, member(1).imageViewTeamMembersNewState.getVisibility());
        assertEquals("1", newMembersCount().toString());

        pullToRefresh();
        assertEquals("Pavel Marek", member(1).textViewTeamMemberName.getText().toString());
        assertEquals(View.GONE, member(1).imageViewTeamMembersNewState.getVisibility());
        assertEquals(main.getString(R.string.gravatar_api_link, Utils.md5("pavel.m@example.org"))
                + main.getString(R.string.gravatar_api_link_params), member(1).getModel().getStringUserImagePath());
        assertEquals("", newMembersCount().toString());
    }

    @Test
    public void tappingAMemberCopiesTheEmail() {
        openTeam();
        pullToRefresh();
        member(1).cardViewTeamMemberItem.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pavel.m@example.org", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.toast_clipboard, "pavel.m@example.org"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteSharesTheInvitationWithTheUsersId() {
        openTeam();
        waitUntil(() -> list.getChildCount() == 1 && invite().cardViewInviteMemberItem.hasOnClickListeners());
        invite().cardViewInviteMemberItem.performClick();
        Intent chooser = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.team_members_invite_msg, Locale.getDefault().getLanguage(), 4242L),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRefreshTheServerRefusesEndsTheSpinner() throws InterruptedException {
        openTeam();
        AppTestSupport.waitUntilQuiet();
        AtomicBoolean refused = AppTestSupport.serverAnswers("2", 503);
        PtrFrameLayout refresh = main.findViewById(R.id.refreshTeamMembersFragment);
        ObservableBoolean refreshing = DataBindingUtil.<FragmentTeamMemberListBinding>getBinding(refresh).getModel().isRefreshing;
        // A pull down ends in the fragment's refresh handler.
        ((TeamMembersFragment) main.getSupportFragmentManager().findFragmentById(R.id.navFragmentContainer)).onRefreshBegin(refresh);
        AppTestSupport.waitWithoutLooper(() -> refused.get() && !refreshing.get());
    }
}
