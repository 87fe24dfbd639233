/*
 * Wraps Realm queries and writes for users, team members, news, payments, ads and click
 * coordinates, and sets up the default Realm configuration and schema migration. Reads take a
 * Realm owned by the caller. The "Async" queries return results or objects that fill in later, so
 * callers must check isLoaded or attach a listener before reading them. Writes run in
 * executeTransactionAsync on Realm's background thread. They re-query managed rows there, or copy
 * in the unmanaged objects they were given. Several methods resolve "the active user" as the first
 * UserModel with isActive true, falling back to userId 0 when none is loaded.
 */
package com.quavilia.database;

import android.app.Application;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.quavilia.model.AdContentModel;
import com.quavilia.model.ClickerCoordsModel;
import com.quavilia.model.NewsModel;
import com.quavilia.model.PaymentHistoryModel;
import com.quavilia.model.PaymentSystemModel;
import com.quavilia.model.TeamMemberModel;
import com.quavilia.model.UserModel;
import com.quavilia.model.UserToNewsModel;
import com.quavilia.utils.RetargetingManager;
import com.quavilia.utils.Utils;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

public class DatabaseManager {

    /**
     * Log tag taken from the runtime class name; some methods log under fixed tags instead.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Must run before any Realm instance is opened, because Realm.init has to come before building
     * the configuration. Registering it as the default lets Realm.getDefaultInstance() use this
     * name and version. When databaseVersion is higher than the stored schema version, MyMigration
     * upgrades the file on first open.
     */
    public static void initRealmConfiguration(Application appContext, String databaseName, long databaseVersion) {
        Realm.init(appContext);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name(databaseName)
                .schemaVersion(databaseVersion)
                .migration(new MyMigration())
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
    }

    /**
     * Counts team members of userId whose date is strictly after monthAgo; members with a date
     * exactly equal to monthAgo are not counted.
     */
    public long countNewTeamMembers(Realm realm, long userId, Date monthAgo) {

        return realm.where(TeamMemberModel.class)
                .equalTo("userId", userId)
                .greaterThan("date", monthAgo)
                .count();
    }

    /**
     * Returns true when the user has no ad with seenState 0, which includes a user with no ads at
     * all.
     */
    public boolean isAllAdContentSeenByUserId(Realm realm, long userId) {
        return realm.where(AdContentModel.class)
                .equalTo("seenState", 0)
                .equalTo("userId", userId)
                .count() > 0 ? false : true;
    }

    /**
     * Counts the user's UserToNewsModel link rows, one per news item that
     * updateUserToNewsStateAsync recorded for them.
     */
    public long countSeenNewsByUserId(Realm realm, long userId) {
        return realm.where(UserToNewsModel.class).equalTo("userId", userId).count();
    }

    public long countTotalNewsFeeds(Realm realm) {
        return realm.where(NewsModel.class).count();
    }

    /**
     * The active user is read synchronously, and only the payment list loads asynchronously. With
     * no loaded, valid active user the query filters on userId 0.
     */
    public RealmResults<PaymentHistoryModel> getListOfPaymentHistoryByActiveUserAsync(Realm realm) {
        UserModel userModel = realm.where(UserModel.class).equalTo("isActive", true).findFirst();
        long userId = userModel == null || !userModel.isLoaded() || !userModel.isValid() ? 0 : userModel.getUserId();
        return realm.where(PaymentHistoryModel.class).equalTo("userId", userId).findAllAsync();
    }

    /**
     * Returns members still flagged new (isNotNew false), highest memberId first. Rows drop out of
     * these live results once updateTeamMembersToNotNewByActiveUserAsync flips the flag.
     */
    public RealmResults<TeamMemberModel> getListOfNewTeamMembersByActiveUserAsync(Realm realm) {
        UserModel userModel = realm.where(UserModel.class).equalTo("isActive", true).findFirst();
        long userId = userModel != null && userModel.isLoaded() && userModel.isValid() ? userModel.getUserId() : 0;
        return realm.where(TeamMemberModel.class)
                .equalTo("userId", userId)
                .equalTo("isNotNew", false)
                .sort("memberId", Sort.DESCENDING)
                .findAllAsync();
    }

