package database;

import kotlin.Unit;

import Za.l_2;

import messages.LatestMessageEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.A_2;
import androidx.room.D_2;
import androidx.room.f_2;
import androidx.room.j_2;
import androidx.room.k_2;
import androidx.room.w_2;
import androidx.room.x_2;

import f3.a_2;
import f3.b_2;

import kotlinx.coroutines.flow.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for LatestMessage, which holds one integer version per messageId.
 */
public final class LatestMessageDaoImpl implements LatestMessageDao {
    private final w_2 database;

    private final k_2<LatestMessageEntity> entityInsertionAdapter;

    private final j_2<LatestMessageEntity> entityDeletionAdapter;

    private final j_2<LatestMessageEntity> entityUpdateAdapter;

    private final D_2 deleteByMessageIdStatement;

    private final D_2 clearStatement;

    public LatestMessageDaoImpl(final w_2 __db) {
        this.database = __db;
        this.entityInsertionAdapter = new k_2<LatestMessageEntity>(__db) {
            @Override
            protected String e() {
                // With OR REPLACE, inserting a messageId that conflicts on a unique key replaces
                // that row, so the newer version overwrites the old one.
                return "INSERT OR REPLACE INTO `LatestMessage` (`messageId`,`version`) VALUES (?,?)";
            }

            @Override
            protected void i(final j3.k_2 statement, final LatestMessageEntity value) {
                if (value.getMessageId() == null) {
                    statement.S1(1);
                } else {
                    statement.b1(1, value.getMessageId());
                }
                // version is bound with no null check.
                statement.t1(2, value.getVersion());
            }
        };
        this.entityDeletionAdapter = new j_2<LatestMessageEntity>(__db) {
            @Override
            protected String e() {
                return "DELETE FROM `LatestMessage` WHERE `messageId` = ?";
            }

            @Override
            protected void i(final j3.k_2 statement, final LatestMessageEntity value) {
                if (value.getMessageId() == null) {
                    statement.S1(1);
                } else {
                    statement.b1(1, value.getMessageId());
                }
            }
        };
        this.entityUpdateAdapter = new j_2<LatestMessageEntity>(__db) {
            @Override
            protected String e() {
                return "UPDATE OR ABORT `LatestMessage` SET `messageId` = ?,`version` = ? WHERE `messageId` = ?";
            }

            @Override
            protected void i(final j3.k_2 statement, final LatestMessageEntity value) {
                if (value.getMessageId() == null) {
                    statement.S1(1);
                } else {
                    statement.b1(1, value.getMessageId());
                }
                statement.t1(2, value.getVersion());
                // Placeholder 3 is the WHERE messageId and repeats placeholder 1, so an update
                // changes only the version of an existing row. An unknown messageId writes
                // nothing.
                if (value.getMessageId() == null) {
                    statement.S1(3);
                } else {
                    statement.b1(3, value.getMessageId());
                }
            }
        };
        this.deleteByMessageIdStatement = new D_2(__db) {
            @Override
            public String e() {
                final String query = "DELETE FROM LatestMessage WHERE messageId=?";
                return query;
            }
        };
        this.clearStatement = new D_2(__db) {
            @Override
            public String e() {
                final String query = "DELETE FROM LatestMessage";
                return query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void delete(final LatestMessageEntity latestMessage) {
        // Runs synchronously on the caller's thread. Only messageId is bound, so the row is
        // deleted whatever its version.
        database.d();
        database.e();
        try {
            entityDeletionAdapter.j(latestMessage);
            database.F();
        } finally {
            database.i();
        }
    }

    @Override
    public Object update(final LatestMessageEntity latestMessage,
            final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return f_2.c(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.e();
                try {
                    entityUpdateAdapter.j(latestMessage);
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
                // delete throws.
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
    public Object getByMessageId(final String messageId,
            final kotlin.coroutines.Continuation<? super LatestMessageEntity> continuation) {
        // In SQL, messageId = NULL never matches, so a null messageId always gives a null result.
        final String _sql = "SELECT * FROM LatestMessage WHERE messageId =?";
        final A_2 _statement = A_2.f(_sql, 1);
        if (messageId == null) {
            _statement.S1(1);
        } else {
            _statement.b1(1, messageId);
        }
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.b(database, false, _cancellationSignal, new Callable<LatestMessageEntity>() {
            @Override
            public LatestMessageEntity call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfMessageId = a_2.d(_cursor, "messageId");
                    final int _cursorIndexOfVersion = a_2.d(_cursor, "version");
                    final LatestMessageEntity _result;
                    // Only the first row is read. With no match, the result is null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpMessageId;
                        if (_cursor.isNull(_cursorIndexOfMessageId)) {
                            _tmpMessageId = null;
                        } else {
                            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                        }
                        final int _tmpVersion;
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

    @Override
    public List<String> getAllMessageIds() {
        final String _sql = "SELECT messageId FROM LatestMessage";
        final A_2 _statement = A_2.f(_sql, 0);
        // This variant runs synchronously on the caller's thread and releases its statement before
        // returning.
        database.d();
        final Cursor _cursor = b_2.c(database, _statement, false, null);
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
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public e_2<List<String>> observeAllMessageIds() {
        final String _sql = "SELECT messageId FROM LatestMessage";
        final A_2 _statement = A_2.f(_sql, 0);
        return f_2.a(database, false, new String[]{"LatestMessage"}, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    // An empty table gives an empty list, never null.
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
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only on finalization, because call() may run several
                // times against this statement.
                _statement.release();
            }
        });
    }

    @Override
    public Object runInTransaction(final l_2<? super kotlin.coroutines.Continuation<? super Unit>, ?> block, final kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The block runs through LatestMessageDao's default runInTransaction with this DAO as
        // receiver.
        return x_2.d(database, (__cont) ->
            LatestMessageDao.DefaultImpls.runInTransaction(LatestMessageDaoImpl.this, block, __cont),
            continuation);
    }

    @Override
    public Object insertAll(final List<? extends LatestMessageEntity> entities,
            final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return f_2.c(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.e();
                try {
                    // All entities are written inside one e()/F() bracket. A failure on any row
                    // skips F(), and i() runs either way.
                    entityInsertionAdapter.j(entities);
                    database.F();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }
}
