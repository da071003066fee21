/*
 * Reads and writes NgdpFolder rows for MessageDao2. Each suspend read builds a bound statement
 * with query and hands it to fetch, which runs read off the caller's thread. Each Flow goes
 * through observe, which reruns read whenever the NgdpFolder table changes. Writes and deletes
 * pass through write, which wraps the work in one database transaction, and execute feeds the
 * shared delete statements into it. bindFolder fills the same eight columns in the same order for
 * inserts and updates, and read maps them back by column name.
 */
package database;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dk.torberel.app.domain.models.folder.NgdpFolder;
import dk.torberel.app.domain.models.message.ngdp.NgdpFolderType;
import dk.torberel.app.storage.room.converter.FolderTypeConverter;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the NgdpFolder table. folderType is stored as its ordinal by FolderTypeConverter.
 */
public final class NgdpFolderDao_Impl implements MessageDao2 {
    /**
     * All adapters, shared statements, queries and transactions here run against this database.
     */
    private final RoomDatabase database;

    /**
     * Backs insertOrUpdateFolder(s); INSERT OR REPLACE swaps out a conflicting stored row instead
     * of failing.
     */
    private final EntityInsertionAdapter<NgdpFolder> insertionAdapter;

    /**
     * Backs updateFolder with UPDATE OR ABORT keyed on id, so a constraint violation aborts the
     * statement with an exception.
     */
    private final EntityDeletionOrUpdateAdapter<NgdpFolder> updateAdapter;

    /**
     * Compiled once and reused through acquire and release in execute.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Its query takes mailboxId twice, once per placeholder.
     */
    private final SharedSQLiteStatement deleteByMailboxStatement;