    /**
     * Unlike the neighbouring methods, the user id comes from the caller rather than from the
     * active user.
     */
    public RealmResults<TeamMemberModel> getListOfTeamMembersByActiveUserAsync(Realm realm, long userId) {
        return realm.where(TeamMemberModel.class)
                .equalTo("userId", userId)
                .sort("memberId", Sort.DESCENDING)
                .findAllAsync();
    }

    public RealmResults<UserToNewsModel> getListUserToNewsAsync(Realm realm, long userId) {
        return realm.where(UserToNewsModel.class).equalTo("userId", userId).findAllAsync();
    }

    public RealmResults<NewsModel> getListOfNewsAsync(Realm realm) {
        return realm.where(NewsModel.class).sort("newsId", Sort.DESCENDING).findAllAsync();
    }

    /**
     * Ads the user has seen (seenState 1) whose report has not been sent (reportState 0).
     * updateAdSeenStateAsync moves an ad into this set, and updateAdReportStateAsync moves it out.
     */
    public RealmResults<AdContentModel> getSeenNotReportedAdsByUserIdAsync(Realm realm, long userId) {
        return realm.where(AdContentModel.class)
                .equalTo("reportState", 0)
                .equalTo("userId", userId)
                .equalTo("seenState", 1)
                .findAllAsync();
    }

    /**
     * Lists one seen ad of content type 1 per orderId for the active user, sorted by showTime
     * descending.
     */
    public RealmResults<AdContentModel> getSeenAdsByUserIdAsync(Realm realm) {
        Log.d(TAG, "getSeenAdsByUserIdAsync: ");
        UserModel userModel = realm.where(UserModel.class).equalTo("isActive", true).findFirst();
        long userId = userModel == null || !userModel.isLoaded() || !userModel.isValid() ? 0 : userModel.getUserId();
        RealmResults<AdContentModel> adContentModels = realm.where(AdContentModel.class)
                .equalTo("userId", userId)
                .equalTo("seenState", 1)
                .equalTo("adContentType", 1)
                .sort("showTime", Sort.DESCENDING)
                .distinct("orderId")
                .findAllAsync();
        // Results from findAllAsync may not be loaded yet at this point, so the size and the loop
        // below can see an empty list.
        Log.d(TAG, "getSeenAdsByUserIdAsync: results.count(): " + adContentModels.size());
        for (AdContentModel model : adContentModels) {
            Log.d(TAG, "getSeenAdsByUserIdAsync:\n" + model.toString());
        }

        return adContentModels;
    }

    /**
     * The returned object is empty until loaded; check isLoaded() and isValid() before reading
     * fields.
     */
    public AdContentModel getAdByLogIdAsync(Realm realm, String logId) {
        return realm
                .where(AdContentModel.class)
                .equalTo("logId", logId)
                .findFirstAsync();
    }

    /**
     * Matches ads never shown: both seenState and showTime are still 0 for the user.
     */
    public RealmResults<AdContentModel> getNotSeenAdByUserIdAsync(Realm realm, long userId) {
        return realm.where(AdContentModel.class)
                .equalTo("userId", userId)
                .equalTo("seenState", 0)
                .equalTo("showTime", 0)
                .findAllAsync();
    }

    /**
     * True if a link row exists for this news item and user, meaning the pair was recorded by
     * updateUserToNewsStateAsync.
     */
    public boolean getUserToNewsItemState(Realm realm, long newsId, long userId) {
        return realm.where(UserToNewsModel.class)
                .equalTo("newsId", newsId)
                .equalTo("userId", userId)
                .findFirst() == null ? false : true;
    }

    public NewsModel getNewsByIdAsync(Realm realm, long newsId) {
        return realm.where(NewsModel.class).equalTo("newsId", newsId).findFirstAsync();
    }

    public PaymentSystemModel getPaymentSystemByNameIdAsync(Realm realm, String name) {
        return realm.where(PaymentSystemModel.class).equalTo("name", name).findFirstAsync();
    }

