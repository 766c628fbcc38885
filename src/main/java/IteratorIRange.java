/* class IteratorIRange
 * an IRange over the elements of an Iterator
 */

import java.util.Iterator;

class IteratorIRange implements IRange {
    Iterator it;
    Object current = null;

    IteratorIRange(Iterator _it) {
        it = _it;
        next();
    }

    public void next() {
        current = it.hasNext() ? it.next() : null;
    }

    public Object current() {
        return current;
    }

    public boolean hasMore() {
        return current != null;
    }
}
