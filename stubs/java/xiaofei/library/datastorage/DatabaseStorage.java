// Stand-in for DataStorage's database storage (not served): one SQLite table keyed by class id and object id,
// each object kept as Gson JSON.
package xiaofei.library.datastorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import xiaofei.library.datastorage.annotation.ClassId;
import xiaofei.library.datastorage.annotation.ObjectId;

class DatabaseStorage extends SQLiteOpenHelper implements IDataStorage {

    private final Gson gson = new Gson();

    DatabaseStorage(Context context) {
        super(context, "data_storage.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE objects (class_id TEXT NOT NULL, object_id TEXT NOT NULL, json TEXT NOT NULL,"
                + " PRIMARY KEY (class_id, object_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String classId(Class<?> clazz) {
        return clazz.getAnnotation(ClassId.class).value();
    }

    private static String objectId(Object element) {
        for (Class<?> c = element.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(ObjectId.class)) {
                    field.setAccessible(true);
                    try {
                        return String.valueOf(field.get(element));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException(element.getClass() + " has no @ObjectId field");
    }

    @Override
    public synchronized <T> void storeOrUpdate(T element) {
        ContentValues values = new ContentValues();
        values.put("class_id", classId(element.getClass()));
        values.put("object_id", objectId(element));
        values.put("json", gson.toJson(element));
        getWritableDatabase().insertWithOnConflict("objects", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public synchronized <T> List<T> loadAll(Class<T> clazz, Comparator<T> comparator) {
        ArrayList<T> result = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("objects", new String[]{"json"}, "class_id = ?",
                new String[]{classId(clazz)}, null, null, null)) {
            while (cursor.moveToNext()) {
                result.add(gson.fromJson(cursor.getString(0), clazz));
            }
        }
        if (comparator != null) {
            Collections.sort(result, comparator);
        }
        return result;
    }

    @Override
    public synchronized <T> void deleteAll(Class<T> clazz) {
        getWritableDatabase().delete("objects", "class_id = ?", new String[]{classId(clazz)});
    }
}
