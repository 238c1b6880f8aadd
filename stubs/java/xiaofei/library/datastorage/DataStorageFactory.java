// Stand-in for DataStorage's factory (not served): opens the app's SQLite-backed storage.
package xiaofei.library.datastorage;

import android.content.Context;

public class DataStorageFactory {

    /** Type 0 is the database storage, the only kind the app asks for (once, at start). */
    public static IDataStorage getInstance(Context context, int type) {
        return new DatabaseStorage(context.getApplicationContext());
    }
}
