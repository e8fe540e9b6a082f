// Kotlin's StringsKt under the name ReferralInfoContent gives it: another name for StringUtils.
package app.core;

public class TextUtil extends StringUtils {
}
