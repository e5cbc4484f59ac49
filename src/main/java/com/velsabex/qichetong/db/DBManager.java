/*
 * Stores plain Java objects in SQLite by reflection. Each class gets a table named by its simple
 * class name, with an auto-increment _id key. Its columns are the class's own non-static,
 * non-transient, non-synthetic fields of string, integer, boolean or floating type. The
 * constructor opens the file through DBHelper and creates the entity's table if it is missing.
 * insert copies field values into ContentValues; the find methods rebuild objects through the
 * no-arg constructor, one column at a time. update and delete pass raw where clauses straight to
 * SQLite.
 */
package com.velsabex.qichetong.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存数据库：每个实体类一张表（表名为类名），类的非静态字段即为列
 */
public class DBManager {

    /**
     * Writable handle opened once in the constructor and shared by every query.
     */
    private SQLiteDatabase db;

    private DBHelper helper;

    public DBManager(Context context, String dbName, int version, Class<?> clazz) {
        helper = new DBHelper(context, dbName, version, clazz);
        // Opening the database runs DBHelper.onCreate on a new file, or onUpgrade when the stored
        // version is lower than version.
        db = helper.getWritableDatabase();
        // 同一个数据库文件供多个实体类使用，onCreate只会执行一次，所以每次都确保表存在
        db.execSQL(getCreateTableSql(clazz));
    }

    /**
     * 插入一条数据
     *
     * @return 新行的rowId，失败时为-1
     */
    public long insert(Object object) {
        // The table comes from the runtime class, so a subclass instance goes to the subclass's
        // table with only the fields that subclass declares.
        Class<?> clazz = object.getClass();
        ContentValues values = new ContentValues();
        for (Field field : getColumnFields(clazz)) {
            try {
                // field.get boxes primitives, so putValue receives Integer, Boolean and so on. If
                // the class declares an _id field, its value is written into the key column.
                putValue(values, field.getName(), field.get(object));
            } catch (IllegalAccessException e) {
                // A field that cannot be read is left out, and the row is still inserted.
                e.printStackTrace();
            }
        }
        return db.insert(getTableName(clazz), null, values);
    }

    /**
     * 查询表中全部数据
     */
    public <T> List<T> findAll(Class<T> clazz) {
        return findByArgsPageNum(clazz, null, null, null, null);
    }

    /**
     * 按条件查询，如 findByArgs(News.class, "logicid=?", new String[]{id})
     */
    public <T> List<T> findByArgs(Class<T> clazz, String select, String[] selectArgs) {
        return findByArgsPageNum(clazz, select, selectArgs, null, null);
    }

    /**
     * 按条件、排序和条数查询
     *
     * @param select     条件（可含?占位符），null为全部
     * @param selectArgs 占位符的值
     * @param orderBy    排序，如 "position DESC"，null为不排序
     * @param limit      条数，如 "20"，null为不限
     */
    public <T> List<T> findByArgsPageNum(Class<T> clazz, String select, String[] selectArgs, String orderBy, String limit) {
        List<T> list = new ArrayList<>();
        // Passing null for the columns selects every column.
        Cursor cursor = db.query(getTableName(clazz), null, select, selectArgs, null, null, orderBy, limit);
        try {
            List<Field> fields = getColumnFields(clazz);
            while (cursor.moveToNext()) {
                // This needs an accessible no-arg constructor; otherwise the exception is caught
                // and the rows built so far are returned.
                T object = clazz.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    // A field with no matching column (index -1) or a NULL cell keeps its default.
                    // For example, an int stays 0 and an Integer stays null.
                    if (index != -1 && !cursor.isNull(index)) {
                        setValue(object, field, cursor, index);
                    }
                }
                list.add(object);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed whether reading succeeds or fails.
            cursor.close();
        }
        return list;
    }

    /**
     * 按条件更新
     *
     * @return 更新的行数
     */
    public int updateById(Class<?> clazz, ContentValues values, String whereClause, String[] whereArgs) {
        // The keys of values are column names, used as given.
        return db.update(getTableName(clazz), values, whereClause, whereArgs);
    }

    /**
     * 按条件删除
     *
     * @return 删除的行数
     */
    public int deleteById(Class<?> clazz, String whereClause, String[] whereArgs) {
        return db.delete(getTableName(clazz), whereClause, whereArgs);
    }

    /**
     * 清空表中全部数据
     *
     * @return 删除的行数
     */
    public int deleteTableDate(Class<?> clazz) {
        return db.delete(getTableName(clazz), null, null);
    }

    private static String getTableName(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    private static List<Field> getColumnFields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        // getDeclaredFields leaves out inherited fields, so superclass fields are neither stored
        // nor read.
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            // Static, transient and compiler-made fields such as an inner class's outer reference
            // are not columns.
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                continue;
            }
            // Fields of any other type, such as lists, dates or nested objects, are not persisted.
            if (getColumnType(field.getType()) == null) {
                continue;
            }
            // Making the field accessible lets private fields be read in insert and set in the
            // find methods.
            field.setAccessible(true);
            list.add(field);
        }
        return list;
    }

    /**
     * 字段类型对应的SQLite列类型，不支持的类型返回null（不存储）
     */
    private static String getColumnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            // Booleans are stored as INTEGER 1 or 0. char and byte are not listed, so fields of
            // those types are skipped.
            return "INTEGER";
        } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static String getCreateTableSql(Class<?> clazz) {
        StringBuilder sb = new StringBuilder();
        // For example, a class News with String title, int position and boolean read gives "CREATE
        // TABLE IF NOT EXISTS News (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, position
        // INTEGER, read INTEGER)", in reflection's field order.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(getTableName(clazz))
                .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : getColumnFields(clazz)) {
            // An _id field is skipped because the key column already has that name, and a second
            // column named _id would make CREATE fail.
            if ("_id".equals(field.getName())) {
                continue;
            }
            sb.append(", ").append(field.getName()).append(" ").append(getColumnType(field.getType()));
        }
        sb.append(")");
        return sb.toString();
    }

    private static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            // A null value is stored as NULL, and reading it back leaves the field at its default.
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Short) {
            values.put(key, (Short) value);
        } else if (value instanceof Boolean) {
            // true is stored as 1 and false as 0; setValue turns any nonzero value back into true.
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        }
    }

    private static void setValue(Object object, Field field, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(object, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(object, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(object, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(object, cursor.getShort(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(object, cursor.getInt(index) != 0);
        } else if (type == double.class || type == Double.class) {
            field.set(object, cursor.getDouble(index));
        } else if (type == float.class || type == Float.class) {
            field.set(object, cursor.getFloat(index));
        }
    }

    private static class DBHelper extends SQLiteOpenHelper {

        /**
         * The class whose table this helper builds when the file is created or upgraded.
         */
        private Class<?> clazz;

        DBHelper(Context context, String name, int version, Class<?> clazz) {
            super(context, name, null, version);
            this.clazz = clazz;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(getCreateTableSql(clazz));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // 缓存数据，升级时删除库中所有实体类的表并重建该类的表，其它类的表在各自打开时重建
            List<String> tables = new ArrayList<>();
            // Lists the user tables, leaving out SQLite's internal sqlite_ tables and Android's
            // android_metadata.
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'"
                    + " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
            try {
                while (cursor.moveToNext()) {
                    tables.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            // Names are collected first and dropped only after the cursor is closed, so the query
            // is not read while tables are being removed.
            for (String table : tables) {
                db.execSQL("DROP TABLE IF EXISTS " + table);
            }
            db.execSQL(getCreateTableSql(clazz));
        }
    }
}
