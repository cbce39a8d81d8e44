/*
 * Maps ModeItem objects to rows of the mode_item table through Room, offering bulk insert, clear,
 * list, lookup by id and single-row update as suspending calls that take a Continuation. The
 * constructor builds three entity adapters and one shared DELETE statement against the given
 * RoomDatabase. Each public method wraps its work in a Callable handed to CoroutinesRoom.execute;
 * writes run inside an explicit transaction, and reads go through a cursor that is closed in a
 * finally block. The four MeterArgs columns are stored as JSON text written and parsed by one
 * MeterArgsConverter instance, so writing and reading must agree on that converter's format.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.minonex.taximeter.app.data.db.bean.MeterArgs;
import com.minonex.taximeter.app.data.db.bean.ModeItem;

import converter.MeterArgsConverter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ModeItemDaoImpl implements ModeItemDao {
    /**
     * One converter shared by all three adapters and both read methods: toJson runs on every bind
     * and fromJson on every row read.
     */
    private final MeterArgsConverter converters = new MeterArgsConverter();

    private final RoomDatabase __db;

    /**
     * Writes whole rows with INSERT OR REPLACE, so an insert that conflicts with an existing row
     * on a unique key replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<ModeItem> __insertionAdapterOfModeItem;

    /**
     * Deletes by mode_id alone; no other field of the passed item is read.
     */
    private final EntityDeletionOrUpdateAdapter<ModeItem> __deletionAdapterOfModeItem;

    /**
     * Rewrites all nine columns of the row whose mode_id equals the item's.
     */
    private final EntityDeletionOrUpdateAdapter<ModeItem> __updateAdapterOfModeItem;

    /**
     * Reusable unfiltered DELETE; every acquire must be paired with a release so the statement can
     * be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public ModeItemDaoImpl(final RoomDatabase __db) {
        // Every adapter, the shared statement and both queries below run against this database.
        this.__db = __db;
        this.__insertionAdapterOfModeItem = new EntityInsertionAdapter<ModeItem>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 9 follow this column list, and bind() fills them in the same
                // order; adding a column means changing the list and every later bind index
                // together.
                return "INSERT OR REPLACE INTO `mode_item` (`mode_id`,`mode_name`,`mode_ext`,`owner_id`,`is_system`,`day_args`,`night_args`,`morning_peak_args`,`evening_peak_args`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final ModeItem entity) {
                // Each nullable String is bound with bindNull rather than being passed to
                // bindString, so a null field becomes SQL NULL.
                if (entity.getModeId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getModeId());
                }
                if (entity.getModeName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getModeName());
                }
                if (entity.getModeExt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getModeExt());
                }
                if (entity.getOwnerId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getOwnerId());
                }
                // SQLite has no boolean type, so is_system is stored as 1 or 0; the readers turn
                // any non-zero value back into true.
                final int _tmp = entity.isSystem() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                // Each MeterArgs field is turned into JSON text before binding; a null result from
                // the converter stores NULL in the column.
                final String _tmp_1 = converters.toJson(entity.getDayArgs());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                final String _tmp_2 = converters.toJson(entity.getNightArgs());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                final String _tmp_3 = converters.toJson(entity.getMorningPeakArgs());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_3);
                }
                final String _tmp_4 = converters.toJson(entity.getEveningPeakArgs());
                if (_tmp_4 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_4);
                }
            }
        };
        this.__deletionAdapterOfModeItem = new EntityDeletionOrUpdateAdapter<ModeItem>(__db) {
            @Override
            public String createQuery() {
                // A null mode_id binds NULL, which SQL equality never matches, so such an item
                // deletes nothing.
                return "DELETE FROM `mode_item` WHERE `mode_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final ModeItem entity) {
                if (entity.getModeId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getModeId());
                }
            }
        };
        this.__updateAdapterOfModeItem = new EntityDeletionOrUpdateAdapter<ModeItem>(__db) {
            @Override
            public String createQuery() {
                // The tenth placeholder is the WHERE key, bound from the same getModeId as the
                // first, so this statement keeps the row's mode_id unchanged.
                return "UPDATE OR REPLACE `mode_item` SET `mode_id` = ?,`mode_name` = ?,`mode_ext` = ?,`owner_id` = ?,`is_system` = ?,`day_args` = ?,`night_args` = ?,`morning_peak_args` = ?,`evening_peak_args` = ? WHERE `mode_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final ModeItem entity) {
                if (entity.getModeId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getModeId());
                }
                if (entity.getModeName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getModeName());
                }
                if (entity.getModeExt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getModeExt());
                }
                if (entity.getOwnerId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getOwnerId());
                }
                final int _tmp = entity.isSystem() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final String _tmp_1 = converters.toJson(entity.getDayArgs());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                final String _tmp_2 = converters.toJson(entity.getNightArgs());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                final String _tmp_3 = converters.toJson(entity.getMorningPeakArgs());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_3);
                }
                final String _tmp_4 = converters.toJson(entity.getEveningPeakArgs());
                if (_tmp_4 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_4);
                }
                // Same null rule as the delete: an item with a null mode_id matches no row and
                // updates nothing.
                if (entity.getModeId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getModeId());
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this removes every row, including rows whose is_system
                // flag is set.
                return "DELETE FROM mode_item";
            }
        };
    }

    @Override
    public Object insertCityModes(final List<ModeItem> items,
            final Continuation<? super Unit> continuation) {
        // The true argument tells Room this call runs in a transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list goes in one transaction: if any bind or insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back every row of
                // this batch.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfModeItem.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on every path, committing only when setTransactionSuccessful was
                    // reached.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllCityModes(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in the outer finally, so the
                // statement is returned even when the delete or the commit throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // The count of deleted rows is discarded; clearing an already empty table
                        // is not an error.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClear.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllCityModes(final Continuation<? super List<ModeItem>> continuation) {
        final String _sql = "SELECT * FROM mode_item";
        // The query has no parameters, so it is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets cancelling the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: a plain read that is not wrapped in a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ModeItem>>() {
            @Override
            public List<ModeItem> call() throws Exception {
                // The pooled query must stay unreleased until the cursor has been read; both are
                // freed in the finally below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, not once per row; a
                    // missing column throws before any row is read.
                    final int _cursorIndexOfModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_id");
                    final int _cursorIndexOfModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_name");
                    final int _cursorIndexOfModeExt = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_ext");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
                    final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "is_system");
                    final int _cursorIndexOfDayArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "day_args");
                    final int _cursorIndexOfNightArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "night_args");
                    final int _cursorIndexOfMorningPeakArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "morning_peak_args");
                    final int _cursorIndexOfEveningPeakArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "evening_peak_args");
                    // Sized to the row count; an empty table yields an empty list, never null.
                    final List<ModeItem> _result = new ArrayList<ModeItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ModeItem _item;
                        final String _tmpMode_id;
                        if (_cursor.isNull(_cursorIndexOfModeId)) {
                            _tmpMode_id = null;
                        } else {
                            _tmpMode_id = _cursor.getString(_cursorIndexOfModeId);
                        }
                        final String _tmpMode_name;
                        if (_cursor.isNull(_cursorIndexOfModeName)) {
                            _tmpMode_name = null;
                        } else {
                            _tmpMode_name = _cursor.getString(_cursorIndexOfModeName);
                        }
                        final String _tmpMode_ext;
                        if (_cursor.isNull(_cursorIndexOfModeExt)) {
                            _tmpMode_ext = null;
                        } else {
                            _tmpMode_ext = _cursor.getString(_cursorIndexOfModeExt);
                        }
                        final String _tmpOwner_id;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwner_id = null;
                        } else {
                            _tmpOwner_id = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        final boolean _tmpIs_system;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSystem);
                        // Any non-zero integer reads as true: a stored 1 gives true, 0 gives
                        // false.
                        _tmpIs_system = _tmp != 0;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDayArgs)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDayArgs);
                        }
                        // A NULL column reaches fromJson as null, mirroring a null toJson result
                        // on write.
                        final MeterArgs _tmpDay_args = converters.fromJson(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfNightArgs)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfNightArgs);
                        }
                        final MeterArgs _tmpNight_args = converters.fromJson(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfMorningPeakArgs)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfMorningPeakArgs);
                        }
                        final MeterArgs _tmpMorning_peak_args = converters.fromJson(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfEveningPeakArgs)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfEveningPeakArgs);
                        }
                        final MeterArgs _tmpEvening_peak_args = converters.fromJson(_tmp_4);
                        // Arguments are positional: four Strings, a boolean, then four MeterArgs,
                        // so reordering same-typed parameters in ModeItem's constructor would swap
                        // fields without a compile error.
                        _item = new ModeItem(_tmpMode_id,_tmpMode_name,_tmpMode_ext,_tmpOwner_id,_tmpIs_system,_tmpDay_args,_tmpNight_args,_tmpMorning_peak_args,_tmpEvening_peak_args);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released even if a column lookup
                    // or conversion throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCityModeById(final String modeId, final Continuation<? super ModeItem> continuation) {
        // A null modeId binds NULL, which matches no row, so the result is null.
        final String _sql = "SELECT * FROM mode_item WHERE mode_id = ?";
        // Binding happens here, when the method is called, before the Callable runs, so the id is
        // fixed at call time.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (modeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, modeId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ModeItem>() {
            @Override
            public ModeItem call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Same by-name column lookup as getAllCityModes; a schema change must keep
                    // both methods in step.
                    final int _cursorIndexOfModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_id");
                    final int _cursorIndexOfModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_name");
                    final int _cursorIndexOfModeExt = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_ext");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
                    final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "is_system");
                    final int _cursorIndexOfDayArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "day_args");
                    final int _cursorIndexOfNightArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "night_args");
                    final int _cursorIndexOfMorningPeakArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "morning_peak_args");
                    final int _cursorIndexOfEveningPeakArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "evening_peak_args");
                    final ModeItem _result;
                    // Only the first row is read; any further rows sharing the id are ignored, and
                    // an empty cursor gives a null result.
                    if (_cursor.moveToFirst()) {
                        final String _tmpMode_id;
                        if (_cursor.isNull(_cursorIndexOfModeId)) {
                            _tmpMode_id = null;
                        } else {
                            _tmpMode_id = _cursor.getString(_cursorIndexOfModeId);
                        }
                        final String _tmpMode_name;
                        if (_cursor.isNull(_cursorIndexOfModeName)) {
                            _tmpMode_name = null;
                        } else {
                            _tmpMode_name = _cursor.getString(_cursorIndexOfModeName);
                        }
                        final String _tmpMode_ext;
                        if (_cursor.isNull(_cursorIndexOfModeExt)) {
                            _tmpMode_ext = null;
                        } else {
                            _tmpMode_ext = _cursor.getString(_cursorIndexOfModeExt);
                        }
                        final String _tmpOwner_id;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwner_id = null;
                        } else {
                            _tmpOwner_id = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        final boolean _tmpIs_system;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSystem);
                        _tmpIs_system = _tmp != 0;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDayArgs)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDayArgs);
                        }
                        final MeterArgs _tmpDay_args = converters.fromJson(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfNightArgs)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfNightArgs);
                        }
                        final MeterArgs _tmpNight_args = converters.fromJson(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfMorningPeakArgs)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfMorningPeakArgs);
                        }
                        final MeterArgs _tmpMorning_peak_args = converters.fromJson(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfEveningPeakArgs)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfEveningPeakArgs);
                        }
                        final MeterArgs _tmpEvening_peak_args = converters.fromJson(_tmp_4);
                        _result = new ModeItem(_tmpMode_id,_tmpMode_name,_tmpMode_ext,_tmpOwner_id,_tmpIs_system,_tmpDay_args,_tmpNight_args,_tmpMorning_peak_args,_tmpEvening_peak_args);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Rewrites the row with the item's mode_id; ModeDaoImpl uses it on the user database, whose
     * mode_item table has this same layout.
     */
    public Object update(final ModeItem item, final Continuation<? super Unit> continuation) {
        // The single-row update runs in its own transaction; the count of affected rows is
        // discarded, so an item that matches no row changes nothing and raises no error.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfModeItem.handle(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reports no converters to be supplied from outside; the MeterArgsConverter is created by the
     * field initializer instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
