// ReferralInfoContent under its short name (ComposeHelpers.kt's chips kind 2 and About default, ConsentPageLambda's tab bar kind 1).
package app.core;

public class ip extends ReferralInfoContent {
    public ip(Object first, Object second, Object third, byte kind) {
        super(first, second, third, kind);
    }
}
