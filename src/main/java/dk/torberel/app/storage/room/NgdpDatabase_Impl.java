/*
 * Provides the Room-backed SQLite database holding messages, latest-message markers, folders and
 * mailboxes. createOpenHelper wires a RoomOpenHelper delegate that creates the four tables and
 * their indices on a fresh file, drops them on destructive migration, turns on foreign keys at
 * every open, and compares the live schema with a hard-coded copy before the database is used. The
 * invalidation tracker watches the same four tables so observers of DAO queries learn about
 * writes. Four DAO accessors each build their implementation once, lazily, and share this database
 * instance, and clearAllTables empties every table in one transaction.
 */
package dk.torberel.app.storage.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import database.FolderDao2;
import database.LatestMessageDaoImpl;
import database.MailboxDao;
import database.MailboxDao2;
import database.MailboxEntityDao;
import database.MessageDao2;
import database.NgdpFolderDao_Impl;
import database.NgdpMessageDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NgdpDatabase_Impl extends NgdpDatabase {
  /**
   * The four DAO caches are volatile so that a thread reading one outside the lock in its accessor
   * sees a fully constructed object, not a half-published reference.
   */
  private volatile MessageDao2 messageDao;

  private volatile MailboxDao2 folderDao;

  private volatile FolderDao2 latestMessageDao;

  private volatile MailboxDao mailboxDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version. Any change to the CREATE statements below
    // must also change the expected table descriptions in onValidateSchema and the hash literals, or validation
    // fails on open.
    RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the primary key. Only the columns written without NOT NULL here are declared with
        // false in onValidateSchema, so changing nullability means editing both places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NgdpMessage` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `messageType` TEXT, `legallyNotified` INTEGER NOT NULL, `legallyNotifiedDateTime` TEXT, `read` INTEGER NOT NULL, `fId` TEXT NOT NULL, `trashed` INTEGER NOT NULL, `mailboxId` TEXT NOT NULL, `deliveryDate` TEXT, `title` TEXT NOT NULL, `senderId` TEXT NOT NULL, `senderUserId` TEXT NOT NULL, `senderName` TEXT NOT NULL, `senderLogoId` TEXT, `note` TEXT, `artifacts` TEXT NOT NULL, `reply` INTEGER NOT NULL, `replyByDate` INTEGER, `flag` INTEGER NOT NULL, `senderOrganisationId` TEXT, PRIMARY KEY(`id`))");
        // Each of these three indices must also appear in _indicesNgdpMessage with the same name
        // and column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NgdpMessage_version` ON `NgdpMessage` (`version`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NgdpMessage_fId` ON `NgdpMessage` (`fId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NgdpMessage_read` ON `NgdpMessage` (`read`)");
        // With foreign keys enabled in onOpen, inserting a LatestMessage whose messageId has no
        // NgdpMessage row fails. Changing or deleting NgdpMessage.id updates or removes the
        // matching LatestMessage row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LatestMessage` (`messageId` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `NgdpMessage`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LatestMessage_version` ON `LatestMessage` (`version`)");
        // NgdpFolder declares no foreign keys, not even for parentId or mailboxId, so nothing in
        // SQLite stops a folder from pointing at a missing parent. parentId is only indexed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NgdpFolder` (`isActive` INTEGER NOT NULL, `version` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `parentId` TEXT, `mailboxId` TEXT, `folderType` INTEGER, `unreadCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NgdpFolder_parentId` ON `NgdpFolder` (`parentId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MailboxEntity` (`id` TEXT NOT NULL, `isPublic` INTEGER NOT NULL, `organisationId` INTEGER NOT NULL, `exempt` INTEGER NOT NULL, `access` TEXT NOT NULL, `name` TEXT, `ownerType` TEXT, `ownerName` TEXT, PRIMARY KEY(`id`))");
        // The identity hash written into room_master_table is the same string passed as the first
        // hash to RoomOpenHelper below. RoomOpenHelper compares the two on open, so they must
        // change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0fb0c9e7a7097c3510268c6a045b6289')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The callbacks are told about the destructive migration only after all four tables are
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `NgdpMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `LatestMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `NgdpFolder`");
        _db.execSQL("DROP TABLE IF EXISTS `MailboxEntity`");
        List<? extends RoomDatabase.Callback> _callbacks = NgdpDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this after createAllTables on a brand-new file, so callbacks here
        // see empty tables that already exist.
        List<? extends RoomDatabase.Callback> _callbacks = NgdpDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before anything else so that work started by the tracker or the
        // callbacks can reach it through the database object.
        NgdpDatabase_Impl.this.mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection, so it has to be
        // switched on at every open. Without it, the ON UPDATE/ON DELETE CASCADE on LatestMessage
        // never fires and stale LatestMessage rows outlive their NgdpMessage. It runs before internalInitInvalidationTracker and
        // the callbacks so any statements they issue are already checked.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking used by the invalidation tracker on this connection. It must come
        // before the callbacks so that their writes are already observed.
        NgdpDatabase_Impl.this.internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = NgdpDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Nothing has to happen before a migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After any migration, Room's FTS content-sync triggers are removed from the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 21 matches the 21 columns of NgdpMessage.
        final HashMap<String, TableInfo.Column> _columnsNgdpMessage = new HashMap<String, TableInfo.Column>(21);
        // These entries must mirror the CREATE statement in createAllTables exactly. The boolean matches NOT
        // NULL there, and the fourth argument is 1 only for the PRIMARY KEY column.
        _columnsNgdpMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNgdpMessage.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        _columnsNgdpMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0, null, 1));
        _columnsNgdpMessage.put("legallyNotified", new TableInfo.Column("legallyNotified", "INTEGER", true, 0, null, 1));
        _columnsNgdpMessage.put("legallyNotifiedDateTime", new TableInfo.Column("legallyNotifiedDateTime", "TEXT", false, 0, null, 1));
        _columnsNgdpMessage.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        _columnsNgdpMessage.put("fId", new TableInfo.Column("fId", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("trashed", new TableInfo.Column("trashed", "INTEGER", true, 0, null, 1));
        _columnsNgdpMessage.put("mailboxId", new TableInfo.Column("mailboxId", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("deliveryDate", new TableInfo.Column("deliveryDate", "TEXT", false, 0, null, 1));
        _columnsNgdpMessage.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("senderId", new TableInfo.Column("senderId", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("senderUserId", new TableInfo.Column("senderUserId", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("senderName", new TableInfo.Column("senderName", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("senderLogoId", new TableInfo.Column("senderLogoId", "TEXT", false, 0, null, 1));
        _columnsNgdpMessage.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsNgdpMessage.put("artifacts", new TableInfo.Column("artifacts", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("reply", new TableInfo.Column("reply", "INTEGER", true, 0, null, 1));
        _columnsNgdpMessage.put("replyByDate", new TableInfo.Column("replyByDate", "INTEGER", false, 0, null, 1));
        _columnsNgdpMessage.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
        _columnsNgdpMessage.put("senderOrganisationId", new TableInfo.Column("senderOrganisationId", "TEXT", false, 0, null, 1));
        // NgdpMessage has no foreign keys of its own, so the expected set is empty. Adding one to
        // the CREATE statement requires adding it here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNgdpMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNgdpMessage = new HashSet<TableInfo.Index>(3);
        // Index names and columns must match the CREATE INDEX statements in createAllTables, or the comparison
        // below fails.
        _indicesNgdpMessage.add(new TableInfo.Index("index_NgdpMessage_version", false, Arrays.asList("version"), Arrays.asList("ASC")));
        _indicesNgdpMessage.add(new TableInfo.Index("index_NgdpMessage_fId", false, Arrays.asList("fId"), Arrays.asList("ASC")));
        _indicesNgdpMessage.add(new TableInfo.Index("index_NgdpMessage_read", false, Arrays.asList("read"), Arrays.asList("ASC")));
        final TableInfo _infoNgdpMessage = new TableInfo("NgdpMessage", _columnsNgdpMessage, _foreignKeysNgdpMessage, _indicesNgdpMessage);
        // TableInfo.read builds a description of the table as it exists in the file, and equals
        // compares columns, foreign keys and indices against the expected one.
        final TableInfo _existingNgdpMessage = TableInfo.read(_db, "NgdpMessage");
        if (!_infoNgdpMessage.equals(_existingNgdpMessage)) {
          // The first table that differs ends validation at once, and tables after it are not
          // checked. The message carries both descriptions so the mismatch can be read from the
          // failure.
          return new RoomOpenHelper.ValidationResult(false, "NgdpMessage(dk.torberel.app.domain.models.message.Message.NgdpMessage).\n"
                  + " Expected:\n" + _infoNgdpMessage + "\n"
                  + " Found:\n" + _existingNgdpMessage);
        }
        // LatestMessage has two columns, with messageId as its primary key.
        final HashMap<String, TableInfo.Column> _columnsLatestMessage = new HashMap<String, TableInfo.Column>(2);
        _columnsLatestMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        _columnsLatestMessage.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLatestMessage = new HashSet<TableInfo.ForeignKey>(1);
        // Must match the FOREIGN KEY clause in createAllTables: messageId to NgdpMessage.id with CASCADE for
        // both update and delete.
        _foreignKeysLatestMessage.add(new TableInfo.ForeignKey("NgdpMessage", "CASCADE", "CASCADE", Arrays.asList("messageId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLatestMessage = new HashSet<TableInfo.Index>(1);
        _indicesLatestMessage.add(new TableInfo.Index("index_LatestMessage_version", false, Arrays.asList("version"), Arrays.asList("ASC")));
        final TableInfo _infoLatestMessage = new TableInfo("LatestMessage", _columnsLatestMessage, _foreignKeysLatestMessage, _indicesLatestMessage);
        final TableInfo _existingLatestMessage = TableInfo.read(_db, "LatestMessage");
        if (!_infoLatestMessage.equals(_existingLatestMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "LatestMessage(dk.torberel.app.storage.room.entity.LatestMessage).\n"
                  + " Expected:\n" + _infoLatestMessage + "\n"
                  + " Found:\n" + _existingLatestMessage);
        }
        // The expected description of NgdpFolder. Its only index is on parentId.
        final HashMap<String, TableInfo.Column> _columnsNgdpFolder = new HashMap<String, TableInfo.Column>(8);
        _columnsNgdpFolder.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsNgdpFolder.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        _columnsNgdpFolder.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNgdpFolder.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsNgdpFolder.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsNgdpFolder.put("mailboxId", new TableInfo.Column("mailboxId", "TEXT", false, 0, null, 1));
        _columnsNgdpFolder.put("folderType", new TableInfo.Column("folderType", "INTEGER", false, 0, null, 1));
        _columnsNgdpFolder.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNgdpFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNgdpFolder = new HashSet<TableInfo.Index>(1);
        _indicesNgdpFolder.add(new TableInfo.Index("index_NgdpFolder_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoNgdpFolder = new TableInfo("NgdpFolder", _columnsNgdpFolder, _foreignKeysNgdpFolder, _indicesNgdpFolder);
        final TableInfo _existingNgdpFolder = TableInfo.read(_db, "NgdpFolder");
        if (!_infoNgdpFolder.equals(_existingNgdpFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "NgdpFolder(dk.torberel.app.domain.models.folder.NgdpFolder).\n"
                  + " Expected:\n" + _infoNgdpFolder + "\n"
                  + " Found:\n" + _existingNgdpFolder);
        }
        // MailboxEntity has neither foreign keys nor indices, so both expected sets below are
        // empty.
        final HashMap<String, TableInfo.Column> _columnsMailboxEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsMailboxEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMailboxEntity.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, 1));
        _columnsMailboxEntity.put("organisationId", new TableInfo.Column("organisationId", "INTEGER", true, 0, null, 1));
        _columnsMailboxEntity.put("exempt", new TableInfo.Column("exempt", "INTEGER", true, 0, null, 1));
        _columnsMailboxEntity.put("access", new TableInfo.Column("access", "TEXT", true, 0, null, 1));
        _columnsMailboxEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMailboxEntity.put("ownerType", new TableInfo.Column("ownerType", "TEXT", false, 0, null, 1));
        _columnsMailboxEntity.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailboxEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailboxEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailboxEntity = new TableInfo("MailboxEntity", _columnsMailboxEntity, _foreignKeysMailboxEntity, _indicesMailboxEntity);
        final TableInfo _existingMailboxEntity = TableInfo.read(_db, "MailboxEntity");
        if (!_infoMailboxEntity.equals(_existingMailboxEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MailboxEntity(dk.torberel.app.domain.models.mailbox.MailboxEntity).\n"
                  + " Expected:\n" + _infoMailboxEntity + "\n"
                  + " Found:\n" + _existingMailboxEntity);
        }
        // All four tables matched, so the open may proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0fb0c9e7a7097c3510268c6a045b6289", "1e9775b4ee0100ee144e0837ccb53305");
    // The name and context come straight from the Room configuration, and the callback is the
    // RoomOpenHelper built above, so every create, open and migration goes through that delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite helper implementation backs the
    // database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these four tables notify observers. A new table has to be listed here or
    // queries on it will not refresh.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "NgdpMessage","LatestMessage","NgdpFolder","MailboxEntity");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface type is mapped to the converter list its implementation reports, and Room
    // checks that the builder supplied all of them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao2.class, NgdpFolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MailboxDao2.class, NgdpMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FolderDao2.class, LatestMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MailboxDao.class, MailboxEntityDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the set is empty.
    final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are registered, so a schema version change is not handled by
    // anything generated here.
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    return _autoMigrations;
  }

  /**
   * Returns the MessageDao2 cached in messageDao, building a NgdpFolderDao_Impl bound to this
   * database on the first call. Every later call gets that same instance.
   */
  @Override
  public MessageDao2 ngdpFolderDao() {
    // Fast path without locking once the instance exists, which the volatile field makes safe to
    // read.
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads may both have seen null. The second one
        // to enter reuses the first one's object instead of building another.
        if(messageDao == null) {
          messageDao = new NgdpFolderDao_Impl(this);
        }
        return messageDao;
      }
    }
  }

  /**
   * Same lazy pattern: folderDao holds a NgdpMessageDaoImpl built on the first call.
   */
  @Override
  public MailboxDao2 ngdpMessageDao() {
    if (folderDao != null) {
      return folderDao;
    } else {
      synchronized(this) {
        if(folderDao == null) {
          folderDao = new NgdpMessageDaoImpl(this);
        }
        return folderDao;
      }
    }
  }

  /**
   * Same lazy pattern: latestMessageDao holds a LatestMessageDaoImpl built on the first call.
   */
  @Override
  public FolderDao2 artifactDao() {
    if (latestMessageDao != null) {
      return latestMessageDao;
    } else {
      synchronized(this) {
        if(latestMessageDao == null) {
          latestMessageDao = new LatestMessageDaoImpl(this);
        }
        return latestMessageDao;
      }
    }
  }

  /**
   * Same lazy pattern: mailboxDao holds a MailboxEntityDao built on the first call.
   */
  @Override
  public MailboxDao ngdpMailboxDao() {
    if (mailboxDao != null) {
      return mailboxDao;
    } else {
      synchronized(this) {
        if(mailboxDao == null) {
          mailboxDao = new MailboxEntityDao(this);
        }
        return mailboxDao;
      }
    }
  }

  /**
   * Deletes every row of all four tables but keeps the tables, their indices and the master-table
   * row.
   */
  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless the builder allowed main-thread queries,
    // because the deletes block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure part-way leaves every table as it was.
      super.beginTransaction();
      // Foreign-key checks are deferred until commit, so the delete order cannot trip the
      // LatestMessage constraint in the middle. By commit every table is empty and nothing can
      // violate it.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting NgdpMessage first also cascades to LatestMessage, so the next statement normally
      // finds nothing left.
      _db.execSQL("DELETE FROM `NgdpMessage`");
      _db.execSQL("DELETE FROM `LatestMessage`");
      _db.execSQL("DELETE FROM `NgdpFolder`");
      _db.execSQL("DELETE FROM `MailboxEntity`");
      // Without this mark, endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws. The transaction then ends unmarked and the deletions are
      // undone.
      super.endTransaction();
    }
  }
}
