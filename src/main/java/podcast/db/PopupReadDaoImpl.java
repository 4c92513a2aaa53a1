/*
 * Stores and queries the popupRead table through Room. insert records when a popup was hidden,
 * keyed by its mngSno, and countHidden tells whether that popup has a record newer than a given
 * time.
 */
package podcast.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import model.PodCastEvent;

public final class PopupReadDaoImpl implements PodCastObserver {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;

    public PopupReadDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter binds a PodCastEvent's key to mngSno and its value to showTime, and binds a
        // null key as SQL NULL instead of passing it to bindString.
        insertAdapter = new EntityInsertionAdapter<PodCastEvent>(database) {
            @Override
            protected String createQuery() {
                // mngSno is the primary key, so hiding a popup again replaces its earlier time.
                return "INSERT OR REPLACE INTO `popupRead` (`mngSno`,`showTime`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PodCastEvent value) {
                if (value.getKey() == null) statement.bindNull(1);
                else statement.bindString(1, value.getKey());
                statement.bindLong(2, value.getValue());
            }
        };
    }

    @Override
    public void insert(final PodCastEvent object) {
        // Room rejects this blocking call inside a suspending transaction. The insert runs in its
        // own transaction, which is rolled back if the adapter throws before
        // setTransactionSuccessful.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(object);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int countHidden(String mngSno, long time) {
        // Counts this popup's rows whose showTime is strictly later than time: a row stored at
        // 1000 counts for time 999 but not for time 1000. With mngSno as the primary key, the
        // count is 0 or 1.
        final String query = "select count(*) from popupRead where mngSno = ? and showTime > ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 2);
        // A null mngSno is bound as NULL, which '=' never matches, so the count is then 0.
        if (mngSno == null) statement.bindNull(1);
        else statement.bindString(1, mngSno);
        statement.bindLong(2, time);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int result = 0;
            if (cursor.moveToFirst()) result = cursor.getInt(0);
            return result;
        } finally {
            // The cursor is closed before the pooled query is released for reuse.
            cursor.close();
            statement.release();
        }
    }

    // No type converters are required by this DAO.
    public static List getDependencies() {
        return Collections.emptyList();
    }
}
