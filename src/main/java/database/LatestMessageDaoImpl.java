/*
 * Tracks a version number for each message id in the LatestMessage table through Room. The
 * constructor builds insert, delete and update adapters and two reusable DELETE statements on one
 * RoomDatabase. update, deleteAll, getByMessageId, insertAll and runInTransaction work through
 * coroutines, while delete and getAllMessageIds block the caller's thread. observeAllMessageIds
 * returns a Flow that re-queries when the table changes. Every write is wrapped in begin, mark
 * successful and end transaction steps.
 */
package database;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import messages.LatestMessageEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LatestMessageDaoImpl implements FolderDao2 {
    private final RoomDatabase database;

    /**
     * INSERT OR REPLACE writes messageId and version. A row that clashes on a unique key is
     * replaced, which lets a re-insert overwrite that row's version.
     */
    private final EntityInsertionAdapter<LatestMessageEntity> entityInsertionAdapter;

    private final EntityDeletionOrUpdateAdapter<LatestMessageEntity> entityDeletionAdapter;

    private final EntityDeletionOrUpdateAdapter<LatestMessageEntity> entityUpdateAdapter;

    /**
     * Deletes one messageId; its ? must be bound after acquire and before the statement runs.
     */
    private final SharedSQLiteStatement deleteByMessageIdStatement;

    private final SharedSQLiteStatement clearStatement;

    public LatestMessageDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.entityInsertionAdapter = new EntityInsertionAdapter<LatestMessageEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `LatestMessage` (`messageId`,`version`) VALUES (?,?)";
            }

            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final LatestMessageEntity value) {
                if (value.getMessageId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getMessageId());
                }
                // version has no null branch: it is bound as a number and read back with getInt.
                statement.bindLong(2, value.getVersion());
            }
        };
        this.entityDeletionAdapter = new EntityDeletionOrUpdateAdapter<LatestMessageEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `LatestMessage` WHERE `messageId` = ?";
            }

            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final LatestMessageEntity value) {
                if (value.getMessageId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getMessageId());
                }
            }
        };
        this.entityUpdateAdapter = new EntityDeletionOrUpdateAdapter<LatestMessageEntity>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `LatestMessage` SET `messageId` = ?,`version` = ? WHERE `messageId` = ?";
            }

            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final LatestMessageEntity value) {
                if (value.getMessageId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getMessageId());
                }
                statement.bindLong(2, value.getVersion());
                // Index 3 is the WHERE messageId and takes the same getter as index 1, so only
                // version actually changes and an entity matches the row under its own id.
                if (value.getMessageId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMessageId());
                }
            }
        };
        this.deleteByMessageIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM LatestMessage WHERE messageId=?";
                return query;
            }
        };
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM LatestMessage";
                return query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Blocks the caller's thread. assertNotSuspendingTransaction has Room check that the call is
     * not made from inside a suspending transaction before this method opens its own. handle()
     * matches on messageId only, so a null messageId binds NULL and deletes nothing.
     */
    @Override
    public void delete(final LatestMessageEntity latestMessage) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            entityDeletionAdapter.handle(latestMessage);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rewrites the row keyed by the entity's messageId inside a transaction. With no such row,
     * zero rows change and no error is raised.
     */
    @Override
    public Object update(final LatestMessageEntity latestMessage,
            final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    entityUpdateAdapter.handle(latestMessage);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Empties the whole table in one transaction.
     */
    @Override
    public Object deleteAll(final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement from acquire() goes back through release() in the outer finally, even when the
                // delete throws.
                final androidx.sqlite.db.SupportSQLiteStatement stmt = clearStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // The deleted-row count is ignored, so an empty table finishes the same
                        // way.
                        stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getByMessageId(final String messageId,
            final kotlin.coroutines.Continuation<? super LatestMessageEntity> continuation) {
        // messageId =? alone never matches NULL, so a null argument yields null even if a row with
        // a NULL messageId exists. FolderDaoImpl.getById instead adds an IS NULL clause.
        final String _sql = "SELECT * FROM LatestMessage WHERE messageId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (messageId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, messageId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<LatestMessageEntity>() {
            @Override
            public LatestMessageEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final LatestMessageEntity _result;
                    // Only the first row is mapped; when no row matches, the method yields null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpMessageId;
                        if (_cursor.isNull(_cursorIndexOfMessageId)) {
                            _tmpMessageId = null;
                        } else {
                            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                        }
                        final int _tmpVersion;
                        // version is read with getInt, and the entity takes it as an int.
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        _result = new LatestMessageEntity(_tmpMessageId,_tmpVersion);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Synchronous counterpart of the Flow below. It runs once on the caller's thread after the
     * same Room check as delete and returns a plain list.
     */
    @Override
    public List<String> getAllMessageIds() {
        final String _sql = "SELECT messageId FROM LatestMessage";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A NULL messageId becomes a null entry, so the list has one element per row.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and query are released in finally, because the statement serves only this
            // call.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Each change to LatestMessage makes the Flow run the Callable again and emit the full id
     * list. false means no transaction wraps each run.
     */
    @Override
    public Flow<List<String>> observeAllMessageIds() {
        final String _sql = "SELECT messageId FROM LatestMessage";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"LatestMessage"}, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run. The statement is kept for reruns and
                    // released in finalize once the Callable is collected.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object runInTransaction(final Function1<? super kotlin.coroutines.Continuation<? super Unit>, ?> block, final kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The block runs through FolderDao2's default runInTransaction with this DAO as
        // receiver.
        return RoomDatabaseKt.withTransaction(database, (__cont) ->
            FolderDao2.DefaultImpls.runInTransaction(LatestMessageDaoImpl.this, block, __cont),
            continuation);
    }

    @Override
    public Object insertAll(final List<? extends LatestMessageEntity> entities,
            final kotlin.coroutines.Continuation<? super Unit> continuation) {
        // true runs the callable inside a transaction. An empty list writes nothing and still
        // commits.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // All entities are written inside one transaction. A failure on any row
                    // skips setTransactionSuccessful(), and endTransaction() runs either way.
                    entityInsertionAdapter.insert(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
