/*
 * Stores, updates, deletes and reads folder rows through Room. The constructor builds the insert,
 * delete and update adapters and two reusable DELETE statements on one RoomDatabase, and later
 * calls use them. Write methods hand a Callable to CoroutinesRoom.execute and wrap the work in
 * beginTransaction, setTransactionSuccessful and endTransaction. Reads bind their key, walk a
 * Cursor and rebuild FolderEntity objects column by column. The folderType column holds the enum's
 * name as text, written by folderTypeToString and read back by stringToFolderType, so both
 * switches must list the same constants.
 */
package database;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import folders.FolderEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import dk.torberel.app.domain.models.folder.FolderType;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the TorberelFolderEntity table. Each adapter pairs an SQL string from createQuery() with a
 * binder bind(), and the binder must fill every ? in that SQL, numbered from 1 in the order the
 * columns are listed.
 */
public final class FolderDaoImpl implements FolderDao {
    /**
     * The database that every adapter, statement, transaction and query in this class runs
     * against. The constructor passes it to each adapter, so they all act on the same database.
     */
    private final RoomDatabase database;

    /**
     * Writes a whole FolderEntity. With INSERT OR REPLACE, a row that clashes with an existing one
     * on a unique key is replaced rather than raising an error.
     */
    private final EntityInsertionAdapter<FolderEntity> entityInsertionAdapter;

    /**
     * Deletes the row whose id equals the entity's id. Only the id is bound, so the entity's other
     * fields play no part in matching.
     */
    private final EntityDeletionOrUpdateAdapter<FolderEntity> entityDeletionAdapter;

    /**
     * Rewrites every column of the row found by the entity's id. UPDATE OR ABORT makes a
     * constraint violation abort the statement with an error instead of replacing another row.
     */
    private final EntityDeletionOrUpdateAdapter<FolderEntity> entityUpdateAdapter;

    /**
     * Reusable statement that empties the table. acquire() hands out its compiled statement and
     * release() takes it back, so each use must pair the two.
     */
    private final SharedSQLiteStatement clearStatement;

