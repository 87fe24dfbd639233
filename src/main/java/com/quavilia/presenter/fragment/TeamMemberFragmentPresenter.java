/*
 * Shows the active user's team members, backed by the local Realm database. create() puts a single
 * blank entry into the adapter and starts an async query for the active user. Once the user loads,
 * a members query for that user id is attached, and each change rebuilds the items behind that
 * blank leading entry. refresh() fetches members from the server and writes them to Realm on the
 * UI thread; the resulting change event clears the refreshing flag. Click index -1 opens a share
 * sheet with an invitation text; any other index copies that member's email to the clipboard.
 */
package com.quavilia.presenter.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.quavilia.R;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.DataTeamMembersModel;
import com.quavilia.model.TeamMemberModel;
import com.quavilia.model.UserModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.Presenter;
import com.quavilia.utils.RetargetingManager;
import com.quavilia.utils.Utils;
import com.quavilia.view.activity.NavigationMainActivity;
import com.quavilia.view.adapter.binding.TeamMemberItemModel;
import com.quavilia.view.component.RecyclerViewItemClickHandler;
import com.quavilia.view.fragment.TeamMembersFragment;
import com.quavilia.view.fragment.binding.TeamMembersFragmentModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TeamMemberFragmentPresenter implements Presenter, RecyclerViewItemClickHandler {

    private final String TAG = getClass().getSimpleName();

    private TeamMembersFragment teamMembersFragment;
    private TeamMembersFragmentModel teamMembersFragmentModel;
    private SharedPreferences sharedPreferences;
    private DatabaseManager databaseManager;
    private HtmlManager htmlManager;

    private UserModel userModel;
    private RealmResults<TeamMemberModel> teamMemberModelRealmResults;
    private Realm realm;

    /**
     * Set before the members listener is attached, so a repeated user change cannot register a
     * second query.
     */
    private boolean isTeamMembersListenerAttached;

    public TeamMemberFragmentPresenter(TeamMembersFragment teamMembersFragment, TeamMembersFragmentModel teamMembersFragmentModel, SharedPreferences sharedPreferences, DatabaseManager databaseManager, HtmlManager htmlManager, Realm realm) {
        this.teamMembersFragment = teamMembersFragment;
        this.teamMembersFragmentModel = teamMembersFragmentModel;
        this.sharedPreferences = sharedPreferences;
        this.databaseManager = databaseManager;
        this.htmlManager = htmlManager;
        this.realm = realm;
    }

    @Override
    public void onItemClick(View view, int index) {
        // -1 selects the invitation entry. Any other index is used directly as a position in the
        // Realm results.
        if (index == -1)
            inviteNewMemberInteraction();
        else
            teamMemberInteraction(teamMemberModelRealmResults.get(index).getEmail());
    }

    private Callback callPostTeamMembersCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // The request failed, so no Realm change will clear the spinner; it is stopped here.
            teamMembersFragmentModel.isRefreshing.set(false);
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            Log.d(TAG, "callPostTeamMembersCallback: onResponse: ");
            if (response.isSuccessful()) {
                // The body can be read only once, so keep it for the error log
                String json = null;
                try {
                    Gson gson = new Gson();
                    json = response.body().string();
                    Log.d(TAG, "callPostTeamMembersCallback: onResponse: " + json);

                    DataTeamMembersModel dataTeamMembersModel = gson.fromJson(json, DataTeamMembersModel.class);
                    // A non-zero state is treated as a rejected request: nothing is stored and the
                    // spinner stops.
                    if (dataTeamMembersModel.getState() != 0) {
                        teamMembersFragmentModel.isRefreshing.set(false);
                        return;
                    }

                    final List<TeamMemberModel> list = dataTeamMembersModel.getData();

                    // The write runs on the UI thread, where the Realm instance is used, and is
                    // skipped if destroy() has already closed it. The list is stored under the
                    // active user's id.
                    if (teamMembersFragment.isAdded() && teamMembersFragment.getActivity() != null) {
                        teamMembersFragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "run: callPostTeamMembersCallback: 3");
                                if (!realm.isClosed())
                                    databaseManager.updateTeamMembersByActiveUserAsync(realm, list, userModel.getUserId());
                            }
                        });
                    }
                } catch (JsonSyntaxException | NullPointerException e) {
                    teamMembersFragmentModel.isRefreshing.set(false);
                    Crashlytics.logException(e);
                    Utils.writeImportantLog("Error while getting team members list: " + Log.getStackTraceString(e));
                    if (json != null) {
                        Utils.writeImportantLog("Response JSON is: " + json);
                    }
                }
            } else {
                response.close();
                teamMembersFragmentModel.isRefreshing.set(false);
            }
        }
    };

    private RealmChangeListener<RealmResults<TeamMemberModel>> realmTeamMembersCallback = new RealmChangeListener<RealmResults<TeamMemberModel>>() {
        @Override
        public void onChange(RealmResults<TeamMemberModel> element) {
            Log.d(TAG, "TeamMemberFragmentPresenter: realmTeamMembersCallback: onChange: ");
            // Stops the spinner on every change. The adapter is only refilled when the results are
            // loaded and valid.
            teamMembersFragmentModel.isRefreshing.set(false);
            if (element.isLoaded() && element.isValid()) {
                Log.d(TAG, "TeamMemberFragmentPresenter: realmTeamMembersCallback: onChange: 2");
                teamMembersFragment.getTeamMemberRecyclerViewAdapter().updateTeamMemberItemModels(prepareListItems(element));
            }
        }
    };

    private RealmChangeListener<UserModel> realmUserCallback = new RealmChangeListener<UserModel>() {
        @Override
        public void onChange(UserModel element) {
            Log.d(TAG, "onChange: realmUserCallback: onChange: ");
            if (element.isLoaded() && element.isValid()) {
                Log.d(TAG, "onChange: realmUserCallback: onChange: 2");
                if (!isTeamMembersListenerAttached) {
                    isTeamMembersListenerAttached = true;
                    addOnTeamMembersChangeListener(element.getUserId());
                }
            }
        }
    };

    /**
     * The invitation text is built from a string resource filled with the device language code and
     * the active user's id.
     */
    private void inviteNewMemberInteraction() {
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        intentShare.setType("text/plain");
        intentShare.putExtra(Intent.EXTRA_TEXT, teamMembersFragment.getString(R.string.team_members_invite_msg, Locale.getDefault().getLanguage(), userModel.getUserId()));
        teamMembersFragment.startOverridedActivity(teamMembersFragment.getActivity(), Intent.createChooser(intentShare, teamMembersFragment.getString(R.string.team_members_invite_title)));
    }

    private void teamMemberInteraction(String email) {
        ClipboardManager clipboard = (ClipboardManager) teamMembersFragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The email is used as both the clip label and its text.
        ClipData clip = ClipData.newPlainText(email, email);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(teamMembersFragment.getActivity(), teamMembersFragment.getString(R.string.toast_clipboard, email), Toast.LENGTH_SHORT).show();
    }

    private void addOnUserChangeListener() {
        Log.d(TAG, "addOnUserChangeListener: ");
        userModel = databaseManager.getActiveUserAsync(realm);
        userModel.addChangeListener(realmUserCallback);
    }

    private void addOnTeamMembersChangeListener(long userId) {
        Log.d(TAG, "addOnTeamMembersChangeListener: ");
        teamMemberModelRealmResults = databaseManager.getListOfTeamMembersByActiveUserAsync(realm, userId);
        teamMemberModelRealmResults.addChangeListener(realmTeamMembersCallback);
    }

    private void removeRealmChangeListeners() {
        Log.d(TAG, "removeRealmChangeListeners: ");
        if (teamMemberModelRealmResults != null && teamMemberModelRealmResults.isManaged())
            teamMemberModelRealmResults.removeChangeListener(realmTeamMembersCallback);

        if (userModel != null && userModel.isManaged())
            userModel.removeChangeListener(realmUserCallback);
    }

    /**
     * The list always starts with the blank invitation entry. Each member follows it, with its own
     * list index as item id, so member i sits at list position i + 1 with item id i. The number of
     * members judged new is passed to the hosting activity, and 0 is passed when the list is null
     * or empty.
     */
    private List<TeamMemberItemModel> prepareListItems(List<TeamMemberModel> teamMemberModelList) {
        // Prepare empty items for member invitation interaction
        List<TeamMemberItemModel> teamMemberItemModels = initEmptyTeamMembersList();

        int newMembersCount = 0;

        if (teamMemberModelList != null && teamMemberModelList.size() > 0) {
            TeamMemberItemModel teamMemberItemModel;
            for (int i = 0; i < teamMemberModelList.size(); i++) {
                teamMemberItemModel = new TeamMemberItemModel();
                teamMemberItemModel.setItemId(i);
                teamMemberItemModel.setUserId(teamMemberModelList.get(i).getMemberId());
                teamMemberItemModel.setStringUserEmail(teamMemberModelList.get(i).getEmail());
                teamMemberItemModel.setStringUserName(teamMemberModelList.get(i).getName());
                // The avatar URL is the gravatar resource formatted with the MD5 of the email,
                // with the parameter resource appended.
                teamMemberItemModel.setStringUserImagePath(teamMembersFragment.getString(R.string.gravatar_api_link, Utils.md5(teamMemberModelList.get(i).getEmail())) + teamMembersFragment.getString(R.string.gravatar_api_link_params));
                // A member counts as new when the date check says new, or when its id exceeds a
                // positive stored maximum member id. With a maximum of 40, member 41 is new even
                // if the date check says otherwise. With a maximum of 0, only the date decides.
                boolean notNew = !((!Utils.isUserNotNew(teamMemberModelList.get(i).getDate())) ||
                        ((teamMemberModelList.get(i).getMemberId() > RetargetingManager.getInstance().getMaxMemberId())
                                && (RetargetingManager.getInstance().getMaxMemberId() > 0)));
                teamMemberItemModel.setNotNew(notNew);
                Log.d("bazuza", "prepareListItems: " + teamMemberItemModel.toString());
                if (!notNew) newMembersCount++;
                Log.d(TAG + "mmbr", "notNew: " + notNew + ",\n" +
                        "prepareListItems: memberId: " + teamMemberModelList.get(i).getMemberId() + ",\n " +
                        "maxMemberId: " + RetargetingManager.getInstance().getMaxMemberId());
                teamMemberItemModels.add(teamMemberItemModel);
            }
        }
        ((NavigationMainActivity) teamMembersFragment.getActivity()).setNewTeamMembersCount(newMembersCount);
        return teamMemberItemModels;
    }

    /**
     * Returns a fresh list holding one default item, the invitation entry.
     */
    private List<TeamMemberItemModel> initEmptyTeamMembersList() {
        List<TeamMemberItemModel> teamMemberItemModels = new ArrayList<>();
        teamMemberItemModels.add(new TeamMemberItemModel());
        return teamMemberItemModels;
    }

    public TeamMembersFragmentModel getTeamMembersFragmentModel() {
        return teamMembersFragmentModel;
    }

    /**
     * Does nothing until the active user has loaded; otherwise it shows the spinner and requests
     * that user's members.
     */
    public void refresh() {
        if (userModel != null && userModel.isLoaded() && userModel.isValid()) {
            teamMembersFragmentModel.isRefreshing.set(true);
            htmlManager.getTeamMembersAsync(userModel).enqueue(callPostTeamMembersCallback);
        }
    }

    @Override
    public void create() {
        // The adapter shows the invitation entry before any data has loaded.
        teamMembersFragment.getTeamMemberRecyclerViewAdapter().updateTeamMemberItemModels(initEmptyTeamMembersList());
        addOnUserChangeListener();
    }

    @Override
    public void destroy() {
        // Listeners are detached before the Realm is closed, since they are registered on that
        // instance.
        removeRealmChangeListeners();
        realm.close();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {
    }

}