    public PaymentHistoryModel getPaymentHistoryByPaymentIdAsync(Realm realm, long paymentId) {
        return realm
                .where(PaymentHistoryModel.class)
                .equalTo("paymentId", paymentId)
                .findFirstAsync();
    }

    public UserModel getActiveUserAsync(Realm realm) {
        return realm
                .where(UserModel.class)
                .equalTo("isActive", true)
                .findFirstAsync();
    }

    /**
     * Realm returns null from max() when there are no NewsModel rows, so callers must handle null.
     */
    public Number getMaxNewsId(Realm realm) {
        return realm.where(NewsModel.class).max("newsId");
    }

    /**
     * Despite the name, this is an async lookup like the others. It does not check showTime,
     * unlike getNotSeenAdByUserIdAsync.
     */
    public AdContentModel getNotSeenAdContentByUserId(Realm realm, long userId) {
        return realm.where(AdContentModel.class)
                .equalTo("userId", userId)
                .equalTo("seenState", 0)
                .findFirstAsync();
    }

    /**
     * The model is touched on Realm's background thread, so it must be an unmanaged object. The
     * upsert by primary key then replaces the stored row with all of the object's fields, not just
     * the avatar.
     */
    public void updateTeamMemberByIdAsync(Realm realm, final TeamMemberModel teamMemberModel, final String path) {
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    teamMemberModel.setAvatar(path);
                    realm.copyToRealmOrUpdate(teamMemberModel);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    public void updateUserAvatarByIdAsync(Realm realm, final UserModel userModel, final String path) {
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    userModel.setAvatar(path);
                    realm.copyToRealmOrUpdate(userModel);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * The active user is re-queried inside the transaction because managed objects cannot cross to
     * the background thread. Balance, bonus and frozen are replaced together in one commit.
     */
    public void updateActiveUserBalanceAsync(Realm realm, final float newBalance, final float newBonus, final float newFrozen) {
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserModel userModel = realm.where(UserModel.class).equalTo("isActive", true).findFirst();
                    userModel.setBalance(newBalance);
                    userModel.setBonus(newBonus);
                    userModel.setFrozen(newFrozen);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Single-value overload; bonus and frozen keep their stored values.
     */
    public void updateActiveUserBalanceAsync(Realm realm, final float newBalance) {
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserModel userModel = realm.where(UserModel.class).equalTo("isActive", true).findFirst();
                    userModel.setBalance(newBalance);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * The user is looked up by userId rather than by the isActive flag, and only the flag is
     * cleared; the row itself stays.
     */
    public void logoutActiveUserAsync(Realm realm, final long userId) {
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserModel userModel = realm.where(UserModel.class).equalTo("userId", userId).findFirst();
                    userModel.setActive(false);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Each system is stamped with userId before the upsert, so rows already present under the same
     * primary key get the new owner and fields.
     */
    public void updateActivePaymentSystemsByActiveUserAsync(Realm realm, final List<PaymentSystemModel> paymentSystemModels, final long userId) {
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (int i = 0; i < paymentSystemModels.size(); i++) {
                        paymentSystemModels.get(i).setUserId(userId);
                    }
                    realm.copyToRealmOrUpdate(paymentSystemModels);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Marks every still-new member of userId as not new in one transaction, which empties the
     * results of getListOfNewTeamMembersByActiveUserAsync for that user.
     */
    public void updateTeamMembersToNotNewByActiveUserAsync(Realm realm, final long userId) {
        Log.d("Memberzzz", "updateTeamMembersToNotNewByActiveUserAsync: ");
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<TeamMemberModel> results = realm.where(TeamMemberModel.class).equalTo("userId", userId).equalTo("isNotNew", false).findAll();
                    for (int i = 0; i < results.size(); i++) {
                        TeamMemberModel model = results.get(i);
                        model.setNotNew(true);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Makes the stored members of userId match the server list. It deletes local members the
     * server omitted, inserts unknown ones, and refreshes the editable fields of known ones, all
     * in one transaction. Example: local memberIds {1,2,3} and server {2,4} delete 1 and 3, update
     * 2 and insert 4.
     */
    public void updateTeamMembersByActiveUserAsync(Realm realm, final List<TeamMemberModel> teamMemberModels, final long userId) {
        Log.d("Memberzzz", "updateTeamMembersByActiveUserAsync: ");
        try {

            for (TeamMemberModel teamMemberModel : teamMemberModels) {
                Log.d("Memberzzz", "updateTeamMembersByActiveUserAsync: " + teamMemberModel.getEmail());
            }
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    //собираем массив айдишников с сервера
                    Long[] memberIds = new Long[teamMemberModels.size()];
                    // n indexes memberIds in the same order the list is iterated.
                    int n = 0;
                    for (TeamMemberModel memberModel : teamMemberModels) {
                        memberIds[n] = memberModel.getMemberId();

                        Log.d("Memberzzz", "memberModels from server: " + memberModel.toString());

                        n++;
                    }

                    //Подчищаем лишних (тех, кого сервер не вернул)
                    // Если сервер вернул ноль записей, то удаляем всех участников этого пользователя
                    RealmResults<TeamMemberModel> realmResultsTeamMembers = teamMemberModels.size() > 0 ?
                            realm.where(TeamMemberModel.class).equalTo("userId", userId).not().in("memberId", memberIds).findAll()
                            :
                            realm.where(TeamMemberModel.class).equalTo("userId", userId).findAll();
                    // Deleting while iterating is allowed here because Realm's iterator over
                    // RealmResults works on a stable snapshot inside the transaction.
                    for (TeamMemberModel realmMemberModel : realmResultsTeamMembers) {
                        Utils.writeImportantLog("going to delete: " + realmMemberModel.toString());
                        realmMemberModel.deleteFromRealm();
                    }


                    //Вставляем новые записи или обновляем существующие
                    for (int i = 0; i < teamMemberModels.size(); i++) {
                        // The lookup is by memberId alone, not restricted to userId, so a member
                        // stored under another user is updated in place rather than inserted.
                        TeamMemberModel teamMemberModel = realm.where(TeamMemberModel.class).equalTo("memberId", teamMemberModels.get(i).getMemberId()).findFirst();
                        // New rows get their owner, a date parsed from the server timestamp, and
                        // an avatar value derived from the email before insertion.
                        if (teamMemberModel == null) { //если в выборке не оказалось, добавляем его
                            teamMemberModels.get(i).setUserId(userId);
                            teamMemberModels.get(i).setDate(Utils.convertStringToDate(teamMemberModels.get(i).getTimestamp()));
                            teamMemberModels.get(i).setAvatar(Utils.md5(teamMemberModels.get(i).getEmail()));
                            realm.copyToRealmOrUpdate(teamMemberModels.get(i));
                        } else {    //если он есть в выборке, нужно заменить значения тех полей, которые возможно могли обновиться
                            // Existing rows keep their stored date, userId and isNotNew flag, so
                            // members already marked not new stay that way after a refresh.
                            teamMemberModel.setName(teamMemberModels.get(i).getName());
                            teamMemberModel.setEmail(teamMemberModels.get(i).getEmail());
                            teamMemberModel.setPhone(teamMemberModels.get(i).getPhone());
                            teamMemberModel.setSkype(teamMemberModels.get(i).getSkype());
                            teamMemberModel.setAvatar(Utils.md5(teamMemberModels.get(i).getEmail()));
                            teamMemberModel.setLogin(teamMemberModels.get(i).getLogin());
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e("Memberzzz", Log.getStackTraceString(e));
        }
    }

    /**
     * Each history entry is stamped with userId and linked to the stored PaymentSystemModel of the
     * same name; the link is null if no such system exists yet. The objects in the caller's list
     * are modified in place before the upsert.
     */
    public void updatePaymentHistoryByActiveUserAsync(Realm realm, final List<PaymentHistoryModel> paymentHistoryModels, final long userId) {
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (int i = 0; i < paymentHistoryModels.size(); i++) {
                        paymentHistoryModels.get(i).setUserId(userId);
                        PaymentSystemModel paymentSystemModel = realm.where(PaymentSystemModel.class).equalTo("name", paymentHistoryModels.get(i).getName()).findFirst();
                        // The server timestamp is parsed to a Date, shifted by
                        // Utils.getCurrentTimeWithOffset, and written back as a string.
                        paymentHistoryModels.get(i).setTimestamp(Utils.convertTimestampToString(Utils.getCurrentTimeWithOffset(Utils.convertStringToDate(paymentHistoryModels.get(i).getTimestamp()))));
                        paymentHistoryModels.get(i).setPaymentSystemModel(paymentSystemModel);
                    }
                    realm.copyToRealmOrUpdate(paymentHistoryModels);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * The ad must match logId, orderId and userId together; if no row matches, nothing changes.
     */
    public void updateAdReportStateAsync(Realm realm, final String logId, final String orderId, final long userId) {
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AdContentModel adContentModel = realm
                            .where(AdContentModel.class)
                            .equalTo("orderId", orderId)
                            .equalTo("userId", userId)
                            .equalTo("logId", logId)
                            .findFirst();
                    if (adContentModel != null) {
                        adContentModel.setReportState(1);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * id is matched against the string field logId, so it is converted with String.valueOf.
     * Setting seenState 1 and resetting reportState to 0 puts the ad into
     * getSeenNotReportedAdsByUserIdAsync until its report is recorded.
     */
    public void updateAdSeenStateAsync(Realm realm, final long id, final int actionId, final String orderId, final long userId, final int showTimeLen, final long timestamp, final String screenshotPath) {
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AdContentModel adContentModel = realm
                            .where(AdContentModel.class)
                            .equalTo("logId", String.valueOf(id))
                            .equalTo("orderId", orderId)
                            .equalTo("userId", userId)
                            .findFirst();
                    if (adContentModel != null) {
                        adContentModel.setSeenState(1);
                        adContentModel.setReportState(0);
                        Utils.writeImportantLog("AdContentModel.setSeenState(1)", false, RetargetingManager.getInstance().getContext());
                        adContentModel.setActionType(actionId);
                        adContentModel.setShowTime(timestamp);
                        adContentModel.setShowTimeLength(showTimeLen);
                        // Ad content data is replaced only when a screenshot path is supplied;
                        // null keeps the existing value.
                        if (screenshotPath != null) adContentModel.setAdContentData(screenshotPath);
                        Log.d("~~", "execute: ");

                    }
                }
            });
            // Runs once the transaction is queued, before it has committed on the background
            // thread.
            Log.d("~~", "execute: AdUpdateService: ---=== Ad is set as seen! ===---");
        } catch (Exception e) {
            Log.d("~~", "execute: AdUpdateService: ---=== Ad is NOT set as seen! ===---");
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * A null or empty list returns before any transaction is started.
     */
    public void updateNewsAsync(Realm realm, final List<NewsModel> newsModels) {
        if (newsModels == null || newsModels.size() == 0) return;
        Utils.writeImportantLog("News DatabaseManager.updateNewsAsync() newsModels.size: " + newsModels.size());
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (int i = 0; i < newsModels.size(); i++) {
                        NewsModel newsModel = realm.where(NewsModel.class).equalTo("newsId", newsModels.get(i).getNewsId()).findFirst();
                        // For news that is already stored, only head and body are refreshed. Other
                        // fields keep their stored values.
                        if (newsModel != null) {
                            newsModel.setHead(newsModels.get(i).getHead());
                            newsModel.setBody(newsModels.get(i).getBody());
                        } else {
                            Utils.writeImportantLog("News DatabaseManager.updateNewsAsync() add/upd newsModels" + newsModels.get(i).getHead());
                            // copyToRealm is used because the lookup above already found no row
                            // with this newsId.
                            realm.copyToRealm(newsModels.get(i));
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Always inserts a new link row; nothing here checks whether the pair already exists.
     */
    public void updateUserToNewsStateAsync(Realm realm, final UserToNewsModel userToNewsModel) {
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(userToNewsModel);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * AutoIncrement objects get their key from getNextPrimaryKey on the background Realm inside
     * the write transaction, since Realm runs write transactions one at a time. They are then
     * inserted as new rows. All other objects are upserted by their existing primary key.
     */
    public void copyOrUpdateRealmObjectAsync(Realm realm, final RealmObject realmObject) {
        Log.d("GdeAd?", "copyOrUpdateRealmObjectAsync: ");
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (realmObject instanceof AutoIncrement) {
                        AutoIncrement autoIncrement = (AutoIncrement) realmObject;
                        autoIncrement.setPrimaryKey(autoIncrement.getNextPrimaryKey(realm));
                        realm.copyToRealm(realmObject);
                    } else
                        realm.copyToRealmOrUpdate(realmObject);
                    Log.d("GdeAd?", "execute: ");
                }
            });
        } catch (Exception e) {
            Log.e("GdeAd?", Log.getStackTraceString(e));
        }
    }

    /**
     * Schedules the insert and then immediately queries mRealm on the caller's thread, returning
     * up to 100 of the user's newest clicks by datetime. The query does not wait for the
     * transaction.
     */
    public RealmResults<ClickerCoordsModel> saveNewClickStateAsync(Realm mRealm, ClickerCoordsModel coords) {
        try {
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(coords);
                }
            });
        } catch (Exception e) {
            Log.e("anticlicker", "saveNewClickStateAsync: ", e);
        }
        Log.d("anticlicker", "saveNewClickStateAsync: ");

        return mRealm.where(ClickerCoordsModel.class).equalTo("userId", coords.getUserId()).sort("datetime", Sort.DESCENDING).limit(100).findAll();
    }

    /**
     * Synchronous variant: the insert commits before the query, so the returned 100 newest clicks
     * include coords. datetime is the primary key in the migrated schema, so a second click with
     * the same datetime throws on insert and is caught and logged here.
     */
    public RealmResults<ClickerCoordsModel> saveNewClickState(Realm mRealm, final ClickerCoordsModel coords) {
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(coords);
                }
            });
        } catch (Exception e) {
            Log.e("anticlicker", "saveNewClickStateAsync: ", e);
        }
        Log.d("anticlicker", "saveNewClickStateAsync: ");

        return mRealm.where(ClickerCoordsModel.class).equalTo("userId", coords.getUserId()).sort("datetime", Sort.DESCENDING).limit(100).findAll();
    }

    /**
     * Upgrades the schema step by step. Each block raises oldVersion so the next check sees the
     * following version. Example: from 1 the blocks run 1→2, 2→3, 3→4; then, since 4 is below 6,
     * ClickerCoordsModel is created.
     */
    private static class MyMigration implements RealmMigration {

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.getSchema();

            if (oldVersion == 1) {
                schema.get("AdContentModel")
                        .addField("adRetarg", boolean.class);
                schema.get("UserModel")
                        .addField("uidSignature", byte[].class);
                oldVersion++;
            }
            // Replaces AdContentModel's primary key: the id field is dropped and logId becomes the
            // key, which is why ad lookups go by logId.
            if (oldVersion < 3) {
                schema.get("AdContentModel")
                        .removePrimaryKey()
                        .removeField("id")
                        .addPrimaryKey("logId");
                oldVersion++;
            }
            if (oldVersion < 4) {
                schema.get("UserModel")
                        .addField("bonus", float.class);
                schema.get("UserModel")
                        .addField("frozen", float.class);
                oldVersion++;
            }

            // Version 5 had a ClickerCoordsModel schema that is recreated below
            if (oldVersion == 5) {
                try {
                    schema.remove("ClickerCoordsModel");
                } catch (IllegalArgumentException e) {
                    Utils.writeImportantLog("Realm migrate exception (ClickerCoordsModel): " + e.getMessage());
                    Crashlytics.logException(e);
                }
            }

            // Runs for every file below version 6, including one that came through the removal
            // above. It creates the click table with datetime as its primary key.
            if (oldVersion < 6) {
                schema.create(ClickerCoordsModel.class.getSimpleName())
                        .addField("datetime", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("userId", long.class)
                        .addField("x", float.class)
                        .addField("y", float.class)
                        .addField("sourceScreen", int.class);

            }

        }
    }
}
