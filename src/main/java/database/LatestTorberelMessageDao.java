/*
 * Stores and reads the message ids kept in the LatestTorberelMessage table through Room. The
 * constructor builds statement adapters tied to the given database. Each suspend-style method
 * hands a Callable to CoroutinesRoom.execute, which runs it and resumes the passed Continuation
 * with the result. insert and deleteAll open their own transaction and pass true as the
 * transaction flag, while getMessageIds reads without one and can be cancelled through a
 * CancellationSignal.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.LatestTorberelMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `LatestTorberelMessage` table, whose only column is `messageId`. Every public
 * operation runs through CoroutinesRoom so it suspends instead of blocking the caller.
 */
public final class LatestTorberelMessageDao implements LatestTorberelMessageQuery {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<LatestTorberelMessage> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<LatestTorberelMessage> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<LatestTorberelMessage> updateAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public LatestTorberelMessageDao(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<LatestTorberelMessage>(database) {
      @Override
      protected String createQuery() {
        // On a conflict with an existing row over a unique key, SQLite replaces that row instead
        // of failing, so inserting an id that is already stored does not raise an error.
        return "INSERT OR REPLACE INTO `LatestTorberelMessage` (`messageId`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LatestTorberelMessage value) {
        // A null id goes to bindNull and only non-null ids reach bindString, so a null id is
        // stored as SQL NULL.
        if (value.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getMessageId());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LatestTorberelMessage>(database) {
      @Override
      protected String createQuery() {
        // If the id is null it is bound as NULL, and `messageId = NULL` is never true in SQL, so
        // such a call deletes no rows.
        return "DELETE FROM `LatestTorberelMessage` WHERE `messageId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LatestTorberelMessage value) {
        if (value.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getMessageId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LatestTorberelMessage>(database) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and keep the table unchanged.
        return "UPDATE OR ABORT `LatestTorberelMessage` SET `messageId` = ? WHERE `messageId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LatestTorberelMessage value) {
        // The same messageId fills both the SET placeholder (1) and the WHERE placeholder (2).
        if (value.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getMessageId());
        }
        if (value.getMessageId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMessageId());
        }
      }
    };
    // A SharedSQLiteStatement keeps one compiled statement that is handed out by acquire and
    // returned by release.
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LatestTorberelMessage WHERE messageId=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LatestTorberelMessage";
        return _query;
      }
    };
  }

  /**
   * The mapped field is a plain String, so Room needs no type converters here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getMessageIds(final Continuation<? super List<String>> continuation) {
    final String _sql = "SELECT messageId FROM LatestTorberelMessage";
    // The query has no placeholders, so zero arguments are acquired; the pooled query must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the calling coroutine cancel a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is sized to the row count, so it does not grow while rows are added.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL column becomes a null element, so the list can hold nulls.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally returns the pooled query even
          // when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and is released in the outer
        // finally, after endTransaction has run.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction commits the delete; if executeUpdateDelete
            // throws, the mark is skipped and endTransaction rolls the delete back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends LatestTorberelMessage> messages,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The whole list is written in one transaction, so an exception on any row rolls back
          // every row of the call; an empty list commits nothing.
          insertAdapter.insert(messages);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
