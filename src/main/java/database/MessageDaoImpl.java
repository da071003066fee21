/*
 * Stores and reads Message.TorberelMessage rows in the TorberelMessage table of a Room database
 * and hands them to Kotlin coroutines, either as suspend-style one-shot calls or as Flows that
 * re-query when the table changes. Writes go through adapter objects built once in the
 * constructor. These bind all 26 columns in one fixed order, turning nested objects into strings
 * through a lazily fetched TorberelMessageClassesConverter, dates into Longs through DateConverter
 * and the message type into its constant name. Reads walk a cursor and undo the same conversions,
 * column by column, to rebuild each entity. One-shot calls run through CoroutinesRoom.execute, and
 * writes also open their own transaction. The cached converter is the only field set after
 * construction and is shared by every bind and every read, so its getter is synchronized.
 */
package database;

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

import dk.torberel.app.domain.models.folder.TorberelFolder;
import dk.torberel.app.domain.models.message.Action;
import dk.torberel.app.domain.models.message.Content;
import dk.torberel.app.domain.models.message.Message;
import dk.torberel.app.domain.models.message.MessageType;
import dk.torberel.app.domain.models.message.ReplyForm;
import dk.torberel.app.domain.models.message.Sign;
import dk.torberel.app.domain.models.message.payment.Payment;
import dk.torberel.app.domain.models.sender.Sender;
import dk.torberel.app.domain.models.shared.Link;
import dk.torberel.app.domain.models.shared.Status;
import dk.torberel.app.storage.room.converter.DateConverter;
import dk.torberel.app.storage.room.converter.TorberelMessageClassesConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Wraps one RoomDatabase. The insert, update and delete statement objects are created once in the
 * constructor and reused by every call. Each query method instead acquires its own
 * RoomSQLiteQuery, binds it and releases it when done.
 */
public final class MessageDaoImpl implements MessageDao {
    /**
     * Every adapter, shared statement and query in this class runs against this database. It is
     * also where transactions are opened and where the type converter is fetched from.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole entities with INSERT OR REPLACE. Inserting a message that clashes with a stored
     * row on a unique or primary-key column deletes the old row and writes the new one instead of
     * failing.
     */
    private final EntityInsertionAdapter<Message.TorberelMessage> __insertionAdapterOfTorberelMessage;

    /**
     * Deletes a single row chosen by the entity's id. The other fields of the entity passed in
     * play no part in which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<Message.TorberelMessage> __deleteAdapterOfTorberelMessage;

    /**
     * Overwrites every column of the row whose id matches the entity. It never inserts, so a
     * message that was never stored stays absent.
     */
    private final EntityDeletionOrUpdateAdapter<Message.TorberelMessage> __updateAdapterOfTorberelMessage;

    /**
     * Shared compiled statement that removes all messages in one fId. Whoever acquires it must
     * bind index 1 before executing it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByFolder;

    /**
     * Shared parameterless statement that empties the table. It is reused by deleteAll.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Shared statement that deletes by a bare id string, so callers do not need a full entity the
     * way the delete adapter does.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Left null until the first bind or row read calls getConverter, which fills it once. Every
     * access goes through that synchronized getter, and nothing else writes it.
     */
    private TorberelMessageClassesConverter __converter;

