package app.core;

/**
 * Its only behaviour is printing as <Head>.
 */
public final class HeadNode extends Animatable {

    @Override
    public final String toString(){
        return "<Head>";
    }
}
