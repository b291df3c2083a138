/*
 * Array-backed binary min-heap in which each element stores its own slot index, so any element can
 * be removed in logarithmic time without a search. The size lives in a volatile field updated
 * through an atomic field updater, so size() needs no lock. Only peek and remove synchronize on
 * the heap; insert and removeAt take no lock themselves.
 */
package app.scheduling2;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import checks.Intrinsics;
import coroutines.HeapContract;

public class IndexedHeap<T extends HeapIndexed & Comparable<? super T>> {

    public static final AtomicIntegerFieldUpdater SIZE_UPDATER;
    public T[] heap;

    private volatile int _size;

    static {
        SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size");
    }

    /**
     * Capacity starts at 4 and doubles when full (4, 8, 16); the new element goes in the first
     * free slot with its index set, then sifts up.
     */
    public final void insert(HeapContract.HeapNode e) {
        e.setHeap((HeapContract.HeapOwner) this);
        HeapIndexed[] h = this.heap;
        if (h == null) {
            h = new HeapIndexed[4];
            this.heap = (T[]) h;
        } else if (this.size() >= h.length) {
            Object[] copy = Arrays.copyOf(h, this.size() * 2);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            h = (HeapIndexed[]) copy;
            this.heap = (T[]) h;
        }

        // Size is raised before siftUp so sift operations see the new element as part of the heap.
        int last = this.size();
        SIZE_UPDATER.set(this, last + 1);
        h[last] = e;
        e.index = last;
        this.siftUp(last);
    }

    public final T peek() {
        synchronized (this) {
            T[] arr = this.heap;
            T res = arr != null ? arr[0] : null;
            return res;
        }
    }

    /**
     * Size is decremented first, so size() then names the last slot. A non-last target is swapped
     * there, and the moved element either sifts up (if smaller than its parent) or sifts down.
     * Example: with size 5, removeAt(1) sets size to 4, swaps slots 1 and 4, and then restores
     * order at slot 1.
     */
    public final T removeAt(int index) {
        T[] h = this.heap;
        Intrinsics.checkNotNull(h);
        SIZE_UPDATER.set(this, this.size() - 1);
        if (index < this.size()) {
            this.swap(index, this.size());
            // Parent slot; it is computed for index 0 too, but only used when index > 0.
            int i = (index - 1) / 2;
            boolean movedUp = false;
            if (index > 0) {
                HeapIndexed current = h[index];
                Intrinsics.checkNotNull(current);
                Comparable currentValue = (Comparable) current;
                HeapIndexed parentNode = h[i];
                Intrinsics.checkNotNull(parentNode);
                if (currentValue.compareTo(parentNode) < 0) {
                    this.swap(index, i);
                    this.siftUp(i);
                    movedUp = true;
                }
            }

            if (!movedUp) {
                int child;
                // Sift-down: children of slot k are 2k+1 and 2k+2; the smaller child is chosen and
                // the loop stops when the current element is not greater than it.
                while ((child = index * 2 + 1) < this.size()) {
                    T[] arr = this.heap;
                    Intrinsics.checkNotNull(arr);
                    int mi = child;
                    if (child + 1 < this.size()) {
                        HeapIndexed right = arr[child + 1];
                        Intrinsics.checkNotNull(right);
                        Comparable rightValue = (Comparable) right;
                        HeapIndexed left = arr[child];
                        Intrinsics.checkNotNull(left);
                        if (rightValue.compareTo(left) < 0) {
                            mi = child + 1;
                        }
                    }

                    HeapIndexed current = arr[index];
                    Intrinsics.checkNotNull(current);
                    Comparable currentValue = (Comparable) current;
                    HeapIndexed smallest = arr[mi];
                    Intrinsics.checkNotNull(smallest);
                    if (currentValue.compareTo(smallest) <= 0) {
                        break;
                    }

                    this.swap(index, mi);
                    index = mi;
                }
            }
        }

        // The removed element now sits in the old last slot; it is detached (null heap, index -1)
        // and the slot is nulled so peek sees null once the heap is empty.
        HeapIndexed removed = h[this.size()];
        Intrinsics.checkNotNull(removed);
        removed.setHeap(null);
        removed.setIndex(-1);
        h[this.size()] = null;
        return (T) removed;
    }

    public final int size() {
        return SIZE_UPDATER.get(this);
    }

    /**
     * An element whose heap is null was already removed, so a second call does nothing.
     */
    public final void remove(HeapIndexed e) {
        synchronized (this) {
            if (e.getHeap() != null) {
                this.removeAt(e.getIndex());
            }
        }
    }

    /**
     * Moves the element toward the root while its parent is larger; for example slot 5 compares
     * with slot 2, then slot 2 with slot 0. Equal keys stop the loop.
     */
    public final void siftUp(int index) {
        while (index > 0) {
            T[] h = this.heap;
            Intrinsics.checkNotNull(h);
            int parent = (index - 1) / 2;
            HeapIndexed parentNode = h[parent];
            Intrinsics.checkNotNull(parentNode);
            Comparable parentValue = (Comparable) parentNode;
            HeapIndexed current = h[index];
            Intrinsics.checkNotNull(current);
            if (parentValue.compareTo(current) <= 0) {
                return;
            }

            this.swap(index, parent);
            index = parent;
        }
    }

    /**
     * Updates both elements' stored indices so getIndex keeps matching array position, which
     * remove relies on.
     */
    public final void swap(int i, int j) {
        T[] h = this.heap;
        Intrinsics.checkNotNull(h);
        T second = h[j];
        Intrinsics.checkNotNull(second);
        T first = h[i];
        Intrinsics.checkNotNull(first);
        h[i] = second;
        h[j] = first;
        second.setIndex(i);
        first.setIndex(j);
    }
}
