package app.core;

public final class EntityFinder {

    /**
     * Linear scan of Event2.all. Returns the first event with an equal name, or null.
     */
    public static Event2 findByName(String name){
        EventList primaryCollection = Event2.all;

        primaryCollection.getClass();

        EntriesIterator iterator = new EntriesIterator(primaryCollection, (byte)0);
        Object result = null;

        while(iterator.hasNext()) {
            Object t = iterator.next();
            if(((Event2)t).label.equals(name)){
                result = t;
                break;
            }

        }

        return (Event2)result;
    }
}