    /**
     * Same DELETE as entityDeletionAdapter, but deleteById binds its one ? from a bare id string
     * after each acquire.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Only stores the database and builds the adapters and statements from their SQL strings; no
     * SQL runs until a method uses them.
     */
    public FolderDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.entityInsertionAdapter = new EntityInsertionAdapter<FolderEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `TorberelFolderEntity` (`id`,`name`,`folderType`,`unreadCount`,`parentId`,`userId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final FolderEntity value) {
                // Each nullable field takes the bindNull path when null and bindString or bindLong otherwise. Keep
                // indexes 1 to 6 in step with the column list above.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getFolderType() == null) {
                    statement.bindNull(3);
                } else {
                    // The enum goes in as its constant name: FolderType.SENT becomes the text
                    // SENT, which stringToFolderType turns back into SENT on read.
                    statement.bindString(3, folderTypeToString(value.getFolderType()));
                }
                // unreadCount has no null branch. It is bound unconditionally as a number, and
                // reads take it back with getInt into an int.
                statement.bindLong(4, value.getUnreadCount());
                if (value.getParentId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getParentId());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(6);
                } else {
                    // userId is bound with bindLong from the entity's nullable value and read back
                    // with getInt into an Integer. A null goes in as NULL and comes back as null.
                    statement.bindLong(6, value.getUserId());
                }
            }
        };
        this.entityDeletionAdapter = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `TorberelFolderEntity` WHERE `id` = ?";
            }

            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final FolderEntity value) {
                // A null id binds NULL, and id = NULL is never true in SQL, so deleting an entity
                // with a null id removes no rows.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        // The update SQL has seven placeholders, six for the SET columns plus the WHERE id, so its
        // binder fills one more index than the insert binder.
        this.entityUpdateAdapter = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `TorberelFolderEntity` SET `id` = ?,`name` = ?,`folderType` = ?,`unreadCount` = ?,`parentId` = ?,`userId` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final FolderEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getFolderType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, folderTypeToString(value.getFolderType()));
                }
                statement.bindLong(4, value.getUnreadCount());
                if (value.getParentId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getParentId());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getUserId());
                }
                // Index 7 takes the same getId() as index 1, so the SET never changes a row's id
                // and an entity is matched and rewritten under its current id. A null id matches
                // no row, because id = NULL is never true.
                if (value.getId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getId());
                }
            }
        };
        // Has no WHERE clause and no parameters, so nothing is bound before it runs and every row
        // of every user goes.
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM TorberelFolderEntity";
                return query;
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM TorberelFolderEntity WHERE id=?";
                return query;
            }
        };
    }

    /**
     * Maps each of the twelve listed constants to text equal to its own name. A constant missing
     * from the cases reaches default and throws IllegalArgumentException, so the insert or update
     * that called it fails inside its transaction. Callers check for null first, because switching
     * on a null enum throws NullPointerException.
     */
    private String folderTypeToString(FolderType value) {
        switch(value) {
            case INBOX:
                return "INBOX";
            case DRAFTS:
                return "DRAFTS";
            case ARCHIVE:
                return "ARCHIVE";
            case SENT:
                return "SENT";
            case TRASH:
                return "TRASH";
            case DELETED:
                return "DELETED";
            case HIGHLIGHTS:
                return "HIGHLIGHTS";
            case UNREAD:
                return "UNREAD";
            case LATEST:
                return "LATEST";
            case FOLDER:
                return "FOLDER";
            case RECEIPTS:
                return "RECEIPTS";
            case UPLOADS:
                return "UPLOADS";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Inverse of folderTypeToString, matched exactly and case-sensitively. SENT gives
     * FolderType.SENT, while sent or any text not listed throws IllegalArgumentException, which
     * then fails the whole read. Callers pass only non-null column values, because a null String
     * in a switch throws NullPointerException.
     */
    private FolderType stringToFolderType(String value) {
        switch (value) {
            case "INBOX":
                return FolderType.INBOX;
            case "DRAFTS":
                return FolderType.DRAFTS;
            case "ARCHIVE":
                return FolderType.ARCHIVE;
            case "SENT":
                return FolderType.SENT;
            case "TRASH":
                return FolderType.TRASH;
            case "DELETED":
                return FolderType.DELETED;
            case "HIGHLIGHTS":
                return FolderType.HIGHLIGHTS;
            case "UNREAD":
                return FolderType.UNREAD;
            case "LATEST":
                return FolderType.LATEST;
            case "FOLDER":
                return FolderType.FOLDER;
            case "RECEIPTS":
                return FolderType.RECEIPTS;
            case "UPLOADS":
                return FolderType.UPLOADS;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }


    /**
     * No converter classes are listed; the enum column is converted by the two private methods
     * above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Seen from Java, this is a Kotlin suspend function: the Object returned is either the result
     * or a suspension marker, and the Continuation receives the outcome. The true flag tells
     * CoroutinesRoom.execute to run the callable inside a transaction.
     */
    @Override
    public Object insert(final FolderEntity folder, final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful() comes after the write, so it is reached only when the write did not throw.
                // endTransaction() in finally runs on both paths.
                database.beginTransaction();
                try {
                    // Uses the INSERT OR REPLACE adapter, so inserting a folder that clashes on a
                    // unique key replaces that row instead of failing.
                    entityInsertionAdapter.insert(folder);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the UPDATE OR ABORT adapter in a transaction. A folder whose id has no row changes zero
     * rows and raises no error, because the count from handle() is dropped.
     */
    @Override
    public Object update(final FolderEntity folder, final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same begin, mark successful and end order as insert, so a throwing update leaves
                // the transaction unmarked.
                database.beginTransaction();
                try {
                    entityUpdateAdapter.handle(folder);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes every folder row in one transaction, using the shared clear statement.
     */
    @Override
    public Object deleteAll(final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement from acquire() goes back through release() in the outer finally, even when the
                // inner block throws.
                final androidx.sqlite.db.SupportSQLiteStatement stmt = clearStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of deleted rows, but it is
                        // ignored, so an empty table completes the same way.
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

    /**
     * Deletes by a bare id without loading the entity first.
     */
    @Override
    public Object deleteById(final String id, final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final androidx.sqlite.db.SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
                // Binding happens right after acquire and before the transaction opens. A null id
                // binds NULL, and id=NULL is never true in SQL, so it deletes nothing; getById
                // instead adds an IS NULL clause to match null ids.
                if (id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, id);
                }
                try {
                    database.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByIdStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(final String id, final kotlin.coroutines.Continuation<? super FolderEntity> continuation) {
        // id = ? alone never matches a NULL id, so the second clause covers null. With id "a", the
        // first clause picks rows whose id is a and the second is false. With null, the first
        // clause is never true and the second picks rows whose id is NULL.
        final String _sql = "SELECT * FROM TorberelFolderEntity WHERE id = ? or (id is null and ? is null)";
        // The 2 passed to acquire is the number of ? placeholders; both are bound below to the
        // same id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        if (id == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false runs the read without wrapping it in a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<FolderEntity>() {
            @Override
            public FolderEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read, and a
                    // missing column throws instead of reading the wrong one.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final FolderEntity _result;
                    // Only the first matching row is read. With no match the method yields null,
                    // and any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final FolderType _tmpFolderType;

                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderType = null;
                        } else {
                            // Text that stringToFolderType does not know throws here, so the read
                            // fails rather than returning a folder with a wrong type.
                            _tmpFolderType = stringToFolderType(_cursor.getString(_cursorIndexOfFolderType));
                        }

                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        final Integer _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            // A NULL column stays null instead of being read as a number.
                            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        _result = new FolderEntity(_tmpId,_tmpName,_tmpFolderType,_tmpUnreadCount,_tmpParentId,_tmpUserId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor and the one-time query are both freed in finally, so a mapping
                    // failure above still releases them; the statement is not reused after this
                    // call.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Unlike getById, this returns a Flow that reruns the query, so the bound statement must
     * outlive a single run.
     */
    @Override
    public Flow<List<FolderEntity>> observeByUserId(final Integer userId) {
        // Same null-aware pattern as getById: userId 7 matches rows with userId 7, and a null
        // userId matches rows whose userId is NULL.
        final String _sql = "SELECT * FROM TorberelFolderEntity WHERE userId = ? or (userId is null and ? is null)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, userId);
        }
        if (userId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, userId);
        }
        // The table name array tells Room which table to watch. A change to TorberelFolderEntity
        // makes the Flow run the Callable again and emit a new list. false means no transaction
        // wraps each query.
        return CoroutinesRoom.createFlow(database, false, new String[]{"TorberelFolderEntity"}, new Callable<List<FolderEntity>>() {
            @Override
            public List<FolderEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    // Capacity is set from the row count; an empty result gives an empty list, not
                    // null.
                    final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
                    // moveToNext starts before the first row, so each matching row is mapped
                    // exactly once, in cursor order.
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final FolderType _tmpFolderType;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderType = null;
                        } else {
                            _tmpFolderType = stringToFolderType(_cursor.getString(_cursorIndexOfFolderType));
                        }
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        final Integer _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        _result.add(new FolderEntity(_tmpId,_tmpName,_tmpFolderType,_tmpUnreadCount,_tmpParentId,_tmpUserId));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run; the statement stays bound for later
                    // reruns and is released in finalize.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the query once the Callable becomes unreachable and is collected. Java
                // does not promise when finalize runs, or that it runs at all.
                _statement.release();
            }
        });
    }

    /**
     * The block runs through FolderDao's default runInTransaction with this DAO as receiver,
     * passed to RoomDatabaseKt.withTransaction.
     */
    @Override
    public Object runInTransaction(final Function1<? super kotlin.coroutines.Continuation<? super Unit>, ?> block, final kotlin.coroutines.Continuation<? super Unit> continuation) {
        // withTransaction runs the lambda inside one database transaction, so the DAO calls in
        // block commit together, or none of them do if block throws.
        return RoomDatabaseKt.withTransaction(database, (__cont) ->
            FolderDao.DefaultImpls.runInTransaction(FolderDaoImpl.this, block, __cont),
            continuation);
    }
}
