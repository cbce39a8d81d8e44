/*
 * Stores, deletes and looks up price_record rows for coroutine callers. Each DAO method wraps its
 * SQL in a Callable and passes it to CoroutinesRoom.execute, which runs it and resumes the
 * caller's Continuation with the result. Writes use two statements built once in the constructor:
 * an insertion adapter and a shared DELETE. Reads build a fresh query sized to the id list on each
 * call. Both directions go through recordConverter, which turns the PriceUpdateRecord list into
 * text on insert and back into a list on read.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.minonex.taximeter.app.data.db.bean.PriceRecord;
import com.minonex.taximeter.app.vo.PriceUpdateRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import codec.PriceListConverter;

/**
 * Room data access for price_record. The record list is kept as one text column through
 * PriceListConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PriceRecordDaoImpl
        implements PriceRecordDao {
    // Owns the connection and the transactions. Every statement and query in this class is created
    // against it.
    public final RoomDatabase database;

    // This one converter instance serves both the write path and the read path, so both sides use
    // the same encoding of the price update list.
    public final PriceListConverter recordConverter = new PriceListConverter();

    // Built once in the constructor. Its bind method fills the INSERT OR REPLACE text for one
    // entity at a time.
    public final EntityInsertionAdapter<PriceRecord> __insertionAdapterOfPriceRecord;

    // A single reusable DELETE. Each acquire must be paired with a release so the statement can be
    // handed out again.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PriceRecordDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        // Bind positions follow the column order in createQuery: 1 is record_list, 2 is index and
        // 3 is id.
        this.__insertionAdapterOfPriceRecord = new EntityInsertionAdapter<PriceRecord>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, which lets the row receive a generated key. A
                // non-zero id replaces any existing row with that id.
                return "INSERT OR REPLACE INTO `price_record` (`record_list`,`index`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PriceRecord entity) {
                final String _tmp;
                // The converter's output may be null, and in that case it is stored as SQL NULL.
                _tmp = recordConverter.fromPriceList(entity.getRecordList());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                // index and id are always bound as longs. An id of 0 becomes NULL through nullif
                // in the SQL, not here.
                statement.bindLong(2, entity.getIndex());
                statement.bindLong(3, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM price_record";
            }
        };
    }

    // The Object return and the Continuation parameter are the Java form of a suspend function.
    // The row id reaches the caller through $completion.
    @Override
    public Object insert(final PriceRecord priceRecord,
                         Continuation<? super Long> $completion) {
        // The true flag tells Room the work is transactional. The explicit begin and end calls
        // below still bracket the insert.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns the rowid of the written row. This gives callers the generated id
                    // when they passed 0.
                    Long _result = __insertionAdapterOfPriceRecord.insertAndReturnId(priceRecord);
                    // Reached only if the insert did not throw. Without this call, endTransaction
                    // rolls the insert back.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs on success and on failure. It commits or rolls back depending on
                    // whether setTransactionSuccessful was reached.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    // Removes every row in price_record. The caller gets Unit, not a count of deleted rows.
    @Override
    public Object deleteAllPriceRecords(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The shared delete statement is acquired per call and released in the outer
                // finally, even on failure.
                final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // The number of affected rows returned here is discarded.
                        stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // After release, the same compiled statement can serve the next
                    // deleteAllPriceRecords call.
                    __preparedStmtOfDeleteAll.release(stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getPriceRecordsByIds(List<Long> ids, Continuation<? super List<PriceRecord>> $completion) {
        // The IN list gets one placeholder per id on each call. For example, ids [4, 9, 12] give
        // "IN (?,?,?)" and an argument count of 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM price_record WHERE id IN (");
        // The placeholder count and the argument count both come from this one size, so ids must
        // not change before the bind loop ends.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // A pooled query object. It is released in the Callable's finally after the cursor closes,
        // so it must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : ids) {
            // A null element is bound as NULL. "id IN (NULL)" matches nothing, so it adds no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Passed to execute so that cancelling the calling coroutine can also cancel the running
        // query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag makes this a plain read that runs without a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PriceRecord>>() {
            public List<PriceRecord> call() throws Exception {
                // There is no ORDER BY, so rows need not follow the order of ids. A repeated id
                // still yields its row only once.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up once, by name, before the loop. A missing
                    // column throws here instead of reading the wrong data.
                    final int _cursorIndexOfRecordList = CursorUtil.getColumnIndexOrThrow(_cursor, "record_list");
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Sized to the cursor's row count, so the list does not grow while it is
                    // filled.
                    final List<PriceRecord> _result = new ArrayList<PriceRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PriceRecord _item_1;
                        final List<PriceUpdateRecord> _tmpRecordList;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfRecordList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRecordList);
                        }
                        // The converter is called even when the column is NULL, so its handling of
                        // null decides the entity's list.
                        _tmpRecordList = recordConverter.toPriceList(_tmp);
                        final int _tmpIndex;
                        // Read as int to match the int index that the PriceRecord constructor
                        // takes below.
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        final long _tmpId;
                        // The id is read as long to match the entity's long id and the bindLong
                        // used on insert.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // Constructor arguments follow the order record_list, index, id.
                        _item_1 = new PriceRecord(_tmpRecordList,_tmpIndex,_tmpId);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled query is released, whether the loop
                    // finished or threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Room's list of converters for this DAO is empty, because recordConverter is created directly
    // in this class.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
