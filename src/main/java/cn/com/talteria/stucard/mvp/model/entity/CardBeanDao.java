/*
 * Maps CardBean objects to rows of the CARD_BEAN SQLite table through greenDAO's AbstractDao,
 * using _id as a Long primary key. Four parts must agree on one column order, ordinals 0 to 20:
 * the Properties list, the CREATE TABLE statement, the bind indexes in bindValues and the cursor
 * offsets in readEntity. On insert, bindValues writes an entity's fields into a reused statement,
 * and updateKeyAfterInsert copies the new row id back into the entity. On load, readKey and
 * readEntity read columns starting at a caller-supplied offset and rebuild the entity, or refresh
 * an existing one.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CARD_BEAN".
*/
public class CardBeanDao extends AbstractDao<CardBean, Long> {

    /**
     * Must match the quoted table name used by createTable and dropTable, or queries built from it
     * would target a different table.
     */
    public static final String TABLENAME = "CARD_BEAN";

    /**
     * Properties of entity CardBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal is also the cursor offset readEntity uses and one less than the bind
         * index. Only _id is flagged as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The int-typed properties (card_id, activation_at, expire_at, cycle_id) map to NOT NULL
         * INTEGER columns. They are bound and read without any null check.
         */
        public final static Property Card_id = new Property(1, int.class, "card_id", false, "CARD_ID");
        public final static Property Geo_lat = new Property(2, String.class, "geo_lat", false, "GEO_LAT");
        public final static Property Geo_lon = new Property(3, String.class, "geo_lon", false, "GEO_LON");
        public final static Property Power = new Property(4, String.class, "power", false, "POWER");
        public final static Property Activation_at = new Property(5, int.class, "activation_at", false, "ACTIVATION_AT");
        public final static Property Expire_at = new Property(6, int.class, "expire_at", false, "EXPIRE_AT");
        public final static Property Mobile = new Property(7, String.class, "mobile", false, "MOBILE");
        public final static Property Card_name = new Property(8, String.class, "card_name", false, "CARD_NAME");
        public final static Property School_address = new Property(9, String.class, "school_address", false, "SCHOOL_ADDRESS");
        public final static Property School_geo_lat = new Property(10, String.class, "school_geo_lat", false, "SCHOOL_GEO_LAT");
        public final static Property School_geo_lng = new Property(11, String.class, "school_geo_lng", false, "SCHOOL_GEO_LNG");
        public final static Property Home_address = new Property(12, String.class, "home_address", false, "HOME_ADDRESS");
        public final static Property Home_geo_lat = new Property(13, String.class, "home_geo_lat", false, "HOME_GEO_LAT");
        public final static Property Home_geo_lng = new Property(14, String.class, "home_geo_lng", false, "HOME_GEO_LNG");
        public final static Property Avatar_url = new Property(15, String.class, "avatar_url", false, "AVATAR_URL");
        public final static Property Sn = new Property(16, String.class, "sn", false, "SN");
        public final static Property Sv = new Property(17, String.class, "sv", false, "SV");
        public final static Property Cycle_id = new Property(18, int.class, "cycle_id", false, "CYCLE_ID");
        public final static Property Imei = new Property(19, String.class, "imei", false, "IMEI");
        /**
         * The last ordinal is 20. A new column would need ordinal 21 and matching changes in
         * createTable, both bindValues overloads and both readEntity methods, all at the same
         * position.
         */
        public final static Property ValidTime = new Property(20, String.class, "validTime", false, "VALID_TIME");
    }


    /**
     * Builds the DAO from the config alone, with no session attached.
     */
    public CardBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form is the one DaoSession uses, so the DAO is tied to that session's identity scope
     * and registry.
     */
    public CardBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets the call run against a database that already has the table, without an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, it aliases SQLite's rowid. Inserting
        // with _id left NULL makes SQLite assign a new id larger than any used before.
        db.execSQL("CREATE TABLE " + constraint + "\"CARD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CARD_ID\" INTEGER NOT NULL ," + // 1: card_id
                "\"GEO_LAT\" TEXT," + // 2: geo_lat
                "\"GEO_LON\" TEXT," + // 3: geo_lon
                "\"POWER\" TEXT," + // 4: power
                "\"ACTIVATION_AT\" INTEGER NOT NULL ," + // 5: activation_at
                "\"EXPIRE_AT\" INTEGER NOT NULL ," + // 6: expire_at
                "\"MOBILE\" TEXT," + // 7: mobile
                "\"CARD_NAME\" TEXT," + // 8: card_name
                "\"SCHOOL_ADDRESS\" TEXT," + // 9: school_address
                "\"SCHOOL_GEO_LAT\" TEXT," + // 10: school_geo_lat
                "\"SCHOOL_GEO_LNG\" TEXT," + // 11: school_geo_lng
                "\"HOME_ADDRESS\" TEXT," + // 12: home_address
                "\"HOME_GEO_LAT\" TEXT," + // 13: home_geo_lat
                "\"HOME_GEO_LNG\" TEXT," + // 14: home_geo_lng
                "\"AVATAR_URL\" TEXT," + // 15: avatar_url
                "\"SN\" TEXT," + // 16: sn
                "\"SV\" TEXT," + // 17: sv
                "\"CYCLE_ID\" INTEGER NOT NULL ," + // 18: cycle_id
                "\"IMEI\" TEXT," + // 19: imei
                "\"VALID_TIME\" TEXT);"); // 20: validTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is not an error; with false, SQLite
        // raises one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CardBean entity) {
        // Statements are reused across entities. Clearing first resets every parameter to NULL, so
        // a field skipped below for being null is stored as NULL rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null _id leaves parameter 1 NULL, so SQLite chooses the row id on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // SQL parameters are 1-based, so the bind index is the ordinal plus one. For example,
        // card_id has ordinal 1 and binds at 2, and validTime has ordinal 20 and binds at 21.
        stmt.bindLong(2, entity.getCard_id());
 
        // Each String field is bound only when non-null; otherwise the column stays NULL from the
        // clearBindings call.
        String geo_lat = entity.getGeo_lat();
        if (geo_lat != null) {
            stmt.bindString(3, geo_lat);
        }
 
        String geo_lon = entity.getGeo_lon();
        if (geo_lon != null) {
            stmt.bindString(4, geo_lon);
        }
 
        String power = entity.getPower();
        if (power != null) {
            stmt.bindString(5, power);
        }
        // The int values widen to long for bindLong, so the full int range is stored unchanged.
        stmt.bindLong(6, entity.getActivation_at());
        stmt.bindLong(7, entity.getExpire_at());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }
 
        String card_name = entity.getCard_name();
        if (card_name != null) {
            stmt.bindString(9, card_name);
        }
 
        String school_address = entity.getSchool_address();
        if (school_address != null) {
            stmt.bindString(10, school_address);
        }
 
        String school_geo_lat = entity.getSchool_geo_lat();
        if (school_geo_lat != null) {
            stmt.bindString(11, school_geo_lat);
        }
 
        String school_geo_lng = entity.getSchool_geo_lng();
        if (school_geo_lng != null) {
            stmt.bindString(12, school_geo_lng);
        }
 
        String home_address = entity.getHome_address();
        if (home_address != null) {
            stmt.bindString(13, home_address);
        }
 
        String home_geo_lat = entity.getHome_geo_lat();
        if (home_geo_lat != null) {
            stmt.bindString(14, home_geo_lat);
        }
 
        String home_geo_lng = entity.getHome_geo_lng();
        if (home_geo_lng != null) {
            stmt.bindString(15, home_geo_lng);
        }
 
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(16, avatar_url);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(17, sn);
        }
 
        String sv = entity.getSv();
        if (sv != null) {
            stmt.bindString(18, sv);
        }
        // cycle_id is ordinal 18 and binds at index 19, between the String columns sv and imei.
        stmt.bindLong(19, entity.getCycle_id());
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(20, imei);
        }
 
        String validTime = entity.getValidTime();
        if (validTime != null) {
            stmt.bindString(21, validTime);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
     * overloads must keep identical indexes and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CardBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getCard_id());
 
        String geo_lat = entity.getGeo_lat();
        if (geo_lat != null) {
            stmt.bindString(3, geo_lat);
        }
 
        String geo_lon = entity.getGeo_lon();
        if (geo_lon != null) {
            stmt.bindString(4, geo_lon);
        }
 
        String power = entity.getPower();
        if (power != null) {
            stmt.bindString(5, power);
        }
        stmt.bindLong(6, entity.getActivation_at());
        stmt.bindLong(7, entity.getExpire_at());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }
 
        String card_name = entity.getCard_name();
        if (card_name != null) {
            stmt.bindString(9, card_name);
        }
 
        String school_address = entity.getSchool_address();
        if (school_address != null) {
            stmt.bindString(10, school_address);
        }
 
        String school_geo_lat = entity.getSchool_geo_lat();
        if (school_geo_lat != null) {
            stmt.bindString(11, school_geo_lat);
        }
 
        String school_geo_lng = entity.getSchool_geo_lng();
        if (school_geo_lng != null) {
            stmt.bindString(12, school_geo_lng);
        }
 
        String home_address = entity.getHome_address();
        if (home_address != null) {
            stmt.bindString(13, home_address);
        }
 
        String home_geo_lat = entity.getHome_geo_lat();
        if (home_geo_lat != null) {
            stmt.bindString(14, home_geo_lat);
        }
 
        String home_geo_lng = entity.getHome_geo_lng();
        if (home_geo_lng != null) {
            stmt.bindString(15, home_geo_lng);
        }
 
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(16, avatar_url);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(17, sn);
        }
 
        String sv = entity.getSv();
        if (sv != null) {
            stmt.bindString(18, sv);
        }
        stmt.bindLong(19, entity.getCycle_id());
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(20, imei);
        }
 
        String validTime = entity.getValidTime();
        if (validTime != null) {
            stmt.bindString(21, validTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset and returns null when it holds SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CardBean readEntity(Cursor cursor, int offset) {
        // Reads 21 consecutive columns starting at offset, so the same code works when CardBean's
        // columns sit after other columns in a row. For example, with offset 3, card_id comes from
        // column 4 and validTime from column 23. Nullable columns become null through isNull; int
        // columns are read with getInt directly.
        CardBean entity = new CardBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // card_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // geo_lat
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // geo_lon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // power
            cursor.getInt(offset + 5), // activation_at
            cursor.getInt(offset + 6), // expire_at
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mobile
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // card_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // school_address
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // school_geo_lat
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // school_geo_lng
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // home_address
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // home_geo_lat
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // home_geo_lng
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // avatar_url
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sn
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sv
            cursor.getInt(offset + 18), // cycle_id
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // imei
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // validTime
        );
        // Returns a new instance each call; the caller handles any identity-scope caching.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CardBean entity, int offset) {
        // Overwrites every field of an existing instance, _id included, from the same column
        // layout as the constructor-based readEntity, so a refreshed object ends up equal to a
        // freshly read one.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCard_id(cursor.getInt(offset + 1));
        entity.setGeo_lat(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGeo_lon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPower(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActivation_at(cursor.getInt(offset + 5));
        entity.setExpire_at(cursor.getInt(offset + 6));
        entity.setMobile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCard_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSchool_address(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSchool_geo_lat(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSchool_geo_lng(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHome_address(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHome_geo_lat(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHome_geo_lng(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAvatar_url(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSn(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSv(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCycle_id(cursor.getInt(offset + 18));
        entity.setImei(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setValidTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CardBean entity, long rowId) {
        // Writes the SQLite row id into the entity, so one inserted with a null _id now carries
        // its key. The same value is returned as the DAO's key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CardBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CardBean entity) {
        // Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
        // entity. A row id of 0 still counts as a key, since only null is treated as missing.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO run update operations on CardBean rows.
        return true;
    }
    
}