    public NgdpFolderDao_Impl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<NgdpFolder>(__db) {
            @Override
            protected String createQuery() {
                // The column order here must match positions 1 to 8 in bindFolder.
                return "INSERT OR REPLACE INTO `NgdpFolder` (`isActive`,`version`,`id`,`name`,`parentId`,`mailboxId`,`folderType`,`unreadCount`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final NgdpFolder value) {
                bindFolder(statement, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NgdpFolder>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `NgdpFolder` SET `isActive` = ?,`version` = ?,`id` = ?,`name` = ?,`parentId` = ?,`mailboxId` = ?,`folderType` = ?,`unreadCount` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final NgdpFolder value) {
                bindFolder(statement, value);
                // Position 9 is the WHERE id, taken from the folder itself, so the row with that
                // id is rewritten and keeps its id.
                statement.bindString(9, value.getId());
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM NgdpFolder WHERE id = ?";
            }
        };
        this.deleteByMailboxStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A null argument makes ? IS NULL true and deletes every row. A value deletes only
                // that mailbox's rows, so rows with a NULL mailboxId are removed only by null.
                return "DELETE FROM NgdpFolder WHERE ? IS NULL OR mailboxId = ?";
            }
        };
    }

    /**
     * Maps a Kotlin null to SQL NULL for the nullable text columns.
     */
    private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static void bindFolder(final SupportSQLiteStatement statement, final NgdpFolder value) {
        // isActive is stored as 1 or 0, and read turns any non-zero value back into true.
        statement.bindLong(1, value.isActive() ? 1 : 0);
        statement.bindLong(2, value.getVersion());
        statement.bindString(3, value.getId());
        bindString(statement, 4, value.getName());
        bindString(statement, 5, value.getParentId());
        bindString(statement, 6, value.getMailboxId());
        // A null from the converter is stored as NULL.
        final Integer _folderType = FolderTypeConverter.INSTANCE.fromFolderType(value.getFolderType());
        if (_folderType == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, _folderType);
        }
        statement.bindLong(8, value.getUnreadCount());
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Binds args to positions 1 to n in order, with null as NULL. The pooled statement must be
     * released after use, which fetch and observe do.
     */
    private static RoomSQLiteQuery query(final String sql, final String... args) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                _statement.bindNull(i + 1);
            } else {
                _statement.bindString(i + 1, args[i]);
            }
        }
        return _statement;
    }

    private List<NgdpFolder> read(final RoomSQLiteQuery _statement) {
        // The cursor is closed in finally, even when a column is missing or building a folder
        // throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are found by name, so their order in the result does not matter; a missing
            // column throws IllegalArgumentException.
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfMailboxId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailboxId");
            final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final List<NgdpFolder> _result = new ArrayList<NgdpFolder>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL folderType reaches the converter as null instead of being read with
                // getInt.
                final NgdpFolderType _tmpFolderType = FolderTypeConverter.INSTANCE.toFolderType(
                        _cursor.isNull(_cursorIndexOfFolderType) ? null : _cursor.getInt(_cursorIndexOfFolderType));
                // Nullable text columns are checked with isNull first; isActive, version, id and
                // unreadCount are read directly.
                _result.add(new NgdpFolder(_cursor.getInt(_cursorIndexOfIsActive) != 0,
                        _cursor.getLong(_cursorIndexOfVersion),
                        _cursor.getString(_cursorIndexOfId),
                        _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
                        _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId),
                        _cursor.isNull(_cursorIndexOfMailboxId) ? null : _cursor.getString(_cursorIndexOfMailboxId),
                        _tmpFolderType,
                        _cursor.getInt(_cursorIndexOfUnreadCount)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * With first set, the result is the first row or null when nothing matched; otherwise it is
     * the whole list, empty when nothing matched. The statement is released in finally whether
     * reading succeeds or throws.
     */
    private Object fetch(final RoomSQLiteQuery _statement, final boolean first, final Continuation<?> continuation) {
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                try {
                    final List<NgdpFolder> _result = read(_statement);
                    return first ? (_result.isEmpty() ? null : _result.get(0)) : _result;
                } finally {
                    _statement.release();
                }
            }
        }, (Continuation<Object>) continuation);
    }

    /**
     * Emits a fresh result on each reported change to the NgdpFolder table, reusing the same bound
     * query for every rerun; with first set it emits the first row or null.
     */
    private <T> Flow<T> observe(final RoomSQLiteQuery _statement, final boolean first) {
        return CoroutinesRoom.createFlow(database, false, new String[]{"NgdpFolder"}, new Callable<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T call() throws Exception {
                final List<NgdpFolder> _result = read(_statement);
                return (T) (first ? (_result.isEmpty() ? null : _result.get(0)) : _result);
            }

            // Releasing only at finalization keeps the query bound for every rerun of the flow.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * setTransactionSuccessful is reached only when block returns, so an exception rolls back all
     * of block's statements at endTransaction.
     */
    private Object write(final Callable<?> block, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    block.call();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Binds args to positions 1 to n, runs the statement inside write, and returns it in finally
     * so later calls can reuse it. write discards the changed-row count.
     */
    private Object execute(final SharedSQLiteStatement shared, final Continuation<? super Unit> continuation, final String... args) {
        return write(() -> {
            final SupportSQLiteStatement _stmt = shared.acquire();
            try {
                for (int i = 0; i < args.length; i++) {
                    bindString(_stmt, i + 1, args[i]);
                }
                return _stmt.executeUpdateDelete();
            } finally {
                shared.release(_stmt);
            }
        }, continuation);
    }

    @Override
    public Object fetchAllFolders(final Continuation<? super List<NgdpFolder>> continuation) {
        return fetch(query("SELECT * FROM NgdpFolder"), false, continuation);
    }

    @Override
    public Object fetchFolder(final String id, final Continuation<? super NgdpFolder> continuation) {
        // Returns null when no folder has this id.
        return fetch(query("SELECT * FROM NgdpFolder WHERE id = ?", id), true, continuation);
    }

    @Override
    public Flow<NgdpFolder> fetchFolderFlow(final String id) {
        return observe(query("SELECT * FROM NgdpFolder WHERE id = ?", id), true);
    }

    @Override
    public Flow<List<NgdpFolder>> fetchFolderFlows(final String mailboxId) {
        // For example, null emits every folder, while "m1" emits only the folders whose mailboxId
        // is "m1".
        return observe(query("SELECT * FROM NgdpFolder WHERE ? IS NULL OR mailboxId = ?", mailboxId, mailboxId), false);
    }

    @Override
    public Object fetchSubFolders(final String parentId, final Continuation<? super List<NgdpFolder>> continuation) {
        // parentId = NULL is never true in SQL, so the second clause matches the top-level rows,
        // and only when the argument is null; a non-null parentId selects its direct children.
        return fetch(query("SELECT * FROM NgdpFolder WHERE parentId = ? OR (parentId IS NULL AND ? IS NULL)", parentId, parentId), false, continuation);
    }

    @Override
    public Object fetchFolders(final NgdpFolderType folderType, final Continuation<? super List<NgdpFolder>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NgdpFolder WHERE folderType = ?", 1);
        // Binds the same converted integer form that bindFolder stores.
        _statement.bindLong(1, FolderTypeConverter.INSTANCE.fromFolderType(folderType));
        return fetch(_statement, false, continuation);
    }

    @Override
    public Object insertOrUpdateFolder(final NgdpFolder folder, final Continuation<? super Unit> continuation) {
        return write(() -> { insertionAdapter.insert(folder); return null; }, continuation);
    }

    @Override
    public Object insertOrUpdateFolders(final List<? extends NgdpFolder> folders, final Continuation<? super Unit> continuation) {
        // The whole list is stored in one transaction, so a failure partway through stores none of
        // it.
        return write(() -> { insertionAdapter.insert(folders); return null; }, continuation);
    }

    @Override
    public Object updateFolder(final NgdpFolder folder, final Continuation<? super Unit> continuation) {
        // An id with no stored row leaves the table unchanged, and the update count from handle is
        // discarded.
        return write(() -> updateAdapter.handle(folder), continuation);
    }

    @Override
    public Object deleteFolder(final String id, final Continuation<? super Unit> continuation) {
        return execute(deleteByIdStatement, continuation, id);
    }

    @Override
    public Object deleteAllFolders(final String mailboxId, final Continuation<? super Unit> continuation) {
        // mailboxId fills both placeholders of deleteByMailboxStatement.
        return execute(deleteByMailboxStatement, continuation, mailboxId, mailboxId);
    }

    @Override
    public Object queueTransaction(final Function1<? super Continuation<? super Unit>, ?> block, final Continuation<? super Unit> continuation) {
        // Runs the interface's default body, which only invokes block, inside withTransaction, so
        // the DAO calls block makes commit together or roll back together if it throws.
        return RoomDatabaseKt.withTransaction(database, (__cont) ->
            MessageDao2.DefaultImpls.queueTransaction(NgdpFolderDao_Impl.this, block, __cont),
            continuation);
    }
}
