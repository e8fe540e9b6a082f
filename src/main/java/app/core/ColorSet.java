// material3's NavigationBarItemColors as the tab chips build it: selected icon, selected text, indicator, then the unselected and disabled colours.
package app.core;

/**
 * The constructor stores its seven longs in parameter order with no check, so callers must pass
 * them in exactly that order: two swapped colours still compile and simply appear in each other's
 * place.
 */
public final class ColorSet {
    /**
     * Each field is a packed Compose colour, with ARGB in the high 32 bits as in ColorTokens.
     */
    public final long container;
    public final long content;
    public final long leadingIcon;
    public final long selectedContainer;
    public final long selectedContent;
    public final long disabledSelectedContainer;
    public final long disabledSelectedContent;

    public ColorSet(long container, long content, long leadingIcon, long selectedContainer, long selectedContent,
            long disabledSelectedContainer, long disabledSelectedContent) {
        this.container = container;
        this.content = content;
        this.leadingIcon = leadingIcon;
        this.selectedContainer = selectedContainer;
        this.selectedContent = selectedContent;
        this.disabledSelectedContainer = disabledSelectedContainer;
        this.disabledSelectedContent = disabledSelectedContent;
    }
}
