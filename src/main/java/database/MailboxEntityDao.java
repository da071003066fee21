/*
 * Maps MailboxEntity objects to and from the MailboxEntity table with Room. The constructor
 * prepares insert, delete and update adapters that bind an entity's fields to positional
 * parameters. The suspend-style methods run through CoroutinesRoom.execute and resume the given
 * Continuation. The access value is the one field not stored directly: it passes through a
 * MailboxAccessConverter that both binding and reading obtain from one cached field. Booleans are
 * stored as 0 or 1 and read back as true when nonzero.
 */
package database;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dk.torberel.app.domain.models.mailbox.MailboxAccess;
import dk.torberel.app.domain.models.mailbox.MailboxEntity;
import dk.torberel.app.storage.room.converter.MailboxAccessConverter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public final class MailboxEntityDao implements MailboxDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<MailboxEntity> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<MailboxEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<MailboxEntity> updateAdapter;

  /**
   * This field stays null until the first bind or read needs it, so it cannot be final; it is read
   * and written only through the synchronized getter.
   */
  private MailboxAccessConverter converter;

  public MailboxEntityDao(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<MailboxEntity>(database) {
      @Override
      protected String createQuery() {
        // The column order fixes the parameter indices 1 to 8 that bind uses below; reordering the
        // columns means renumbering every bind call.
        return "INSERT OR REPLACE INTO `MailboxEntity` (`id`,`isPublic`,`organisationId`,`exempt`,`access`,`name`,`ownerType`,`ownerName`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, MailboxEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final int _tmp;
        // A boolean is stored as an integer, so isPublic true becomes bindLong(2, 1).
        _tmp = value.isPublic() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, value.getOrganisationId());
        final int _tmp_1;
        _tmp_1 = value.getExempt() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final String _tmp_2;
        // The converter turns access into a String; a null result is bound as SQL NULL.
        _tmp_2 = __mailboxAccessConverter().fromMailboxAccess(value.getAccess());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        if (value.getOwnerType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOwnerType());
        }
        if (value.getOwnerName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getOwnerName());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<MailboxEntity>(database) {
      @Override
      protected String createQuery() {
        // Deletion matches on id alone, so the other fields of the passed entity are ignored.
        return "DELETE FROM `MailboxEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, MailboxEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MailboxEntity>(database) {
      @Override
      protected String createQuery() {
        // The ninth placeholder is the WHERE id; bind fills both it and the first placeholder with
        // the entity's own id, so the row with that id is rewritten in place.
        return "UPDATE OR ABORT `MailboxEntity` SET `id` = ?,`isPublic` = ?,`organisationId` = ?,`exempt` = ?,`access` = ?,`name` = ?,`ownerType` = ?,`ownerName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, MailboxEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final int _tmp;
        _tmp = value.isPublic() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, value.getOrganisationId());
        final int _tmp_1;
        _tmp_1 = value.getExempt() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __mailboxAccessConverter().fromMailboxAccess(value.getAccess());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        if (value.getOwnerType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOwnerType());
        }
        if (value.getOwnerName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getOwnerName());
        }
        if (value.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getId());
        }
      }
    };
  }

  // Lazily fetches the converter instance registered with the database.
  private synchronized MailboxAccessConverter __mailboxAccessConverter() {
    // Because the method is synchronized, two threads binding or reading at the same time cannot
    // both see null and fetch the converter twice.
    if (converter == null) {
      converter = database.getTypeConverter(MailboxAccessConverter.class);
    }
    return converter;
  }

  /**
   * Lists the one converter class that __mailboxAccessConverter looks up from the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(MailboxAccessConverter.class);
  }

  @Override
  public Object insert(final MailboxEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert runs inside its own transaction; if it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the insert back.
        database.beginTransaction();
        try {
          insertAdapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getMailboxById(final String id,
      final Continuation<? super MailboxEntity> continuation) {
    final String _sql = "SELECT * FROM MailboxEntity WHERE id=?";
    // One argument slot is acquired for the single id placeholder; the pooled query is released in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id is bound as NULL, and `id = NULL` matches no row, so the call yields null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<MailboxEntity>() {
      @Override
      public MailboxEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * does not fix their positions in code; a
          // missing column throws instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationId");
          final int _cursorIndexOfExempt = CursorUtil.getColumnIndexOrThrow(_cursor, "exempt");
          final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerType");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final MailboxEntity _result;
          // Only the first matching row is mapped; with no match moveToFirst is false and the
          // Continuation receives null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpIsPublic;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
            // Any nonzero stored value counts as true, so 1 reads back as true and 0 as false.
            _tmpIsPublic = _tmp != 0;
            final int _tmpOrganisationId;
            _tmpOrganisationId = _cursor.getInt(_cursorIndexOfOrganisationId);
            final boolean _tmpExempt;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfExempt);
            _tmpExempt = _tmp_1 != 0;
            final MailboxAccess _tmpAccess;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAccess)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAccess);
            }
            // The stored access text, which may be null, is turned back into a MailboxAccess by
            // the same converter used when binding.
            _tmpAccess = __mailboxAccessConverter().toMailboxAccess(_tmp_2);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpOwnerType;
            if (_cursor.isNull(_cursorIndexOfOwnerType)) {
              _tmpOwnerType = null;
            } else {
              _tmpOwnerType = _cursor.getString(_cursorIndexOfOwnerType);
            }
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            // The constructor arguments follow the table's column order.
            _result = new MailboxEntity(_tmpId,_tmpIsPublic,_tmpOrganisationId,_tmpExempt,_tmpAccess,_tmpName,_tmpOwnerType,_tmpOwnerName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally returns the pooled query even if
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
