/*
 * Maps MediaFileInfo objects to rows of the FILE_ITEM table and back for greenDAO. The nine
 * columns keep one order everywhere: Property ordinal n is bind index n + 1 and cursor column
 * offset + n, so FILE_PATH, ordinal 8, binds at 9 and reads at offset + 8. Primitive fields sit in
 * NOT NULL columns and are bound every time; the three String fields and the key may be NULL and
 * are bound only when set. The key of a new row comes from SQLite and is written back by
 * updateKeyAfterInsert.
 */
package cn.zhiyin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import cn.welnonex.exctractor.MediaFileInfo;

/**
 * DAO for table "FILE_ITEM": the videos the extractor knows, with their conversion state.
 */
public class FileItemDao extends AbstractDao<MediaFileInfo, Long> {

    public static final String TABLENAME = "FILE_ITEM";

    /**
     * Properties of entity MediaFileInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The entity field key is the primary key, stored in the column _id.
         */
        public final static Property key = new Property(0, Long.class, "key", true, "_id");
        public final static Property sizeBytes = new Property(1, long.class, "sizeBytes", false, "SIZE_BYTES");
        public final static Property fileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        /**
         * Booleans have no SQL type of their own; converted and waiting are stored as the integers
         * 1 and 0.
         */
        public final static Property converted = new Property(3, boolean.class, "converted", false, "CONVERTED");
        public final static Property progress = new Property(4, int.class, "progress", false, "PROGRESS");
        public final static Property durationMs = new Property(5, long.class, "durationMs", false, "DURATION_MS");
        public final static Property status = new Property(6, String.class, "status", false, "STATUS");
        public final static Property waiting = new Property(7, boolean.class, "waiting", false, "WAITING");
        public final static Property filePath = new Property(8, String.class, "filePath", false, "FILE_PATH");
    }

    public FileItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns declared NOT NULL match the primitive fields, which always have a value to bind;
        // the TEXT columns without it hold the nullable Strings.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"SIZE_BYTES\" INTEGER NOT NULL ," + // 1: sizeBytes
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"CONVERTED\" INTEGER NOT NULL ," + // 3: converted
                "\"PROGRESS\" INTEGER NOT NULL ," + // 4: progress
                "\"DURATION_MS\" INTEGER NOT NULL ," + // 5: durationMs
                "\"STATUS\" TEXT," + // 6: status
                "\"WAITING\" INTEGER NOT NULL ," + // 7: waiting
                "\"FILE_PATH\" TEXT);"); // 8: filePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MediaFileInfo entity) {
        // Clearing the reused statement makes every skipped nullable field bind as SQL NULL
        // instead of carrying over the previous entity's value; a null key therefore inserts a
        // NULL _id and SQLite picks the row id.
        stmt.clearBindings();
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getSizeBytes());
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
        // true becomes 1L and false 0L; readEntity turns them back with getShort(...) != 0.
        stmt.bindLong(4, entity.isConverted() ? 1L : 0L);
        // The int progress is widened to long for binding and read back with getInt.
        stmt.bindLong(5, entity.getProgress());
        stmt.bindLong(6, entity.getDurationMs());
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
        stmt.bindLong(8, entity.isWaiting() ? 1L : 0L);
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MediaFileInfo entity) {
        // Same bindings for the platform SQLiteStatement; both overloads must change together.
        stmt.clearBindings();
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getSizeBytes());
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
        stmt.bindLong(4, entity.isConverted() ? 1L : 0L);
        stmt.bindLong(5, entity.getProgress());
        stmt.bindLong(6, entity.getDurationMs());
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
        stmt.bindLong(8, entity.isWaiting() ? 1L : 0L);
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column holding _id; greenDAO passes it so the row can start
        // anywhere in a wider result.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MediaFileInfo readEntity(Cursor cursor, int offset) {
        // Primitive columns are read directly with no null check, since the table declares them
        // NOT NULL; for a row with CONVERTED 1 the field becomes true.
        MediaFileInfo entity = new MediaFileInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
                cursor.getLong(offset + 1), // sizeBytes
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
                cursor.getShort(offset + 3) != 0, // converted
                cursor.getInt(offset + 4), // progress
                cursor.getLong(offset + 5), // durationMs
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // status
                cursor.getShort(offset + 7) != 0, // waiting
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // filePath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MediaFileInfo entity, int offset) {
        // Refreshes an existing object in place, reading the columns in the same order as the
        // constructor call above.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSizeBytes(cursor.getLong(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConverted(cursor.getShort(offset + 3) != 0);
        entity.setProgress(cursor.getInt(offset + 4));
        entity.setDurationMs(cursor.getLong(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWaiting(cursor.getShort(offset + 7) != 0);
        entity.setFilePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(MediaFileInfo entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it makes hasKey true afterwards.
        entity.setKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MediaFileInfo entity) {
        // A null entity has no key.
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MediaFileInfo entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
