/*
 * Implements AppDatabase in Room's style: it defines the podCastContent and popupRead tables and
 * hands out their DAOs. createOpenHelper wires up a RoomOpenHelper delegate. The delegate creates
 * the tables in a new file, drops them on a destructive migration, and checks the on-disk schema
 * against expected column lists on open. Each of these lifecycle steps also runs the callbacks
 * registered on the builder, which is how AppDatabase's onCreate callback gets run. The
 * invalidation tracker watches the same two tables, so observed queries re-run when they change.
 * clearAllTables empties both tables in one transaction and then compacts the file.
 */
package kr.obdafen.bandi.persistence.db;

import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

import podcast.db.PodCastDao;
import podcast.db.PodCastDaoImpl;
import podcast.db.PodCastObserver;
import podcast.db.PopupReadDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so the unlocked fast-path read in the getter sees a DAO fully built by another
   * thread.
   */
  private volatile PodCastDao podcastContentDao;

  private volatile PodCastObserver popupReadDao;

  @Override
  public PodCastDao getPodcastContentDao() {
    if (podcastContentDao != null) {
      return podcastContentDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock on this database, so concurrent first calls share one DAO.
        if(podcastContentDao == null) {
          podcastContentDao = new PodCastDaoImpl(this);
        }
        return podcastContentDao;
      }
    }
  }

  @Override
  public PodCastObserver getPopupReadDao() {
    if (popupReadDao != null) {
      return popupReadDao;
    } else {
      synchronized(this) {
        if(popupReadDao == null) {
          popupReadDao = new PopupReadDaoImpl(this);
        }
        return popupReadDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to the tables named here make LiveData queries refresh; a table missing from this
    // list would not notify its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "podCastContent","popupRead");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version this delegate describes, matching version 1 on the @Database
    // annotation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column types, nullability and keys here must agree with onValidateSchema, or a freshly
        // created file would fail its own validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `podCastContent` (`id` INTEGER NOT NULL, `downloadUrl` TEXT, `status` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `downloadSize` INTEGER NOT NULL, `mngSno` TEXT, `title` TEXT, `itemTitle` TEXT, `imgUrl` TEXT, `filePath` TEXT, `pubDate` TEXT, `downloadDate` INTEGER, `reason` INTEGER NOT NULL, `wifionly` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `popupRead` (`mngSno` TEXT NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`mngSno`))");
        // Room's bookkeeping table keeps its row under the fixed id 42, carrying the schema
        // identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the identity hash passed to RoomOpenHelper below; on open, a
        // different stored hash is treated as a schema mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c83a337b89d605c57f3666049f25738')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `podCastContent`");
        db.execSQL("DROP TABLE IF EXISTS `popupRead`");
        // Registered callbacks are told of the destructive migration after both tables are
        // dropped.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs only when the file is first created; AppDatabase's registered callback reaches its
        // disk-executor work through here.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker set up before user callbacks run, so
        // those callbacks can already query through this database.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops full-text-search sync triggers so that a migration can alter tables without them
        // firing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPodCastContent = new HashMap<String, TableInfo.Column>(14);
        // The arguments are name, SQL type, not-null, primary-key position (1 for the key, 0
        // otherwise), default value and an origin flag; for example, id is INTEGER, not null and
        // the first key column.
        _columnsPodCastContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPodCastContent.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
        _columnsPodCastContent.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsPodCastContent.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, 1));
        _columnsPodCastContent.put("downloadSize", new TableInfo.Column("downloadSize", "INTEGER", true, 0, null, 1));
        _columnsPodCastContent.put("mngSno", new TableInfo.Column("mngSno", "TEXT", false, 0, null, 1));
        _columnsPodCastContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPodCastContent.put("itemTitle", new TableInfo.Column("itemTitle", "TEXT", false, 0, null, 1));
        _columnsPodCastContent.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, 1));
        _columnsPodCastContent.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
        _columnsPodCastContent.put("pubDate", new TableInfo.Column("pubDate", "TEXT", false, 0, null, 1));
        _columnsPodCastContent.put("downloadDate", new TableInfo.Column("downloadDate", "INTEGER", false, 0, null, 1));
        _columnsPodCastContent.put("reason", new TableInfo.Column("reason", "INTEGER", true, 0, null, 1));
        _columnsPodCastContent.put("wifionly", new TableInfo.Column("wifionly", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPodCastContent = new HashSet(0);
        final HashSet _indicesPodCastContent = new HashSet(0);
        final TableInfo _infoPodCastContent = new TableInfo("podCastContent", _columnsPodCastContent, _foreignKeysPodCastContent, _indicesPodCastContent);
        // Reads the actual columns, keys and indices of this table from the open file for
        // comparison.
        final TableInfo _existingPodCastContent = TableInfo.read(db, "podCastContent");
        if (! _infoPodCastContent.equals(_existingPodCastContent)) {
          // A false result makes Room refuse to open the database, and the message shows the
          // expected and found layouts side by side.
          return new RoomOpenHelper.ValidationResult(false, "podCastContent(kr.obdafen.bandi.persistence.db.entity.PodcastContentEntity).\n"
                  + " Expected:\n" + _infoPodCastContent + "\n"
                  + " Found:\n" + _existingPodCastContent);
        }
        final HashMap<String, TableInfo.Column> _columnsPopupRead = new HashMap<String, TableInfo.Column>(2);
        _columnsPopupRead.put("mngSno", new TableInfo.Column("mngSno", "TEXT", true, 1, null, 1));
        _columnsPopupRead.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPopupRead = new HashSet(0);
        final HashSet _indicesPopupRead = new HashSet(0);
        final TableInfo _infoPopupRead = new TableInfo("popupRead", _columnsPopupRead, _foreignKeysPopupRead, _indicesPopupRead);
        final TableInfo _existingPopupRead = TableInfo.read(db, "popupRead");
        if (! _infoPopupRead.equals(_existingPopupRead)) {
          return new RoomOpenHelper.ValidationResult(false, "popupRead(kr.obdafen.bandi.persistence.db.entity.PopupReadEntity).\n"
                  + " Expected:\n" + _infoPopupRead + "\n"
                  + " Found:\n" + _existingPopupRead);
        }
        // Reached only when both tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c83a337b89d605c57f3666049f25738", "0b45a04d07ac698432fe771060fade52");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `podCastContent`");
      _db.execSQL("DELETE FROM `popupRead`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if a delete failed, flushing the write-ahead log into the main file so VACUUM
      // can reclaim its pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped when the call was
      // nested in an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations are declared, so both this list and the spec set below are empty.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the type converters its implementation reports needing.
    _typeConvertersMap.put(PodCastDao.class, PodCastDaoImpl.emptyList());
    _typeConvertersMap.put(PodCastObserver.class, PopupReadDaoImpl.getDependencies());
    return _typeConvertersMap;
  }
}
