/*
 * Maps StudentBean to the SQLite table STUDENT_BEAN through greenDAO's AbstractDao, which calls
 * these overrides when it inserts, loads and updates rows. One column order, fixed by the ordinals
 * in Properties, runs through everything: createTable declares the columns in that order,
 * bindValues puts field n into statement slot n+1, and readEntity reads field n from cursor column
 * offset+n. card_info is the only field that does not map straight onto a column, and the one
 * CardInfoConvert instance turns it into a String and back. After an insert, the SQLite rowid is
 * written into the entity's _id, so later updates and deletes can find the row by key.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.talteria.stucard.mvp.model.data.convert.CardInfoConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDENT_BEAN".
 */
public class StudentBeanDao extends AbstractDao<StudentBean, Long> {

    /**
     * The same name is written again as a literal inside createTable and dropTable, so renaming
     * the table means editing all three places.
     */
    public static final String TABLENAME = "STUDENT_BEAN";

    /**
     * Properties of entity StudentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: bindValues uses it plus one, and the readers
         * use offset plus it. _id is the only property flagged as primary key, and it keeps its
         * lower-case column name while every other column is upper-cased.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Student_id = new Property(1, int.class, "student_id", false, "STUDENT_ID");
        public final static Property Student_name = new Property(2, String.class, "student_name", false, "STUDENT_NAME");
        public final static Property School_name = new Property(3, String.class, "school_name", false, "SCHOOL_NAME");
        public final static Property Grade_name = new Property(4, String.class, "grade_name", false, "GRADE_NAME");
        public final static Property Class_name = new Property(5, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Bind_at = new Property(6, long.class, "bind_at", false, "BIND_AT");
        public final static Property School_geo_lat = new Property(7, String.class, "school_geo_lat", false, "SCHOOL_GEO_LAT");
        public final static Property School_geo_lon = new Property(8, String.class, "school_geo_lon", false, "SCHOOL_GEO_LON");
        public final static Property School_address = new Property(9, String.class, "school_address", false, "SCHOOL_ADDRESS");
        public final static Property Avatar_url = new Property(10, String.class, "avatar_url", false, "AVATAR_URL");
        public final static Property Has_card = new Property(11, int.class, "has_card", false, "HAS_CARD");
        public final static Property IsSetFaceId = new Property(12, int.class, "isSetFaceId", false, "IS_SET_FACE_ID");
        public final static Property Face_id_url = new Property(13, String.class, "face_id_url", false, "FACE_ID_URL");
        /**
         * Declared as String.class because the column holds the converter's String form, not the
         * CardInfoBean itself.
         */
        public final static Property Card_info = new Property(14, String.class, "card_info", false, "CARD_INFO");
    }

    /**
     * Created once per DAO and used by both bindValues overloads and both readEntity overloads, so
     * writes and reads always go through the same conversion.
     */
    private final CardInfoConvert card_infoConverter = new CardInfoConvert();

    public StudentBeanDao(DaoConfig config) {
        super(config);
    }

    public StudentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts "CREATE TABLE IF NOT EXISTS", so running it
        // again on an existing table does nothing. With false, SQLite fails when the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The columns for primitive fields are NOT NULL, because a Java int or long cannot carry
        // null. The String columns and CARD_INFO allow NULL. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so binding NULL to it makes SQLite assign the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"STUDENT_ID\" INTEGER NOT NULL ," + // 1: student_id
                "\"STUDENT_NAME\" TEXT," + // 2: student_name
                "\"SCHOOL_NAME\" TEXT," + // 3: school_name
                "\"GRADE_NAME\" TEXT," + // 4: grade_name
                "\"CLASS_NAME\" TEXT," + // 5: class_name
                "\"BIND_AT\" INTEGER NOT NULL ," + // 6: bind_at
                "\"SCHOOL_GEO_LAT\" TEXT," + // 7: school_geo_lat
                "\"SCHOOL_GEO_LON\" TEXT," + // 8: school_geo_lon
                "\"SCHOOL_ADDRESS\" TEXT," + // 9: school_address
                "\"AVATAR_URL\" TEXT," + // 10: avatar_url
                "\"HAS_CARD\" INTEGER NOT NULL ," + // 11: has_card
                "\"IS_SET_FACE_ID\" INTEGER NOT NULL ," + // 12: isSetFaceId
                "\"FACE_ID_URL\" TEXT," + // 13: face_id_url
                "\"CARD_INFO\" TEXT);"); // 14: card_info
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite fails if the table is absent. With true, a missing table is
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentBean entity) {
        // Statements are reused from one entity to the next. Clearing first means a slot skipped
        // below because its field is null is written as NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves slot 1 unbound, that is NULL, so an insert gets a new rowid from
        // SQLite.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // The slot is the ordinal plus one: student_id has ordinal 1 and goes to slot 2, and
        // card_info has ordinal 14 and goes to slot 15.
        stmt.bindLong(2, entity.getStudent_id());

        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(3, student_name);
        }

        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(4, school_name);
        }

        String grade_name = entity.getGrade_name();
        if (grade_name != null) {
            stmt.bindString(5, grade_name);
        }

        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(6, class_name);
        }
        stmt.bindLong(7, entity.getBind_at());

        String school_geo_lat = entity.getSchool_geo_lat();
        if (school_geo_lat != null) {
            stmt.bindString(8, school_geo_lat);
        }

        String school_geo_lon = entity.getSchool_geo_lon();
        if (school_geo_lon != null) {
            stmt.bindString(9, school_geo_lon);
        }

        String school_address = entity.getSchool_address();
        if (school_address != null) {
            stmt.bindString(10, school_address);
        }

        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(11, avatar_url);
        }
        stmt.bindLong(12, entity.getHas_card());
        stmt.bindLong(13, entity.getIsSetFaceId());

        String face_id_url = entity.getFace_id_url();
        if (face_id_url != null) {
            stmt.bindString(14, face_id_url);
        }

        // The converter is called only for a non-null CardInfoBean. When there is none, slot 15
        // stays NULL, and readEntity later turns that NULL back into null without calling the
        // converter.
        CardInfoBean card_info = entity.getCard_info();
        if (card_info != null) {
            stmt.bindString(15, card_infoConverter.convertToDatabaseValue(card_info));
        }
    }

    /**
     * Does the same mapping for Android's SQLiteStatement. Any change to the column list has to be
     * made in both overloads, or the two statement types will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getStudent_id());

        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(3, student_name);
        }

        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(4, school_name);
        }

        String grade_name = entity.getGrade_name();
        if (grade_name != null) {
            stmt.bindString(5, grade_name);
        }

        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(6, class_name);
        }
        stmt.bindLong(7, entity.getBind_at());

        String school_geo_lat = entity.getSchool_geo_lat();
        if (school_geo_lat != null) {
            stmt.bindString(8, school_geo_lat);
        }

        String school_geo_lon = entity.getSchool_geo_lon();
        if (school_geo_lon != null) {
            stmt.bindString(9, school_geo_lon);
        }

        String school_address = entity.getSchool_address();
        if (school_address != null) {
            stmt.bindString(10, school_address);
        }

        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(11, avatar_url);
        }
        stmt.bindLong(12, entity.getHas_card());
        stmt.bindLong(13, entity.getIsSetFaceId());

        String face_id_url = entity.getFace_id_url();
        if (face_id_url != null) {
            stmt.bindString(14, face_id_url);
        }

        CardInfoBean card_info = entity.getCard_info();
        if (card_info != null) {
            stmt.bindString(15, card_infoConverter.convertToDatabaseValue(card_info));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. offset lets the StudentBean columns start at any position in
        // the cursor row, so a cursor whose fields begin at column 3 would read the key from
        // column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public StudentBean readEntity(Cursor cursor, int offset) {
        // Passes cursor values to the full constructor in column order. With offset 0,
        // student_name comes from column 2 and card_info from column 14. The int and long columns
        // are read without an isNull check because the table declares them NOT NULL. Text columns
        // check isNull first so a NULL becomes null, and CARD_INFO is handed to the converter only
        // when it holds a value.
        StudentBean entity = new StudentBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getInt(offset + 1), // student_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // student_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // school_name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // grade_name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // class_name
                cursor.getLong(offset + 6), // bind_at
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // school_geo_lat
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // school_geo_lon
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // school_address
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // avatar_url
                cursor.getInt(offset + 11), // has_card
                cursor.getInt(offset + 12), // isSetFaceId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // face_id_url
                cursor.isNull(offset + 14) ? null : card_infoConverter.convertToEntityProperty(cursor.getString(offset + 14)) // card_info
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudentBean entity, int offset) {
        // Overwrites every field of an existing object in place, using the same column mapping as
        // the constructor form. Fields whose columns are NULL are set to null rather than left as
        // they were.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStudent_id(cursor.getInt(offset + 1));
        entity.setStudent_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchool_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGrade_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClass_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBind_at(cursor.getLong(offset + 6));
        entity.setSchool_geo_lat(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSchool_geo_lon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSchool_address(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAvatar_url(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHas_card(cursor.getInt(offset + 11));
        entity.setIsSetFaceId(cursor.getInt(offset + 12));
        entity.setFace_id_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCard_info(cursor.isNull(offset + 14) ? null : card_infoConverter.convertToEntityProperty(cursor.getString(offset + 14)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(StudentBean entity, long rowId) {
        // Stores the rowid SQLite produced for the insert and returns it as the key. For example,
        // the first insert into an empty table yields rowId 1, so _id becomes 1. The order of the
        // later getKey and hasKey calls relies on this having run.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudentBean entity) {
        // A null entity gives a null key instead of failing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudentBean entity) {
        // Expects a non-null entity. It returns false for an object that was never inserted, such
        // as one made with the no-argument constructor, and true once updateKeyAfterInsert has set
        // _id.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this table may be updated through this DAO
        // as well as inserted and deleted.
        return true;
    }

}
