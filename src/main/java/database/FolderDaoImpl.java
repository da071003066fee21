package database;

import kotlin.Unit;

import Za.l_2;

import folders.FolderEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.A_2;
import androidx.room.D_2;
import androidx.room.f_2;
import androidx.room.j_2;
import androidx.room.k_2;
import androidx.room.w_2;
import androidx.room.x_2;

import dk.torberel.app.domain.models.folder.FolderType;

import f3.a_2;
import f3.b_2;

import kotlinx.coroutines.flow.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the TorberelFolderEntity table. Each adapter pairs an SQL string from e() with a
 * binder i(), and the binder must fill every ? in that SQL, numbered from 1 in the order the
 * columns are listed.
 */
public final class FolderDaoImpl implements FolderDao {
    private final w_2 database;

    private final k_2<FolderEntity> entityInsertionAdapter;

    private final j_2<FolderEntity> entityDeletionAdapter;

    private final j_2<FolderEntity> entityUpdateAdapter;

    private final D_2 clearStatement;

    private final D_2 deleteByIdStatement;

    public FolderDaoImpl(final w_2 __db) {
        this.database = __db;
        this.entityInsertionAdapter = new k_2<FolderEntity>(__db) {
            @Override
            protected String e() {
                // With OR REPLACE, an insert that conflicts on a unique key replaces the existing
                // row instead of failing.
                return "INSERT OR REPLACE INTO `TorberelFolderEntity` (`id`,`name`,`folderType`,`unreadCount`,`parentId`,`userId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void i(final j3.k_2 statement, final FolderEntity value) {
                // Each nullable field takes the S1 path when null and b1 or t1 otherwise. Keep
                // indexes 1 to 6 in step with the column list above.
                if (value.getId() == null) {
                    statement.S1(1);
                } else {
                    statement.b1(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.S1(2);
                } else {
                    statement.b1(2, value.getName());
                }
                if (value.getFolderType() == null) {
                    statement.S1(3);
                } else {
                    // The folder type is stored as text from folderTypeToString, so reads depend
                    // on the same spelling.
                    statement.b1(3, folderTypeToString(value.getFolderType()));
                }
                // unreadCount is bound with no null check, unlike the other fields.
                statement.t1(4, value.getUnreadCount());
                if (value.getParentId() == null) {
                    statement.S1(5);
                } else {
                    statement.b1(5, value.getParentId());
                }
                if (value.getUserId() == null) {
                    statement.S1(6);
                } else {
                    statement.t1(6, value.getUserId());
                }
            }
        };
        this.entityDeletionAdapter = new j_2<FolderEntity>(__db) {
            @Override
            protected String e() {
                return "DELETE FROM `TorberelFolderEntity` WHERE `id` = ?";
            }

            @Override
            protected void i(final j3.k_2 statement, final FolderEntity value) {
                if (value.getId() == null) {
                    statement.S1(1);
                } else {
                    statement.b1(1, value.getId());
                }
            }
        };
        this.entityUpdateAdapter = new j_2<FolderEntity>(__db) {
            @Override
            protected String e() {
                // With OR ABORT, a constraint conflict stops this statement instead of replacing
                // rows. The seventh ? is the WHERE id.
                return "UPDATE OR ABORT `TorberelFolderEntity` SET `id` = ?,`name` = ?,`folderType` = ?,`unreadCount` = ?,`parentId` = ?,`userId` = ? WHERE `id` = ?";
            }

            @Override
            protected void i(final j3.k_2 statement, final FolderEntity value) {
                if (value.getId() == null) {
                    statement.S1(1);
                } else {
                    statement.b1(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.S1(2);
                } else {
                    statement.b1(2, value.getName());
                }
                if (value.getFolderType() == null) {
                    statement.S1(3);
                } else {
                    statement.b1(3, folderTypeToString(value.getFolderType()));
                }
                statement.t1(4, value.getUnreadCount());
                if (value.getParentId() == null) {
                    statement.S1(5);
                } else {
                    statement.b1(5, value.getParentId());
                }
                if (value.getUserId() == null) {
                    statement.S1(6);
                } else {
                    statement.t1(6, value.getUserId());
                }
                // Placeholder 7 repeats the id from placeholder 1, so an update finds the row by
                // the folder's own id and cannot change that id. If no row has that id, nothing is
                // written.
                if (value.getId() == null) {
                    statement.S1(7);
                } else {
                    statement.b1(7, value.getId());
                }
            }
        };
        this.clearStatement = new D_2(__db) {
            @Override
            public String e() {
                final String query = "DELETE FROM TorberelFolderEntity";
                return query;
            }
        };
        this.deleteByIdStatement = new D_2(__db) {
            @Override
            public String e() {
                final String query = "DELETE FROM TorberelFolderEntity WHERE id=?";
                return query;
            }
        };
    }

    /**
     * The text written for each type must equal what stringToFolderType expects, or stored rows
     * fail on read. A FolderType constant missing here throws IllegalArgumentException on insert
     * or update.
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
     * This is the inverse of folderTypeToString. Unknown text in the folderType column throws
     * IllegalArgumentException and aborts the whole read. Callers check isNull first, because a
     * switch on a null String throws NullPointerException.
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
     * No converter classes are listed because FolderType is converted by the two private switch
     * methods.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final FolderEntity folder, final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return f_2.c(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // F() comes after the write, so it is reached only when the write did not throw.
                // i() in finally runs on both paths.
                database.e();
                try {
                    entityInsertionAdapter.k(folder);
                    database.F();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final FolderEntity folder, final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return f_2.c(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.e();
                try {
                    entityUpdateAdapter.j(folder);
                    database.F();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return f_2.c(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement from b() goes back through h() in the outer finally, even when the
                // inner block throws.
                final j3.k_2 stmt = clearStatement.b();
                try {
                    database.e();
                    try {
                        stmt.F();
                        database.F();
                        return Unit.INSTANCE;
                    } finally {
                        database.i();
                    }
                } finally {
                    clearStatement.h(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final String id, final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return f_2.c(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final j3.k_2 stmt = deleteByIdStatement.b();
                if (id == null) {
                    stmt.S1(1);
                } else {
                    stmt.b1(1, id);
                }
                try {
                    database.e();
                    try {
                        stmt.F();
                        database.F();
                        return Unit.INSTANCE;
                    } finally {
                        database.i();
                    }
                } finally {
                    deleteByIdStatement.h(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(final String id, final kotlin.coroutines.Continuation<? super FolderEntity> continuation) {
        final String _sql = "SELECT * FROM TorberelFolderEntity WHERE id = ? or (userId is null and ? is null)";
        // The count 2 matches the two ? in _sql. Both receive the same id.
        final A_2 _statement = A_2.f(_sql, 2);
        if (id == null) {
            _statement.S1(1);
        } else {
            _statement.b1(1, id);
        }
        if (id == null) {
            _statement.S1(2);
        } else {
            _statement.b1(2, id);
        }
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.b(database, false, _cancellationSignal, new Callable<FolderEntity>() {
            @Override
            public FolderEntity call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    // Columns are found by name, so the column order from SELECT * does not
                    // matter.
                    final int _cursorIndexOfId = a_2.d(_cursor, "id");
                    final int _cursorIndexOfName = a_2.d(_cursor, "name");
                    final int _cursorIndexOfFolderType = a_2.d(_cursor, "folderType");
                    final int _cursorIndexOfUnreadCount = a_2.d(_cursor, "unreadCount");
                    final int _cursorIndexOfParentId = a_2.d(_cursor, "parentId");
                    final int _cursorIndexOfUserId = a_2.d(_cursor, "userId");
                    final FolderEntity _result;
                    // Only the first matching row is used. With no row, the result is null.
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
                            _tmpFolderType = stringToFolderType(_cursor.getString(_cursorIndexOfFolderType));
                        }

                        final int _tmpUnreadCount;
                        // unreadCount is read as a plain int with no null check.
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
                            // userId is an Integer, so a NULL column stays null instead of
                            // becoming a number.
                            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        _result = new FolderEntity(_tmpId,_tmpName,_tmpFolderType,_tmpUnreadCount,_tmpParentId,_tmpUserId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor and the statement are both released here, so every getById call
                    // needs a fresh statement.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public e_2<List<FolderEntity>> observeByUserId(final Integer userId) {
        // In SQL, userId = NULL is never true, so the second clause is what lets a null argument
        // match rows with no userId. For example, observeByUserId(null) returns every row whose
        // userId is null, and observeByUserId(5) returns the rows with userId 5.
        final String _sql = "SELECT * FROM TorberelFolderEntity WHERE userId = ? or (userId is null and ? is null)";
        final A_2 _statement = A_2.f(_sql, 2);
        if (userId == null) {
            _statement.S1(1);
        } else {
            _statement.t1(1, userId);
        }
        if (userId == null) {
            _statement.S1(2);
        } else {
            _statement.t1(2, userId);
        }
        return f_2.a(database, false, new String[]{"TorberelFolderEntity"}, new Callable<List<FolderEntity>>() {
            @Override
            public List<FolderEntity> call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.d(_cursor, "id");
                    final int _cursorIndexOfName = a_2.d(_cursor, "name");
                    final int _cursorIndexOfFolderType = a_2.d(_cursor, "folderType");
                    final int _cursorIndexOfUnreadCount = a_2.d(_cursor, "unreadCount");
                    final int _cursorIndexOfParentId = a_2.d(_cursor, "parentId");
                    final int _cursorIndexOfUserId = a_2.d(_cursor, "userId");
                    // No matching rows give an empty list, never null.
                    final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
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
                    _cursor.close();
                }
            }

            // The statement is released only when this Callable is finalized, not after each
            // call(). This lets call() run repeatedly against the same bound userId.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The block runs through FolderDao's default runInTransaction with this DAO as receiver,
     * passed to x_2.d.
     */
    @Override
    public Object runInTransaction(final l_2<? super kotlin.coroutines.Continuation<? super Unit>, ?> block, final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return x_2.d(database, (__cont) ->
            FolderDao.DefaultImpls.runInTransaction(FolderDaoImpl.this, block, __cont),
            continuation);
    }
}
