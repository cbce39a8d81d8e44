/*
 * Reads and writes Goods rows in goods_table through Room, each public method handing a Callable
 * to CoroutinesRoom.execute and completing through its Continuation. The constructor builds
 * reusable statement helpers from the shared RoomDatabase: an insert-or-replace adapter used by
 * insertAll, a delete-by-id adapter, and a shared DELETE statement used by deleteAll. The write
 * methods run inside an explicit transaction, so a failure rolls back every change made by that
 * call. The two readers bind a pooled query, map cursor rows column by column into Goods, and
 * release the cursor and query in finally blocks.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.minonex.taximeter.app.data.db.bean.Goods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodsDaoImpl
        implements GoodsDao {
    // The database that every adapter and statement in this class is bound to; all reads and
    // writes go through it.
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Goods> __insertionAdapterOfGoods;

    public final EntityDeletionOrUpdateAdapter<Goods> __deletionAdapterOfGoods;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public GoodsDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.__insertionAdapterOfGoods = new EntityInsertionAdapter<Goods>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a new row that clashes with an existing row on a unique or
                // primary key is not rejected; the old row is removed and the new one written, so
                // inserting a Goods again overwrites it.
                return "INSERT OR REPLACE INTO `goods_table` (`id`,`add_month`,`origin_fee`,`fee`,`description`,`enable`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Goods entity) {
                // Binding positions 1 to 6 follow the column order in the INSERT text above;
                // reordering one side without the other stores values in the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getAddMonth());
                statement.bindDouble(3, entity.getOriginFee());
                statement.bindDouble(4, entity.getFee());
                // A null description is bound as SQL NULL rather than skipped, and both readers
                // check isNull on this column to turn it back into null.
                if (entity.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDescription());
                }
                // The boolean is stored as an integer, true as 1 and false as 0; the readers treat
                // any nonzero value as true, so a stored 2 would also read back as true.
                statement.bindLong(6, (entity.getEnable() ? 1L : 0L));
            }
        };
        this.__deletionAdapterOfGoods = new EntityDeletionOrUpdateAdapter<Goods>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `goods_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Goods entity) {
                // Only the id is bound, so this delete matches rows by id alone, whatever the
                // entity's other fields hold.
                statement.bindLong(1, entity.getId());
            }
        };
        // One compiled DELETE statement reused across calls; each use must acquire it and then
        // release it so that later calls can take it again.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM goods_table";
            }
        };
    }

    @Override
    public Object insertAll(final List<Goods> list, Continuation<? super Unit> $completion) {
        // The true argument asks Room to run the callable as a write on its transaction executor;
        // the returned Object follows the Kotlin suspend convention seen from Java.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The whole list is written inside one transaction: if any row throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls back the rows
                    // already written in this call. An empty list writes nothing and still
                    // commits.
                    __insertionAdapterOfGoods.insert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs on every path and commits only when the transaction was
                    // marked successful just before.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction opens and released in
                // the outer finally, so it is handed back for reuse even when the delete or the
                // commit throws.
                final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // Removes every row of goods_table; an already empty table is not an error
                        // and the call still commits.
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
    public Object getAll(Continuation<? super List<Goods>> $completion) {
        final String _sql = "SELECT * FROM goods_table";
        // Pooled query with zero arguments; it is released in the finally below after the cursor
        // is closed and must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a plain read, not run inside a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Goods>>() {
            public List<Goods> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up by column name once, before the loop, so SELECT *
                    // works whatever order the table holds its columns in; a missing column throws
                    // instead of reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAddMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "add_month");
                    final int _cursorIndexOfOriginFee = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_fee");
                    final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    // The list is sized from the row count up front; an empty table gives an empty
                    // list, never null.
                    final List<Goods> _result = new ArrayList<Goods>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Goods _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpAddMonth;
                        _tmpAddMonth = _cursor.getInt(_cursorIndexOfAddMonth);
                        final double _tmpOriginFee;
                        _tmpOriginFee = _cursor.getDouble(_cursorIndexOfOriginFee);
                        final double _tmpFee;
                        _tmpFee = _cursor.getDouble(_cursorIndexOfFee);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final boolean _tmpEnable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEnable);
                        _tmpEnable = _tmp != 0;
                        // Arguments go in the order id, addMonth, originFee, fee, description,
                        // enable, matching the Goods constructor.
                        _item = new Goods(_tmpId,_tmpAddMonth,_tmpOriginFee,_tmpFee,_tmpDescription,_tmpEnable);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The cursor is closed before the pooled query is released, on a normal return
                    // and on an exception alike.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getById(final int id, Continuation<? super Goods> $completion) {
        final String _sql = "SELECT * FROM goods_table WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound at placeholder 1 before the callable runs, so the query is complete when
        // it is handed to Room.
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Goods>() {
            public Goods call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAddMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "add_month");
                    final int _cursorIndexOfOriginFee = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_fee");
                    final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    final Goods _result;
                    // Only the first matching row is read; when nothing matches, the method yields
                    // null, so callers must handle a missing Goods.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpAddMonth;
                        _tmpAddMonth = _cursor.getInt(_cursorIndexOfAddMonth);
                        final double _tmpOriginFee;
                        _tmpOriginFee = _cursor.getDouble(_cursorIndexOfOriginFee);
                        final double _tmpFee;
                        _tmpFee = _cursor.getDouble(_cursorIndexOfFee);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final boolean _tmpEnable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEnable);
                        _tmpEnable = _tmp != 0;
                        _result = new Goods(_tmpId,_tmpAddMonth,_tmpOriginFee,_tmpFee,_tmpDescription,_tmpEnable);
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
        // No converter classes are listed; every Goods column maps straight to a plain SQLite
        // type.
        return Collections.emptyList();
    }
}
