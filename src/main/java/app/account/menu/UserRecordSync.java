/*
 * Merges remote and local user records during a backup sync and builds the text to upload. The
 * remote text is read as a JSON array: slot 0 holds an object with the records under
 * USER_RECORD_LIST, and slot 1 an object with CHIP_ITEMS as a [time, value] pair. Records are
 * matched by insert-time id, the newer change time wins, and the merged list is written to Dao.
 * Chip items are restored locally when the remote pair is newer. The result is a two-slot array
 * holding the records object and the local chip object.
 */
package app.account.menu;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import app.ads.core.AppUtils;
import app.backup.remote.BackupRepository;
import lib.core.config.AppSettings;
import app.data.SyncKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserRecordSync extends BackupRepository {
    @Override
    public String transformRemoteData(String remoteData) throws JSONException {
        SyncKey syncKey = SyncKey.USER_RECORD_LIST;
        Intrinsics.checkNotNullParameter(remoteData, "remoteData");
        Intrinsics.checkNotNullParameter(remoteData, "remoteJson");
        List localData = Dao.loadAllDataWithDeleted(false);
        Intrinsics.checkNotNullExpressionValue(localData, "Dao.loadAllDataWithDeleted(false)");
        // True when the remote string is empty; the whole remote text is then parsed as records.
        boolean noRemoteData = false;
        List remoteList;
        if (remoteData.length() == 0) {
            noRemoteData = true;
        }

        if (noRemoteData) {
            remoteList = AppUtils.parseUserRecords(remoteData);
        } else {
            // Malformed remote text throws here, before Dao is written, so the exception leaves
            // local records unchanged.
            JSONArray json = new JSONArray(remoteData);
            String listStr = json.optString(0);
            boolean remoteJson2;
            boolean listEmpty;
            // An empty or missing slot 0 leaves recordsJson null, and that null is what
            // parseUserRecords receives.
            if (listStr != null && listStr.length() != 0) {
                listEmpty = false;
            } else {
                listEmpty = true;
            }

            String recordsJson;
            if (!listEmpty) {
                JSONObject listObject = new JSONObject(listStr);
                recordsJson = listObject.optString(syncKey.name());
                if (recordsJson != null && recordsJson.length() != 0) {
                    remoteJson2 = false;
                } else {
                    remoteJson2 = true;
                }

                // When slot 0 lacks the USER_RECORD_LIST key, the text of the whole remote array
                // is parsed instead.
                if (remoteJson2) {
                    recordsJson = json.toString();
                }
            } else {
                recordsJson = null;
            }

            remoteList = AppUtils.parseUserRecords(recordsJson);
        }

        List mergeList = new ArrayList();
        mergeList.addAll(localData);
        // With no local records, the remote list is used as it is, copied into a mutable list.
        if (mergeList.isEmpty()) {
            remoteList = kotlin.collections.CollectionsKt.toMutableList(remoteList);
        } else {
            Iterator remoteIterator = remoteList.iterator();

            // Each remote record is searched for in the merge list by getIdByInsertTime; the inner
            // loop stops at the first match or at the end.
            while (remoteIterator.hasNext()) {
                UserRecord remoteRecord = (UserRecord) remoteIterator.next();
                Iterator localIterator = mergeList.iterator();

                Object found;
                while (true) {
                    if (localIterator.hasNext()) {
                        found = localIterator.next();
                        if (!Intrinsics.areEqual(((UserRecord) found).getIdByInsertTime(), remoteRecord.getIdByInsertTime())) {
                            continue;
                        }
                    } else {
                        found = null;
                    }

                    UserRecord localRecord = (UserRecord) found;
                    if (localRecord == null) {
                        // Appended records join the merge list, so a later remote record with the
                        // same id is compared against this one.
                        mergeList.add(remoteRecord);
                    } else {
                        // the newer change wins
                        long remoteChange = remoteRecord.getDataChangesTime();
                        Long localChange = localRecord.getDataChangesTime();
                        Intrinsics.checkNotNullExpressionValue(localChange, "localRecord.dataChangesTime");
                        // Example: a local change time of 100 and a remote one of 150 replace the
                        // local record; with 150 on both sides the local copy stays, so ties
                        // favour local data.
                        if (remoteChange > localChange.longValue()) {
                            mergeList.remove(localRecord);
                            mergeList.add(remoteRecord);
                        }
                    }
                    break;
                }
            }

            remoteList = mergeList;
        }

        // The merged list is stored before the upload text is built, so the uploaded records match
        // what was written locally.
        Dao.insertOrReplaceRecords(remoteList);
        JSONObject rootObject = new JSONObject();
        String key = syncKey.name();
        Intrinsics.checkNotNullParameter(remoteList, "$this$toJson");
        JSONArray recordsArray = new JSONArray();
        Iterator recordIterator = remoteList.iterator();

        while (recordIterator.hasNext()) {
            UserRecord record = (UserRecord) recordIterator.next();
            JSONObject recordJson = AppUtils.recordToJson(record);
            recordsArray.put(recordJson);
        }

        String arrayString = recordsArray.toString();
        Intrinsics.checkNotNullExpressionValue(arrayString, "array.toString()");
        // The records array is stored as a string value under USER_RECORD_LIST, not as a nested
        // array, e.g. {"USER_RECORD_LIST":"[...]"}.
        String recordsResult = rootObject.put(key, arrayString).toString();
        SyncKey chipKey = SyncKey.CHIP_ITEMS;
        String chipResult;
        boolean remoteEmpty;
        if (remoteData.length() == 0) {
            remoteEmpty = true;
        } else {
            remoteEmpty = false;
        }

        // Every branch below ends with a pair built from the local chip time and value; the remote
        // pair matters only when it is present and newer.
        if (remoteEmpty) {
            JSONArray json1 = (new JSONArray()).put(0, chipKey.getLocalUpdateTime()).put(1, chipKey.getLocalValue());
            chipResult = (new JSONObject()).put(chipKey.name(), json1).toString();
        } else {
            JSONArray json2 = new JSONArray(remoteData);
            chipResult = json2.optString(1);
            boolean isEmpty;
            if (chipResult != null && chipResult.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (isEmpty) {
                JSONArray localJson = (new JSONArray()).put(0, chipKey.getLocalUpdateTime()).put(1, chipKey.getLocalValue());
                chipResult = (new JSONObject()).put(chipKey.name(), localJson).toString();
            } else {
                chipResult = (new JSONObject(json2.optString(1))).optString(chipKey.name());
                if (chipResult != null && chipResult.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                if (isEmpty) {
                    JSONArray local = (new JSONArray()).put(0, chipKey.getLocalUpdateTime()).put(1, chipKey.getLocalValue());
                    chipResult = (new JSONObject()).put(chipKey.name(), local).toString();
                } else {
                    JSONArray chipArray = new JSONArray(chipResult);
                    // optLong gives 0 when slot 0 is missing or not a number. Example: a remote
                    // time of 2000 against a local 1500 restores the remote string, while equal
                    // times keep local data.
                    long remoteTime = chipArray.optLong(0);
                    String remoteCp = chipArray.optString(1);
                    if (remoteCp != null && remoteCp.length() != 0) {
                        isEmpty = false;
                    } else {
                        isEmpty = true;
                    }

                    if (isEmpty) {
                        JSONArray localCp = (new JSONArray()).put(0, chipKey.getLocalUpdateTime()).put(1, chipKey.getLocalValue());
                        chipResult = (new JSONObject()).put(chipKey.name(), localCp).toString();
                    } else {
                        // remote chips are newer: store them locally first
                        if (remoteTime > chipKey.getLocalUpdateTime()) {
                            Intrinsics.checkNotNullParameter(remoteCp, "spString");
                            AppSettings settings = AppSettings.INSTANCE;
                            settings.restoreChipItems(remoteCp);
                        }

                        // Built after the restore, so the local getters are read once any newer
                        // remote chips have been stored.
                        JSONArray localCp = (new JSONArray()).put(0, chipKey.getLocalUpdateTime()).put(1, chipKey.getLocalValue());
                        chipResult = (new JSONObject()).put(chipKey.name(), localCp).toString();
                    }
                }
            }
        }

        // The slot order matches the parsed input: records at 0 and chips at 1.
        JSONArray finalJson = new JSONArray();
        finalJson.put(recordsResult);
        finalJson.put(chipResult);
        return finalJson.toString();
    }
}
