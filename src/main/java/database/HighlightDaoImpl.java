/*
 * Keeps message ids in a single-column Room table. The constructor builds insert, delete and
 * update adapters plus two reusable DELETE statements on one RoomDatabase. insertAll and
 * getAllMessageIds go through CoroutinesRoom, while clear runs on the caller's thread. Each write
 * follows the same begin, mark successful and end transaction order.
 */
package database;

import kotlin.Unit;

import messages.HighlightEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for HighlightTorberelMessage, a table whose only column is messageId.
 */
public final class HighlightDaoImpl implements HighlightDao {
    private final RoomDatabase database;

    /**
     * With INSERT OR REPLACE, inserting an id that clashes with an existing row on a unique key
     * replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<HighlightEntity> entityInsertionAdapter;

    /**
     * Deletes by the entity's messageId. A null id binds NULL, which matches no row.
     */
    private final EntityDeletionOrUpdateAdapter<HighlightEntity> entityDeletionAdapter;

    private final EntityDeletionOrUpdateAdapter<HighlightEntity> entityUpdateAdapter;

    /**
     * Holds a DELETE for one messageId; its single ? must be bound after acquire and before it
     * runs.
     */
    private final SharedSQLiteStatement deleteByMessageIdStatement;

    private final SharedSQLiteStatement clearStatement;

    public HighlightDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.entityInsertionAdapter = new EntityInsertionAdapter<HighlightEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `HighlightTorberelMessage` (`messageId`) VALUES (?)";
            }

            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final HighlightEntity value) {
                if (value.getMessageId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getMessageId());
                }
            }
        };
        this.entityDeletionAdapter = new EntityDeletionOrUpdateAdapter<HighlightEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `HighlightTorberelMessage` WHERE `messageId` = ?";
            }

            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final HighlightEntity value) {
                if (value.getMessageId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getMessageId());
                }
            }
        };
        this.entityUpdateAdapter = new EntityDeletionOrUpdateAdapter<HighlightEntity>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `HighlightTorberelMessage` SET `messageId` = ? WHERE `messageId` = ?";
            }

            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final HighlightEntity value) {
                if (value.getMessageId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getMessageId());
                }
                // Index 2 repeats the same messageId as index 1, so the update rewrites a row with
                // its own id and leaves its content as it was.
                if (value.getMessageId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getMessageId());
                }
            }
        };
        this.deleteByMessageIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM HighlightTorberelMessage WHERE messageId=?";
                return query;
            }
        };
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM HighlightTorberelMessage";
                return query;
            }
        };
    }

    /**
     * No converter classes are needed: the one column is a String bound directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Reads every stored id in one pass. The 0 passed to acquire matches a query that has no
     * placeholders.
     */
    @Override
    public Object getAllMessageIds(final kotlin.coroutines.Continuation<? super List<String>> continuation) {
        final String _sql = "SELECT messageId FROM HighlightTorberelMessage";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // Index 0 is messageId, the only selected column. A NULL value is kept as
                        // a null entry rather than skipped, so the list has one element per row.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cursor and query are freed in finally; the statement is acquired for this
                    // call and not reused.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void clear() {
        // Runs on the caller's thread, unlike the methods that go through CoroutinesRoom.
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it goes back to the shared statement even if the delete or commit throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = clearStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearStatement.release(_stmt);
        }
    }

    /**
     * The true flag runs the callable inside a transaction. An empty list writes no rows, but the
     * transaction still completes.
     */
    @Override
    public Object insertAll(final List<? extends HighlightEntity> entities,
            final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The whole list is written between beginTransaction() and setTransactionSuccessful(). If any row throws, the latter is
                    // never reached, but endTransaction() still runs.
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
