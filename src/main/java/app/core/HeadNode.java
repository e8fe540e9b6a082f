/*
 * Modifier node whose only added behavior is printing itself as <Head>.
 */
package app.core;

public final class HeadNode extends ModifierNodeBase {

    @Override
    public final String toString(){
        return "<Head>";
    }
}
