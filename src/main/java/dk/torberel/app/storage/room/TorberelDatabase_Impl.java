package dk.torberel.app.storage.room;

import androidx.room.q_2;
import androidx.room.z_2;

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
  private volatile MessageDao messageDao;

  private volatile LatestTorberelMessageQuery latestMessageDao;

  private volatile HighlightDao highlightDao;

  private volatile FolderDao folderDao;

  private volatile MailboxDao3 uploadDao;

  @Override
  public FolderDao messageDao() {
    // The read outside the lock avoids locking once the DAO exists. The second null check inside
    // the lock stops two racing threads from each creating an instance. Every accessor below
    // follows the same pattern.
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

  @Override
  protected q_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the tables created and validated below. No shadow tables and no
    // views are declared.
    return new q_2(this, _shadowTablesMap, _viewTables, "TorberelMessage","LatestTorberelMessage","HighlightTorberelMessage","TorberelFolderEntity","UploadTorberel");
  }

  @Override
  protected j3.h_2 h(androidx.room.h_2 config) {
    final z_2 _openCallback = new z_2(config, new z_2.b_2(1) {
      @Override
      public void a(j3.g_2 db) {
        // Each CREATE statement must match the expected schema built in g(db): columns, types, NOT
        // NULL, keys and indices. Otherwise validation fails with an Expected/Found message.
        db.B("CREATE TABLE IF NOT EXISTS `TorberelMessage` (`id` TEXT NOT NULL, `subject` TEXT NOT NULL, `content` TEXT, `unread` INTEGER NOT NULL, `sender` TEXT, `recipient` TEXT, `folder` TEXT, `fId` TEXT, `attachments` TEXT, `numberOfAttachments` INTEGER NOT NULL, `received` INTEGER NOT NULL, `sign` TEXT, `status` TEXT, `note` TEXT, `type` TEXT, `lockStatus` TEXT, `actions` TEXT, `hasActions` INTEGER NOT NULL, `replyStatus` TEXT, `replyForm` TEXT, `replied` INTEGER NOT NULL, `link` TEXT, `paymentStatus` TEXT, `signStatus` TEXT, `payment` TEXT, `flag` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.B("CREATE INDEX IF NOT EXISTS `index_TorberelMessage_fId` ON `TorberelMessage` (`fId`)");
        db.B("CREATE INDEX IF NOT EXISTS `index_TorberelMessage_unread` ON `TorberelMessage` (`unread`)");
        // Once foreign keys are enabled in d(db), deleting an TorberelMessage row also deletes its
        // rows here, in HighlightTorberelMessage and in UploadTorberel.
        db.B("CREATE TABLE IF NOT EXISTS `LatestTorberelMessage` (`messageId` TEXT NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `TorberelMessage`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.B("CREATE TABLE IF NOT EXISTS `HighlightTorberelMessage` (`messageId` TEXT NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `TorberelMessage`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This is a self-reference with NO ACTION, so a folder that still has children can't be
        // deleted while foreign keys are on. Rows with a null parentId are exempt from the check.
        db.B("CREATE TABLE IF NOT EXISTS `TorberelFolderEntity` (`id` TEXT NOT NULL, `name` TEXT, `folderType` TEXT, `unreadCount` INTEGER NOT NULL, `parentId` TEXT, `userId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `TorberelFolderEntity`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.B("CREATE INDEX IF NOT EXISTS `index_TorberelFolderEntity_parentId` ON `TorberelFolderEntity` (`parentId`)");
        db.B("CREATE TABLE IF NOT EXISTS `UploadTorberel` (`messageId` TEXT NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `TorberelMessage`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This value must equal the first hash string passed at the end of this constructor call,
        // so change both together.
        db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d2153fff80c22fdff8d63555b379612')");
      }

      @Override
      public void b(j3.g_2 db) {
        // Drops all five tables, then calls b on each registered callback. A null callback list is
        // skipped.
        db.B("DROP TABLE IF EXISTS `TorberelMessage`");
        db.B("DROP TABLE IF EXISTS `LatestTorberelMessage`");
        db.B("DROP TABLE IF EXISTS `HighlightTorberelMessage`");
        db.B("DROP TABLE IF EXISTS `TorberelFolderEntity`");
        db.B("DROP TABLE IF EXISTS `UploadTorberel`");
        final List<? extends androidx.room.w_2.b_2> _callbacks = TorberelDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (androidx.room.w_2.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(j3.g_2 db) {
        // Calls a on each registered callback. A null callback list is skipped.
        final List<? extends androidx.room.w_2.b_2> _callbacks = TorberelDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (androidx.room.w_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(j3.g_2 db) {
        TorberelDatabase_Impl.this.a = db;
        // SQLite starts every connection with foreign-key enforcement off, so it is switched on at
        // each open. Without this, the CASCADE and NO ACTION rules in the tables above are not
        // enforced.
        db.B("PRAGMA foreign_keys = ON");
        TorberelDatabase_Impl.this.y(db);
        final List<? extends androidx.room.w_2.b_2> _callbacks = TorberelDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (androidx.room.w_2.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void e(j3.g_2 db) {
      }

      @Override
      public void f(j3.g_2 db) {
        f3.b_2.b(db);
      }

      @Override
      public z_2.c_2 g(j3.g_2 db) {
        // The capacity of 26 equals the column count. The map must hold exactly the columns of the
        // CREATE statement.
        final HashMap<String, f3.e_2.a_2> _columnsTorberelMessage = new HashMap<String, f3.e_2.a_2>(26);
        // In every column entry the flag is true exactly for NOT NULL columns, and the number is 1
        // only for the primary key, mirroring the DDL. Edit both places together.
        _columnsTorberelMessage.put("id", new f3.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsTorberelMessage.put("subject", new f3.e_2.a_2("subject", "TEXT", true, 0, null, 1));
        _columnsTorberelMessage.put("content", new f3.e_2.a_2("content", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("unread", new f3.e_2.a_2("unread", "INTEGER", true, 0, null, 1));
        _columnsTorberelMessage.put("sender", new f3.e_2.a_2("sender", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("recipient", new f3.e_2.a_2("recipient", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("folder", new f3.e_2.a_2("folder", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("fId", new f3.e_2.a_2("fId", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("attachments", new f3.e_2.a_2("attachments", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("numberOfAttachments", new f3.e_2.a_2("numberOfAttachments", "INTEGER", true, 0, null, 1));
        _columnsTorberelMessage.put("received", new f3.e_2.a_2("received", "INTEGER", true, 0, null, 1));
        _columnsTorberelMessage.put("sign", new f3.e_2.a_2("sign", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("status", new f3.e_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("note", new f3.e_2.a_2("note", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("type", new f3.e_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("lockStatus", new f3.e_2.a_2("lockStatus", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("actions", new f3.e_2.a_2("actions", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("hasActions", new f3.e_2.a_2("hasActions", "INTEGER", true, 0, null, 1));
        _columnsTorberelMessage.put("replyStatus", new f3.e_2.a_2("replyStatus", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("replyForm", new f3.e_2.a_2("replyForm", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("replied", new f3.e_2.a_2("replied", "INTEGER", true, 0, null, 1));
        _columnsTorberelMessage.put("link", new f3.e_2.a_2("link", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("paymentStatus", new f3.e_2.a_2("paymentStatus", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("signStatus", new f3.e_2.a_2("signStatus", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("payment", new f3.e_2.a_2("payment", "TEXT", false, 0, null, 1));
        _columnsTorberelMessage.put("flag", new f3.e_2.a_2("flag", "INTEGER", true, 0, null, 1));
        final HashSet<f3.e_2.c_2> _foreignKeysTorberelMessage = new HashSet<f3.e_2.c_2>(0);
        final HashSet<f3.e_2.e_3> _indicesTorberelMessage = new HashSet<f3.e_2.e_3>(2);
        _indicesTorberelMessage.add(new f3.e_2.e_3("index_TorberelMessage_fId", false, Arrays.asList("fId"), Arrays.asList("ASC")));
        _indicesTorberelMessage.add(new f3.e_2.e_3("index_TorberelMessage_unread", false, Arrays.asList("unread"), Arrays.asList("ASC")));
        final f3.e_2 _infoTorberelMessage = new f3.e_2("TorberelMessage", _columnsTorberelMessage, _foreignKeysTorberelMessage, _indicesTorberelMessage);
        final f3.e_2 _existingTorberelMessage = f3.e_2.a(db, "TorberelMessage");
        // Validation stops at the first table whose stored schema differs and returns false with
        // both descriptions. It returns true only after all five tables match.
        if (!_infoTorberelMessage.equals(_existingTorberelMessage)) {
          return new z_2.c_2(false, "TorberelMessage(dk.torberel.app.domain.models.message.Message.TorberelMessage).\n"
                  + " Expected:\n" + _infoTorberelMessage + "\n"
                  + " Found:\n" + _existingTorberelMessage);
        }
        final HashMap<String, f3.e_2.a_2> _columnsLatestTorberelMessage = new HashMap<String, f3.e_2.a_2>(1);
        _columnsLatestTorberelMessage.put("messageId", new f3.e_2.a_2("messageId", "TEXT", true, 1, null, 1));
        final HashSet<f3.e_2.c_2> _foreignKeysLatestTorberelMessage = new HashSet<f3.e_2.c_2>(1);
        // The delete action (CASCADE) comes before the update action here, the reverse of their
        // order in the CREATE statement.
        _foreignKeysLatestTorberelMessage.add(new f3.e_2.c_2("TorberelMessage", "CASCADE", "NO ACTION", Arrays.asList("messageId"), Arrays.asList("id")));
        final HashSet<f3.e_2.e_3> _indicesLatestTorberelMessage = new HashSet<f3.e_2.e_3>(0);
        final f3.e_2 _infoLatestTorberelMessage = new f3.e_2("LatestTorberelMessage", _columnsLatestTorberelMessage, _foreignKeysLatestTorberelMessage, _indicesLatestTorberelMessage);
        final f3.e_2 _existingLatestTorberelMessage = f3.e_2.a(db, "LatestTorberelMessage");
        if (!_infoLatestTorberelMessage.equals(_existingLatestTorberelMessage)) {
          return new z_2.c_2(false, "LatestTorberelMessage(dk.torberel.app.storage.room.entity.LatestTorberelMessage).\n"
                  + " Expected:\n" + _infoLatestTorberelMessage + "\n"
                  + " Found:\n" + _existingLatestTorberelMessage);
        }
        final HashMap<String, f3.e_2.a_2> _columnsHighlightTorberelMessage = new HashMap<String, f3.e_2.a_2>(1);
        _columnsHighlightTorberelMessage.put("messageId", new f3.e_2.a_2("messageId", "TEXT", true, 1, null, 1));
        final HashSet<f3.e_2.c_2> _foreignKeysHighlightTorberelMessage = new HashSet<f3.e_2.c_2>(1);
        _foreignKeysHighlightTorberelMessage.add(new f3.e_2.c_2("TorberelMessage", "CASCADE", "NO ACTION", Arrays.asList("messageId"), Arrays.asList("id")));
        final HashSet<f3.e_2.e_3> _indicesHighlightTorberelMessage = new HashSet<f3.e_2.e_3>(0);
        final f3.e_2 _infoHighlightTorberelMessage = new f3.e_2("HighlightTorberelMessage", _columnsHighlightTorberelMessage, _foreignKeysHighlightTorberelMessage, _indicesHighlightTorberelMessage);
        final f3.e_2 _existingHighlightTorberelMessage = f3.e_2.a(db, "HighlightTorberelMessage");
        if (!_infoHighlightTorberelMessage.equals(_existingHighlightTorberelMessage)) {
          return new z_2.c_2(false, "HighlightTorberelMessage(dk.torberel.app.storage.room.entity.HighlightTorberelMessage).\n"
                  + " Expected:\n" + _infoHighlightTorberelMessage + "\n"
                  + " Found:\n" + _existingHighlightTorberelMessage);
        }
        final HashMap<String, f3.e_2.a_2> _columnsTorberelFolderEntity = new HashMap<String, f3.e_2.a_2>(6);
        _columnsTorberelFolderEntity.put("id", new f3.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsTorberelFolderEntity.put("name", new f3.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsTorberelFolderEntity.put("folderType", new f3.e_2.a_2("folderType", "TEXT", false, 0, null, 1));
        _columnsTorberelFolderEntity.put("unreadCount", new f3.e_2.a_2("unreadCount", "INTEGER", true, 0, null, 1));
        _columnsTorberelFolderEntity.put("parentId", new f3.e_2.a_2("parentId", "TEXT", false, 0, null, 1));
        _columnsTorberelFolderEntity.put("userId", new f3.e_2.a_2("userId", "INTEGER", false, 0, null, 1));
        final HashSet<f3.e_2.c_2> _foreignKeysTorberelFolderEntity = new HashSet<f3.e_2.c_2>(1);
        // The referenced table is the same as the owning table, matching the self-referencing key
        // in the DDL.
        _foreignKeysTorberelFolderEntity.add(new f3.e_2.c_2("TorberelFolderEntity", "NO ACTION", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<f3.e_2.e_3> _indicesTorberelFolderEntity = new HashSet<f3.e_2.e_3>(1);
        _indicesTorberelFolderEntity.add(new f3.e_2.e_3("index_TorberelFolderEntity_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final f3.e_2 _infoTorberelFolderEntity = new f3.e_2("TorberelFolderEntity", _columnsTorberelFolderEntity, _foreignKeysTorberelFolderEntity, _indicesTorberelFolderEntity);
        final f3.e_2 _existingTorberelFolderEntity = f3.e_2.a(db, "TorberelFolderEntity");
        if (!_infoTorberelFolderEntity.equals(_existingTorberelFolderEntity)) {
          return new z_2.c_2(false, "TorberelFolderEntity(dk.torberel.app.storage.entity.TorberelFolderEntity).\n"
                  + " Expected:\n" + _infoTorberelFolderEntity + "\n"
                  + " Found:\n" + _existingTorberelFolderEntity);
        }
        final HashMap<String, f3.e_2.a_2> _columnsUploadTorberel = new HashMap<String, f3.e_2.a_2>(1);
        _columnsUploadTorberel.put("messageId", new f3.e_2.a_2("messageId", "TEXT", true, 1, null, 1));
        final HashSet<f3.e_2.c_2> _foreignKeysUploadTorberel = new HashSet<f3.e_2.c_2>(1);
        _foreignKeysUploadTorberel.add(new f3.e_2.c_2("TorberelMessage", "CASCADE", "NO ACTION", Arrays.asList("messageId"), Arrays.asList("id")));
        final HashSet<f3.e_2.e_3> _indicesUploadTorberel = new HashSet<f3.e_2.e_3>(0);
        final f3.e_2 _infoUploadTorberel = new f3.e_2("UploadTorberel", _columnsUploadTorberel, _foreignKeysUploadTorberel, _indicesUploadTorberel);
        final f3.e_2 _existingUploadTorberel = f3.e_2.a(db, "UploadTorberel");
        if (!_infoUploadTorberel.equals(_existingUploadTorberel)) {
          return new z_2.c_2(false, "UploadTorberel(dk.torberel.app.storage.room.entity.UploadTorberel).\n"
                  + " Expected:\n" + _infoUploadTorberel + "\n"
                  + " Found:\n" + _existingUploadTorberel);
        }
        return new z_2.c_2(true, null);
      }
    }, "1d2153fff80c22fdff8d63555b379612", "27795bc0dc7a051ac0e33bcfbd31eb65");
    // The helper is built from config and always uses the open callback defined above.
    final j3.h_2.b_2 _sqliteConfig = j3.h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    return config.c.a(_sqliteConfig);
  }

  @Override
  public List<e3.b_2> j(
      Map<Class<? extends e3.a_2>, e3.a_2> autoMigrationSpecs) {
    // Always a new empty list; nothing is derived from autoMigrationSpecs.
    return new ArrayList<e3.b_2>();
  }

  @Override
  public Set<Class<? extends e3.a_2>> p() {
    // Always a new empty set.
    return new HashSet<Class<? extends e3.a_2>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    // Each DAO interface maps to the converters its implementation class reports. Adding a DAO
    // needs an entry here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LatestTorberelMessageQuery.class, LatestTorberelMessageDao.getRequiredConverters());
    _typeConvertersMap.put(HighlightDao.class, HighlightDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FolderDao.class, FolderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MailboxDao3.class, UploadDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
