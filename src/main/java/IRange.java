/* interface Range
 * interface for a generic Range object
 * the three methods below should be implemented
 */

interface IRange {

    void next();           // skip to next element

    Object current();     // return current element

    boolean hasMore();    // states whether there are more items over the range

}
