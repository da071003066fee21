/*
 * A Room database over five tables: TorberelMessage, three one-column tables each keyed by a
 * message id that references it, and a folder table that forms a tree through parentId. Each of
 * the five DAO getters builds its implementation once, on first use, and caches it in a volatile
 * field. createOpenHelper supplies a RoomOpenHelper delegate at schema version 1. The delegate
 * creates the tables on first use, turns on foreign keys and change tracking on every open, and
 * checks the live schema against an expected one. The CREATE statements and the validation tables
 * must describe the same schema, and clearAllTables empties all five tables in one transaction.
 */
package dk.torberel.app.storage.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import database.FolderDao;
import database.FolderDaoImpl;
import database.HighlightDao;
import database.HighlightDaoImpl;
import database.LatestTorberelMessageDao;
import database.LatestTorberelMessageQuery;
import database.MailboxDao3;
import database.MessageDao;
import database.MessageDaoImpl;
import database.UploadDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TorberelDatabase_Impl extends TorberelDatabase {
  // Each DAO field stays null until its getter first runs; volatile lets the unlocked first read
  // in a getter see an instance that another thread fully built under the lock.
  private volatile MessageDao messageDao;

  private volatile LatestTorberelMessageQuery latestMessageDao;

  private volatile HighlightDao highlightDao;

  private volatile FolderDao folderDao;

  private volatile MailboxDao3 uploadDao;

  // Returns the FolderDao, built as FolderDaoImpl, by double-checked locking. The fast path
  // returns the cached field without locking; otherwise it locks on this database and checks
  // again, so two racing threads both get the same single instance. The other four getters follow
  // this pattern and share the same lock.
  @Override
  public FolderDao messageDao() {
    if (folderDao != null) {
      return folderDao;
    } else {
      synchronized(this) {
        if(folderDao == null) {
          folderDao = new FolderDaoImpl(this);
        }
        return folderDao;
      }
    }
  }

  // Returns the HighlightDao, built once as HighlightDaoImpl in the same checked-twice, locked
  // way.
  @Override
  public HighlightDao folderDao() {
    if (highlightDao != null) {
      return highlightDao;
    } else {
      synchronized(this) {
        if(highlightDao == null) {
          highlightDao = new HighlightDaoImpl(this);
        }
        return highlightDao;
      }
    }
  }

  // Returns the LatestTorberelMessageQuery, built once as LatestTorberelMessageDao and cached in
  // latestMessageDao.
  @Override
  public LatestTorberelMessageQuery senderDao() {
    if (latestMessageDao != null) {
      return latestMessageDao;
    } else {
      synchronized(this) {
        if(latestMessageDao == null) {
          latestMessageDao = new LatestTorberelMessageDao(this);
        }
        return latestMessageDao;
      }
    }
  }

  // Returns the MessageDao, built once as MessageDaoImpl and cached in messageDao.
  @Override
  public MessageDao contentDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new MessageDaoImpl(this);
        }
        return messageDao;
      }
    }
  }

  // Returns the MailboxDao3, backed by an UploadDaoImpl created once and cached in uploadDao.
  @Override
  public MailboxDao3 mailboxDao() {
    if (uploadDao != null) {
      return uploadDao;
    } else {
      synchronized(this) {
        if(uploadDao == null) {
          uploadDao = new UploadDaoImpl(this);
        }
        return uploadDao;
      }
    }
  }

  // Both maps are empty because there are no shadow tables and no views. The five names are the
  // tables whose writes the tracker reports to observers, and they must match the tables created
  // in createAllTables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TorberelMessage","LatestTorberelMessage","HighlightTorberelMessage","TorberelFolderEntity","UploadTorberel");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // Delegate(1) fixes the schema version at 1. The first hash passed after the delegate is the
    // identity hash that createAllTables also writes into room_master_table. RoomOpenHelper
    // compares the stored value with it when opening, so both literals must change together with
    // any schema change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each CREATE statement must match the expected schema built in onValidateSchema(db): columns, types, NOT
        // NULL, keys and indices. Otherwise validation fails with an Expected/Found message.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TorberelMessage` (`id` TEXT NOT NULL, `subject` TEXT NOT NULL, `content` TEXT, `unread` INTEGER NOT NULL, `sender` TEXT, `recipient` TEXT, `folder` TEXT, `fId` TEXT, `attachments` TEXT, `numberOfAttachments` INTEGER NOT NULL, `received` INTEGER NOT NULL, `sign` TEXT, `status` TEXT, `note` TEXT, `type` TEXT, `lockStatus` TEXT, `actions` TEXT, `hasActions` INTEGER NOT NULL, `replyStatus` TEXT, `replyForm` TEXT, `replied` INTEGER NOT NULL, `link` TEXT, `paymentStatus` TEXT, `signStatus` TEXT, `payment` TEXT, `flag` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Non-unique indices on fId and unread; onValidateSchema expects exactly these two index
        // names and columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TorberelMessage_fId` ON `TorberelMessage` (`fId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TorberelMessage_unread` ON `TorberelMessage` (`unread`)");
        // Once foreign keys are enabled in onOpen(db), deleting an TorberelMessage row also deletes its
        // rows here, in HighlightTorberelMessage and in UploadTorberel.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LatestTorberelMessage` (`messageId` TEXT NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `TorberelMessage`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HighlightTorberelMessage` (`messageId` TEXT NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `TorberelMessage`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The folder table references itself through parentId with ON DELETE NO ACTION. Once
        // foreign keys are on, deleting a folder that another row names as its parent fails unless
        // the check is deferred, as clearAllTables does. A null parentId references nothing and
        // passes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TorberelFolderEntity` (`id` TEXT NOT NULL, `name` TEXT, `folderType` TEXT, `unreadCount` INTEGER NOT NULL, `parentId` TEXT, `userId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `TorberelFolderEntity`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TorberelFolderEntity_parentId` ON `TorberelFolderEntity` (`parentId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UploadTorberel` (`messageId` TEXT NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `TorberelMessage`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table keeps the identity hash in a single row with id 42; INSERT OR REPLACE
        // overwrites that row instead of adding a second one if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d2153fff80c22fdff8d63555b379612')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops all five tables, then calls onDestructiveMigration on each registered callback. A null callback list is
        // skipped.
        db.execSQL("DROP TABLE IF EXISTS `TorberelMessage`");
        db.execSQL("DROP TABLE IF EXISTS `LatestTorberelMessage`");
        db.execSQL("DROP TABLE IF EXISTS `HighlightTorberelMessage`");
        db.execSQL("DROP TABLE IF EXISTS `TorberelFolderEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UploadTorberel`");
        final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = TorberelDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Calls onCreate on each registered callback. A null callback list is skipped.
        final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = TorberelDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set first, so the rest of Room sees the open connection before tracking
        // starts and before any callback runs.
        TorberelDatabase_Impl.this.mDatabase = db;
        // SQLite leaves foreign key enforcement off for each new connection, so this must run on
        // every open. Without it the CASCADE deletes and the folder parent check declared above do
        // nothing.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Change tracking is set up on this connection before the callbacks' onOpen, so it is
        // already active when they touch the database.
        TorberelDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = TorberelDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Runs after migrations and removes Room's FTS sync triggers; createAllTables declares no
        // FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected TableInfo for each table and compares it with TableInfo.read from
        // the live database. The order is TorberelMessage, LatestTorberelMessage,
        // HighlightTorberelMessage, TorberelFolderEntity, then UploadTorberel, and the first
        // mismatch returns at once, so later tables go unchecked. Column arguments are name, SQL
        // type, NOT NULL, position in the primary key (0 when outside it) and default value. For
        // example, id is TEXT NOT NULL at key position 1, while content is nullable TEXT outside
        // the key.
        final HashMap<String, TableInfo.Column> _columnsTorberelMessage = new HashMap<String, TableInfo.Column>(26);
        _columnsTorberelMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTorberelMessage.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, 1));
        _columnsTorberelMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, 1));
        _columnsTorberelMessage.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("recipient", new TableInfo.Column("recipient", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("folder", new TableInfo.Column("folder", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("fId", new TableInfo.Column("fId", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("numberOfAttachments", new TableInfo.Column("numberOfAttachments", "INTEGER", true, 0, null, 1));
        _columnsTorberelMessage.put("received", new TableInfo.Column("received", "INTEGER", true, 0, null, 1));
        _columnsTorberelMessage.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("lockStatus", new TableInfo.Column("lockStatus", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("actions", new TableInfo.Column("actions", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("hasActions", new TableInfo.Column("hasActions", "INTEGER", true, 0, null, 1));
        _columnsTorberelMessage.put("replyStatus", new TableInfo.Column("replyStatus", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("replyForm", new TableInfo.Column("replyForm", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("replied", new TableInfo.Column("replied", "INTEGER", true, 0, null, 1));
        _columnsTorberelMessage.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("paymentStatus", new TableInfo.Column("paymentStatus", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("signStatus", new TableInfo.Column("signStatus", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("payment", new TableInfo.Column("payment", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTorberelMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTorberelMessage = new HashSet<TableInfo.Index>(2);
        // Index arguments are name, unique (false here), columns and sort orders, mirroring the
        // two CREATE INDEX statements.
        _indicesTorberelMessage.add(new TableInfo.Index("index_TorberelMessage_fId", false, Arrays.asList("fId"), Arrays.asList("ASC")));
        _indicesTorberelMessage.add(new TableInfo.Index("index_TorberelMessage_unread", false, Arrays.asList("unread"), Arrays.asList("ASC")));
        final TableInfo _infoTorberelMessage = new TableInfo("TorberelMessage", _columnsTorberelMessage, _foreignKeysTorberelMessage, _indicesTorberelMessage);
        final TableInfo _existingTorberelMessage = TableInfo.read(db, "TorberelMessage");
        // TableInfo equality covers columns, foreign keys and indices, so a changed NOT NULL or a
        // missing index fails here. The message names the entity class, then dumps the Expected
        // and Found tables.
        if (!_infoTorberelMessage.equals(_existingTorberelMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "TorberelMessage(dk.torberel.app.domain.models.message.Message.TorberelMessage).\n"
                  + " Expected:\n" + _infoTorberelMessage + "\n"
                  + " Found:\n" + _existingTorberelMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsLatestTorberelMessage = new HashMap<String, TableInfo.Column>(1);
        _columnsLatestTorberelMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLatestTorberelMessage = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE, ON UPDATE, local columns and
        // referenced columns. Here messageId points at TorberelMessage.id with CASCADE on delete
        // and NO ACTION on update, as in the CREATE statement.
        _foreignKeysLatestTorberelMessage.add(new TableInfo.ForeignKey("TorberelMessage", "CASCADE", "NO ACTION", Arrays.asList("messageId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLatestTorberelMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLatestTorberelMessage = new TableInfo("LatestTorberelMessage", _columnsLatestTorberelMessage, _foreignKeysLatestTorberelMessage, _indicesLatestTorberelMessage);
        final TableInfo _existingLatestTorberelMessage = TableInfo.read(db, "LatestTorberelMessage");
        if (!_infoLatestTorberelMessage.equals(_existingLatestTorberelMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "LatestTorberelMessage(dk.torberel.app.storage.room.entity.LatestTorberelMessage).\n"
                  + " Expected:\n" + _infoLatestTorberelMessage + "\n"
                  + " Found:\n" + _existingLatestTorberelMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsHighlightTorberelMessage = new HashMap<String, TableInfo.Column>(1);
        _columnsHighlightTorberelMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHighlightTorberelMessage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHighlightTorberelMessage.add(new TableInfo.ForeignKey("TorberelMessage", "CASCADE", "NO ACTION", Arrays.asList("messageId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesHighlightTorberelMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHighlightTorberelMessage = new TableInfo("HighlightTorberelMessage", _columnsHighlightTorberelMessage, _foreignKeysHighlightTorberelMessage, _indicesHighlightTorberelMessage);
        final TableInfo _existingHighlightTorberelMessage = TableInfo.read(db, "HighlightTorberelMessage");
        if (!_infoHighlightTorberelMessage.equals(_existingHighlightTorberelMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "HighlightTorberelMessage(dk.torberel.app.storage.room.entity.HighlightTorberelMessage).\n"
                  + " Expected:\n" + _infoHighlightTorberelMessage + "\n"
                  + " Found:\n" + _existingHighlightTorberelMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsTorberelFolderEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsTorberelFolderEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTorberelFolderEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTorberelFolderEntity.put("folderType", new TableInfo.Column("folderType", "TEXT", false, 0, null, 1));
        _columnsTorberelFolderEntity.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
        _columnsTorberelFolderEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsTorberelFolderEntity.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTorberelFolderEntity = new HashSet<TableInfo.ForeignKey>(1);
        // The folder key points back at its own table, parentId to id, with NO ACTION for both
        // delete and update.
        _foreignKeysTorberelFolderEntity.add(new TableInfo.ForeignKey("TorberelFolderEntity", "NO ACTION", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTorberelFolderEntity = new HashSet<TableInfo.Index>(1);
        _indicesTorberelFolderEntity.add(new TableInfo.Index("index_TorberelFolderEntity_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoTorberelFolderEntity = new TableInfo("TorberelFolderEntity", _columnsTorberelFolderEntity, _foreignKeysTorberelFolderEntity, _indicesTorberelFolderEntity);
        final TableInfo _existingTorberelFolderEntity = TableInfo.read(db, "TorberelFolderEntity");
        if (!_infoTorberelFolderEntity.equals(_existingTorberelFolderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TorberelFolderEntity(dk.torberel.app.storage.entity.TorberelFolderEntity).\n"
                  + " Expected:\n" + _infoTorberelFolderEntity + "\n"
                  + " Found:\n" + _existingTorberelFolderEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUploadTorberel = new HashMap<String, TableInfo.Column>(1);
        _columnsUploadTorberel.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadTorberel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUploadTorberel.add(new TableInfo.ForeignKey("TorberelMessage", "CASCADE", "NO ACTION", Arrays.asList("messageId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUploadTorberel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadTorberel = new TableInfo("UploadTorberel", _columnsUploadTorberel, _foreignKeysUploadTorberel, _indicesUploadTorberel);
        final TableInfo _existingUploadTorberel = TableInfo.read(db, "UploadTorberel");
        if (!_infoUploadTorberel.equals(_existingUploadTorberel)) {
          return new RoomOpenHelper.ValidationResult(false, "UploadTorberel(dk.torberel.app.storage.room.entity.UploadTorberel).\n"
                  + " Expected:\n" + _infoUploadTorberel + "\n"
                  + " Found:\n" + _existingUploadTorberel);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1d2153fff80c22fdff8d63555b379612", "27795bc0dc7a051ac0e33bcfbd31eb65");
    // The SQLite configuration carries the configured database name and uses the RoomOpenHelper
    // above as its callback; config.sqliteOpenHelperFactory decides which helper implementation is
    // built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so an empty list is returned; the spec set below is empty
    // for the same reason.
    return new ArrayList<androidx.room.migration.Migration>();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // tell which type converters must be supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LatestTorberelMessageQuery.class, LatestTorberelMessageDao.getRequiredConverters());
    _typeConvertersMap.put(HighlightDao.class, HighlightDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FolderDao.class, FolderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MailboxDao3.class, UploadDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers every foreign key check until commit, so the order of the DELETE statements cannot
      // fail one of them midway. By commit all five tables are empty and no reference is left to
      // violate.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `TorberelMessage`");
      _db.execSQL("DELETE FROM `LatestTorberelMessage`");
      _db.execSQL("DELETE FROM `HighlightTorberelMessage`");
      _db.execSQL("DELETE FROM `TorberelFolderEntity`");
      _db.execSQL("DELETE FROM `UploadTorberel`");
      super.setTransactionSuccessful();
    } finally {
      // If an exception skips setTransactionSuccessful, endTransaction rolls the deletes back, so
      // the tables end up either all cleared or all unchanged.
      super.endTransaction();
    }
  }
}
