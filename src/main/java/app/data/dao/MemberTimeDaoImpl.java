/*
 * Stores MemberTime rows in meter_time_table_name keyed by user_id through Room: inserts replace
 * on conflict, updates fall back to an insert when no row matched, and a lookup returns the row
 * for a user id or null. The constructor builds three statement adapters from the shared
 * RoomDatabase, and each public method passes a Callable to CoroutinesRoom.execute, completing
 * through its Continuation. The write methods wrap their statements in a transaction, so the
 * update-then-insert pair in update commits or rolls back as one unit.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.minonex.taximeter.app.data.db.bean.MemberTime;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberTimeDaoImpl
        implements MemberTimeDao {
    // Shared by all three adapters and by the query in getByUserId.
    public final RoomDatabase database;

    public final EntityInsertionAdapter<MemberTime> __insertionAdapterOfMemberTime;

    public final EntityDeletionOrUpdateAdapter<MemberTime> __deletionAdapterOfMemberTime;

    public final EntityDeletionOrUpdateAdapter<MemberTime> __updateAdapterOfMemberTime;

    public MemberTimeDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.__insertionAdapterOfMemberTime = new EntityInsertionAdapter<MemberTime>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes on a unique or primary key is removed and
                // the new one written, rather than the insert failing.
                return "INSERT OR REPLACE INTO `meter_time_table_name` (`user_id`,`member_end_time`,`member_end_time_duration`,`duration_map_local_time`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MemberTime entity) {
                // A null user id is bound as NULL rather than skipped, so the placeholder
                // positions stay aligned with the column list.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                // getExpireTimestamp maps to the column member_end_time. The read side in
                // getByUserId uses the same pairing, and the two must change together.
                if (entity.getExpireTimestamp() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getExpireTimestamp());
                }
                // The two durations are bound as longs with no null check, and getByUserId reads
                // them back with getLong.
                statement.bindLong(3, entity.getMemberEndTimeDuration());
                statement.bindLong(4, entity.getDurationMapLocalTime());
            }
        };
        this.__deletionAdapterOfMemberTime = new EntityDeletionOrUpdateAdapter<MemberTime>(database) {
            @Override
            public String createQuery() {
                // Rows are matched by user_id alone; a null user id is bound as NULL, and user_id
                // = NULL matches no row, so nothing is deleted then.
                return "DELETE FROM `meter_time_table_name` WHERE `user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MemberTime entity) {
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
            }
        };
        this.__updateAdapterOfMemberTime = new EntityDeletionOrUpdateAdapter<MemberTime>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 4 set the new values and placeholder 5 picks the row, both
                // filled from the same user id, so a row is rewritten in place under its own key.
                // OR REPLACE resolves any unique-key clash the new values cause by dropping the
                // clashing row.
                return "UPDATE OR REPLACE `meter_time_table_name` SET `user_id` = ?,`member_end_time` = ?,`member_end_time_duration` = ?,`duration_map_local_time` = ? WHERE `user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MemberTime entity) {
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getExpireTimestamp() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getExpireTimestamp());
                }
                statement.bindLong(3, entity.getMemberEndTimeDuration());
                statement.bindLong(4, entity.getDurationMapLocalTime());
                // The WHERE value repeats the user id; with a null id, user_id = NULL matches
                // nothing, handle returns 0 and update falls through to the insert.
                if (entity.getUserId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUserId());
                }
            }
        };
    }

    @Override
    public Object insert(final MemberTime memberTime, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // A single insert in its own transaction; if it throws, the transaction is
                    // never marked successful and endTransaction rolls it back.
                    __insertionAdapterOfMemberTime.insert(memberTime);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    // Updates the row keyed by the entity's user id, and stores it when there is none yet.
    @Override
    public Object update(final MemberTime memberTime, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the number of rows changed: 1 when the user id already had a
                    // row, so no insert runs, and 0 when none matched, so the insert adds it. Both
                    // steps share this transaction, so a failure in either leaves the table as it
                    // was.
                    if (__updateAdapterOfMemberTime.handle(memberTime) == 0) {
                        __insertionAdapterOfMemberTime.insert(memberTime);
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getByUserId(String userId, Continuation<? super MemberTime> $completion) {
        final String _sql = "SELECT * FROM meter_time_table_name WHERE user_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With a null userId the condition user_id = NULL is never true, so the query finds no row
        // and the result is null.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<MemberTime>() {
            public MemberTime call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each index is resolved by column name before reading, and a missing column
                    // throws rather than yielding a half-filled MemberTime.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfExpireTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "member_end_time");
                    final int _cursorIndexOfMemberEndTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "member_end_time_duration");
                    final int _cursorIndexOfDurationMapLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_map_local_time");
                    final MemberTime _result;
                    // Only the first row is read; when the user id has no row, the method yields
                    // null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpExpireTimestamp;
                        if (_cursor.isNull(_cursorIndexOfExpireTimestamp)) {
                            _tmpExpireTimestamp = null;
                        } else {
                            _tmpExpireTimestamp = _cursor.getString(_cursorIndexOfExpireTimestamp);
                        }
                        final long _tmpMemberEndTimeDuration;
                        _tmpMemberEndTimeDuration = _cursor.getLong(_cursorIndexOfMemberEndTimeDuration);
                        final long _tmpDurationMapLocalTime;
                        _tmpDurationMapLocalTime = _cursor.getLong(_cursorIndexOfDurationMapLocalTime);
                        // Arguments go in the order user id, expire timestamp, end-time duration,
                        // local-time duration, matching the MemberTime constructor.
                        _result = new MemberTime(_tmpUserId,_tmpExpireTimestamp,_tmpMemberEndTimeDuration,_tmpDurationMapLocalTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No converter classes are listed; every column here is bound and read as a plain string
        // or integer.
        return Collections.emptyList();
    }
}
