// The GigaChat quota card's names (LicenseScreen's default kind): the balance's model ids shown by their titles (ModelNames),
// token counts grouped by thousands (UsageFormat) and the reset-date field's label (QuotaLambdas, ContentLambda 28).
package app.core

object ModelNames {
    /** The title of a model id (AppSettings.modelTitles); the balance's "GigaChat-Pro" is the settings' "GigaChat-2-Pro"; null for others. */
    @JvmStatic
    fun displayName(id: String): String? =
        (AppSettings.modelTitles[id] ?: AppSettings.modelTitles[id.replaceFirst("GigaChat", "GigaChat-2")]) as String?
}

object UsageFormat {
    /** 1234567 gives "1 234 567". */
    @JvmStatic
    fun format(tokens: Long): String = "%,d".format(tokens).replace(',', ' ')
}

object QuotaLambdas {
    @JvmField
    val label: ComposableContent = ComposableContent.of(-1035846727, false, ContentLambda(28.toByte()))
}
