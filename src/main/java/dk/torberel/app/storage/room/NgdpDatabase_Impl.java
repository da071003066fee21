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

import f3.b_2;
import f3.e_2;

import j3.g_2;
import j3.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NgdpDatabase_Impl extends NgdpDatabase {
  private volatile FolderDao2 messageDao;

  private volatile MessageDao2 folderDao;

  private volatile MailboxDao2 latestMessageDao;

  private volatile MailboxDao mailboxDao;

  @Override
  protected h_2 h(DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version. Any change to the CREATE statements below
    // must also change the expected table descriptions in g and the hash literals, or validation
    // fails on open.
    RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(g_2 _db) {
        // Every table and index uses IF NOT EXISTS, so running this against a file that already
        // holds some of them does not fail.
        _db.B("CREATE TABLE IF NOT EXISTS `NgdpMessage` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `messageType` TEXT, `legallyNotified` INTEGER NOT NULL, `legallyNotifiedDateTime` TEXT, `read` INTEGER NOT NULL, `fId` TEXT NOT NULL, `trashed` INTEGER NOT NULL, `mailboxId` TEXT NOT NULL, `deliveryDate` TEXT, `title` TEXT NOT NULL, `senderId` TEXT NOT NULL, `senderUserId` TEXT NOT NULL, `senderName` TEXT NOT NULL, `senderLogoId` TEXT, `note` TEXT, `artifacts` TEXT NOT NULL, `reply` INTEGER NOT NULL, `replyByDate` INTEGER, `flag` INTEGER NOT NULL, `senderOrganisationId` TEXT, PRIMARY KEY(`id`))");
        _db.B("CREATE INDEX IF NOT EXISTS `index_NgdpMessage_version` ON `NgdpMessage` (`version`)");
        _db.B("CREATE INDEX IF NOT EXISTS `index_NgdpMessage_fId` ON `NgdpMessage` (`fId`)");
        _db.B("CREATE INDEX IF NOT EXISTS `index_NgdpMessage_read` ON `NgdpMessage` (`read`)");
        _db.B("CREATE TABLE IF NOT EXISTS `LatestMessage` (`messageId` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `NgdpMessage`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.B("CREATE INDEX IF NOT EXISTS `index_LatestMessage_version` ON `LatestMessage` (`version`)");
        _db.B("CREATE TABLE IF NOT EXISTS `NgdpFolder` (`isActive` INTEGER NOT NULL, `version` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `parentId` TEXT, `mailboxId` TEXT, `folderType` INTEGER, `unreadCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.B("CREATE INDEX IF NOT EXISTS `index_NgdpFolder_parentId` ON `NgdpFolder` (`parentId`)");
        _db.B("CREATE TABLE IF NOT EXISTS `MailboxEntity` (`id` TEXT NOT NULL, `isPublic` INTEGER NOT NULL, `organisationId` INTEGER NOT NULL, `exempt` INTEGER NOT NULL, `access` TEXT NOT NULL, `name` TEXT, `ownerType` TEXT, `ownerName` TEXT, PRIMARY KEY(`id`))");
        _db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table keeps a single row with id 42, and INSERT OR REPLACE overwrites it
        // rather than adding a second row. This hash literal must stay identical to the first hash
        // string passed alongside this delegate.
        _db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0fb0c9e7a7097c3510268c6a045b6289')");
      }

      @Override
      public void b(g_2 _db) {
        // IF EXISTS lets this run even when some tables were never created. Registered callbacks
        // are told only after all four are gone, and a null callback list is skipped.
        _db.B("DROP TABLE IF EXISTS `NgdpMessage`");
        _db.B("DROP TABLE IF EXISTS `LatestMessage`");
        _db.B("DROP TABLE IF EXISTS `NgdpFolder`");
        _db.B("DROP TABLE IF EXISTS `MailboxEntity`");
        List<? extends RoomDatabase.Callback> _callbacks = NgdpDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.b(_db);
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        List<? extends RoomDatabase.Callback> _callbacks = NgdpDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        NgdpDatabase_Impl.this.a = _db;
        // SQLite leaves foreign-key enforcement off on each new connection, so it has to be
        // switched on at every open. Without it, the ON UPDATE/ON DELETE CASCADE on LatestMessage
        // never fires and stale LatestMessage rows outlive their NgdpMessage. It runs before y and
        // the callbacks so any statements they issue are already checked.
        _db.B("PRAGMA foreign_keys = ON");
        NgdpDatabase_Impl.this.y(_db);
        List<? extends RoomDatabase.Callback> _callbacks = NgdpDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        b_2.b(_db);
      }

      // Builds the expected shape of each table and compares it with what the open database
      // reports. The first mismatch returns false with both descriptions, checked in the order
      // NgdpMessage, LatestMessage, NgdpFolder, MailboxEntity. Only if all four match is the
      // result true.
      @Override
      public RoomOpenHelper.ValidationResult g(g_2 _db) {
        final HashMap<String, e_2.a_2> _columnsNgdpMessage = new HashMap<String, e_2.a_2>(21);
        // These entries must mirror the CREATE statement in a exactly. The boolean matches NOT
        // NULL there, and the fourth argument is 1 only for the PRIMARY KEY column.
        _columnsNgdpMessage.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsNgdpMessage.put("version", new e_2.a_2("version", "INTEGER", true, 0, null, 1));
        _columnsNgdpMessage.put("messageType", new e_2.a_2("messageType", "TEXT", false, 0, null, 1));
        _columnsNgdpMessage.put("legallyNotified", new e_2.a_2("legallyNotified", "INTEGER", true, 0, null, 1));
        _columnsNgdpMessage.put("legallyNotifiedDateTime", new e_2.a_2("legallyNotifiedDateTime", "TEXT", false, 0, null, 1));
        _columnsNgdpMessage.put("read", new e_2.a_2("read", "INTEGER", true, 0, null, 1));
        _columnsNgdpMessage.put("fId", new e_2.a_2("fId", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("trashed", new e_2.a_2("trashed", "INTEGER", true, 0, null, 1));
        _columnsNgdpMessage.put("mailboxId", new e_2.a_2("mailboxId", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("deliveryDate", new e_2.a_2("deliveryDate", "TEXT", false, 0, null, 1));
        _columnsNgdpMessage.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("senderId", new e_2.a_2("senderId", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("senderUserId", new e_2.a_2("senderUserId", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("senderName", new e_2.a_2("senderName", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("senderLogoId", new e_2.a_2("senderLogoId", "TEXT", false, 0, null, 1));
        _columnsNgdpMessage.put("note", new e_2.a_2("note", "TEXT", false, 0, null, 1));
        _columnsNgdpMessage.put("artifacts", new e_2.a_2("artifacts", "TEXT", true, 0, null, 1));
        _columnsNgdpMessage.put("reply", new e_2.a_2("reply", "INTEGER", true, 0, null, 1));
        _columnsNgdpMessage.put("replyByDate", new e_2.a_2("replyByDate", "INTEGER", false, 0, null, 1));
        _columnsNgdpMessage.put("flag", new e_2.a_2("flag", "INTEGER", true, 0, null, 1));
        _columnsNgdpMessage.put("senderOrganisationId", new e_2.a_2("senderOrganisationId", "TEXT", false, 0, null, 1));
        // NgdpMessage declares no foreign keys; only LatestMessage references another table.
        final HashSet<e_2.c_2> _foreignKeysNgdpMessage = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesNgdpMessage = new HashSet<e_2.e_3>(3);
        // Index names and columns must match the CREATE INDEX statements in a, or the comparison
        // below fails.
        _indicesNgdpMessage.add(new e_2.e_3("index_NgdpMessage_version", false, Arrays.asList("version"), Arrays.asList("ASC")));
        _indicesNgdpMessage.add(new e_2.e_3("index_NgdpMessage_fId", false, Arrays.asList("fId"), Arrays.asList("ASC")));
        _indicesNgdpMessage.add(new e_2.e_3("index_NgdpMessage_read", false, Arrays.asList("read"), Arrays.asList("ASC")));
        final e_2 _infoNgdpMessage = new e_2("NgdpMessage", _columnsNgdpMessage, _foreignKeysNgdpMessage, _indicesNgdpMessage);
        final e_2 _existingNgdpMessage = e_2.a(_db, "NgdpMessage");
        if (!_infoNgdpMessage.equals(_existingNgdpMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "NgdpMessage(dk.torberel.app.domain.models.message.Message.NgdpMessage).\n"
                  + " Expected:\n" + _infoNgdpMessage + "\n"
                  + " Found:\n" + _existingNgdpMessage);
        }
        final HashMap<String, e_2.a_2> _columnsLatestMessage = new HashMap<String, e_2.a_2>(2);
        _columnsLatestMessage.put("messageId", new e_2.a_2("messageId", "TEXT", true, 1, null, 1));
        _columnsLatestMessage.put("version", new e_2.a_2("version", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysLatestMessage = new HashSet<e_2.c_2>(1);
        // Must match the FOREIGN KEY clause in a: messageId to NgdpMessage.id with CASCADE for
        // both update and delete.
        _foreignKeysLatestMessage.add(new e_2.c_2("NgdpMessage", "CASCADE", "CASCADE", Arrays.asList("messageId"), Arrays.asList("id")));
        final HashSet<e_2.e_3> _indicesLatestMessage = new HashSet<e_2.e_3>(1);
        _indicesLatestMessage.add(new e_2.e_3("index_LatestMessage_version", false, Arrays.asList("version"), Arrays.asList("ASC")));
        final e_2 _infoLatestMessage = new e_2("LatestMessage", _columnsLatestMessage, _foreignKeysLatestMessage, _indicesLatestMessage);
        final e_2 _existingLatestMessage = e_2.a(_db, "LatestMessage");
        if (!_infoLatestMessage.equals(_existingLatestMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "LatestMessage(dk.torberel.app.storage.room.entity.LatestMessage).\n"
                  + " Expected:\n" + _infoLatestMessage + "\n"
                  + " Found:\n" + _existingLatestMessage);
        }
        final HashMap<String, e_2.a_2> _columnsNgdpFolder = new HashMap<String, e_2.a_2>(8);
        _columnsNgdpFolder.put("isActive", new e_2.a_2("isActive", "INTEGER", true, 0, null, 1));
        _columnsNgdpFolder.put("version", new e_2.a_2("version", "INTEGER", true, 0, null, 1));
        _columnsNgdpFolder.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsNgdpFolder.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsNgdpFolder.put("parentId", new e_2.a_2("parentId", "TEXT", false, 0, null, 1));
        _columnsNgdpFolder.put("mailboxId", new e_2.a_2("mailboxId", "TEXT", false, 0, null, 1));
        _columnsNgdpFolder.put("folderType", new e_2.a_2("folderType", "INTEGER", false, 0, null, 1));
        _columnsNgdpFolder.put("unreadCount", new e_2.a_2("unreadCount", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysNgdpFolder = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesNgdpFolder = new HashSet<e_2.e_3>(1);
        _indicesNgdpFolder.add(new e_2.e_3("index_NgdpFolder_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final e_2 _infoNgdpFolder = new e_2("NgdpFolder", _columnsNgdpFolder, _foreignKeysNgdpFolder, _indicesNgdpFolder);
        final e_2 _existingNgdpFolder = e_2.a(_db, "NgdpFolder");
        if (!_infoNgdpFolder.equals(_existingNgdpFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "NgdpFolder(dk.torberel.app.domain.models.folder.NgdpFolder).\n"
                  + " Expected:\n" + _infoNgdpFolder + "\n"
                  + " Found:\n" + _existingNgdpFolder);
        }
        final HashMap<String, e_2.a_2> _columnsMailboxEntity = new HashMap<String, e_2.a_2>(8);
        _columnsMailboxEntity.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsMailboxEntity.put("isPublic", new e_2.a_2("isPublic", "INTEGER", true, 0, null, 1));
        _columnsMailboxEntity.put("organisationId", new e_2.a_2("organisationId", "INTEGER", true, 0, null, 1));
        _columnsMailboxEntity.put("exempt", new e_2.a_2("exempt", "INTEGER", true, 0, null, 1));
        _columnsMailboxEntity.put("access", new e_2.a_2("access", "TEXT", true, 0, null, 1));
        _columnsMailboxEntity.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsMailboxEntity.put("ownerType", new e_2.a_2("ownerType", "TEXT", false, 0, null, 1));
        _columnsMailboxEntity.put("ownerName", new e_2.a_2("ownerName", "TEXT", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysMailboxEntity = new HashSet<e_2.c_2>(0);
        // MailboxEntity has no indices, so an empty set is expected here.
        final HashSet<e_2.e_3> _indicesMailboxEntity = new HashSet<e_2.e_3>(0);
        final e_2 _infoMailboxEntity = new e_2("MailboxEntity", _columnsMailboxEntity, _foreignKeysMailboxEntity, _indicesMailboxEntity);
        final e_2 _existingMailboxEntity = e_2.a(_db, "MailboxEntity");
        if (!_infoMailboxEntity.equals(_existingMailboxEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MailboxEntity(dk.torberel.app.domain.models.mailbox.MailboxEntity).\n"
                  + " Expected:\n" + _infoMailboxEntity + "\n"
                  + " Found:\n" + _existingMailboxEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0fb0c9e7a7097c3510268c6a045b6289", "1e9775b4ee0100ee144e0837ccb53305");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four tables are tracked, with no shadow or view tables. A table added to the
    // schema must also be listed here, or changes to it are not reported.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "NgdpMessage","LatestMessage","NgdpFolder","MailboxEntity");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO type handed out, with the converter list taken from the class that is
    // actually constructed for it.
    _typeConvertersMap.put(FolderDao2.class, NgdpFolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao2.class, NgdpMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MailboxDao2.class, LatestMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MailboxDao.class, MailboxEntityDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends e3.a_2>> p() {
    // No auto-migration specs exist, so this set is always empty.
    final Set<Class<? extends e3.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends e3.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<e3.b_2> j(Map<Class<? extends e3.a_2>, e3.a_2> autoMigrationSpecs) {
    // No auto migrations are declared; this list is always empty.
    final List<e3.b_2> _autoMigrations = new ArrayList<e3.b_2>();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the volatile read skips the lock once the DAO exists, and the
   * second null check inside the lock stops two threads from each building one. The result is at
   * most one NgdpFolderDao_Impl per database object, held in messageDao. The three getters below
   * follow the same rule for their own fields.
   */
  @Override
  public FolderDao2 ngdpFolderDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new NgdpFolderDao_Impl(this);
        }
        return messageDao;
      }
    }
  }

  @Override
  public MessageDao2 ngdpMessageDao() {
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

  @Override
  public MailboxDao2 artifactDao() {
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
}
