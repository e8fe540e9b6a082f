/*
 * ListIterator over a backing list that edits the list in place, with two index conventions chosen
 * by mode. In mode 1, index is the cursor and points at the element next() returns. In mode 0, it
 * points one before that, at the element last passed. Both report the same nextIndex for the same
 * position; for start 0, both give nextIndex 0, and next() returns element 0.
 */
package app.core;

import java.util.List;
import java.util.ListIterator;

public final class BidirectionalListIterator implements ListIterator, IteratorMarker {
    public final byte mode;

    /**
     * Mode 1 keeps it in 0..size and mode 0 keeps it in -1..size-1, matching hasNext and
     * hasPrevious.
     */
    public int index;
    public final List list;

    public BidirectionalListIterator(List list, int start, byte mode) {
        this.mode = mode;

        // Mode 1 stores start as given; mode 0 stores start - 1 to fit its convention.
        switch(mode){
            case 1:{
                this.list = list;
                this.index = start;
            }break;
            default:{
                this.list = list;
                this.index = start - 1;
            }
        }
    }

    @Override
    public final void add(Object item) {
        byte mode = this.mode;
        List list = this.list;
        switch(mode){
            case 0:{
                // Inserts after the last passed element and moves onto it, so next() continues
                // past the inserted item.
                list.add(++index, item);
            }break;
            default:{
                list.add(index, item);
                index++;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        byte mode = this.mode;
        List list = this.list;
        switch(mode){
            case 0:{
                return index < list.size() - 1;
            }
            default:{
                return index < list.size();
            }
        }
    }

    @Override
    public final boolean hasPrevious() {
        byte mode = this.mode;
        switch(mode){
            case 0:{
                return index >= 0;
            }
            default:{
                return index > 0;
            }
        }
    }

    @Override
    public final Object next() {
        byte mode = this.mode;
        List list = this.list;
        switch(mode){
            case 0:{
                index++;
                return list.get(index);
            }
            default:{
                return list.get(index++);
            }
        }
    }

    @Override
    public final int nextIndex() {
        byte mode = this.mode;
        switch (mode) {
            case 0: {
                return index + 1;
            }
            default: {
                return index;
            }
        }
    }

    @Override
    public final Object previous() {
        byte mode = this.mode;
        List list = this.list;
        switch (mode){
            case 0:{
                return list.get(index--);
            }
            default:{
                return list.get(--index);
            }
        }
    }

    @Override
    public final int previousIndex() {
        byte mode = this.mode;
        switch (mode){
            case 0:{
                return index;
            }
            default:{
                return index - 1;
            }
        }
    }

    @Override
    public final void remove() {
        byte mode = this.mode;
        List list = this.list;
        switch (mode){
            case 0:{
                // Removes the element at index and steps back, so the next call to next() returns
                // the element that shifted into its slot.
                list.remove(index);
                index--;
            }break;
            default:{
                // Removes the element just before the cursor, which is the one next() last
                // returned, and moves the cursor onto its slot.
                list.remove(--index);
            }
        }
    }

    @Override
    public final void set(Object item) {
        byte mode = this.mode;
        List list = this.list;
        switch (mode){
            case 0:{
                list.set(index, item);
            }break;
            default:{
                list.set(index - 1, item);
            }
        }
    }
}
