/*
 * Implements PodCastDao over a Room database, storing each DownloadItem as one row of the
 * podCastContent table with fourteen columns. Writes go through Room insertion and update adapters
 * or a compiled DELETE statement. Each write is wrapped in begin, setTransactionSuccessful and
 * end, so a statement that throws is rolled back. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, run it through DBUtil.query, and map each cursor row to a fresh DownloadItem by
 * column name, converting downloadDate through Converters. Blocking reads release the query in a
 * finally block. The Maybe and LiveData variants keep the bound query for later runs and release
 * it only in their callable's finalize.
 */
package podcast.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import converter.Converters;

import io.reactivex.Maybe;

import model.DownloadItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor, so all calls share the same RoomDatabase
 * and the adapters bound to it.
 */
public final class PodCastDaoImpl implements PodCastDao {
    /**
     * Source of every query, transaction and invalidation tracker used below.
     */
    private final RoomDatabase database;
    /**
     * Holds one INSERT OR REPLACE statement and binds a DownloadItem's fields into its fourteen
     * placeholders on each insert.
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Binds fourteen SET values plus the id again for the WHERE clause, fifteen placeholders in
     * all.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement deleteByUrlStatement;
    private final SharedSQLiteStatement deleteByIdStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only builds the adapter and statement objects. Room compiles their SQL from createQuery when
     * a statement is first acquired, so constructing the DAO runs no query.
     */
    public PodCastDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<DownloadItem>(database) {
            @Override
            protected String createQuery() {
                // The column order here fixes the bind indexes below: downloadUrl is 2,
                // downloadDate is 12 and wifionly is 14. With INSERT OR REPLACE, a row that
                // clashes with an existing one on a uniqueness constraint overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `podCastContent` (`id`,`downloadUrl`,`status`,`totalSize`,`downloadSize`,`mngSno`,`title`,`itemTitle`,`imgUrl`,`filePath`,`pubDate`,`downloadDate`,`reason`,`wifionly`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DownloadItem value) {
                // Indexes are 1-based and must follow the column list above. Reordering either
                // side without the other writes values into the wrong columns.
                statement.bindLong(1, value.getId());
                // Nullable strings bind SQL NULL explicitly. The status, size, reason and wifionly
                // values are bound as numbers with no null branch.
                if (value.getDownloadUrl() == null) statement.bindNull(2);
                else statement.bindString(2, value.getDownloadUrl());
                statement.bindLong(3, value.getStatus());
                statement.bindLong(4, value.getTotalSize());
                statement.bindLong(5, value.getDownloadSize());
                if (value.getMngSno() == null) statement.bindNull(6);
                else statement.bindString(6, value.getMngSno());
                if (value.getTitle() == null) statement.bindNull(7);
                else statement.bindString(7, value.getTitle());
                if (value.getItemTitle() == null) statement.bindNull(8);
                else statement.bindString(8, value.getItemTitle());
                if (value.getImgUrl() == null) statement.bindNull(9);
                else statement.bindString(9, value.getImgUrl());
                if (value.getFilePath() == null) statement.bindNull(10);
                else statement.bindString(10, value.getFilePath());
                if (value.getPubDate() == null) statement.bindNull(11);
                else statement.bindString(11, value.getPubDate());
                // The date is stored as whatever long Converters.dateToTimestamp yields. A null
                // result leaves the column NULL.
                Long ts = Converters.dateToTimestamp(value.getDownloadDate());
                if (ts == null) statement.bindNull(12);
                else statement.bindLong(12, ts);
                statement.bindLong(13, value.getReason());
                statement.bindLong(14, value.getWifionly());
            }
        };
        // Room's handle call on this adapter binds the item and executes the UPDATE once per
        // entity.
        updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadItem>(database) {
            @Override
            protected String createQuery() {
                // UPDATE OR REPLACE rewrites every column of the row whose id matches, including
                // id itself. If the new values clash with another row on a uniqueness constraint,
                // that other row is removed rather than the update failing.
                return "UPDATE OR REPLACE `podCastContent` SET `id` = ?,`downloadUrl` = ?,`status` = ?,`totalSize` = ?,`downloadSize` = ?,`mngSno` = ?,`title` = ?,`itemTitle` = ?,`imgUrl` = ?,`filePath` = ?,`pubDate` = ?,`downloadDate` = ?,`reason` = ?,`wifionly` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DownloadItem value) {
                // Indexes 1 to 14 repeat insertAdapter's binding exactly, so both binders must
                // change together when a column is added or moved.
                statement.bindLong(1, value.getId());
                if (value.getDownloadUrl() == null) statement.bindNull(2);
                else statement.bindString(2, value.getDownloadUrl());
                statement.bindLong(3, value.getStatus());
                statement.bindLong(4, value.getTotalSize());
                statement.bindLong(5, value.getDownloadSize());
                if (value.getMngSno() == null) statement.bindNull(6);
                else statement.bindString(6, value.getMngSno());
                if (value.getTitle() == null) statement.bindNull(7);
                else statement.bindString(7, value.getTitle());
                if (value.getItemTitle() == null) statement.bindNull(8);
                else statement.bindString(8, value.getItemTitle());
                if (value.getImgUrl() == null) statement.bindNull(9);
                else statement.bindString(9, value.getImgUrl());
                if (value.getFilePath() == null) statement.bindNull(10);
                else statement.bindString(10, value.getFilePath());
                if (value.getPubDate() == null) statement.bindNull(11);
                else statement.bindString(11, value.getPubDate());
                Long ts = Converters.dateToTimestamp(value.getDownloadDate());
                if (ts == null) statement.bindNull(12);
                else statement.bindLong(12, ts);
                statement.bindLong(13, value.getReason());
                statement.bindLong(14, value.getWifionly());
                // Index 15 feeds the WHERE clause. Binding the same id as index 1 keeps the key
                // unchanged, and an item whose id has no row updates nothing.
                statement.bindLong(15, value.getId());
            }
        };
        deleteByUrlStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches by exact URL. A NULL argument matches no row, because = NULL is never
                // true in SQL.
                return "DELETE FROM podCastContent where downloadUrl = ?";
            }
        };
        deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes the row or rows carrying this id.
                return "DELETE FROM podCastContent where id = ?";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it clears every row of the table.
                return "DELETE FROM podCastContent";
            }
        };
    }

    /**
     * Inserts or replaces a single row inside its own transaction.
     */
    @Override
    public void insert(final DownloadItem object) {
        // Room rejects this blocking call when it is made from inside a suspending,
        // coroutine-based transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(object);
            // Marks success only after the insert returned. If insert throws, this line is skipped
            // and endTransaction rolls back.
            database.setTransactionSuccessful();
        } finally {
            // Runs in finally, so the transaction is closed on both the success path and the
            // exception path.
            database.endTransaction();
        }
    }

    /**
     * Deletes every row whose id is in the list, building one IN clause with a placeholder per
     * element so the whole batch is a single statement.
     */
    @Override
    public void deleteByIds(final List list) {
        database.assertNotSuspendingTransaction();
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("DELETE FROM podCastContent where id IN (");
        // A null list still gets one placeholder, bound to NULL below. Because id IN (NULL)
        // matches nothing, a null list deletes no row. An empty list gives IN () with no
        // placeholders.
        final int size = list == null ? 1 : list.size();
        // For the list [5, 9, 12] the SQL becomes DELETE FROM podCastContent where id IN (?,?,?),
        // and the loop binds 5, 9 and 12 at indexes 1, 2 and 3.
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        String query = sb.toString();
        // Compiled on every call because the placeholder count depends on the list size, so it
        // cannot be kept like the shared statements.
        SupportSQLiteStatement statement = database.compileStatement(query);
        int index = 1;
        if (list == null) statement.bindNull(1);
        else {
            // Elements are read as Long. An Integer or other element type throws
            // ClassCastException at the assignment below. A null element binds NULL and removes
            // nothing.
            Iterator<Long> it = list.iterator();
            while (it.hasNext()) {
                Long v = it.next();
                if (v == null) statement.bindNull(index);
                else statement.bindLong(index, v);
                ++index;
            }
        }
        // Binding happens before the transaction opens; only the execution runs inside it.
        database.beginTransaction();
        try {
            // Deletes every matching row at once. Ids with no row are ignored and do not cause an
            // error.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final DownloadItem object) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds all fifteen parameters from the object and executes the UPDATE.
            updateAdapter.handle(object);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long findIdByUri(String downloadUrl) {
        final String query = "select id from podCastContent where downloadUrl = ?";
        // Takes a query object from Room's pool with one argument slot. It must be handed back
        // through release once the query is done.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        int index = 1;
        if (downloadUrl == null) statement.bindNull(index);
        else statement.bindString(index, downloadUrl);
        database.assertNotSuspendingTransaction();
        // DBUtil.query runs the statement without copying the cursor (false) and without a
        // cancellation signal (null).
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // 0 is the not-found value, so a missing URL and a row whose id is 0 look the same to
            // the caller.
            long result = 0L;
            if (cursor.moveToFirst()) result = cursor.getLong(0);
            return result;
        } finally {
            // The cursor is closed and the query is returned to the pool even when reading throws.
            // The query object must not be used after release.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public DownloadItem getById(long id) {
        final String query = "select * from podCastContent where id = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        statement.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Columns are located by name, so the mapping does not depend on the table's column
            // order. A missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "mngSno");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "itemTitle");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "pubDate");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadDate");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "wifionly");
            DownloadItem result = null;
            // Only the first row is read. On an empty cursor moveToFirst is false, which leaves
            // result null.
            if (cursor.moveToFirst()) {
                result = new DownloadItem();
                result.setId(cursor.getLong(columnIndexOrThrow));
                // String columns turn SQL NULL into a Java null through an explicit isNull check.
                // The numeric columns are read directly with no such check.
                result.setDownloadUrl(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                result.setStatus(cursor.getInt(columnIndexOrThrow3));
                result.setTotalSize(cursor.getLong(columnIndexOrThrow4));
                result.setDownloadSize(cursor.getLong(columnIndexOrThrow5));
                result.setMngSno(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                result.setTitle(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                result.setItemTitle(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                result.setImgUrl(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                result.setFilePath(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                result.setPubDate(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                // downloadDate goes back through Converters.fromTimestamp, with ts left null for a
                // NULL column, mirroring dateToTimestamp on the write side.
                Long ts = null;
                if (!cursor.isNull(columnIndexOrThrow12)) ts = cursor.getLong(columnIndexOrThrow12);
                result.setDownloadDate(Converters.fromTimestamp(ts));
                result.setReason(cursor.getInt(columnIndexOrThrow13));
                result.setWifionly(cursor.getInt(columnIndexOrThrow14));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * The query runs when the Maybe is subscribed to; it completes empty while no row has this URL.
     */
    @Override
    public Maybe findByUri(String downloadUrl) {
        final String query = "select * from podCastContent where downloadUrl = ?";
        // The URL is bound now, when findByUri is called, not at subscription, so every
        // subscription reruns the same bound query.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        int index = 1;
        if (downloadUrl == null) statement.bindNull(index);
        else statement.bindString(index, downloadUrl);
        // Maybe.fromCallable runs the callable on the subscribing thread unless the caller adds a
        // scheduler. An exception thrown by the query reaches the subscriber as onError.
        return Maybe.fromCallable(new Callable() {
            @Override
            public DownloadItem call() {
                // Unlike the writes, this read runs outside any transaction.
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "mngSno");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "itemTitle");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "pubDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadDate");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "wifionly");
                    DownloadItem result = null;
                    if (cursor.moveToFirst()) {
                        result = new DownloadItem();
                        result.setId(cursor.getLong(columnIndexOrThrow));
                        result.setDownloadUrl(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                        result.setStatus(cursor.getInt(columnIndexOrThrow3));
                        result.setTotalSize(cursor.getLong(columnIndexOrThrow4));
                        result.setDownloadSize(cursor.getLong(columnIndexOrThrow5));
                        result.setMngSno(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                        result.setTitle(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                        result.setItemTitle(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                        result.setImgUrl(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                        result.setFilePath(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                        result.setPubDate(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                        Long ts = null;
                        if (!cursor.isNull(columnIndexOrThrow12)) ts = cursor.getLong(columnIndexOrThrow12);
                        result.setDownloadDate(Converters.fromTimestamp(ts));
                        result.setReason(cursor.getInt(columnIndexOrThrow13));
                        result.setWifionly(cursor.getInt(columnIndexOrThrow14));
                    }
                    return result;
                } finally {
                    // Only the cursor is closed on each run; the query stays bound so later
                    // subscriptions can reuse it.
                    cursor.close();
                }
            }
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData observeByUrl(String downloadUrl) {
        final String query = "select * from podCastContent where downloadUrl = ?";
        // The URL is bound once here, and the same bound query is reused for every rerun of the
        // callable.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        int index = 1;
        if (downloadUrl == null) statement.bindNull(index);
        else statement.bindString(index, downloadUrl);
        // Only changes to the tables named here cause the callable to run again.
        final String[] tableContent = new String[]{"podCastContent"};
        // false means the callable runs without an enclosing transaction. Room computes the value
        // off the main thread, and only while the LiveData has an active observer.
        return database.getInvalidationTracker().createLiveData(tableContent, false, new Callable() {
            @Override
            public DownloadItem call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "mngSno");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "itemTitle");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "pubDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadDate");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "wifionly");
                    DownloadItem result = null;
                    if (cursor.moveToFirst()) {
                        result = new DownloadItem();
                        result.setId(cursor.getLong(columnIndexOrThrow));
                        result.setDownloadUrl(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                        result.setStatus(cursor.getInt(columnIndexOrThrow3));
                        result.setTotalSize(cursor.getLong(columnIndexOrThrow4));
                        result.setDownloadSize(cursor.getLong(columnIndexOrThrow5));
                        result.setMngSno(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                        result.setTitle(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                        result.setItemTitle(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                        result.setImgUrl(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                        result.setFilePath(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                        result.setPubDate(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                        Long ts = null;
                        if (!cursor.isNull(columnIndexOrThrow12)) ts = cursor.getLong(columnIndexOrThrow12);
                        result.setDownloadDate(Converters.fromTimestamp(ts));
                        result.setReason(cursor.getInt(columnIndexOrThrow13));
                        result.setWifionly(cursor.getInt(columnIndexOrThrow14));
                    }
                    return result;
                } finally {
                    // The query object is not released here, because the next invalidation runs it
                    // again.
                    cursor.close();
                }
            }
            @Override
            protected void finalize() {
                // Releases the pooled query only once the callable is finalized, as findByUri
                // does.
                statement.release();
            }
        });
    }

    @Override
    public LiveData observeByStatus(final List status) {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("select * from podCastContent where status IN (");
        // Uses the same IN-list construction as deleteByIds. A null list yields IN (NULL), which
        // always gives an empty result. For the statuses [1, 3] the SQL ends in status IN (?,?),
        // with 1 and 3 bound.
        final int size = status == null ? 1 : status.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        String query = sb.toString();
        // The query's argument count must equal size so that RoomSQLiteQuery has a slot for every
        // placeholder.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, size);
        int index = 1;
        if (status == null) statement.bindNull(index);
        else {
            // Statuses are cast to Integer and widened to long for binding. Any other element type
            // throws ClassCastException here, when observeByStatus is called, not later when the
            // LiveData is observed.
            Iterator<Integer> it = status.iterator();
            while (it.hasNext()) {
                Integer v = it.next();
                if (v == null) statement.bindNull(index);
                else statement.bindLong(index, v);
                ++index;
            }
        }
        final String[] tableContent = new String[]{"podCastContent"};
        return database.getInvalidationTracker().createLiveData(tableContent, false, new Callable() {
            @Override
            public List call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "mngSno");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "itemTitle");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "pubDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadDate");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "wifionly");
                    // The list is presized from getCount. The cursor starts before the first row,
                    // so moveToNext visits each row once, and an empty cursor yields an empty
                    // list, never null.
                    List result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        DownloadItem item = new DownloadItem();
                        item.setId(cursor.getLong(columnIndexOrThrow));
                        item.setDownloadUrl(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                        item.setStatus(cursor.getInt(columnIndexOrThrow3));
                        item.setTotalSize(cursor.getLong(columnIndexOrThrow4));
                        item.setDownloadSize(cursor.getLong(columnIndexOrThrow5));
                        item.setMngSno(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                        item.setTitle(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                        item.setItemTitle(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                        item.setImgUrl(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                        item.setFilePath(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                        item.setPubDate(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                        Long ts = null;
                        if (!cursor.isNull(columnIndexOrThrow12)) ts = cursor.getLong(columnIndexOrThrow12);
                        item.setDownloadDate(Converters.fromTimestamp(ts));
                        item.setReason(cursor.getInt(columnIndexOrThrow13));
                        item.setWifionly(cursor.getInt(columnIndexOrThrow14));
                        // Each row becomes a new DownloadItem, so an emitted list never shares
                        // item objects with an earlier emission.
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData observeAll() {
        final String query = "SELECT * FROM podCastContent";
        // Zero arguments, because this SQL has no placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
        final String[] tableContent = new String[]{"podCastContent"};
        return database.getInvalidationTracker().createLiveData(tableContent, false, new Callable() {
            @Override
            public List call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "mngSno");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "itemTitle");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "pubDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadDate");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "wifionly");
                    List result = new ArrayList(cursor.getCount());
                    // Walks all rows in cursor order, which is unspecified because the query has
                    // no ORDER BY.
                    while (cursor.moveToNext()) {
                        DownloadItem item = new DownloadItem();
                        item.setId(cursor.getLong(columnIndexOrThrow));
                        item.setDownloadUrl(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                        item.setStatus(cursor.getInt(columnIndexOrThrow3));
                        item.setTotalSize(cursor.getLong(columnIndexOrThrow4));
                        item.setDownloadSize(cursor.getLong(columnIndexOrThrow5));
                        item.setMngSno(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                        item.setTitle(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                        item.setItemTitle(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                        item.setImgUrl(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                        item.setFilePath(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                        item.setPubDate(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                        Long ts = null;
                        if (!cursor.isNull(columnIndexOrThrow12)) ts = cursor.getLong(columnIndexOrThrow12);
                        item.setDownloadDate(Converters.fromTimestamp(ts));
                        item.setReason(cursor.getInt(columnIndexOrThrow13));
                        item.setWifionly(cursor.getInt(columnIndexOrThrow14));
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
            @Override
            protected void finalize() {
                // The query goes back to the pool only when the callable is finalized, as in the
                // other observable readers.
                statement.release();
            }
        });
    }

    @Override
    public List getAll() {
        final String query = "select * from podCastContent";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "mngSno");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "itemTitle");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "pubDate");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadDate");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "wifionly");
            // Capacity comes from getCount, so the list never grows while it is filled.
            List result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DownloadItem item = new DownloadItem();
                item.setId(cursor.getLong(columnIndexOrThrow));
                item.setDownloadUrl(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                item.setStatus(cursor.getInt(columnIndexOrThrow3));
                item.setTotalSize(cursor.getLong(columnIndexOrThrow4));
                item.setDownloadSize(cursor.getLong(columnIndexOrThrow5));
                item.setMngSno(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                item.setTitle(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                item.setItemTitle(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                item.setImgUrl(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                item.setFilePath(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                item.setPubDate(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                Long ts = null;
                if (!cursor.isNull(columnIndexOrThrow12)) ts = cursor.getLong(columnIndexOrThrow12);
                item.setDownloadDate(Converters.fromTimestamp(ts));
                item.setReason(cursor.getInt(columnIndexOrThrow13));
                item.setWifionly(cursor.getInt(columnIndexOrThrow14));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            // Released in finally, so a column-lookup failure still returns the query to the pool.
            statement.release();
        }
    }

    @Override
    public List getByIds(List ids) {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("select * from podCastContent where id IN (");
        // A null list gives IN (NULL) and so an empty result. An empty list gives IN () with no
        // placeholders.
        final int size = ids == null ? 1 : ids.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        String query = sb.toString();
        // The argument count is size, which is 1 for a null list so that the single NULL has a
        // slot.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, size);
        int index = 1;
        if (ids == null) statement.bindNull(index);
        else {
            // Elements must be Long; an Integer element throws ClassCastException at this cast.
            Iterator<Long> it = ids.iterator();
            while (it.hasNext()) {
                Long v = it.next();
                if (v == null) statement.bindNull(index);
                else statement.bindLong(index, v);
                ++index;
            }
        }
        database.assertNotSuspendingTransaction();
        // The query runs only after every id has been bound, so the placeholder count and the
        // bound count always agree.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "mngSno");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "itemTitle");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "pubDate");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadDate");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "wifionly");
            List result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DownloadItem item = new DownloadItem();
                item.setId(cursor.getLong(columnIndexOrThrow));
                item.setDownloadUrl(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                item.setStatus(cursor.getInt(columnIndexOrThrow3));
                item.setTotalSize(cursor.getLong(columnIndexOrThrow4));
                item.setDownloadSize(cursor.getLong(columnIndexOrThrow5));
                item.setMngSno(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                item.setTitle(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                item.setItemTitle(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                item.setImgUrl(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                item.setFilePath(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                item.setPubDate(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                Long ts = null;
                if (!cursor.isNull(columnIndexOrThrow12)) ts = cursor.getLong(columnIndexOrThrow12);
                item.setDownloadDate(Converters.fromTimestamp(ts));
                item.setReason(cursor.getInt(columnIndexOrThrow13));
                item.setWifionly(cursor.getInt(columnIndexOrThrow14));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List getIdsByStatuses(List states) {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("select id from podCastContent where status IN (");
        // Follows the same null and empty rules as the other IN queries: a null list binds one
        // NULL and matches nothing.
        final int size = states == null ? 1 : states.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        String query = sb.toString();
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, size);
        int index = 1;
        if (states == null) statement.bindNull(index);
        else {
            // Statuses must be Integer values, bound through widening to long, as in
            // observeByStatus.
            Iterator<Integer> it = states.iterator();
            while (it.hasNext()) {
                Integer v = it.next();
                if (v == null) statement.bindNull(index);
                else statement.bindLong(index, v);
                ++index;
            }
        }
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            List result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext())
                result.add(cursor.isNull(0) ? null : cursor.getLong(0));
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    // No type converters are required by this DAO.
    public static List emptyList() {
        // Collections.emptyList returns a shared immutable list, so adding to it throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }
}
