/*
 * Finds a PersonaCharacter by its label by walking PersonaCharacter.all with an EntriesIterator,
 * stopping at the first match.
 */
package app.core;

public final class CharacterLookup {

    /**
     * Linear scan of PersonaCharacter.all. Returns the first character whose label equals name, or null.
     */
    public static PersonaCharacter findByName(String name){
        EnumEntryList primaryCollection = PersonaCharacter.all;

        // getClass() acts as a null check: a null list throws here before iteration starts.
        primaryCollection.getClass();

        EntriesIterator iterator = new EntriesIterator(primaryCollection, (byte)0);
        Object result = null;

        while(iterator.hasNext()) {
            Object t = iterator.next();
            if(((PersonaCharacter)t).label.equals(name)){
                result = t;
                break;
            }

        }

        return (PersonaCharacter)result;
    }
}
