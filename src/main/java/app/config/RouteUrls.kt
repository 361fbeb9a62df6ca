package app.config

import config.ApiConfig

/** The web pages the app opens, on its own server. */
object RouteUrls {
    /** The user agreement. */
    @JvmField
    val AGREEMENT_URL: String = ApiConfig.baseUrl.value + "h5/agreement.html"

    /** The privacy policy. */
    @JvmField
    val POLICY_URL: String = ApiConfig.baseUrl.value + "h5/policy.html"

    /** A gift box's page (query: id), which the gift panel's box info opens. */
    @JvmField
    val webUrl: String = ApiConfig.baseUrl.value + "h5/box.html"

    /** The report form (query: reportId, type). */
    @JvmField
    val REPORT_URL: String = ApiConfig.baseUrl.value + "h5/report.html"
    /** The backpack's rules (its pretty-number tab's button). */
    @JvmField
    val BACKPACK_URL: String = ApiConfig.baseUrl.value + "h5/backpack.html"

    /** The user agreement, as the settings screen names it. */
    @JvmField
    val userAgreementUrl: String = AGREEMENT_URL

    /** The privacy policy, as the privacy settings screen names it. */
    @JvmField
    val privacyPolicyUrl: String = POLICY_URL

    /** The user service terms. */
    @JvmField
    val userServiceUrl: String = ApiConfig.baseUrl.value + "h5/service.html"

    /** The settings page of the web site (more settings). */
    @JvmField
    val SETTINGS_WEB_URL: String = ApiConfig.baseUrl.value + "h5/settings.html"

    /** The singing game's help, rules and records pages. */
    @JvmField
    val GAME_HELP_URL: String = ApiConfig.baseUrl.value + "h5/game_help.html"

    /**
     * Every URL here is built from ApiConfig.baseUrl once, when RouteUrls is first used; a later
     * change of the base leaves them as they were.
     */
    @JvmField
    val GAME_RULE_URL: String = ApiConfig.baseUrl.value + "h5/game_rule.html"

    /**
     * The base must end with "/": a base of ".../api/" gives ".../api/h5/game_record.html", and
     * without the slash the path runs on.
     */
    @JvmField
    val HELP_URL: String = ApiConfig.baseUrl.value + "h5/game_record.html"

    /** The rules of the world channel and its headline. */
    @JvmField
    val GLOBAL_MESSAGE_RULE_URL: String = ApiConfig.baseUrl.value + "h5/global_message_rule.html"

    /** The about page of the about screen, for a user outside any guild. */
    @JvmField
    val DEFAULT_URL: String = ApiConfig.baseUrl.value + "h5/about.html"

    /** The about page for a guild member (the guild's terms). */
    @JvmField
    val GUILD_URL: String = ApiConfig.baseUrl.value + "h5/about_guild.html"
}
