package database;

import kotlin.Unit;

import messages.HighlightEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.A_2;
import androidx.room.D_2;
import androidx.room.f_2;
import androidx.room.j_2;
import androidx.room.k_2;
import androidx.room.w_2;

import f3.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for HighlightTorberelMessage, a table whose only column is messageId.
 */
public final class HighlightDaoImpl implements HighlightDao {
    private final w_2 database;

    private final k_2<HighlightEntity> entityInsertionAdapter;

    private final j_2<HighlightEntity> entityDeletionAdapter;

    private final j_2<HighlightEntity> entityUpdateAdapter;

    private final D_2 deleteByMessageIdStatement;

    private final D_2 clearStatement;

    public HighlightDaoImpl(final w_2 __db) {
        this.database = __db;
        this.entityInsertionAdapter = new k_2<HighlightEntity>(__db) {
            @Override
            protected String e() {
                // With OR REPLACE, inserting a messageId that conflicts on a unique key replaces
                // the existing row instead of failing, so repeated inserts of one id do not throw.
                return "INSERT OR REPLACE INTO `HighlightTorberelMessage` (`messageId`) VALUES (?)";
            }

            @Override
            protected void i(final j3.k_2 statement, final HighlightEntity value) {
                if (value.getMessageId() == null) {
                    statement.S1(1);
                } else {
                    statement.b1(1, value.getMessageId());
                }
            }
        };
        this.entityDeletionAdapter = new j_2<HighlightEntity>(__db) {
            @Override
            protected String e() {
                return "DELETE FROM `HighlightTorberelMessage` WHERE `messageId` = ?";
            }

            @Override
            protected void i(final j3.k_2 statement, final HighlightEntity value) {
                if (value.getMessageId() == null) {
                    statement.S1(1);
                } else {
                    statement.b1(1, value.getMessageId());
                }
            }
        };
        this.entityUpdateAdapter = new j_2<HighlightEntity>(__db) {
            @Override
            protected String e() {
                return "UPDATE OR ABORT `HighlightTorberelMessage` SET `messageId` = ? WHERE `messageId` = ?";
            }

            @Override
            protected void i(final j3.k_2 statement, final HighlightEntity value) {
                if (value.getMessageId() == null) {
                    statement.S1(1);
                } else {
                    statement.b1(1, value.getMessageId());
                }
                // Both placeholders take the same messageId, so the SET and WHERE values are
                // always equal.
                if (value.getMessageId() == null) {
                    statement.S1(2);
                } else {
                    statement.b1(2, value.getMessageId());
                }
            }
        };
        this.deleteByMessageIdStatement = new D_2(__db) {
            @Override
            public String e() {
                final String query = "DELETE FROM HighlightTorberelMessage WHERE messageId=?";
                return query;
            }
        };
        this.clearStatement = new D_2(__db) {
            @Override
            public String e() {
                final String query = "DELETE FROM HighlightTorberelMessage";
                return query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllMessageIds(final kotlin.coroutines.Continuation<? super List<String>> continuation) {
        final String _sql = "SELECT messageId FROM HighlightTorberelMessage";
        final A_2 _statement = A_2.f(_sql, 0);
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.b(database, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // Index 0 is messageId, the only column selected. A NULL there becomes a
                        // null entry in the list.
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
        }, continuation);
    }

    @Override
    public void clear() {
        // Runs on the caller's thread, unlike the methods that go through f_2.
        database.d();
        final j3.k_2 _stmt = clearStatement.b();
        try {
            database.e();
            try {
                _stmt.F();
                database.F();
            } finally {
                database.i();
            }
        } finally {
            clearStatement.h(_stmt);
        }
    }

    @Override
    public Object insertAll(final List<? extends HighlightEntity> entities,
            final kotlin.coroutines.Continuation<? super Unit> continuation) {
        return f_2.c(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.e();
                try {
                    // The whole list is written between e() and F(). If any row throws, F() is
                    // never reached, but i() still runs.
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
