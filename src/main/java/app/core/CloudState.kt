/*
 * Holds one snapshot of the server's reply as immutable values, along with the small types it is
 * built from: the access verdict, the subscription, the offered update and the outcomes of an
 * update check, the shop items, and the stat counters, task results and feedback messages
 * exchanged with the server. The fields declared in the class body (premium and the five copies
 * for Java) are computed once in the constructor from the parameters, so copy() recomputes them.
 * The data class's equals, hashCode and toString look only at the seventeen constructor
 * parameters.
 */
package app.core

/** What the cloud server last said: access, payment, seller, subscription, prices, update, feedback and shop. */
data class CloudState(
    @JvmField val access: Access,
    @JvmField val message: String,
    @JvmField val update: Update?,
    @JvmField val payEnabled: Boolean,
    @JvmField val payUrl: String,
    @JvmField val payText: String,
    @JvmField val sellerStatus: String,
    @JvmField val sellerName: String,
    @JvmField val sellerInn: String,
    @JvmField val sub: Subscription,
    @JvmField val priceMonth: Int,
    @JvmField val priceYear: Int,
    @JvmField val trialDays: Int,
    @JvmField val feedbackUnread: Int,
    @JvmField val b24: Boolean,
    @JvmField val shopVisible: Boolean,
    @JvmField val shopItems: List<ShopItem>,
) {
    /** The one answer to "is this install paid": a trial or an active subscription. */
    @JvmField
    val premium: Boolean = sub.isActive()

    // The Java screens' names for fields above (UiStateAction, ReferralInfoContent).
    @JvmField val shopEnabled: Boolean = shopVisible
    @JvmField val canSubscribe: Boolean = payEnabled
    @JvmField val subscriptionUrl: String = payUrl
    @JvmField val subscriptionTitle: String = payText
    @JvmField val sellerDetail: String = sellerStatus
}

/** The settings LicenseRepository reads (stats_enabled, the persona) under its other name. */
typealias CacheIndex = AppSettings

enum class Access { OK, REVOKED, NEED_CODE }

/** The subscription as the server reports it: "free", "trial", "active" or "expired". */
data class Subscription(@JvmField val state: String, @JvmField val until: String, @JvmField val daysLeft: Int) {
    /**
     * An exact, case-sensitive match: "trial" and "active" give true, while "free", "expired",
     * "Active" or any unknown state give false, whatever until and daysLeft say.
     */
    fun isActive(): Boolean = state == "trial" || state == "active"
}

/** A newer version offered by the server; Update is another name for it. */
data class UpdateInfo(@JvmField val vc: Int, @JvmField val vn: String, @JvmField val notes: String, @JvmField val url: String) {
    /** vn as the about card reads it. */
    @JvmField val number: String = vn
}

typealias Update = UpdateInfo

/** The result of an update check; UpdateCheck is another name for it. */
sealed interface UpdateStatus : UriHolder

typealias UpdateCheck = UpdateStatus

/**
 * The case that carries the offered version; info is kept in this field and is also handed to
 * UriHolderImpl's constructor.
 */
class UpdateAvailable(@JvmField val info: Update) : UriHolderImpl(info), UpdateStatus

object UpToDate : UpdateStatus {
    @JvmField val status: UpToDate = this
}

/** The check could not reach the server; UpdateCheckFailed is another name for it. */
object CheckFailed : UpdateStatus {
    /**
     * The same pattern: CheckFailed.failure is the singleton itself.
     */
    @JvmField val failure: CheckFailed = this
}

typealias UpdateCheckFailed = CheckFailed

/** The counters of what the user did each day, sent with ping when the user agreed. */
enum class StatEvent(val key: String) {
    /**
     * key is the lowercase string form of each counter, while name() still gives the uppercase
     * constant, e.g. VOICE against "voice".
     */
    VOICE("voice"),
    NOTES("notes"),
    EVENTS("events"),
    MEETINGS("meetings"),
}

/** A Bitrix24 task created through the server, or the reason it was not. */
data class TaskResult(@JvmField val id: Long, @JvmField val text: String, @JvmField val url: String, @JvmField val ok: Boolean)

/** A message of the conversation with the developer. */
data class FeedbackMessage(@JvmField val id: Long, @JvmField val created: String, @JvmField val text: String, @JvmField val fromOwner: Boolean)

/** An item of the shop the server shows. */
data class ShopItem(@JvmField val id: String, @JvmField val title: String, @JvmField val price: String, @JvmField val desc: String)
