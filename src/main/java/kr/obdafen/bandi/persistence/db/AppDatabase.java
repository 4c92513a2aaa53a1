/*
 * Opens a single Room database named "bandi-db" for download items and podcast events, and exposes
 * its DAOs, a repository wrapper and a ready flag. Callers must store a context through
 * setAppContext before calling getInstance, because getInstance reads that stored context.
 * openInstance builds the database once under the class lock, then marks it ready if the database
 * file is already on disk. A Room creation callback repeats that check on the disk executor once a
 * new file has been created.
 */
package kr.obdafen.bandi.persistence.db;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.TypeConverters;

import converter.Converters;

import podcast.db.PodCastDao;
import podcast.db.PodCastObserver;

import model.DownloadItem;
import model.PodCastEvent;

import executor.AppExecutors;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import repository.Repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@Database(entities = {DownloadItem.class, PodCastEvent.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    // Shared by all callers; assigned once by openInstance and read by initializeFromContext.
    private static AppDatabase instance;
    private static Context appContext;
    private static AppExecutors executors;
    // Receives true, posted from any thread, once the database file is known to exist; it never
    // receives false.
    private final MutableLiveData readyState = new MutableLiveData();

    // The callback runs on the disk executor both when the database is first created and right after building it
    private static AppDatabase createDatabase(Context applicationContext, AppExecutors executors, Runnable callback) throws NoSuchMethodException, InvocationTargetException {
        // Room's builder instantiates the generated subclass, so the real tables and open helper
        // come from AppDatabase_Impl rather than from this class.
        AppDatabase instance = (AppDatabase) Room.databaseBuilder(applicationContext, AppDatabase.class, "bandi-db")
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        executors.getDiskIO().execute(callback);
                    }
                }).build();
        executors.getDiskIO().execute(callback);
        return instance;
    }

    public static AppDatabase getInstance() {
        // Returns null until setAppContext has stored a context, because openInstance rejects a
        // null context.
        return openInstance(appContext, getExecutors());
    }

    // Other names under which callers ask for the same instance.
    public static AppDatabase instance() {
        return getInstance();
    }

    public static AppDatabase current() {
        return getInstance();
    }

    // Lazily creates one shared executor set on the first call and reuses it afterwards.
    public static AppExecutors getExecutors() {
        if (executors == null) {
            executors = new AppExecutors();
        }
        return executors;
    }

    public static AppDatabase openInstance(Context appCtx, AppExecutors dbExecutors) {
        // A null context or null executors yields null without touching the cached instance.
        if (appCtx == null || dbExecutors == null)
            return null;

        try {
            if (instance == null) {
                synchronized (AppDatabase.class) {
                    if (instance == null) {
                        // Checked again inside the lock, so two threads racing past the outer
                        // check build only one database.
                        instance = createDatabase(appCtx.getApplicationContext(), dbExecutors, () -> initializeFromContext(appCtx));
                        // On a first install the file may not exist yet, since Room opens the
                        // database lazily; the creation callback repeats this check after the file
                        // is made.
                        instance.checkExistingDatabase(appCtx.getApplicationContext());
                    }
                }
            }
        } catch (Exception e) {
            // A build failure is only logged; the method then returns whatever instance holds,
            // which may still be null.
            Log.e("AppData", "getInstance", e);
        }
        return instance;
    }

    public static Repository getRepository() {
        // Each call wraps the current instance in a new repository; if no context was set, db here
        // is null.
        final AppDatabase db = getInstance();
        return Repository.create(db);
    }

    public abstract PodCastDao getPodcastContentDao();

    public abstract PodCastObserver getPopupReadDao();

    public PodCastObserver podCastObserver() {
        return getPopupReadDao();
    }

    public PodCastObserver popupDao() {
        return getPopupReadDao();
    }

    /** Every download row, read at once; not on the main thread. */
    public List getDownloads() {
        return getPodcastContentDao().getAll();
    }

    /** Every download row, re-read whenever the table changes. */
    public LiveData observeEvents() {
        return getPodcastContentDao().observeAll();
    }

    // Reads the static instance, so it must only run after openInstance has assigned it; the class
    // lock, which openInstance holds while it builds and assigns the instance, gives that ordering.
    private static synchronized void initializeFromContext(Context context) {
        instance.checkExistingDatabase(context.getApplicationContext());
    }

    public static void setAppContext(Context context) {
        AppDatabase.appContext = context;
    }

    private void markReady() {
        readyState.postValue(true);
    }

    private void checkExistingDatabase(Context context) {
        // Readiness is judged only by the presence of the file, not by the tables inside it.
        if (context.getDatabasePath("bandi-db").exists()) {
            markReady();
        }
    }

    public LiveData getReadyState() {
        return readyState;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // AppDatabase_Impl overrides this with the helper that creates and validates both tables.
        return null;
    }
}
