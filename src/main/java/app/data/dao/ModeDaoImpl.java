/*
 * Implements ModeStoreDao by delegation. The constructor wraps the given database in a
 * ModeItemDaoImpl, and each method forwards to the matching city-mode call on it. Because that
 * table layout is shared, the same queries serve the user database.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import com.minonex.taximeter.app.data.db.bean.ModeItem;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The user's own modes, in the user database's mode_item table. That table has the same layout as
 * the city one, so every call goes through a ModeItemDaoImpl over this database.
 */
public final class ModeDaoImpl implements ModeStoreDao {
    private final ModeItemDaoImpl __modeItems;

    /**
     * Every forwarded call runs against the database passed in here.
     */
    public ModeDaoImpl(final RoomDatabase __db) {
        this.__modeItems = new ModeItemDaoImpl(__db);
    }

    @Override
    public Object findUserModeById(final String modeId, final Continuation<? super ModeItem> continuation) {
        return __modeItems.getCityModeById(modeId, continuation);
    }

    @Override
    public Object getAllUserModes(final Continuation<? super List<ModeItem>> continuation) {
        return __modeItems.getAllCityModes(continuation);
    }

    @Override
    public Object insert(final ModeItem item, final Continuation<? super Unit> continuation) {
        // The forwarded call takes a list, so item M goes in as [M].
        return __modeItems.insertCityModes(Collections.singletonList(item), continuation);
    }

    @Override
    public Object update(final ModeItem item, final Continuation<? super Unit> continuation) {
        return __modeItems.update(item, continuation);
    }

    /**
     * Reports no Room type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
