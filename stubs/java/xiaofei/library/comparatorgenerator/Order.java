// Stand-in for ComparatorGenerator's Order (not served): direction of one sort criterion.
package xiaofei.library.comparatorgenerator;

public enum Order {
    ASCENDING, DESCENDING
}
