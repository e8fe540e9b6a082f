// material3's LocalTypography under the name LicenseScreen reads: another name for TypographyLocal.
package app.core;

public class TypographyLocals extends TypographyLocal {
    public static final LocalKey LOCAL_TYPOGRAPHY = local;
}