    /**
     * Builds the adapters and shared statements, each of which supplies its SQL through a
     * createQuery override. Nothing in the constructor runs SQL itself.
     */
    public MessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The insertion adapter pairs the INSERT text below with a bind method that fills its
        // placeholders from one entity at a time.
        this.__insertionAdapterOfTorberelMessage = new EntityInsertionAdapter<Message.TorberelMessage>(__db) {
            @Override
            protected String createQuery() {
                // The column list and the placeholders are positional, 26 of each. Placeholder n
                // receives whatever bind puts at index n. Adding, removing or reordering a column
                // therefore means changing this string, both bind methods, every cursor mapping
                // and the TorberelMessage constructor call together.
                return "INSERT OR REPLACE INTO `TorberelMessage` (`id`,`subject`,`content`,`unread`,`sender`,`recipient`,`folder`,`fId`,`attachments`,`numberOfAttachments`,`received`,`sign`,`status`,`note`,`type`,`lockStatus`,`actions`,`hasActions`,`replyStatus`,`replyForm`,`replied`,`link`,`paymentStatus`,`signStatus`,`payment`,`flag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Runs once for each entity being inserted. Object fields bind SQL NULL when either
            // the getter or the converter result is null, and bind text otherwise. Booleans bind
            // as 1 or 0, and the int attachment count binds as a long.
            @Override
            protected void bind(SupportSQLiteStatement statement, Message.TorberelMessage entity) {
                // A null id binds NULL instead of being rejected here. Whether such a row is
                // accepted is up to the table definition, not this method.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getSubject() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSubject());
                }
                // fromContent turns the Content object into one string column. The NULL-or-text
                // choice below rests on the converter's result, not on whether the entity's field
                // itself is null.
                final String _tmp = getConverter().fromContent(entity.getContent());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // unread is stored as 1 for true and 0 for false. The readers turn any nonzero
                // value back into true, so the two directions agree for values written here.
                final int _tmp_1 = entity.getUnread() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                // Sender and recipient both pass through fromSender. The two columns therefore
                // share one string format and are both read back with toSender.
                final String _tmp_2 = getConverter().fromSender(entity.getSender());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                final String _tmp_3 = getConverter().fromSender(entity.getRecipient());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_3);
                }
                // The whole folder object goes into its own text column through fromFolder. This
                // is separate from fId, which is the column that queries filter on.
                final String _tmp_4 = getConverter().fromFolder(entity.getFolder());
                if (_tmp_4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_4);
                }
                // fId is stored as the plain string with no conversion. getByFolderId,
                // observeByFolderId and the delete-by-folder statement all compare against it
                // directly.
                if (entity.getFId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFId());
                }
                // The attachment list is turned into a single string by fromContentList and read
                // back as a List<Content> by toContentList.
                final String _tmp_5 = getConverter().fromContentList(entity.getAttachments());
                if (_tmp_5 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_5);
                }
                // The count is bound exactly as the entity holds it. Nothing here compares it with
                // the attachment list, so a message carrying 3 attachments and a count of 0 is
                // stored with both values unchanged.
                statement.bindLong(10, entity.getNumberOfAttachments());
                // The received date becomes the Long returned by DateConverter.toEpochMillis and
                // is stored as an integer. When that Long is null, the column gets NULL.
                final Long _tmp_6 = DateConverter.INSTANCE.toEpochMillis(entity.getReceived());
                if (_tmp_6 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_6);
                }
                // The sign object is kept as the string produced by fromSign. It comes back
                // through toSign.
                final String _tmp_7 = getConverter().fromSign(entity.getSign());
                if (_tmp_7 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_7);
                }
                // status is the first of five columns written with fromStatus. lockStatus,
                // replyStatus, paymentStatus and signStatus use the same conversion, so all five
                // hold the same string form of Status.
                final String _tmp_8 = getConverter().fromStatus(entity.getStatus());
                if (_tmp_8 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp_8);
                }
                if (entity.getNote() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getNote());
                }
                // The null test has to come before messageTypeToString, because a switch on a null
                // enum throws NullPointerException before any case is reached.
                if (entity.getType() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, messageTypeToString(entity.getType()));
                }
                // lockStatus shares fromStatus with status. A change to how Status is written
                // therefore affects all five status columns at once.
                final String _tmp_9 = getConverter().fromStatus(entity.getLockStatus());
                if (_tmp_9 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_9);
                }
                // The action list is stored as one string from fromActionList.
                final String _tmp_10 = getConverter().fromActionList(entity.getActions());
                if (_tmp_10 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp_10);
                }
                // hasActions is stored on its own as 1 or 0. Nothing here derives it from the
                // actions list, so the two can differ in a stored row.
                final int _tmp_11 = entity.getHasActions() ? 1 : 0;
                statement.bindLong(18, _tmp_11);
                final String _tmp_12 = getConverter().fromStatus(entity.getReplyStatus());
                if (_tmp_12 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp_12);
                }
                // replyForm goes through fromReplyForm. A null result stores NULL, just as with
                // the other converted fields.
                final String _tmp_13 = getConverter().fromReplyForm(entity.getReplyForm());
                if (_tmp_13 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmp_13);
                }
                // replied is written as 1 or 0, like unread and hasActions.
                final int _tmp_14 = entity.getReplied() ? 1 : 0;
                statement.bindLong(21, _tmp_14);
                // The link object is kept as the string produced by fromLink.
                final String _tmp_15 = getConverter().fromLink(entity.getLink());
                if (_tmp_15 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_15);
                }
                // paymentStatus and signStatus are two more columns encoded with fromStatus.
                final String _tmp_16 = getConverter().fromStatus(entity.getPaymentStatus());
                if (_tmp_16 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _tmp_16);
                }
                final String _tmp_17 = getConverter().fromStatus(entity.getSignStatus());
                if (_tmp_17 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmp_17);
                }
                // The payment object becomes the string from fromPayment. It is read back with
                // toPayment.
                final String _tmp_18 = getConverter().fromPayment(entity.getPayment());
                if (_tmp_18 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _tmp_18);
                }
                // This is the last binding. The highest index used must equal the 26 placeholders
                // in createQuery, and the constructor call in the readers must take flag as its
                // 26th argument too.
                final int _tmp_19 = entity.getFlag() ? 1 : 0;
                statement.bindLong(26, _tmp_19);
            }
        };
        // This adapter holds the id-only DELETE. Its handle method binds one entity and reports
        // how many rows went.
        this.__deleteAdapterOfTorberelMessage = new EntityDeletionOrUpdateAdapter<Message.TorberelMessage>(__db) {
            @Override
            protected String createQuery() {
                // Only the id takes part in matching. When no row has that id, handle returns 0
                // and nothing else happens.
                return "DELETE FROM `TorberelMessage` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Message.TorberelMessage entity) {
                // A null id binds NULL. Since `id` = NULL is never true in SQL, such an entity
                // deletes nothing.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        // This adapter holds the UPDATE statement. Its bind fills 27 placeholders: the 26 SET
        // values and one id for the WHERE clause.
        this.__updateAdapterOfTorberelMessage = new EntityDeletionOrUpdateAdapter<Message.TorberelMessage>(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT cancels this statement if it would break a constraint, and the
                // error propagates to the caller. The SET list also assigns id, but that value
                // comes from the same getId as the WHERE placeholder, so the stored id never
                // changes.
                return "UPDATE OR ABORT `TorberelMessage` SET `id` = ?,`subject` = ?,`content` = ?,`unread` = ?,`sender` = ?,`recipient` = ?,`folder` = ?,`fId` = ?,`attachments` = ?,`numberOfAttachments` = ?,`received` = ?,`sign` = ?,`status` = ?,`note` = ?,`type` = ?,`lockStatus` = ?,`actions` = ?,`hasActions` = ?,`replyStatus` = ?,`replyForm` = ?,`replied` = ?,`link` = ?,`paymentStatus` = ?,`signStatus` = ?,`payment` = ?,`flag` = ? WHERE `id` = ?";
            }

            // Binds the same 26 values, in the same order and with the same conversions, as the
            // insert adapter, then the id once more at index 27. Both bind methods have to be
            // edited together whenever a column changes.
            @Override
            protected void bind(SupportSQLiteStatement statement, Message.TorberelMessage entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getSubject() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSubject());
                }
                // The content conversion matches the insert path exactly, so a row that is
                // inserted and later updated keeps one string format.
                final String _tmp = getConverter().fromContent(entity.getContent());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final int _tmp_1 = entity.getUnread() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                final String _tmp_2 = getConverter().fromSender(entity.getSender());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                final String _tmp_3 = getConverter().fromSender(entity.getRecipient());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_3);
                }
                final String _tmp_4 = getConverter().fromFolder(entity.getFolder());
                if (_tmp_4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_4);
                }
                if (entity.getFId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFId());
                }
                final String _tmp_5 = getConverter().fromContentList(entity.getAttachments());
                if (_tmp_5 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_5);
                }
                statement.bindLong(10, entity.getNumberOfAttachments());
                final Long _tmp_6 = DateConverter.INSTANCE.toEpochMillis(entity.getReceived());
                if (_tmp_6 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_6);
                }
                final String _tmp_7 = getConverter().fromSign(entity.getSign());
                if (_tmp_7 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_7);
                }
                final String _tmp_8 = getConverter().fromStatus(entity.getStatus());
                if (_tmp_8 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp_8);
                }
                if (entity.getNote() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getNote());
                }
                // This has the same null guard as the insert path, because messageTypeToString
                // cannot take null.
                if (entity.getType() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, messageTypeToString(entity.getType()));
                }
                final String _tmp_9 = getConverter().fromStatus(entity.getLockStatus());
                if (_tmp_9 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_9);
                }
                final String _tmp_10 = getConverter().fromActionList(entity.getActions());
                if (_tmp_10 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp_10);
                }
                final int _tmp_11 = entity.getHasActions() ? 1 : 0;
                statement.bindLong(18, _tmp_11);
                final String _tmp_12 = getConverter().fromStatus(entity.getReplyStatus());
                if (_tmp_12 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp_12);
                }
                final String _tmp_13 = getConverter().fromReplyForm(entity.getReplyForm());
                if (_tmp_13 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmp_13);
                }
                final int _tmp_14 = entity.getReplied() ? 1 : 0;
                statement.bindLong(21, _tmp_14);
                final String _tmp_15 = getConverter().fromLink(entity.getLink());
                if (_tmp_15 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_15);
                }
                final String _tmp_16 = getConverter().fromStatus(entity.getPaymentStatus());
                if (_tmp_16 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _tmp_16);
                }
                final String _tmp_17 = getConverter().fromStatus(entity.getSignStatus());
                if (_tmp_17 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmp_17);
                }
                final String _tmp_18 = getConverter().fromPayment(entity.getPayment());
                if (_tmp_18 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _tmp_18);
                }
                final int _tmp_19 = entity.getFlag() ? 1 : 0;
                statement.bindLong(26, _tmp_19);
                // Index 27 fills WHERE `id` = ?. The entity's own id picks the row to overwrite,
                // so an update can change every column except which row it targets.
                if (entity.getId() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getId());
                }
            }
        };
        // Shared statement with one parameter, the folder id. It deletes every message whose fId
        // equals the bound value.
        this.__preparedStmtOfDeleteByFolder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matching is exact string equality on fId. A bound NULL matches no row.
                return "DELETE FROM TorberelMessage WHERE fId=?";
            }
        };
        // A parameterless statement that removes every row. Because it deletes rows of
        // TorberelMessage, observers of that table are told to re-query.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM TorberelMessage";
            }
        };
        // Deletes by a bare id. deleteById binds index 1 on each call before executing it.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM TorberelMessage WHERE id=?";
            }
        };
    }

    /**
     * Stores a MessageType as its constant name. These strings must match stringToMessageType
     * exactly, letter case included, or rows written here cannot be read back. A constant outside
     * the four cases reaches default and throws IllegalArgumentException, which aborts the insert
     * or update in progress.
     */
    private String messageTypeToString(MessageType value) {
        switch (value) {
            case DRAFT:
                return "DRAFT";
            case SENT:
                return "SENT";
            case RECEIVED:
                return "RECEIVED";
            case UPLOAD:
                return "UPLOAD";
            // Hitting this branch inside bind stops the whole insert batch. The enclosing
            // transaction is then rolled back.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Inverse of messageTypeToString. Matching is exact, so "RECEIVED" gives RECEIVED while
     * "received" or any other text reaches default and throws. Inside a query, that exception ends
     * the whole read, not just the bad row.
     */
    private MessageType stringToMessageType(String value) {
        // A null argument would make this string switch throw NullPointerException. That is why
        // every reader checks the type column with isNull first and keeps null without calling
        // here.
        switch (value) {
            case "DRAFT":
                return MessageType.DRAFT;
            case "SENT":
                return MessageType.SENT;
            case "RECEIVED":
                return MessageType.RECEIVED;
            case "UPLOAD":
                return MessageType.UPLOAD;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Fetches the converter from the database the first time it is needed and caches it in
     * __converter. Because the method is synchronized, the null check and the assignment happen as
     * one step, so binds and row reads on different threads share a single lookup. If the lookup
     * ever returned null, the check would simply run again on the next call.
     */
    private synchronized TorberelMessageClassesConverter getConverter() {
        if (__converter == null) {
            // Asks the database for its TorberelMessageClassesConverter instance. From then on,
            // every to and from conversion in this class goes through that one object.
            __converter = __db.getTypeConverter(TorberelMessageClassesConverter.class);
        }
        return __converter;
    }

    /**
     * @return A list of required type converters
     */
    public static List<Class<?>> getRequiredConverters() {
        // Lists the converter classes this DAO asks the database for in getConverter. The database
        // must be able to supply an TorberelMessageClassesConverter, or the lazy lookup in
        // getConverter cannot succeed.
        return Arrays.asList(TorberelMessageClassesConverter.class);
    }

    /**
     * Writes the whole list and returns the value a suspending call hands back.
     * CoroutinesRoom.execute runs the callable away from the caller's thread and resumes
     * $completion with Unit when it finishes.
     */
    @Override
    public Object insert(final List<? extends Message.TorberelMessage> list,
            Continuation<? super Unit> $completion) {
        // The true flag tells CoroutinesRoom this is transactional work, so it runs on the
        // database's transaction executor. The explicit begin and end below then wrap the batch
        // itself.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Every row in the list shares one transaction. If any bind or insert throws,
                // setTransactionSuccessful is skipped and endTransaction undoes the rows already
                // written in this call. An empty list writes nothing and commits an empty
                // transaction.
                __db.beginTransaction();
                try {
                    // insert(list) binds and runs the insert once per element, in list order. If
                    // the same id appears twice in one list, the later element's values are the
                    // ones left stored, because of OR REPLACE.
                    __insertionAdapterOfTorberelMessage.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs whether or not an insert threw, so the transaction is always closed. It
                    // commits only if setTransactionSuccessful was reached first.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Overwrites the stored row that shares message's id. A message with no stored row changes
     * nothing and raises no error, because the row count from handle is not checked.
     */
    @Override
    public Object update(final Message.TorberelMessage message,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The update runs in its own transaction, so a failure partway through leaves the
                // row as it was.
                __db.beginTransaction();
                try {
                    // handle binds through the update adapter and executes once. A constraint
                    // violation throws out of call, which skips setTransactionSuccessful, so the
                    // transaction rolls back.
                    __updateAdapterOfTorberelMessage.handle(message);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Empties the TorberelMessage table inside a transaction and suspends until that is done.
     */
    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement, or a new one if another call is
                // using it right now. It has to be handed back with release, and the outer finally
                // makes sure that happens even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    // The transaction is opened inside the acquire and release pair. The statement
                    // is therefore handed back only after endTransaction has committed or rolled
                    // back.
                    __db.beginTransaction();
                    try {
                        // executeUpdateDelete returns how many rows were removed, and that number
                        // is dropped. An already empty table is not an error.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // This release is needed whether the delete succeeded or not. Without it, the
                    // shared statement would not be marked free again for the next call.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Removes the message with the given id, in a transaction, without needing the rest of the
     * entity.
     */
    @Override
    public Object deleteById(final String id, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                // Index 1 is bound fresh on each call, before the transaction opens. A null id
                // binds NULL, and since id=NULL matches nothing, deleteById(null) removes no row.
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, id);
                }
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // The statement goes back to its shared slot after the transaction has ended,
                    // on both the success and the failure path.
                    __preparedStmtOfDeleteById.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Reads, once, every message whose fId equals folderId. The query object is built and bound on
     * the calling thread. Opening the cursor and mapping the rows happen inside the callable that
     * CoroutinesRoom.execute runs, and the false flag means no transaction is opened.
     */
    @Override
    public Object getByFolderId(final String folderId,
            Continuation<? super List<Message.TorberelMessage>> $completion) {
        // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
        // Callers needing a fixed order must sort it themselves.
        final String _sql = "SELECT * FROM TorberelMessage WHERE fId =?";
        // acquire takes a query object sized for one argument. It must be released exactly once,
        // and the finally after the read does that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null folderId binds NULL, and fId = NULL is never true. The result is then an empty
        // list, not the messages whose fId is null.
        if (folderId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderId);
        }
        // A fresh cancellation signal is created for this call and passed to
        // CoroutinesRoom.execute along with the callable.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Message.TorberelMessage>>() {
            @Override
            public List<Message.TorberelMessage> call() throws Exception {
                // With false, DBUtil.query does not copy the result into memory first, so rows are
                // read straight from the open cursor until the finally closes it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so each row is
                    // read with plain ints. A missing column throws IllegalArgumentException
                    // before any row is read. Looking columns up by name also means the order of
                    // SELECT * does not matter.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                    final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
                    final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
                    final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "fId");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfNumberOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttachments");
                    final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
                    final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
                    final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
                    final int _cursorIndexOfHasActions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActions");
                    final int _cursorIndexOfReplyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replyStatus");
                    final int _cursorIndexOfReplyForm = CursorUtil.getColumnIndexOrThrow(_cursor, "replyForm");
                    final int _cursorIndexOfReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "replied");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
                    final int _cursorIndexOfSignStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "signStatus");
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    // The list is sized from the row count. Zero matching rows give an empty list,
                    // never null.
                    final List<Message.TorberelMessage> _result = new ArrayList<Message.TorberelMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        // Each text column is checked with isNull first, so SQL NULL becomes Java
                        // null instead of depending on what getString does with NULL.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpSubject;
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmpSubject = null;
                        } else {
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfContent);
                        }
                        // The converter gets null for a NULL column. Whatever toContent returns in
                        // that case goes into the entity unchanged.
                        final Content _tmpContent = getConverter().toContent(_tmp);
                        final boolean _tmpUnread;
                        final int _tmp_1;
                        // Boolean columns have no isNull check. The stored int is compared with 0,
                        // so 1 gives true, 0 gives false, and any other nonzero value, for example
                        // 2, also gives true.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfUnread);
                        _tmpUnread = _tmp_1 != 0;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSender)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSender);
                        }
                        // Sender and recipient are both rebuilt with toSender, matching how both
                        // were written with fromSender.
                        final Sender.TorberelSender _tmpSender = getConverter().toSender(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfRecipient)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfRecipient);
                        }
                        final Sender.TorberelSender _tmpRecipient = getConverter().toSender(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfFolder)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfFolder);
                        }
                        // The folder object comes from its own text column. It is not rebuilt from
                        // fId, so the two values come back independently.
                        final TorberelFolder _tmpFolder = getConverter().toFolder(_tmp_4);
                        final String _tmpFId;
                        if (_cursor.isNull(_cursorIndexOfFId)) {
                            _tmpFId = null;
                        } else {
                            _tmpFId = _cursor.getString(_cursorIndexOfFId);
                        }
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfAttachments)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfAttachments);
                        }
                        // The attachment list and numberOfAttachments are read separately. The
                        // count is not recomputed from the list.
                        final List<Content> _tmpAttachments = getConverter().toContentList(_tmp_5);
                        final int _tmpNumberOfAttachments;
                        // The count is read as a primitive int with no null check, the same way
                        // the boolean columns are read.
                        _tmpNumberOfAttachments = _cursor.getInt(_cursorIndexOfNumberOfAttachments);
                        final Date _tmpReceived;
                        // received passes through a nullable Long, so a NULL column reaches
                        // DateConverter.toDate as null instead of being read as a number.
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfReceived);
                        }
                        _tmpReceived = DateConverter.INSTANCE.toDate(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSign)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSign);
                        }
                        final Sign _tmpSign = getConverter().toSign(_tmp_7);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        // status, lockStatus, replyStatus, paymentStatus and signStatus are all
                        // decoded with toStatus, mirroring the shared fromStatus on the write
                        // side.
                        final Status _tmpStatus = getConverter().toStatus(_tmp_8);
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final MessageType _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            // A NULL type stays null. Any non-null text is parsed by
                            // stringToMessageType, so a stored string other than the four names
                            // throws and ends this whole read.
                            _tmpType = stringToMessageType(_cursor.getString(_cursorIndexOfType));
                        }
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfLockStatus)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfLockStatus);
                        }
                        final Status _tmpLockStatus = getConverter().toStatus(_tmp_9);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfActions)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfActions);
                        }
                        // The actions list is rebuilt by toActionList, while hasActions is read
                        // from its own column below and not derived from the list.
                        final List<Action> _tmpActions = getConverter().toActionList(_tmp_10);
                        final boolean _tmpHasActions;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfHasActions);
                        _tmpHasActions = _tmp_11 != 0;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfReplyStatus)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfReplyStatus);
                        }
                        final Status _tmpReplyStatus = getConverter().toStatus(_tmp_12);
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfReplyForm)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfReplyForm);
                        }
                        // replyForm is rebuilt with toReplyForm. A NULL column reaches the
                        // converter as null.
                        final ReplyForm _tmpReplyForm = getConverter().toReplyForm(_tmp_13);
                        final boolean _tmpReplied;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfReplied);
                        _tmpReplied = _tmp_14 != 0;
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfLink);
                        }
                        final Link _tmpLink = getConverter().toLink(_tmp_15);
                        final String _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfPaymentStatus);
                        }
                        final Status _tmpPaymentStatus = getConverter().toStatus(_tmp_16);
                        final String _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfSignStatus)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfSignStatus);
                        }
                        final Status _tmpSignStatus = getConverter().toStatus(_tmp_17);
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfPayment)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfPayment);
                        }
                        // payment is decoded last among the converted fields, just before the flag
                        // column.
                        final Payment _tmpPayment = getConverter().toPayment(_tmp_18);
                        final boolean _tmpFlag;
                        final int _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfFlag);
                        _tmpFlag = _tmp_19 != 0;
                        // The arguments are positional and must follow the constructor's parameter
                        // order. The 26 values line up with the 26 columns; for example, the 15th
                        // is the type and the 26th is the flag.
                        final Message.TorberelMessage _item = new Message.TorberelMessage(_tmpId,_tmpSubject,_tmpContent,_tmpUnread,_tmpSender,_tmpRecipient,_tmpFolder,_tmpFId,_tmpAttachments,_tmpNumberOfAttachments,_tmpReceived,_tmpSign,_tmpStatus,_tmpNote,_tmpType,_tmpLockStatus,_tmpActions,_tmpHasActions,_tmpReplyStatus,_tmpReplyForm,_tmpReplied,_tmpLink,_tmpPaymentStatus,_tmpSignStatus,_tmpPayment,_tmpFlag);
                        _result.add(_item);
                    }
                    // The list is fully built before it is returned, and the cursor is closed in
                    // finally afterwards. The returned list therefore holds no open cursor.
                    return _result;
                } finally {
                    // Closing the cursor first and then releasing the query puts the pooled query
                    // object back only once nothing reads from it. Both steps run even when a
                    // column lookup or a conversion throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Works like getByFolderId but filters on the unread column instead of fId. The read runs once
     * and returns a list.
     */
    @Override
    public Object getByUnread(final boolean unread,
            Continuation<? super List<Message.TorberelMessage>> $completion) {
        final String _sql = "SELECT * FROM TorberelMessage WHERE unread=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The boolean is bound as 1 or 0, matching how the write adapters store unread. A stored
        // nonzero value other than 1 would not match unread=1, even though the reader maps it to
        // true.
        final int _tmp = unread ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Message.TorberelMessage>>() {
            @Override
            public List<Message.TorberelMessage> call() throws Exception {
                // The row mapping below matches getByFolderId column for column. A change to the
                // columns has to be made here as well.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                    final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
                    final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
                    final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "fId");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfNumberOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttachments");
                    final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
                    final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
                    final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
                    final int _cursorIndexOfHasActions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActions");
                    final int _cursorIndexOfReplyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replyStatus");
                    final int _cursorIndexOfReplyForm = CursorUtil.getColumnIndexOrThrow(_cursor, "replyForm");
                    final int _cursorIndexOfReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "replied");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
                    final int _cursorIndexOfSignStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "signStatus");
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final List<Message.TorberelMessage> _result = new ArrayList<Message.TorberelMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpSubject;
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmpSubject = null;
                        } else {
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfContent);
                        }
                        final Content _tmpContent = getConverter().toContent(_tmp);
                        final boolean _tmpUnread;
                        final int _tmp_1;
                        // This read interprets unread with the != 0 rule, so it agrees with the
                        // filter above for every value the adapters write.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfUnread);
                        _tmpUnread = _tmp_1 != 0;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSender)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSender);
                        }
                        final Sender.TorberelSender _tmpSender = getConverter().toSender(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfRecipient)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfRecipient);
                        }
                        final Sender.TorberelSender _tmpRecipient = getConverter().toSender(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfFolder)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfFolder);
                        }
                        final TorberelFolder _tmpFolder = getConverter().toFolder(_tmp_4);
                        final String _tmpFId;
                        if (_cursor.isNull(_cursorIndexOfFId)) {
                            _tmpFId = null;
                        } else {
                            _tmpFId = _cursor.getString(_cursorIndexOfFId);
                        }
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfAttachments)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfAttachments);
                        }
                        final List<Content> _tmpAttachments = getConverter().toContentList(_tmp_5);
                        final int _tmpNumberOfAttachments;
                        _tmpNumberOfAttachments = _cursor.getInt(_cursorIndexOfNumberOfAttachments);
                        final Date _tmpReceived;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfReceived);
                        }
                        _tmpReceived = DateConverter.INSTANCE.toDate(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSign)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSign);
                        }
                        final Sign _tmpSign = getConverter().toSign(_tmp_7);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final Status _tmpStatus = getConverter().toStatus(_tmp_8);
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final MessageType _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            // This has the same strict type parsing as the other readers. One row
                            // with an unknown type string makes the whole getByUnread call fail.
                            _tmpType = stringToMessageType(_cursor.getString(_cursorIndexOfType));
                        }
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfLockStatus)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfLockStatus);
                        }
                        final Status _tmpLockStatus = getConverter().toStatus(_tmp_9);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfActions)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfActions);
                        }
                        final List<Action> _tmpActions = getConverter().toActionList(_tmp_10);
                        final boolean _tmpHasActions;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfHasActions);
                        _tmpHasActions = _tmp_11 != 0;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfReplyStatus)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfReplyStatus);
                        }
                        final Status _tmpReplyStatus = getConverter().toStatus(_tmp_12);
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfReplyForm)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfReplyForm);
                        }
                        final ReplyForm _tmpReplyForm = getConverter().toReplyForm(_tmp_13);
                        final boolean _tmpReplied;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfReplied);
                        _tmpReplied = _tmp_14 != 0;
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfLink);
                        }
                        final Link _tmpLink = getConverter().toLink(_tmp_15);
                        final String _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfPaymentStatus);
                        }
                        final Status _tmpPaymentStatus = getConverter().toStatus(_tmp_16);
                        final String _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfSignStatus)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfSignStatus);
                        }
                        final Status _tmpSignStatus = getConverter().toStatus(_tmp_17);
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfPayment)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfPayment);
                        }
                        final Payment _tmpPayment = getConverter().toPayment(_tmp_18);
                        final boolean _tmpFlag;
                        final int _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfFlag);
                        _tmpFlag = _tmp_19 != 0;
                        // The entity is built with the same positional argument order as in
                        // getByFolderId.
                        final Message.TorberelMessage _item = new Message.TorberelMessage(_tmpId,_tmpSubject,_tmpContent,_tmpUnread,_tmpSender,_tmpRecipient,_tmpFolder,_tmpFId,_tmpAttachments,_tmpNumberOfAttachments,_tmpReceived,_tmpSign,_tmpStatus,_tmpNote,_tmpType,_tmpLockStatus,_tmpActions,_tmpHasActions,_tmpReplyStatus,_tmpReplyForm,_tmpReplied,_tmpLink,_tmpPaymentStatus,_tmpSignStatus,_tmpPayment,_tmpFlag);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The pooled query is returned only after the cursor is closed. This happens
                    // on every path out of the read.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns a Flow instead of a single list. Collecting it runs the query, and the query runs
     * again whenever a write through this database touches the TorberelMessage table, for example
     * insert, update, deleteAll or deleteById. Nothing is read until the Flow is collected.
     */
    @Override
    public Flow<List<Message.TorberelMessage>> observeByFolderId(final String folderId) {
        final String _sql = "SELECT * FROM TorberelMessage WHERE fId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The query is bound once, here. Every re-run reuses this binding, so folderId stays fixed
        // for the life of the returned Flow.
        if (folderId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderId);
        }
        // The table array says which tables to watch, so writes to other tables do not trigger a
        // new query. The false flag runs each query outside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"TorberelMessage"}, new Callable<List<Message.TorberelMessage>>() {
            @Override
            public List<Message.TorberelMessage> call() throws Exception {
                // A new cursor is opened and closed on each run. Only the bound query outlives a
                // single emission.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                    final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
                    final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
                    final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "fId");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfNumberOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttachments");
                    final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
                    final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
                    final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
                    final int _cursorIndexOfHasActions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActions");
                    final int _cursorIndexOfReplyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replyStatus");
                    final int _cursorIndexOfReplyForm = CursorUtil.getColumnIndexOrThrow(_cursor, "replyForm");
                    final int _cursorIndexOfReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "replied");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
                    final int _cursorIndexOfSignStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "signStatus");
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final List<Message.TorberelMessage> _result = new ArrayList<Message.TorberelMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpSubject;
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmpSubject = null;
                        } else {
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfContent);
                        }
                        final Content _tmpContent = getConverter().toContent(_tmp);
                        final boolean _tmpUnread;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfUnread);
                        _tmpUnread = _tmp_1 != 0;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSender)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSender);
                        }
                        final Sender.TorberelSender _tmpSender = getConverter().toSender(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfRecipient)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfRecipient);
                        }
                        final Sender.TorberelSender _tmpRecipient = getConverter().toSender(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfFolder)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfFolder);
                        }
                        final TorberelFolder _tmpFolder = getConverter().toFolder(_tmp_4);
                        final String _tmpFId;
                        if (_cursor.isNull(_cursorIndexOfFId)) {
                            _tmpFId = null;
                        } else {
                            _tmpFId = _cursor.getString(_cursorIndexOfFId);
                        }
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfAttachments)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfAttachments);
                        }
                        final List<Content> _tmpAttachments = getConverter().toContentList(_tmp_5);
                        final int _tmpNumberOfAttachments;
                        _tmpNumberOfAttachments = _cursor.getInt(_cursorIndexOfNumberOfAttachments);
                        final Date _tmpReceived;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfReceived);
                        }
                        _tmpReceived = DateConverter.INSTANCE.toDate(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSign)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSign);
                        }
                        final Sign _tmpSign = getConverter().toSign(_tmp_7);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final Status _tmpStatus = getConverter().toStatus(_tmp_8);
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final MessageType _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            // A bad type string throws here, inside a Flow run. The error reaches
                            // the collector instead of being returned as a value.
                            _tmpType = stringToMessageType(_cursor.getString(_cursorIndexOfType));
                        }
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfLockStatus)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfLockStatus);
                        }
                        final Status _tmpLockStatus = getConverter().toStatus(_tmp_9);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfActions)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfActions);
                        }
                        final List<Action> _tmpActions = getConverter().toActionList(_tmp_10);
                        final boolean _tmpHasActions;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfHasActions);
                        _tmpHasActions = _tmp_11 != 0;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfReplyStatus)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfReplyStatus);
                        }
                        final Status _tmpReplyStatus = getConverter().toStatus(_tmp_12);
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfReplyForm)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfReplyForm);
                        }
                        final ReplyForm _tmpReplyForm = getConverter().toReplyForm(_tmp_13);
                        final boolean _tmpReplied;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfReplied);
                        _tmpReplied = _tmp_14 != 0;
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfLink);
                        }
                        final Link _tmpLink = getConverter().toLink(_tmp_15);
                        final String _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfPaymentStatus);
                        }
                        final Status _tmpPaymentStatus = getConverter().toStatus(_tmp_16);
                        final String _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfSignStatus)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfSignStatus);
                        }
                        final Status _tmpSignStatus = getConverter().toStatus(_tmp_17);
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfPayment)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfPayment);
                        }
                        final Payment _tmpPayment = getConverter().toPayment(_tmp_18);
                        final boolean _tmpFlag;
                        final int _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfFlag);
                        _tmpFlag = _tmp_19 != 0;
                        // The entity is built in the same constructor order as the other readers.
                        final Message.TorberelMessage _item = new Message.TorberelMessage(_tmpId,_tmpSubject,_tmpContent,_tmpUnread,_tmpSender,_tmpRecipient,_tmpFolder,_tmpFId,_tmpAttachments,_tmpNumberOfAttachments,_tmpReceived,_tmpSign,_tmpStatus,_tmpNote,_tmpType,_tmpLockStatus,_tmpActions,_tmpHasActions,_tmpReplyStatus,_tmpReplyForm,_tmpReplied,_tmpLink,_tmpPaymentStatus,_tmpSignStatus,_tmpPayment,_tmpFlag);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, not the query. The callable may be called
                    // again on the next table change and still needs its binding.
                    _cursor.close();
                }
            }

            // The pooled query is released when this callable is garbage-collected, not after each
            // run, because every re-run needs the same bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The Flow counterpart of getByUnread. The unread value is bound once as 1 or 0 and stays
     * fixed while the Flow is collected.
     */
    @Override
    public Flow<List<Message.TorberelMessage>> observeByUnread(final boolean unread) {
        final String _sql = "SELECT * FROM TorberelMessage WHERE unread=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp = unread ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // This watches the same single table as observeByFolderId. Any write to TorberelMessage
        // re-runs the unread query, even a write that leaves the set of unread messages unchanged.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"TorberelMessage"}, new Callable<List<Message.TorberelMessage>>() {
            @Override
            public List<Message.TorberelMessage> call() throws Exception {
                // The mapping below follows the same rules as the one-shot readers: isNull checks
                // for text columns, != 0 for booleans, and strict parsing of the type.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                    final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
                    final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
                    final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "fId");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfNumberOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttachments");
                    final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
                    final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
                    final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
                    final int _cursorIndexOfHasActions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActions");
                    final int _cursorIndexOfReplyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replyStatus");
                    final int _cursorIndexOfReplyForm = CursorUtil.getColumnIndexOrThrow(_cursor, "replyForm");
                    final int _cursorIndexOfReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "replied");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
                    final int _cursorIndexOfSignStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "signStatus");
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final List<Message.TorberelMessage> _result = new ArrayList<Message.TorberelMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpSubject;
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmpSubject = null;
                        } else {
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfContent);
                        }
                        final Content _tmpContent = getConverter().toContent(_tmp);
                        final boolean _tmpUnread;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfUnread);
                        _tmpUnread = _tmp_1 != 0;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSender)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSender);
                        }
                        final Sender.TorberelSender _tmpSender = getConverter().toSender(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfRecipient)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfRecipient);
                        }
                        final Sender.TorberelSender _tmpRecipient = getConverter().toSender(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfFolder)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfFolder);
                        }
                        final TorberelFolder _tmpFolder = getConverter().toFolder(_tmp_4);
                        final String _tmpFId;
                        if (_cursor.isNull(_cursorIndexOfFId)) {
                            _tmpFId = null;
                        } else {
                            _tmpFId = _cursor.getString(_cursorIndexOfFId);
                        }
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfAttachments)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfAttachments);
                        }
                        final List<Content> _tmpAttachments = getConverter().toContentList(_tmp_5);
                        final int _tmpNumberOfAttachments;
                        _tmpNumberOfAttachments = _cursor.getInt(_cursorIndexOfNumberOfAttachments);
                        final Date _tmpReceived;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfReceived);
                        }
                        _tmpReceived = DateConverter.INSTANCE.toDate(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSign)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSign);
                        }
                        final Sign _tmpSign = getConverter().toSign(_tmp_7);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final Status _tmpStatus = getConverter().toStatus(_tmp_8);
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final MessageType _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = stringToMessageType(_cursor.getString(_cursorIndexOfType));
                        }
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfLockStatus)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfLockStatus);
                        }
                        final Status _tmpLockStatus = getConverter().toStatus(_tmp_9);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfActions)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfActions);
                        }
                        final List<Action> _tmpActions = getConverter().toActionList(_tmp_10);
                        final boolean _tmpHasActions;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfHasActions);
                        _tmpHasActions = _tmp_11 != 0;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfReplyStatus)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfReplyStatus);
                        }
                        final Status _tmpReplyStatus = getConverter().toStatus(_tmp_12);
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfReplyForm)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfReplyForm);
                        }
                        final ReplyForm _tmpReplyForm = getConverter().toReplyForm(_tmp_13);
                        final boolean _tmpReplied;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfReplied);
                        _tmpReplied = _tmp_14 != 0;
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfLink);
                        }
                        final Link _tmpLink = getConverter().toLink(_tmp_15);
                        final String _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfPaymentStatus);
                        }
                        final Status _tmpPaymentStatus = getConverter().toStatus(_tmp_16);
                        final String _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfSignStatus)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfSignStatus);
                        }
                        final Status _tmpSignStatus = getConverter().toStatus(_tmp_17);
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfPayment)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfPayment);
                        }
                        final Payment _tmpPayment = getConverter().toPayment(_tmp_18);
                        final boolean _tmpFlag;
                        final int _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfFlag);
                        _tmpFlag = _tmp_19 != 0;
                        // The entity is built with the shared positional order. A mismatch in
                        // argument order would silently swap fields of the same type.
                        final Message.TorberelMessage _item = new Message.TorberelMessage(_tmpId,_tmpSubject,_tmpContent,_tmpUnread,_tmpSender,_tmpRecipient,_tmpFolder,_tmpFId,_tmpAttachments,_tmpNumberOfAttachments,_tmpReceived,_tmpSign,_tmpStatus,_tmpNote,_tmpType,_tmpLockStatus,_tmpActions,_tmpHasActions,_tmpReplyStatus,_tmpReplyForm,_tmpReplied,_tmpLink,_tmpPaymentStatus,_tmpSignStatus,_tmpPayment,_tmpFlag);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every emission, but the query stays bound for the
                    // next one.
                    _cursor.close();
                }
            }

            // Releasing the query is tied to garbage collection of this callable, as in
            // observeByFolderId.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fetches, once, the messages whose ids appear in strings. The SQL text is built on every call
     * because the number of placeholders depends on the size of the list.
     */
    @Override
    public Object getByIds(final List<String> strings,
            Continuation<? super List<Message.TorberelMessage>> $completion) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM TorberelMessage WHERE id IN (");
        // The list size is read here, so a null list throws NullPointerException before any query
        // is built.
        final int _inputSize = strings.size();
        // One placeholder is appended per element. For three ids the text becomes SELECT * FROM
        // TorberelMessage WHERE id IN (?,?,?), filled from indices 1, 2 and 3. With an empty list
        // no placeholders are appended and no arguments are bound.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of ids, so acquire sizes the query for exactly the
        // placeholders appended above.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // _argIndex starts at 1 because SQL parameters are numbered from 1. It advances once per
        // element, null elements included, so each element keeps its own placeholder. A null
        // element binds NULL, which IN never matches.
        for (String _item : strings) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Message.TorberelMessage>>() {
            @Override
            public List<Message.TorberelMessage> call() throws Exception {
                // Each stored row comes back at most once, even when its id appears twice in
                // strings, and unknown ids produce no row. The result can therefore be shorter
                // than the input, and its order does not follow the list.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                    final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
                    final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
                    final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "fId");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfNumberOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttachments");
                    final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
                    final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
                    final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
                    final int _cursorIndexOfHasActions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActions");
                    final int _cursorIndexOfReplyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replyStatus");
                    final int _cursorIndexOfReplyForm = CursorUtil.getColumnIndexOrThrow(_cursor, "replyForm");
                    final int _cursorIndexOfReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "replied");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
                    final int _cursorIndexOfSignStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "signStatus");
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final List<Message.TorberelMessage> _result = new ArrayList<Message.TorberelMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpSubject;
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmpSubject = null;
                        } else {
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfContent);
                        }
                        final Content _tmpContent = getConverter().toContent(_tmp);
                        final boolean _tmpUnread;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfUnread);
                        _tmpUnread = _tmp_1 != 0;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSender)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSender);
                        }
                        final Sender.TorberelSender _tmpSender = getConverter().toSender(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfRecipient)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfRecipient);
                        }
                        final Sender.TorberelSender _tmpRecipient = getConverter().toSender(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfFolder)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfFolder);
                        }
                        final TorberelFolder _tmpFolder = getConverter().toFolder(_tmp_4);
                        final String _tmpFId;
                        if (_cursor.isNull(_cursorIndexOfFId)) {
                            _tmpFId = null;
                        } else {
                            _tmpFId = _cursor.getString(_cursorIndexOfFId);
                        }
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfAttachments)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfAttachments);
                        }
                        final List<Content> _tmpAttachments = getConverter().toContentList(_tmp_5);
                        final int _tmpNumberOfAttachments;
                        _tmpNumberOfAttachments = _cursor.getInt(_cursorIndexOfNumberOfAttachments);
                        final Date _tmpReceived;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfReceived);
                        }
                        _tmpReceived = DateConverter.INSTANCE.toDate(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSign)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSign);
                        }
                        final Sign _tmpSign = getConverter().toSign(_tmp_7);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final Status _tmpStatus = getConverter().toStatus(_tmp_8);
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final MessageType _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            // A row with an unrecognised type string fails the whole lookup,
                            // including the rows that parse cleanly.
                            _tmpType = stringToMessageType(_cursor.getString(_cursorIndexOfType));
                        }
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfLockStatus)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfLockStatus);
                        }
                        final Status _tmpLockStatus = getConverter().toStatus(_tmp_9);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfActions)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfActions);
                        }
                        final List<Action> _tmpActions = getConverter().toActionList(_tmp_10);
                        final boolean _tmpHasActions;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfHasActions);
                        _tmpHasActions = _tmp_11 != 0;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfReplyStatus)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfReplyStatus);
                        }
                        final Status _tmpReplyStatus = getConverter().toStatus(_tmp_12);
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfReplyForm)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfReplyForm);
                        }
                        final ReplyForm _tmpReplyForm = getConverter().toReplyForm(_tmp_13);
                        final boolean _tmpReplied;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfReplied);
                        _tmpReplied = _tmp_14 != 0;
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfLink);
                        }
                        final Link _tmpLink = getConverter().toLink(_tmp_15);
                        final String _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfPaymentStatus);
                        }
                        final Status _tmpPaymentStatus = getConverter().toStatus(_tmp_16);
                        final String _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfSignStatus)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfSignStatus);
                        }
                        final Status _tmpSignStatus = getConverter().toStatus(_tmp_17);
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfPayment)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfPayment);
                        }
                        final Payment _tmpPayment = getConverter().toPayment(_tmp_18);
                        final boolean _tmpFlag;
                        final int _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfFlag);
                        _tmpFlag = _tmp_19 != 0;
                        // The entity is built in the same constructor order as every other reader.
                        final Message.TorberelMessage _item = new Message.TorberelMessage(_tmpId,_tmpSubject,_tmpContent,_tmpUnread,_tmpSender,_tmpRecipient,_tmpFolder,_tmpFId,_tmpAttachments,_tmpNumberOfAttachments,_tmpReceived,_tmpSign,_tmpStatus,_tmpNote,_tmpType,_tmpLockStatus,_tmpActions,_tmpHasActions,_tmpReplyStatus,_tmpReplyForm,_tmpReplied,_tmpLink,_tmpPaymentStatus,_tmpSignStatus,_tmpPayment,_tmpFlag);
                        _result.add(_item);
                    }
                    // The list holds only the rows found. Callers cannot tell from it which
                    // requested ids were missing, other than by comparing ids themselves.
                    return _result;
                } finally {
                    // The cursor is closed and the query released on both the normal path and the
                    // error path.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * The Flow form of getByIds. The placeholders and their bindings are fixed when this method is
     * called, so changing the passed list afterwards does not change what the Flow queries.
     */
    @Override
    public Flow<List<Message.TorberelMessage>> observeByIds(final List<String> strings) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM TorberelMessage WHERE id IN (");
        final int _inputSize = strings.size();
        // The SQL is built from the list as it stands at this call. A list of four ids gives four
        // placeholders for every later re-run.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : strings) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // This re-queries whenever TorberelMessage changes. Deleting one of the watched ids makes
        // the next emission simply leave that message out.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"TorberelMessage"}, new Callable<List<Message.TorberelMessage>>() {
            @Override
            public List<Message.TorberelMessage> call() throws Exception {
                // Rows are mapped with the same rules as getByIds, and a fresh cursor is opened
                // for each emission.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                    final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
                    final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
                    final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "fId");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfNumberOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttachments");
                    final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
                    final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
                    final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
                    final int _cursorIndexOfHasActions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActions");
                    final int _cursorIndexOfReplyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "replyStatus");
                    final int _cursorIndexOfReplyForm = CursorUtil.getColumnIndexOrThrow(_cursor, "replyForm");
                    final int _cursorIndexOfReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "replied");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
                    final int _cursorIndexOfSignStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "signStatus");
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final List<Message.TorberelMessage> _result = new ArrayList<Message.TorberelMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpSubject;
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmpSubject = null;
                        } else {
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfContent);
                        }
                        final Content _tmpContent = getConverter().toContent(_tmp);
                        final boolean _tmpUnread;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfUnread);
                        _tmpUnread = _tmp_1 != 0;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSender)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSender);
                        }
                        final Sender.TorberelSender _tmpSender = getConverter().toSender(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfRecipient)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfRecipient);
                        }
                        final Sender.TorberelSender _tmpRecipient = getConverter().toSender(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfFolder)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfFolder);
                        }
                        final TorberelFolder _tmpFolder = getConverter().toFolder(_tmp_4);
                        final String _tmpFId;
                        if (_cursor.isNull(_cursorIndexOfFId)) {
                            _tmpFId = null;
                        } else {
                            _tmpFId = _cursor.getString(_cursorIndexOfFId);
                        }
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfAttachments)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfAttachments);
                        }
                        final List<Content> _tmpAttachments = getConverter().toContentList(_tmp_5);
                        final int _tmpNumberOfAttachments;
                        _tmpNumberOfAttachments = _cursor.getInt(_cursorIndexOfNumberOfAttachments);
                        final Date _tmpReceived;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfReceived);
                        }
                        _tmpReceived = DateConverter.INSTANCE.toDate(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSign)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSign);
                        }
                        final Sign _tmpSign = getConverter().toSign(_tmp_7);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final Status _tmpStatus = getConverter().toStatus(_tmp_8);
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final MessageType _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = stringToMessageType(_cursor.getString(_cursorIndexOfType));
                        }
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfLockStatus)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfLockStatus);
                        }
                        final Status _tmpLockStatus = getConverter().toStatus(_tmp_9);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfActions)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfActions);
                        }
                        final List<Action> _tmpActions = getConverter().toActionList(_tmp_10);
                        final boolean _tmpHasActions;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfHasActions);
                        _tmpHasActions = _tmp_11 != 0;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfReplyStatus)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfReplyStatus);
                        }
                        final Status _tmpReplyStatus = getConverter().toStatus(_tmp_12);
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfReplyForm)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfReplyForm);
                        }
                        final ReplyForm _tmpReplyForm = getConverter().toReplyForm(_tmp_13);
                        final boolean _tmpReplied;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfReplied);
                        _tmpReplied = _tmp_14 != 0;
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfLink);
                        }
                        final Link _tmpLink = getConverter().toLink(_tmp_15);
                        final String _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfPaymentStatus);
                        }
                        final Status _tmpPaymentStatus = getConverter().toStatus(_tmp_16);
                        final String _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfSignStatus)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfSignStatus);
                        }
                        final Status _tmpSignStatus = getConverter().toStatus(_tmp_17);
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfPayment)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfPayment);
                        }
                        final Payment _tmpPayment = getConverter().toPayment(_tmp_18);
                        final boolean _tmpFlag;
                        final int _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfFlag);
                        _tmpFlag = _tmp_19 != 0;
                        final Message.TorberelMessage _item = new Message.TorberelMessage(_tmpId,_tmpSubject,_tmpContent,_tmpUnread,_tmpSender,_tmpRecipient,_tmpFolder,_tmpFId,_tmpAttachments,_tmpNumberOfAttachments,_tmpReceived,_tmpSign,_tmpStatus,_tmpNote,_tmpType,_tmpLockStatus,_tmpActions,_tmpHasActions,_tmpReplyStatus,_tmpReplyForm,_tmpReplied,_tmpLink,_tmpPaymentStatus,_tmpSignStatus,_tmpPayment,_tmpFlag);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The bound query has to survive until the
                    // next invalidation re-runs this callable.
                    _cursor.close();
                }
            }

            // The statement is released when the callable is garbage-collected, because the Flow
            // may call it any number of times before that.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs block inside a database transaction opened by RoomDatabaseKt.withTransaction. The work
     * commits if it completes and rolls back if it throws.
     */
    @Override
    public Object withTransaction(Function1<? super Continuation<? super Unit>, ?> block,
            Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(__db, (innerContext) -> {
            // Delegates to MessageDao.DefaultImpls.withTransaction, passing this DAO, the caller's
            // block and the continuation that runs inside the transaction. What actually runs
            // within the transaction is decided there.
            return MessageDao.DefaultImpls.withTransaction(MessageDaoImpl.this, block, innerContext);
        }, $completion);
    }
}
