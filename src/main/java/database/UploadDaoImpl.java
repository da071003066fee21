/*
 * Stores and reads message ids in the UploadTorberel table through Room. insertAll writes a batch
 * on a coroutine inside one transaction, getAllMessageIds reads every id on a coroutine that can
 * be cancelled, and clear deletes all rows in a blocking call wrapped in its own transaction. All
 * three use the RoomDatabase passed to the constructor, and the insertion adapter and delete
 * statement are built once there and reused on every call.
 */
package database;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for UploadTorberel, a table whose only column is messageId.
 */
public final class UploadDaoImpl implements MailboxDao3 {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<UploadEntity> entityInsertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    public UploadDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.entityInsertionAdapter = new EntityInsertionAdapter<UploadEntity>(__db) {
            @Override
            protected String createQuery() {
                // When a row conflicts with a uniqueness constraint, the old row is replaced
                // rather than the insert aborting, so inserting an id that is already stored does
                // not throw.
                return "INSERT OR REPLACE INTO `UploadTorberel` (`messageId`) VALUES (?)";
            }

            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final UploadEntity value) {
                // Index 1 fills the single placeholder in the insert query.
                statement.bindString(1, value.getMessageId());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM UploadTorberel";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllMessageIds(final kotlin.coroutines.Continuation<? super List<String>> continuation) {
        // The 0 is the number of bind arguments, since the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT messageId FROM UploadTorberel", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false runs the read outside a transaction, and the cancellation signal lets a
        // cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list is sized to the row count up front, so an empty table gives an
                    // empty list rather than null.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column 0 is messageId, the only column selected.
                        _result.add(_cursor.getString(0));
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the statement happen even when reading
                    // throws, so the pooled query is always returned.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void clear() {
        // Throws if the calling thread is inside a suspending Room transaction, where this
        // blocking call must not run.
        database.assertNotSuspendingTransaction();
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
            // Returns the shared statement so the next clear can reuse it.
            clearStatement.release(_stmt);
        }
    }

    @Override
    public Object insertAll(final List<? extends UploadEntity> entities,
            final kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The true asks Room to run the callable in a transaction context.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // If any entity fails to insert, setTransactionSuccessful is skipped and
                    // endTransaction rolls back, so a batch is stored whole or not at all; an
                    // empty list commits with no rows written.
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
