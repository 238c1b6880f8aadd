// Stand-in for DataStorage's storage interface (not served): keeps objects by class id and object id.
package xiaofei.library.datastorage;

import java.util.Comparator;
import java.util.List;

public interface IDataStorage {

    /** Stores the object, replacing the stored one with the same class id and object id. */
    <T> void storeOrUpdate(T element);

    /** Every stored object of the class, as an ArrayList sorted by the comparator when one is given. */
    <T> List<T> loadAll(Class<T> clazz, Comparator<T> comparator);

    <T> void deleteAll(Class<T> clazz);
}
