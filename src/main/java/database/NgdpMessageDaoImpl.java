/*
 * Stores and reads one kind of message in the NgdpMessage SQLite table through Room, offering
 * suspending writes, suspending lookups and a Flow that re-queries on change. The constructor
 * prepares statement adapters and reusable delete statements once; each write method runs one of
 * them inside a database transaction on Room's coroutine executors and returns Unit. Read methods
 * bind their arguments into a pooled RoomSQLiteQuery, run it off the calling thread, and rebuild
 * each row column by column into a message object. Artifact lists travel as a single string
 * through an ArtifactConverter fetched lazily from the database, and the reply-by date travels as
 * epoch milliseconds through DateConverter.
 */
package database;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dk.torberel.app.domain.models.message.Message;
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact;
import dk.torberel.app.storage.room.converter.ArtifactConverter;
import dk.torberel.app.storage.room.converter.DateConverter;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every adapter and shared statement is created once per instance and then reused by each call, so
 * all methods of one instance work against the same RoomDatabase and its transactions.
 */
public final class NgdpMessageDaoImpl implements MailboxDao2 {
    /**
     * Cached converter instance; it stays null until the first bind or row mapping calls
     * getArtifactConverter, which fills it from the converters registered with the database.
     */
    private ArtifactConverter artifactConverter;
    
    /**
     * Owns every statement built below and supplies the transactions and coroutine executors that
     * the suspending methods run on.
     */
    private final RoomDatabase database;
    
