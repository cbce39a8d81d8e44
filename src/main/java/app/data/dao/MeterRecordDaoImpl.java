/*
 * Implements MeterRecordDao over Room, with every call running through CoroutinesRoom.execute.
 * Writes run inside a transaction, and reads run with a cancellation signal. Inserts go through
 * one EntityInsertionAdapter, whose bind maps each MeterRecordItem field onto a statement slot,
 * turning objects into JSON with the shared Gson and the track into text through pathConverter.
 * read reverses that mapping by column name, and getRecords (through query) and getById share it.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.blankj.utilcode.util.GsonUtils;
import com.minonex.taximeter.app.data.db.bean.MeterRecordItem;
import com.minonex.taximeter.app.vo.MeterInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.extensions.FileUtilsKt;
import codec.LocationListConverter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for meter_record, the finished trips. The meter info, the track and the two id
 * lists are kept as JSON text columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeterRecordDaoImpl
        implements MeterRecordDao {
    public final RoomDatabase database;

    // Converts the gpsPaths column in both directions; this one instance serves both insert and
    // read.
    public final LocationListConverter pathConverter = new LocationListConverter();

    public final EntityInsertionAdapter<MeterRecordItem> __insertionAdapterOfMeterRecordItem;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MeterRecordDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.__insertionAdapterOfMeterRecordItem = new EntityInsertionAdapter<MeterRecordItem>(database) {
            // The column order here fixes bind indexes 1 to 7. OR REPLACE makes a record with id 5
            // overwrite row 5, while id 0 gets a new row.
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so a new trip receives a generated key.
                return "INSERT OR REPLACE INTO `meter_record` (`owner_id`,`meter_info`,`createdTime`,`gpsPaths`,`gps_data_ids`,`price_record_ids`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MeterRecordItem entity) {
                // Nullable columns go through bindText, so a null field binds SQL NULL.
                // createdTime is passed to bindString directly, so it has to be non-null.
                bindText(statement, 1, entity.getOwnerId());
                bindText(statement, 2, toJson(entity.getMeterInfo()));
                statement.bindString(3, entity.getCreatedTime());
                bindText(statement, 4, pathConverter.fromLocationList(entity.getGpsPaths()));
                bindText(statement, 5, toJson(entity.getGpsDataIds()));
                bindText(statement, 6, toJson(entity.getPriceRecordIds()));
                statement.bindLong(7, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM meter_record";
            }
        };
    }

    @Override
    public Object insert(final MeterRecordItem record, Continuation<? super Long> $completion) {
        // The flag asks Room for a transaction context, and the callable also opens its own
        // transaction, so the insert either commits whole or not at all.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns the row id, which for an entity with id 0 is the newly generated
                    // key.
                    Long _result = __insertionAdapterOfMeterRecordItem.insertAndReturnId(record);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Without setTransactionSuccessful having run, endTransaction rolls the insert
                    // back.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllMeterRecords(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The shared DELETE statement is acquired for this call and released in the outer
                // finally, even when the delete throws.
                final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    database.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getRecords(int limit, Continuation<? super List<MeterRecordItem>> $completion) {
        // Newest trips first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meter_record ORDER BY id DESC LIMIT ?", 1);
        // The statement is released in read once its cursor is closed.
        _statement.bindLong(1, limit);
        return query(_statement, $completion);
    }

    @Override
    public Object getById(long id, Continuation<? super MeterRecordItem> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meter_record WHERE id = ?", 1);
        _statement.bindLong(1, id);
        // Lets Room stop the query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<MeterRecordItem>() {
            public MeterRecordItem call() throws Exception {
                final List<MeterRecordItem> _rows = read(_statement);
                // Only the first row counts; no match gives null.
                return _rows.isEmpty() ? null : _rows.get(0);
            }
        }, $completion);
    }

    // Runs read for the list queries, off the caller and with a cancellation signal.
    private Object query(final RoomSQLiteQuery _statement, Continuation<? super List<MeterRecordItem>> $completion) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<MeterRecordItem>>() {
            public List<MeterRecordItem> call() throws Exception {
                return read(_statement);
            }
        }, $completion);
    }

    private List<MeterRecordItem> read(RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name, so SELECT * works whatever the table's column order;
            // a missing column throws.
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
            final int _cursorIndexOfMeterInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "meter_info");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfGpsPaths = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsPaths");
            final int _cursorIndexOfGpsDataIds = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_data_ids");
            final int _cursorIndexOfPriceRecordIds = CursorUtil.getColumnIndexOrThrow(_cursor, "price_record_ids");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<MeterRecordItem> _result = new ArrayList<MeterRecordItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A null meter_info gives a null MeterInfo, since Gson's fromJson returns null for
                // a null string.
                final MeterInfo _tmpMeterInfo = FileUtilsKt.getGson().fromJson(_cursor.getString(_cursorIndexOfMeterInfo), MeterInfo.class);
                final List<Long> _tmpGpsDataIds = toIds(_cursor.getString(_cursorIndexOfGpsDataIds));
                final List<Long> _tmpPriceRecordIds = toIds(_cursor.getString(_cursorIndexOfPriceRecordIds));
                _result.add(new MeterRecordItem(_cursor.getString(_cursorIndexOfOwnerId), _tmpMeterInfo,
                        _cursor.getString(_cursorIndexOfCreatedTime),
                        pathConverter.toLocationList(_cursor.getString(_cursorIndexOfGpsPaths)),
                        _tmpGpsDataIds, _tmpPriceRecordIds, _cursor.getLong(_cursorIndexOfId)));
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed and the pooled statement released even when mapping a row
            // throws.
            _statement.release();
        }
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static String toJson(Object value) {
        // A null object stays null and is bound as SQL NULL, not as the JSON text null.
        return value == null ? null : FileUtilsKt.getGson().toJson(value);
    }

    private static List<Long> toIds(String json) {
        // Parses a JSON array such as [3,7,12] into a List<Long> of 3, 7 and 12; a null column
        // gives a null list.
        return json == null ? null : FileUtilsKt.getGson().<List<Long>>fromJson(json, GsonUtils.getListType(Long.class));
    }

    // Reports no Room type converters, because the JSON and track conversions happen inside this
    // class.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
