/*
 * Element of IndexedHeap that tracks its owning heap and slot.
 */
package app.scheduling2;

import coroutines.HeapContract;

public interface HeapIndexed {
    IndexedHeap<?> getHeap();

    void setHeap(HeapContract.HeapOwner owner);

    int getIndex();

    void setIndex(int index);
}