    /**
     * No SQL runs and no converter is looked up here: each adapter produces its SQL from
     * createQuery only when Room first acquires the statement, and the artifact converter is
     * fetched on the first bind.
     */
    public NgdpMessageDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        // INSERT OR REPLACE means a row that clashes with an existing one on the primary key or a
        // unique constraint deletes that row and takes its place, so inserting a message again
        // overwrites the stored copy instead of failing.
        this.insertionAdapter = new EntityInsertionAdapter<Message.NgdpMessage>(database) {
    
            @Override
            protected String createQuery() {
                // The 21 listed columns, the 21 placeholders and the bind indexes 1 to 21 below
                // must stay in the same order; adding or moving a column means changing all three
                // together, as well as the update statement.
                return "INSERT OR REPLACE INTO `NgdpMessage` (`id`,`version`,`messageType`,`legallyNotified`,`legallyNotifiedDateTime`,`read`,`fId`,`trashed`,`mailboxId`,`deliveryDate`,`title`,`senderId`,`senderUserId`,`senderName`,`senderLogoId`,`note`,`artifacts`,`reply`,`replyByDate`,`flag`,`senderOrganisationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
    
            // Fills the placeholders from one message; Room calls this once per element, just
            // before executing the insert for that element.
            @Override
            protected void bind(SupportSQLiteStatement statement, Message.NgdpMessage value) {
                // Each nullable text field binds SQL NULL explicitly, because Android's bindString
                // rejects a null value; the same check repeats for every String column.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                statement.bindLong(2, value.getVersion());
                if (value.getMessageType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMessageType());
                }
                // Booleans are stored as 1 for true and 0 for false; the read methods turn any
                // nonzero integer back into true.
                statement.bindLong(4, value.getLegallyNotified() ? 1 : 0);
                if (value.getLegallyNotifiedDateTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLegallyNotifiedDateTime());
                }
                statement.bindLong(6, value.getRead() ? 1 : 0);
                if (value.getFId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getFId());
                }
                statement.bindLong(8, value.getTrashed() ? 1 : 0);
                if (value.getMailboxId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getMailboxId());
                }
                if (value.getDeliveryDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getDeliveryDate());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getTitle());
                }
                if (value.getSenderId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getSenderId());
                }
                if (value.getSenderUserId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getSenderUserId());
                }
                if (value.getSenderName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getSenderName());
                }
                if (value.getSenderLogoId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getSenderLogoId());
                }
                if (value.getNote() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getNote());
                }
                // The artifact list is flattened to one string by the shared converter; a null
                // result stores NULL, and reading passes that NULL back into toArtifactList
                // unchanged.
                String _tmp = NgdpMessageDaoImpl.this.getArtifactConverter().fromArtifactList(value.getArtifacts());
                if (_tmp == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp);
                }
                statement.bindLong(18, value.getReply() ? 1 : 0);
                // The reply-by date is stored as an integer count of epoch milliseconds rather
                // than text; when the converter yields null, for example for a missing date,
                // column 19 is left NULL.
                final Long _tmp_1;
                _tmp_1 = DateConverter.INSTANCE.toEpochMillis(value.getReplyByDate());
                if (_tmp_1 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp_1);
                }
                statement.bindLong(20, value.getFlag() ? 1 : 0);
                if (value.getSenderOrganisationId() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getSenderOrganisationId());
                }
            }
        };
        // Matches on id alone; every other field of the passed message is ignored. A message whose
        // id is null binds NULL, and since id = NULL is never true in SQL, it deletes no row.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Message.NgdpMessage>(database) {
    
            @Override
            protected String createQuery() {
                return "DELETE FROM `NgdpMessage` WHERE `id` = ?";
            }
    
            // Binds only the id, the single placeholder of the delete statement.
            @Override
            protected void bind(SupportSQLiteStatement statement, Message.NgdpMessage value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        // UPDATE OR ABORT makes a constraint violation abort this one statement with an exception,
        // which then propagates to the caller's transaction so it is rolled back.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Message.NgdpMessage>(database) {
    
            @Override
            protected String createQuery() {
                // 22 placeholders in total: the first 21 set every column in the same order as the
                // insert, and the last one selects the row by id.
                return "UPDATE OR ABORT `NgdpMessage` SET `id` = ?,`version` = ?,`messageType` = ?,`legallyNotified` = ?,`legallyNotifiedDateTime` = ?,`read` = ?,`fId` = ?,`trashed` = ?,`mailboxId` = ?,`deliveryDate` = ?,`title` = ?,`senderId` = ?,`senderUserId` = ?,`senderName` = ?,`senderLogoId` = ?,`note` = ?,`artifacts` = ?,`reply` = ?,`replyByDate` = ?,`flag` = ?,`senderOrganisationId` = ? WHERE `id` = ?";
            }
    
            // Binds the same 21 values as the insert adapter, then repeats the id for the WHERE
            // clause.
            @Override
            protected void bind(SupportSQLiteStatement statement, Message.NgdpMessage value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                statement.bindLong(2, value.getVersion());
                if (value.getMessageType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMessageType());
                }
                statement.bindLong(4, value.getLegallyNotified() ? 1 : 0);
                if (value.getLegallyNotifiedDateTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLegallyNotifiedDateTime());
                }
                statement.bindLong(6, value.getRead() ? 1 : 0);
                if (value.getFId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getFId());
                }
                statement.bindLong(8, value.getTrashed() ? 1 : 0);
                if (value.getMailboxId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getMailboxId());
                }
                if (value.getDeliveryDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getDeliveryDate());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getTitle());
                }
                if (value.getSenderId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getSenderId());
                }
                if (value.getSenderUserId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getSenderUserId());
                }
                if (value.getSenderName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getSenderName());
                }
                if (value.getSenderLogoId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getSenderLogoId());
                }
                if (value.getNote() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getNote());
                }
                // Goes through the outer instance, so insert and update share one cached
                // ArtifactConverter and write artifacts in the same format that the read methods
                // parse.
                String _tmp = NgdpMessageDaoImpl.this.getArtifactConverter().fromArtifactList(value.getArtifacts());
                if (_tmp == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp);
                }
                statement.bindLong(18, value.getReply() ? 1 : 0);
                final Long _tmp_1;
                _tmp_1 = DateConverter.INSTANCE.toEpochMillis(value.getReplyByDate());
                if (_tmp_1 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp_1);
                }
                statement.bindLong(20, value.getFlag() ? 1 : 0);
                if (value.getSenderOrganisationId() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getSenderOrganisationId());
                }
                // The id is bound a second time as the WHERE argument, so SET id = ? writes back
                // the same value and an update never moves a row to a new id; for a null id the
                // WHERE matches nothing and no row changes.
                if (value.getId() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getId());
                }
            }
        };
        // One-parameter statement removing every row that carries the given fId; a caller must
        // bind position 1 after acquire and release it afterwards.
        this.deleteByFIdStatement = new SharedSQLiteStatement(database) {
    
            @Override
            public String createQuery() {
                String _query = "DELETE FROM NgdpMessage WHERE fId=?";
                return _query;
            }
        };
        // Parameterless statement that empties the whole table; deleteAll acquires and releases
        // it.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
    
            @Override
            public String createQuery() {
                String _query = "DELETE FROM NgdpMessage";
                return _query;
            }
        };
        // One-parameter statement acquired by deleteById, which binds the id to position 1 before
        // executing.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
    
            @Override
            public String createQuery() {
                String _query = "DELETE FROM NgdpMessage WHERE id=?";
                return _query;
            }
        };
    }

    /**
     * Used by insert for a whole list at once; it replaces conflicting rows instead of failing.
     */
    private final EntityInsertionAdapter<Message.NgdpMessage> insertionAdapter;

    /**
     * Deletes a single row matched on the message id.
     */
    private final EntityDeletionOrUpdateAdapter<Message.NgdpMessage> deletionAdapter;

    /**
     * Used by update; binds 22 values per message.
     */
    private final EntityDeletionOrUpdateAdapter<Message.NgdpMessage> updateAdapter;

    /**
     * Shared statements like the ones below hand out a compiled statement on acquire and must get
     * it back through release once the caller is done.
     */
    private final SharedSQLiteStatement deleteByFIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Fetches the converter from the database on first use and caches it. Synchronization keeps
     * the check-then-set atomic, so binds running on the transaction executor and row mapping on
     * the query executor see one single instance.
     */
    private synchronized ArtifactConverter getArtifactConverter() {
        if (artifactConverter == null)
            artifactConverter = this.database.getTypeConverter(ArtifactConverter.class);
        return artifactConverter;
    }

    /**
     * Names the converter classes this DAO fetches with getTypeConverter, so Room can check that
     * an instance of each was provided to the database; only ArtifactConverter is listed, because
     * DateConverter is used directly as a singleton object.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.asList(ArtifactConverter.class);
    }

    /**
     * Suspends until the row with the message's id has been rewritten. Passing true asks
     * CoroutinesRoom to use the transaction executor; if the calling thread already holds a Room
     * transaction, as inside runInTransaction, the callable runs in place instead.
     */
    @java.lang.Override
    public Object update(final Message.NgdpMessage message,
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            
            @Override
            public kotlin.Unit call() throws Exception {
                // Begin before handle and end in finally: if handle throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the update back.
                // The affected-row count from handle is discarded, so updating an id with no row
                // finishes without any error.
                database.beginTransaction();
                try {
                    updateAdapter.handle(message);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                }
                finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
    
    /**
     * Removes every row of the table, whatever its mailbox or fId, in one transaction.
     */
    @java.lang.Override
    public Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            
            @Override
            public kotlin.Unit call() throws Exception {
                // Acquired outside the transaction and released in the outer finally, so the
                // statement goes back to its shared slot even when beginTransaction or the delete
                // throws.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows removed; that count is
                        // not passed back to the caller.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                finally {
                    deleteAllStatement.release(_stmt);
                }
            }
        }, $completion);
    }
    
    /**
     * Deletes the row with the given id in its own transaction, or joins the caller's transaction
     * if one is already open on this thread.
     */
    @java.lang.Override
    public Object deleteById(final String id,
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            
            @Override
            public kotlin.Unit call() throws Exception {
                // Binding happens before the transaction opens; a null id binds NULL and, because
                // id = NULL never matches, deletes nothing.
                final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
                if (id == null) {
                    _stmt.bindNull(1);
                }
                else {
                    _stmt.bindString(1, id);
                }
                try {
                    database.beginTransaction();
                    try {
                        // Only if this returns without throwing is the transaction marked
                        // successful and committed by endTransaction.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                finally {
                    deleteByIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }
    
    /**
     * Returns every message whose fId equals the argument, in no guaranteed order since the SQL
     * has no ORDER BY; an unmatched fId, or a null one that binds NULL, yields an empty list.
     */
    @java.lang.Override
    public Object getMessagesByFId(final String fId,
    kotlin.coroutines.Continuation<? super java.util.List<Message.NgdpMessage>> $completion) {
        final String _sql = "SELECT * FROM NgdpMessage WHERE fId =?";
        // The query object comes from Room's pool sized for one argument; the finally block inside
        // call returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fId);
        }
        // CoroutinesRoom cancels this signal if the awaiting coroutine is cancelled while the read
        // is pending.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks a plain read, so it is dispatched to the query executor rather than the
        // transaction executor.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Message.NgdpMessage>>() {
    
            @Override
            public List<Message.NgdpMessage> call() throws Exception {
                // Opened without Room's copy-to-memory step, so rows are read straight from this
                // cursor, which the finally block below must close.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are resolved by column name once per query rather than per row, so
                    // the mapping does not depend on the order SELECT * returns columns in; a
                    // missing column throws IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
                    final int _cursorIndexOfLegallyNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "legallyNotified");
                    final int _cursorIndexOfLegallyNotifiedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "legallyNotifiedDateTime");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                    final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "fId");
                    final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
                    final int _cursorIndexOfMailboxId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailboxId");
                    final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
                    final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
                    final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
                    final int _cursorIndexOfSenderLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderLogoId");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfArtifacts = CursorUtil.getColumnIndexOrThrow(_cursor, "artifacts");
                    final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
                    final int _cursorIndexOfReplyByDate = CursorUtil.getColumnIndexOrThrow(_cursor, "replyByDate");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfSenderOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderOrganisationId");
                    // getCount sizes the list up front; for example a cursor with 3 matching rows
                    // gives a list of capacity 3, filled by three passes of the loop.
                    final List<Message.NgdpMessage> _result = new ArrayList<Message.NgdpMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final int _tmpVersion;
                        // Read with getInt and no NULL check, unlike the text columns around it.
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        final String _tmpMessageType;
                        if (_cursor.isNull(_cursorIndexOfMessageType)) {
                            _tmpMessageType = null;
                        } else {
                            _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                        }
                        final boolean _tmpLegallyNotified;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfLegallyNotified);
                        // Any nonzero stored value becomes true; for example 1 or 2 give true and
                        // only 0 gives false.
                        _tmpLegallyNotified = _tmp != 0;
                        final String _tmpLegallyNotifiedDateTime;
                        if (_cursor.isNull(_cursorIndexOfLegallyNotifiedDateTime)) {
                            _tmpLegallyNotifiedDateTime = null;
                        } else {
                            _tmpLegallyNotifiedDateTime = _cursor.getString(_cursorIndexOfLegallyNotifiedDateTime);
                        }
                        final boolean _tmpRead;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
                        _tmpRead = _tmp_1 != 0;
                        final String _tmpFId;
                        if (_cursor.isNull(_cursorIndexOfFId)) {
                            _tmpFId = null;
                        } else {
                            _tmpFId = _cursor.getString(_cursorIndexOfFId);
                        }
                        final boolean _tmpTrashed;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfTrashed);
                        _tmpTrashed = _tmp_2 != 0;
                        final String _tmpMailboxId;
                        if (_cursor.isNull(_cursorIndexOfMailboxId)) {
                            _tmpMailboxId = null;
                        } else {
                            _tmpMailboxId = _cursor.getString(_cursorIndexOfMailboxId);
                        }
                        final String _tmpDeliveryDate;
                        if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
                            _tmpDeliveryDate = null;
                        } else {
                            _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSenderId;
                        if (_cursor.isNull(_cursorIndexOfSenderId)) {
                            _tmpSenderId = null;
                        } else {
                            _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                        }
                        final String _tmpSenderUserId;
                        if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
                            _tmpSenderUserId = null;
                        } else {
                            _tmpSenderUserId = _cursor.getString(_cursorIndexOfSenderUserId);
                        }
                        final String _tmpSenderName;
                        if (_cursor.isNull(_cursorIndexOfSenderName)) {
                            _tmpSenderName = null;
                        } else {
                            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                        }
                        final String _tmpSenderLogoId;
                        if (_cursor.isNull(_cursorIndexOfSenderLogoId)) {
                            _tmpSenderLogoId = null;
                        } else {
                            _tmpSenderLogoId = _cursor.getString(_cursorIndexOfSenderLogoId);
                        }
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfArtifacts)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfArtifacts);
                        }
                        // The artifact text, possibly null, is parsed back into a list by the same
                        // converter instance that wrote it.
                        final List<NgdpArtifact> _tmpArtifacts = getArtifactConverter().toArtifactList(_tmp_3);
                        final boolean _tmpReply;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfReply);
                        _tmpReply = _tmp_4 != 0;
                        final Date _tmpReplyByDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfReplyByDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfReplyByDate);
                        }
                        // NULL in replyByDate becomes a null Long, and that null is what toDate
                        // receives; a stored millisecond count is turned back into a Date.
                        _tmpReplyByDate = DateConverter.INSTANCE.toDate(_tmp_5);
                        final boolean _tmpFlag;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfFlag);
                        _tmpFlag = _tmp_6 != 0;
                        final String _tmpSenderOrganisationId;
                        if (_cursor.isNull(_cursorIndexOfSenderOrganisationId)) {
                            _tmpSenderOrganisationId = null;
                        } else {
                            _tmpSenderOrganisationId = _cursor.getString(_cursorIndexOfSenderOrganisationId);
                        }
                        // Arguments follow the constructor's parameter order, which matches the
                        // insert's column list; reordering either side would silently swap
                        // same-typed fields such as the sender strings.
                        _result.add(new Message.NgdpMessage(_tmpId,_tmpVersion,_tmpMessageType,_tmpLegallyNotified,_tmpLegallyNotifiedDateTime,_tmpRead,_tmpFId,_tmpTrashed,_tmpMailboxId,_tmpDeliveryDate,_tmpTitle,_tmpSenderId,_tmpSenderUserId,_tmpSenderName,_tmpSenderLogoId,_tmpNote,_tmpArtifacts,_tmpReply,_tmpReplyByDate,_tmpFlag,_tmpSenderOrganisationId));
                    }
                    return _result;
                }
                finally {
                    // Runs whether mapping finishes or throws, so the cursor is always closed and
                    // the query object returned to Room's pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
    
    /**
     * Returns the messages whose id appears in the list; ids with no row are simply absent, a
     * repeated id still matches its row only once, and the result order follows the database
     * rather than the list.
     */
    @java.lang.Override
    public Object getMessagesByIds(final List<String> ids,
    kotlin.coroutines.Continuation<? super java.util.List<Message.NgdpMessage>> $completion) {
        // The SQL is assembled per call because the number of placeholders equals the list size;
        // for example three ids give SELECT * FROM NgdpMessage WHERE id IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM NgdpMessage WHERE id IN (");
        // ids must be non-null, since size() is called on it directly. An empty list gives IN ()
        // with no arguments, which SQLite accepts and which matches no row.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The query has no parameters besides the id list, so the argument count is just the list
        // size.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Positions start at 1 and advance once per element, so the k-th id in iteration order
        // fills the k-th placeholder; a null element binds NULL and matches no row.
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Runs as a cancellable read on the query executor; the body repeats the row conversion of
        // getMessagesByFId, so a column change must be made in both places and in
        // observeMessagesByFId.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Message.NgdpMessage>>() {
    
            @Override
            public List<Message.NgdpMessage> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Name lookups throw if the table lacks a column, so a schema change that
                    // drops one fails here rather than while reading rows.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
                    final int _cursorIndexOfLegallyNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "legallyNotified");
                    final int _cursorIndexOfLegallyNotifiedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "legallyNotifiedDateTime");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                    final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "fId");
                    final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
                    final int _cursorIndexOfMailboxId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailboxId");
                    final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
                    final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
                    final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
                    final int _cursorIndexOfSenderLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderLogoId");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfArtifacts = CursorUtil.getColumnIndexOrThrow(_cursor, "artifacts");
                    final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
                    final int _cursorIndexOfReplyByDate = CursorUtil.getColumnIndexOrThrow(_cursor, "replyByDate");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfSenderOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderOrganisationId");
                    // Capacity comes from the row count; for two matched ids out of five
                    // requested, the list starts with room for two.
                    final List<Message.NgdpMessage> _result = new ArrayList<Message.NgdpMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final int _tmpVersion;
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        final String _tmpMessageType;
                        if (_cursor.isNull(_cursorIndexOfMessageType)) {
                            _tmpMessageType = null;
                        } else {
                            _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                        }
                        final boolean _tmpLegallyNotified;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfLegallyNotified);
                        // Nonzero means true, matching the 1 and 0 written by the insert and
                        // update adapters.
                        _tmpLegallyNotified = _tmp != 0;
                        final String _tmpLegallyNotifiedDateTime;
                        if (_cursor.isNull(_cursorIndexOfLegallyNotifiedDateTime)) {
                            _tmpLegallyNotifiedDateTime = null;
                        } else {
                            _tmpLegallyNotifiedDateTime = _cursor.getString(_cursorIndexOfLegallyNotifiedDateTime);
                        }
                        final boolean _tmpRead;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
                        _tmpRead = _tmp_1 != 0;
                        final String _tmpFId;
                        if (_cursor.isNull(_cursorIndexOfFId)) {
                            _tmpFId = null;
                        } else {
                            _tmpFId = _cursor.getString(_cursorIndexOfFId);
                        }
                        final boolean _tmpTrashed;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfTrashed);
                        _tmpTrashed = _tmp_2 != 0;
                        final String _tmpMailboxId;
                        if (_cursor.isNull(_cursorIndexOfMailboxId)) {
                            _tmpMailboxId = null;
                        } else {
                            _tmpMailboxId = _cursor.getString(_cursorIndexOfMailboxId);
                        }
                        final String _tmpDeliveryDate;
                        if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
                            _tmpDeliveryDate = null;
                        } else {
                            _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSenderId;
                        if (_cursor.isNull(_cursorIndexOfSenderId)) {
                            _tmpSenderId = null;
                        } else {
                            _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                        }
                        final String _tmpSenderUserId;
                        if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
                            _tmpSenderUserId = null;
                        } else {
                            _tmpSenderUserId = _cursor.getString(_cursorIndexOfSenderUserId);
                        }
                        final String _tmpSenderName;
                        if (_cursor.isNull(_cursorIndexOfSenderName)) {
                            _tmpSenderName = null;
                        } else {
                            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                        }
                        final String _tmpSenderLogoId;
                        if (_cursor.isNull(_cursorIndexOfSenderLogoId)) {
                            _tmpSenderLogoId = null;
                        } else {
                            _tmpSenderLogoId = _cursor.getString(_cursorIndexOfSenderLogoId);
                        }
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfArtifacts)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfArtifacts);
                        }
                        // Null or stored text is handed to the converter as is; how it parses that
                        // text is up to ArtifactConverter.
                        final List<NgdpArtifact> _tmpArtifacts = getArtifactConverter().toArtifactList(_tmp_3);
                        final boolean _tmpReply;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfReply);
                        _tmpReply = _tmp_4 != 0;
                        final Date _tmpReplyByDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfReplyByDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfReplyByDate);
                        }
                        // A NULL column reaches toDate as null; otherwise the stored epoch
                        // milliseconds are converted to a Date.
                        _tmpReplyByDate = DateConverter.INSTANCE.toDate(_tmp_5);
                        final boolean _tmpFlag;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfFlag);
                        _tmpFlag = _tmp_6 != 0;
                        final String _tmpSenderOrganisationId;
                        if (_cursor.isNull(_cursorIndexOfSenderOrganisationId)) {
                            _tmpSenderOrganisationId = null;
                        } else {
                            _tmpSenderOrganisationId = _cursor.getString(_cursorIndexOfSenderOrganisationId);
                        }
                        // Field order must match the message constructor exactly, as in the other
                        // two read methods.
                        _result.add(new Message.NgdpMessage(_tmpId,_tmpVersion,_tmpMessageType,_tmpLegallyNotified,_tmpLegallyNotifiedDateTime,_tmpRead,_tmpFId,_tmpTrashed,_tmpMailboxId,_tmpDeliveryDate,_tmpTitle,_tmpSenderId,_tmpSenderUserId,_tmpSenderName,_tmpSenderLogoId,_tmpNote,_tmpArtifacts,_tmpReply,_tmpReplyByDate,_tmpFlag,_tmpSenderOrganisationId));
                    }
                    return _result;
                }
                finally {
                    // Closes the cursor and returns the pooled query even when a converter throws
                    // during mapping.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
    
    /**
     * Returns a cold Flow: nothing runs until it is collected, then the query runs once and again
     * each time Room's invalidation tracker reports a write to NgdpMessage.
     */
    @java.lang.Override
    public Flow<List<Message.NgdpMessage>> observeMessagesByFId(String fId) {
        final String _sql = "SELECT * FROM NgdpMessage WHERE fId =?";
        // Bound once here and reused for every re-run of the callable, so the finally block inside
        // call closes only the cursor and never releases the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fId);
        }
        // The table array says what the flow listens to: any insert, update or delete in
        // NgdpMessage, even for rows with other fId values, triggers a fresh query and a new
        // emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"NgdpMessage"}, new Callable<List<Message.NgdpMessage>>() {
    
            @Override
            public List<Message.NgdpMessage> call() throws Exception {
                // Each emission opens its own cursor on the same bound query.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
                    final int _cursorIndexOfLegallyNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "legallyNotified");
                    final int _cursorIndexOfLegallyNotifiedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "legallyNotifiedDateTime");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                    final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "fId");
                    final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
                    final int _cursorIndexOfMailboxId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailboxId");
                    final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
                    final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
                    final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
                    final int _cursorIndexOfSenderLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderLogoId");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfArtifacts = CursorUtil.getColumnIndexOrThrow(_cursor, "artifacts");
                    final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
                    final int _cursorIndexOfReplyByDate = CursorUtil.getColumnIndexOrThrow(_cursor, "replyByDate");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfSenderOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderOrganisationId");
                    // A fresh list is built on every run, so collectors receive a new list per
                    // change rather than an updated one.
                    final List<Message.NgdpMessage> _result = new ArrayList<Message.NgdpMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final int _tmpVersion;
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        final String _tmpMessageType;
                        if (_cursor.isNull(_cursorIndexOfMessageType)) {
                            _tmpMessageType = null;
                        } else {
                            _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                        }
                        final boolean _tmpLegallyNotified;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfLegallyNotified);
                        _tmpLegallyNotified = _tmp != 0;
                        final String _tmpLegallyNotifiedDateTime;
                        if (_cursor.isNull(_cursorIndexOfLegallyNotifiedDateTime)) {
                            _tmpLegallyNotifiedDateTime = null;
                        } else {
                            _tmpLegallyNotifiedDateTime = _cursor.getString(_cursorIndexOfLegallyNotifiedDateTime);
                        }
                        final boolean _tmpRead;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
                        _tmpRead = _tmp_1 != 0;
                        final String _tmpFId;
                        if (_cursor.isNull(_cursorIndexOfFId)) {
                            _tmpFId = null;
                        } else {
                            _tmpFId = _cursor.getString(_cursorIndexOfFId);
                        }
                        final boolean _tmpTrashed;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfTrashed);
                        _tmpTrashed = _tmp_2 != 0;
                        final String _tmpMailboxId;
                        if (_cursor.isNull(_cursorIndexOfMailboxId)) {
                            _tmpMailboxId = null;
                        } else {
                            _tmpMailboxId = _cursor.getString(_cursorIndexOfMailboxId);
                        }
                        final String _tmpDeliveryDate;
                        if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
                            _tmpDeliveryDate = null;
                        } else {
                            _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSenderId;
                        if (_cursor.isNull(_cursorIndexOfSenderId)) {
                            _tmpSenderId = null;
                        } else {
                            _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                        }
                        final String _tmpSenderUserId;
                        if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
                            _tmpSenderUserId = null;
                        } else {
                            _tmpSenderUserId = _cursor.getString(_cursorIndexOfSenderUserId);
                        }
                        final String _tmpSenderName;
                        if (_cursor.isNull(_cursorIndexOfSenderName)) {
                            _tmpSenderName = null;
                        } else {
                            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                        }
                        final String _tmpSenderLogoId;
                        if (_cursor.isNull(_cursorIndexOfSenderLogoId)) {
                            _tmpSenderLogoId = null;
                        } else {
                            _tmpSenderLogoId = _cursor.getString(_cursorIndexOfSenderLogoId);
                        }
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfArtifacts)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfArtifacts);
                        }
                        // Same conversion as the one-shot reads; the converter is fetched through
                        // the cached getter on every row.
                        final List<NgdpArtifact> _tmpArtifacts = getArtifactConverter().toArtifactList(_tmp_3);
                        final boolean _tmpReply;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfReply);
                        _tmpReply = _tmp_4 != 0;
                        final Date _tmpReplyByDate;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfReplyByDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfReplyByDate);
                        }
                        // A NULL column stays a null date; a stored count of epoch milliseconds
                        // becomes a Date.
                        _tmpReplyByDate = DateConverter.INSTANCE.toDate(_tmp_5);
                        final boolean _tmpFlag;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfFlag);
                        _tmpFlag = _tmp_6 != 0;
                        final String _tmpSenderOrganisationId;
                        if (_cursor.isNull(_cursorIndexOfSenderOrganisationId)) {
                            _tmpSenderOrganisationId = null;
                        } else {
                            _tmpSenderOrganisationId = _cursor.getString(_cursorIndexOfSenderOrganisationId);
                        }
                        // Built in constructor order, matching the other two read paths.
                        _result.add(new Message.NgdpMessage(_tmpId,_tmpVersion,_tmpMessageType,_tmpLegallyNotified,_tmpLegallyNotifiedDateTime,_tmpRead,_tmpFId,_tmpTrashed,_tmpMailboxId,_tmpDeliveryDate,_tmpTitle,_tmpSenderId,_tmpSenderUserId,_tmpSenderName,_tmpSenderLogoId,_tmpNote,_tmpArtifacts,_tmpReply,_tmpReplyByDate,_tmpFlag,_tmpSenderOrganisationId));
                    }
                    return _result;
                }
                finally {
                    // Only the cursor is closed per run; the query stays bound and ready for the
                    // next emission.
                    _cursor.close();
                }
            }
    
            // The query is shared by every emission of the flow, so it is released only when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
    
    /**
     * withTransaction takes a suspending block, which from Java is a function of its continuation,
     * so the lambda passes that continuation c along. Suspending DAO calls made inside the block
     * find the open transaction on their thread and run directly in it, so their writes commit or
     * roll back together.
     */
    @java.lang.Override
    public Object runInTransaction(
    final kotlin.jvm.functions.Function1<? super Continuation<? super kotlin.Unit>, ? extends Object> block,
                                   Continuation<? super kotlin.Unit> $completion) {
        // Runs the interface's default implementation inside a Room transaction.
        return RoomDatabaseKt.withTransaction(database, (c) -> MailboxDao2.DefaultImpls.runInTransaction(NgdpMessageDaoImpl.this, block, c), $completion);
    }

    /**
     * Writes the whole list in one transaction: every message is inserted or replaced, or, if any
     * single insert throws, none of them is kept. An empty list opens and commits an empty
     * transaction.
     */
    @java.lang.Override
    public Object insert(final List<? extends Message.NgdpMessage> messages,
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            
            @Override
            public kotlin.Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The adapter acquires its statement once, binds and executes it for each
                    // element in list order, then releases it; a later message with the same key
                    // replaces an earlier one from the same list.
                    insertionAdapter.insert(messages);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                }
                finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
